// Plain stand-in for the host's class net.minecraft.world.entity.LivingEntity (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/**
 * An entity with health, attributes (from DefaultAttributes for its type), effects, equipment and
 * the game's hurt/death rules: armour and resistance reduce damage, absorption is used first, a hit
 * while more than 10 of the 20 invulnerability ticks remain only counts by the amount it exceeds the last one, at health 0
 * die (m_6667_) posts LivingDeathEvent and the entity is removed after 20 death ticks (m_6153_).
 * Tick: Entity tick, then aiStep (m_8107_): AI (m_6140_) when effective, then travel (m_7023_).
 */
public abstract class LivingEntity extends Entity {
    private static final java.util.UUID SPEED_MODIFIER_SPRINTING_UUID = java.util.UUID.fromString("662A6B8D-DA3E-4C1C-8813-96EA6097278D");
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    /** The stacks whose attribute modifiers are applied, as of the last tick. */
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private boolean effectsDirty = true;
    private float health;
    private float absorptionAmount;
    /** hurtTime */
    public int f_20916_;
    /** hurtDuration */
    public int f_20917_;
    /** deathTime */
    public int f_20919_;
    /** lastHurt */
    protected float f_20898_;
    /** dead */
    protected boolean f_20890_;
    /** deathScore */
    protected int f_20891_;
    /** lastHurtByPlayer */
    protected Player f_20888_;
    /** lastHurtByPlayerTime */
    protected int f_20889_;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private DamageSource lastDamageSource;
    /** yBodyRot */
    public float f_20883_;
    /** yBodyRotO */
    public float f_20884_;
    /** yHeadRot */
    public float f_20885_;
    /** yHeadRotO */
    public float f_20886_;
    /** walkAnimation */
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    /** xxa */
    public float f_20900_;
    /** yya */
    public float f_20901_;
    /** zza */
    public float f_20902_;
    /** jumping */
    protected boolean f_20899_;
    private int noJumpDelay;
    private float speed;
    /** swinging */
    public boolean f_20911_;
    /** swingTime */
    public int f_20913_;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = this.m_21233_();
        this.f_20885_ = this.m_146908_();
        this.f_20883_ = this.m_146908_();
    }

    /**
     * Registers no synced data. Health is a plain field here, while the game's LivingEntity keeps
     * health, effect colour and similar values in synced entity data.
     */
    @Override
    protected void m_8097_() {
    }

    // ---- attributes ----

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    /** getAttributes */
    public AttributeMap m_21204_() {
        return this.attributes;
    }

    /** getAttribute: null when the entity has no such attribute. */
    public AttributeInstance m_21051_(Attribute attribute) {
        return this.attributes.m_22146_(attribute);
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) {
        return this.attributes.m_22181_(attribute);
    }

    /** getAttributeBaseValue */
    public double m_21172_(Attribute attribute) {
        return this.attributes.m_22185_(attribute);
    }

    /** getArmorValue */
    public int m_21230_() {
        return (int) Math.floor(this.m_21133_(Attributes.f_22284_));
    }

    // ---- health ----

    /** getHealth */
    public float m_21223_() {
        return this.health;
    }

    /** setHealth: clamped to 0..max health. */
    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.m_21233_()));
    }

    /** getMaxHealth */
    public float m_21233_() {
        return (float) this.m_21133_(Attributes.f_22276_);
    }

    /** heal */
    public void m_5634_(float amount) {
        float current = this.m_21223_();
        if (current > 0.0F) {
            this.m_21153_(current + amount);
        }
    }

    /** isDeadOrDying */
    public boolean m_21224_() {
        return this.m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !this.m_213877_() && this.m_21223_() > 0.0F;
    }

    /** isPickable */
    @Override
    public boolean m_6087_() {
        return !this.m_213877_();
    }

    /** getAbsorptionAmount */
    public float m_6103_() {
        return this.absorptionAmount;
    }

    /** setAbsorptionAmount */
    public void m_7911_(float amount) {
        this.absorptionAmount = Math.max(0.0F, amount);
    }

    /** getMobType */
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    // ---- effects ----

    /** tickEffects: each effect ticks (and acts when due); expired ones are removed with their modifiers. */
    protected void m_21217_() {
        for (MobEffectInstance instance : new ArrayList<>(this.activeEffects.values())) {
            MobEffect effect = instance.m_19544_();
            if (this.activeEffects.get(effect) != instance) {
                continue;
            }
            if (!instance.m_19552_(this, () -> this.m_141973_(instance, true, null))) {
                if (!this.m_9236_().m_5776_() && this.activeEffects.get(effect) == instance) {
                    // The expired effect is removed without posting Forge's
                    // MobEffectEvent.Expired.
                    this.activeEffects.remove(effect);
                    this.m_7285_(instance);
                }
            }
        }
        if (this.effectsDirty) {
            if (!this.m_9236_().m_5776_()) {
                this.updateInvisibilityStatus();
            }
            this.effectsDirty = false;
        }
    }

    private void updateInvisibilityStatus() {
        this.m_6842_(!this.activeEffects.isEmpty() && this.m_21023_(MobEffects.f_19609_));
    }

    /** getActiveEffects */
    public Collection<MobEffectInstance> m_21220_() {
        return Collections.unmodifiableCollection(this.activeEffects.values());
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) {
        return this.activeEffects.containsKey(effect);
    }

    /** getEffect */
    public MobEffectInstance m_21124_(MobEffect effect) {
        return this.activeEffects.get(effect);
    }

    /** addEffect */
    public final boolean m_7292_(MobEffectInstance instance) {
        return this.m_147207_(instance, null);
    }

    /** addEffect(instance, source): adds it, or merges it into the one present (higher amplifier / longer duration wins). */
    public boolean m_147207_(MobEffectInstance instance, Entity source) {
        // Neither Forge's MobEffectEvent.Applicable nor MobEffectEvent.Added is posted, so
        // listeners can neither veto new effects nor observe them.
        if (!this.m_7301_(instance)) {
            return false;
        }
        MobEffectInstance old = this.activeEffects.get(instance.m_19544_());
        if (old == null) {
            this.activeEffects.put(instance.m_19544_(), instance);
            this.m_142540_(instance, source);
            return true;
        } else if (old.m_19558_(instance)) {
            this.m_141973_(old, true, source);
            return true;
        }
        return false;
    }

    /** canBeAffected: undead mobs take neither regeneration nor poison, as in the game. */
    public boolean m_7301_(MobEffectInstance instance) {
        if (this.m_6336_() == MobType.f_21641_) {
            MobEffect effect = instance.m_19544_();
            return effect != MobEffects.f_19605_ && effect != MobEffects.f_19614_;
        }
        return true;
    }

    /** removeEffectNoUpdate */
    public MobEffectInstance m_6234_(MobEffect effect) {
        return this.activeEffects.remove(effect);
    }

    /** removeEffect */
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance instance = this.m_6234_(effect);
        if (instance != null) {
            this.m_7285_(instance);
            return true;
        }
        return false;
    }

    /** removeAllEffects */
    public boolean m_21219_() {
        if (this.m_9236_().m_5776_()) {
            return false;
        }
        boolean removed = false;
        for (MobEffectInstance instance : new ArrayList<>(this.activeEffects.values())) {
            this.activeEffects.remove(instance.m_19544_());
            this.m_7285_(instance);
            removed = true;
        }
        return removed;
    }

    /** onEffectAdded */
    protected void m_142540_(MobEffectInstance instance, Entity source) {
        this.effectsDirty = true;
        if (!this.m_9236_().m_5776_()) {
            instance.m_19544_().m_6385_(this, this.m_21204_(), instance.m_19564_());
        }
    }

    /** onEffectUpdated */
    protected void m_141973_(MobEffectInstance instance, boolean forced, Entity source) {
        this.effectsDirty = true;
        if (forced && !this.m_9236_().m_5776_()) {
            MobEffect effect = instance.m_19544_();
            effect.m_6386_(this, this.m_21204_(), instance.m_19564_());
            effect.m_6385_(this, this.m_21204_(), instance.m_19564_());
        }
    }

    /** onEffectRemoved */
    protected void m_7285_(MobEffectInstance instance) {
        this.effectsDirty = true;
        if (!this.m_9236_().m_5776_()) {
            instance.m_19544_().m_6386_(this, this.m_21204_(), instance.m_19564_());
        }
    }

    // ---- hurt and death ----

    /** hurt */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Posts no LivingAttackEvent first, unlike Forge. It also lacks the game's shield
        // blocking, totem check, hurt and death sounds, and the bypasses_cooldown exception to the
        // invulnerability window.
        if (this.m_6673_(source)) {
            return false;
        }
        if (this.m_9236_().m_5776_()) {
            return false;
        }
        if (this.m_21224_()) {
            return false;
        }
        if (source.hasTag("is_fire") && this.m_21023_(MobEffects.f_19607_)) {
            return false;
        }
        this.f_267362_.m_267771_(1.5F);
        boolean fullHit = true;
        if ((float) this.f_19802_ > 10.0F) {
            if (amount <= this.f_20898_) {
                return false;
            }
            this.m_6475_(source, amount - this.f_20898_);
            this.f_20898_ = amount;
            fullHit = false;
        } else {
            this.f_20898_ = amount;
            this.f_19802_ = 20;
            this.m_6475_(source, amount);
            this.f_20917_ = 10;
            this.f_20916_ = this.f_20917_;
        }
        Entity attacker = source.m_7639_();
        if (attacker != null) {
            if (attacker instanceof LivingEntity living && !source.hasTag("no_anger")) {
                this.m_6703_(living);
            }
            if (attacker instanceof Player player) {
                this.f_20889_ = 100;
                this.f_20888_ = player;
            }
        }
        if (fullHit && attacker != null && !source.hasTag("is_explosion")) {
            double dx = attacker.m_20185_() - this.m_20185_();
            double dz = attacker.m_20189_() - this.m_20189_();
            while (dx * dx + dz * dz < 1.0E-4D) {
                dx = (Math.random() - Math.random()) * 0.01D;
                dz = (Math.random() - Math.random()) * 0.01D;
            }
            this.m_147240_(0.4D, dx, dz);
        }
        if (this.m_21224_()) {
            this.m_6667_(source);
        }
        this.lastDamageSource = source;
        return true;
    }

    /** actuallyHurt: armour, resistance and absorption reduce the damage, the rest comes off health. */
    protected void m_6475_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return;
        }
        // Forge's LivingHurtEvent (before armour) and LivingDamageEvent (before health) are not
        // posted, and worn armour takes no durability damage.
        amount = this.m_21161_(source, amount);
        amount = this.m_6515_(source, amount);
        float afterAbsorption = Math.max(amount - this.m_6103_(), 0.0F);
        this.m_7911_(this.m_6103_() - (amount - afterAbsorption));
        if (afterAbsorption != 0.0F) {
            this.m_21153_(this.m_21223_() - afterAbsorption);
        }
    }

    /** getDamageAfterArmorAbsorb: the game's armour formula unless the type bypasses armour. */
    protected float m_21161_(DamageSource source, float amount) {
        if (source.hasTag("bypasses_armor")) {
            return amount;
        }
        float armor = (float) this.m_21230_();
        float toughness = (float) this.m_21133_(Attributes.f_22285_);
        float f = 2.0F + toughness / 4.0F;
        float f1 = Math.max(armor * 0.2F, Math.min(armor - amount / f, 20.0F));
        return amount * (1.0F - f1 / 25.0F);
    }

    /** getDamageAfterMagicAbsorb: resistance takes 20% per level. */
    protected float m_6515_(DamageSource source, float amount) {
        if (source.hasTag("bypasses_effects")) {
            return amount;
        }
        MobEffectInstance resistance = this.m_21124_(MobEffects.f_19606_);
        if (resistance != null && !source.hasTag("bypasses_resistance")) {
            int i = (resistance.m_19564_() + 1) * 5;
            int j = 25 - i;
            amount = Math.max(amount * (float) j / 25.0F, 0.0F);
        }
        // Stops after resistance, whereas the game also reduces damage at this point by the
        // enchantment protection of worn items.
        return amount;
    }

    /** getLastDamageSource */
    public DamageSource m_21225_() {
        return this.lastDamageSource;
    }

    /** die: posts LivingDeathEvent (nothing more when cancelled), credits the killer and drops the loot. */
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            return;
        }
        if (!this.m_213877_() && !this.f_20890_) {
            LivingEntity killer = this.m_21232_();
            if (this.f_20891_ >= 0 && killer != null) {
                killer.m_5993_(this, this.f_20891_, source);
            }
            this.f_20890_ = true;
            if (!this.m_9236_().m_5776_()) {
                this.m_6668_(source);
            }
            this.m_20124_(Pose.DYING);
        }
    }

    /** dropAllDeathLoot */
    protected void m_6668_(DamageSource source) {
        // Looting is fixed at 0, and no loot table is rolled and no LivingDropsEvent is posted,
        // unlike the game.
        boolean recentlyHit = this.f_20889_ > 0;
        this.m_7472_(source, 0, recentlyHit);
        this.m_5907_();
        this.m_21226_();
    }

    /** dropCustomDeathLoot */
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    /** dropEquipment */
    protected void m_5907_() {
    }

    /** dropExperience: experience orbs are not modelled, so nothing is dropped. */
    protected void m_21226_() {
    }

    /** tickDeath: removed (KILLED) once the death time reaches 20. */
    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(RemovalReason.KILLED);
        }
    }

    public void m_6074_() {
        this.m_6469_(this.m_269291_().genericKill(), Float.MAX_VALUE);
    }

    /** getKillCredit */
    public LivingEntity m_21232_() {
        if (this.f_20888_ != null) {
            return this.f_20888_;
        }
        return this.lastHurtByMob;
    }

    /** getLastHurtByMob */
    public LivingEntity m_21188_() {
        return this.lastHurtByMob;
    }

    /** getLastAttacker */
    public LivingEntity m_271686_() {
        return this.m_21188_();
    }

    /** getLastHurtByMobTimestamp */
    public int m_21213_() {
        return this.lastHurtByMobTimestamp;
    }

    /** setLastHurtByMob */
    public void m_6703_(LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = this.f_19797_;
    }

    /** isBlocking: no item is ever in use here. */
    public boolean m_21254_() {
        return false;
    }

    /** knockback */
    public void m_147240_(double strength, double x, double z) {
        // No LivingKnockBackEvent is posted and hasImpulse is not set, unlike the game.
        strength *= 1.0D - this.m_21133_(Attributes.f_22278_);
        if (strength > 0.0D) {
            Vec3 motion = this.m_20184_();
            double len = Math.sqrt(x * x + z * z);
            double nx = len < 1.0E-4D ? 0.0D : x / len * strength;
            double nz = len < 1.0E-4D ? 0.0D : z / len * strength;
            this.m_20334_(motion.f_82479_ / 2.0D - nx,
                    this.m_20096_() ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_,
                    motion.f_82481_ / 2.0D - nz);
        }
    }

    /** canAttack */
    public boolean m_6779_(LivingEntity target) {
        return target instanceof Player && this.m_9236_().m_46791_() == Difficulty.PEACEFUL ? false : target.m_142066_();
    }

    /** canBeSeenAsEnemy */
    public boolean m_142066_() {
        return !this.m_20147_() && this.m_142065_();
    }

    /** canBeSeenByAnyone */
    public boolean m_142065_() {
        return !this.m_5833_() && this.m_6084_();
    }

    /** hasLineOfSight: no block that blocks motion between the two eye positions (and within 128 blocks). */
    public boolean m_142582_(Entity other) {
        // Samples the segment every 0.1 blocks and tests whole block cells with blocksMotion,
        // skipping the start and end cells. The game ray-traces collision shapes, so partial
        // blocks and the end cells count differently there.
        if (other.m_9236_() != this.m_9236_()) {
            return false;
        }
        Vec3 from = new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
        Vec3 to = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
        double dx = to.f_82479_ - from.f_82479_;
        double dy = to.f_82480_ - from.f_82480_;
        double dz = to.f_82481_ - from.f_82481_;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length > 128.0D) {
            return false;
        }
        BlockPos start = new BlockPos(floor(from.f_82479_), floor(from.f_82480_), floor(from.f_82481_));
        BlockPos end = new BlockPos(floor(to.f_82479_), floor(to.f_82480_), floor(to.f_82481_));
        int steps = (int) Math.ceil(length / 0.1D);
        for (int i = 1; i < steps; ++i) {
            double t = (double) i / (double) steps;
            BlockPos pos = new BlockPos(floor(from.f_82479_ + dx * t), floor(from.f_82480_ + dy * t), floor(from.f_82481_ + dz * t));
            if (!pos.equals(start) && !pos.equals(end) && this.m_9236_().m_8055_(pos).m_280555_()) {
                return false;
            }
        }
        return true;
    }

    /** randomTeleport: lands on the first block below the point that blocks motion; fails when that spot is not free. */
    public boolean m_20984_(double x, double y, double z, boolean particles) {
        Level level = this.m_9236_();
        int bx = floor(x);
        int by = floor(y);
        int bz = floor(z);
        boolean found = false;
        for (int i = 0; i < 384 && !found; ++i) {
            if (level.m_8055_(new BlockPos(bx, by - 1, bz)).m_280555_()) {
                found = true;
            } else {
                --by;
            }
        }
        // Only the landing block must be air, the search stops after 384 blocks, and particles is
        // ignored. The game needs the whole bounding box free of collisions and liquid, and
        // searches down to the minimum build height.
        if (!found || !level.m_8055_(new BlockPos(bx, by, bz)).m_60795_()) {
            return false;
        }
        this.m_6021_(x, y - (double) (floor(y) - by), z);
        return true;
    }

    // ---- equipment ----

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) {
        ItemStack stack = this.equipment.get(slot);
        return stack != null ? stack : ItemStack.f_41583_;
    }

    /** setItemSlot */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        this.equipment.put(slot, stack);
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        this.m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** getUsedItemHand */
    public InteractionHand m_7655_() {
        return this.usedItemHand;
    }

    /** broadcastBreakEvent(hand): only the client shows it. */
    public void m_21190_(InteractionHand hand) {
    }

    /** swing */
    public void m_6674_(InteractionHand hand) {
        // Always restarts the swing and ignores the hand. The game restarts only past half the
        // swing duration, records the arm and broadcasts the animation.
        this.f_20911_ = true;
        this.f_20913_ = -1;
    }

    // ---- movement ----

    /** getSpeed */
    public float m_6113_() {
        return this.speed;
    }

    /** setSpeed */
    public void m_7910_(float speed) {
        this.speed = speed;
    }

    /** setZza */
    public void m_21564_(float zza) {
        this.f_20902_ = zza;
    }

    /** setSprinting: sprinting adds the game's +30% movement speed modifier. */
    @Override
    public void m_6858_(boolean sprinting) {
        super.m_6858_(sprinting);
        AttributeInstance speed = this.m_21051_(Attributes.f_22279_);
        if (speed != null) {
            speed.m_22120_(SPEED_MODIFIER_SPRINTING_UUID);
            if (sprinting) {
                speed.m_22118_(new AttributeModifier(SPEED_MODIFIER_SPRINTING_UUID, "Sprinting speed boost", 0.3F, AttributeModifier.Operation.MULTIPLY_TOTAL));
            }
        }
    }

    /** getJumpPower */
    protected float m_6118_() {
        return 0.42F;
    }

    /** jumpFromGround */
    protected void m_6135_() {
        // No LivingJumpEvent, sprint-jump forward boost or block jump factor (for example honey)
        // applies here, unlike the game.
        MobEffectInstance boost = this.m_21124_(MobEffects.f_19603_);
        double power = this.m_6118_() + (boost == null ? 0.0F : 0.1F * (float) (boost.m_19564_() + 1));
        Vec3 motion = this.m_20184_();
        this.m_20334_(motion.f_82479_, power, motion.f_82481_);
    }

    /** A single jump when on the ground. */
    public void m_5843_() {
        if (this.m_20096_()) {
            this.m_6135_();
        }
    }

    /** onClimbable */
    public boolean m_6147_() {
        // Always false, so ladders, vines and scaffolding never let entities climb, unlike the
        // game.
        return false;
    }

    /** isSensitiveToWater: such entities are hurt (drown) while in water. */
    public boolean m_6126_() {
        return false;
    }

    public float m_6080_() {
        return this.f_20885_;
    }

    public void m_5616_(float yHeadRot) {
        this.f_20885_ = yHeadRot;
    }

    /** getHurtSound */
    protected SoundEvent m_7975_(DamageSource source) {
        // Returns null, while the game's LivingEntity gives the generic hurt sound (and the
        // generic death sound below).
        return null;
    }

    /** getDeathSound */
    protected SoundEvent m_5592_() {
        return null;
    }

    /** detectEquipmentUpdates: a changed slot takes off the old stack's attribute modifiers and puts on the new one's. */
    private void detectEquipmentUpdates() {
        // Posts no LivingEquipmentChangeEvent, unlike Forge, and runs on both sides, while the
        // game collects equipment changes only on the server.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack old = this.lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
            ItemStack now = this.m_6844_(slot);
            if (!ItemStack.m_41728_(now, old)) {
                if (!old.m_41619_()) {
                    this.attributes.m_22161_(old.m_41638_(slot));
                }
                if (!now.m_41619_()) {
                    this.attributes.m_22178_(now.m_41638_(slot));
                }
                this.lastEquipment.put(slot, now.m_41777_());
            }
        }
    }

    // ---- ticking ----

    @Override
    public void m_8119_() {
        // No LivingTickEvent is posted first, unlike Forge, where cancelling that event skips the
        // whole tick.
        super.m_8119_();
        this.detectEquipmentUpdates();
        if (!this.m_213877_()) {
            this.m_8107_();
        }
        this.f_20883_ = this.m_146908_();
        if (this.f_20911_) {
            ++this.f_20913_;
            if (this.f_20913_ >= 6) {
                this.f_20913_ = 0;
                this.f_20911_ = false;
            }
        }
    }

    @Override
    public void m_6075_() {
        this.f_20884_ = this.f_20883_;
        this.f_20886_ = this.f_20885_;
        super.m_6075_();
        // Unlike the game's baseTick, there is no suffocation damage inside blocks and no air
        // supply or drowning.
        if (this.f_20916_ > 0) {
            --this.f_20916_;
        }
        if (this.f_19802_ > 0) {
            --this.f_19802_;
        }
        if (this.f_20889_ > 0) {
            --this.f_20889_;
        } else {
            this.f_20888_ = null;
        }
        if (this.m_21224_()) {
            this.m_6153_();
        }
        if (this.lastHurtByMob != null && (!this.lastHurtByMob.m_6084_() || this.f_19797_ - this.lastHurtByMobTimestamp > 100)) {
            this.m_6703_(null);
        }
        this.m_21217_();
    }

    /** isImmobile */
    protected boolean m_6107_() {
        return this.m_21224_();
    }

    /** isEffectiveAi */
    public boolean m_21515_() {
        return !this.m_9236_().m_5776_();
    }

    /** aiStep: AI, jumping, travel, walk animation, water sensitivity. */
    public void m_8107_() {
        if (this.noJumpDelay > 0) {
            --this.noJumpDelay;
        }
        Vec3 motion = this.m_20184_();
        this.m_20334_(Math.abs(motion.f_82479_) < 0.003D ? 0.0D : motion.f_82479_,
                Math.abs(motion.f_82480_) < 0.003D ? 0.0D : motion.f_82480_,
                Math.abs(motion.f_82481_) < 0.003D ? 0.0D : motion.f_82481_);
        if (this.m_6107_()) {
            this.f_20899_ = false;
            this.f_20900_ = 0.0F;
            this.f_20902_ = 0.0F;
        } else if (this.m_21515_()) {
            this.m_6140_();
        }
        // Jumping in water or lava does not make the entity rise as it does in the game's aiStep;
        // only a jump from the ground happens.
        if (this.f_20899_ && this.m_20096_() && this.noJumpDelay == 0) {
            this.m_6135_();
            this.noJumpDelay = 10;
        }
        this.f_20900_ *= 0.98F;
        this.f_20902_ *= 0.98F;
        if (this.m_21515_()) {
            this.m_7023_(new Vec3(this.f_20900_, this.f_20901_, this.f_20902_));
        }
        this.m_267651_(false);
        if (!this.m_9236_().m_5776_() && this.m_6126_() && this.m_20070_()) {
            this.m_6469_(this.m_269291_().drown(), 1.0F);
        }
    }

    /** serverAiStep */
    protected void m_6140_() {
    }

    /**
     * travel: the input (strafe, up, forward) accelerates the entity along its yaw (on the ground by its
     * speed, in the air and in fluids by 0.02), it moves, gravity pulls and friction slows it as the game
     * does; water and lava slow it more and pull it down less.
     */
    public void m_7023_(Vec3 input) {
        if (this.isInFluidType()) {
            boolean lava = this.m_20077_();
            double drag = lava ? 0.5D : 0.8D;
            this.m_19920_(0.02F, input);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            Vec3 motion = this.m_20184_();
            double dy = motion.f_82480_ * drag - (this.m_20068_() ? 0.0D : lava ? 0.02D : 0.005D);
            this.m_20334_(motion.f_82479_ * drag, dy, motion.f_82481_ * drag);
            return;
        }
        boolean onGround = this.m_20096_();
        // Ground friction assumes 0.6 for every block, while the game reads the block below (ice
        // is 0.98). With 0.6 the speed factor is 0.216/0.216 = 1, so a speed of 0.25 adds up to
        // 0.25 per tick.
        float friction = onGround ? 0.6F * 0.91F : 0.91F;
        float speed = onGround ? this.m_6113_() * (0.21600002F / (0.6F * 0.6F * 0.6F)) : 0.02F;
        this.m_19920_(speed, input);
        this.m_6478_(MoverType.SELF, this.m_20184_());
        Vec3 motion = this.m_20184_();
        double dy = motion.f_82480_;
        if (!this.m_20068_()) {
            // Fixed gravity of 0.08, ignoring slow falling and levitation, which the game applies
            // here.
            dy -= 0.08D;
        }
        this.m_20334_(motion.f_82479_ * (double) friction, dy * 0.98D, motion.f_82481_ * (double) friction);
    }

    /** moveRelative */
    public void m_19920_(float speed, Vec3 input) {
        double lengthSqr = input.f_82479_ * input.f_82479_ + input.f_82480_ * input.f_82480_ + input.f_82481_ * input.f_82481_;
        if (lengthSqr < 1.0E-7D) {
            return;
        }
        double scale = lengthSqr > 1.0D ? speed / Math.sqrt(lengthSqr) : speed;
        double x = input.f_82479_ * scale;
        double y = input.f_82480_ * scale;
        double z = input.f_82481_ * scale;
        double sin = Math.sin(this.m_146908_() * (Math.PI / 180.0D));
        double cos = Math.cos(this.m_146908_() * (Math.PI / 180.0D));
        this.m_5997_(x * cos - z * sin, y, z * cos + x * sin);
    }

    /** calculateEntityAnimation */
    protected void m_267651_(boolean includeHeight) {
        double dx = this.m_20185_() - this.f_19854_;
        double dy = includeHeight ? this.m_20186_() - this.f_19855_ : 0.0D;
        double dz = this.m_20189_() - this.f_19856_;
        this.m_267689_((float) Math.sqrt(dx * dx + dy * dy + dz * dz));
    }

    /** updateWalkAnimation */
    protected void m_267689_(float distance) {
        float f = Math.min(distance * 4.0F, 1.0F);
        this.f_267362_.m_267566_(f, 0.4F);
    }

    // ---- saving ----

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", this.m_21223_());
        tag.m_128405_("HurtTime", this.f_20916_);
        tag.m_128405_("DeathTime", this.f_20919_);
        tag.m_128350_("AbsorptionAmount", this.m_6103_());
        // Attributes are stored as id to base value without modifiers, and effects as a compound
        // keyed 0..Count-1, rather than as the game's lists.
        CompoundTag attributeTag = new CompoundTag();
        for (AttributeInstance instance : this.attributes.allInstances()) {
            String id = Attributes.idOf(instance.m_22099_());
            if (id != null) {
                attributeTag.m_128347_(id, instance.m_22115_());
            }
        }
        tag.m_128365_("Attributes", attributeTag);
        CompoundTag effectsTag = new CompoundTag();
        int i = 0;
        for (MobEffectInstance instance : this.activeEffects.values()) {
            effectsTag.m_128365_(String.valueOf(i++), instance.m_19555_(new CompoundTag()));
        }
        effectsTag.m_128405_("Count", i);
        tag.m_128365_("ActiveEffects", effectsTag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        this.m_7911_(tag.m_128457_("AbsorptionAmount"));
        if (tag.m_128441_("Attributes")) {
            CompoundTag attributeTag = tag.m_128469_("Attributes");
            for (AttributeInstance instance : this.attributes.allInstances()) {
                String id = Attributes.idOf(instance.m_22099_());
                if (id != null && attributeTag.m_128441_(id)) {
                    instance.m_22100_(attributeTag.m_128459_(id));
                }
            }
        }
        if (tag.m_128441_("ActiveEffects")) {
            CompoundTag effectsTag = tag.m_128469_("ActiveEffects");
            int count = effectsTag.m_128451_("Count");
            for (int i = 0; i < count; ++i) {
                MobEffectInstance instance = MobEffectInstance.m_19560_(effectsTag.m_128469_(String.valueOf(i)));
                if (instance != null) {
                    this.activeEffects.put(instance.m_19544_(), instance);
                    // Calls onEffectAdded so that effect modifiers are applied again. The game
                    // only puts loaded effects in the map and restores their modifiers with the
                    // saved attributes.
                    this.m_142540_(instance, null);
                }
            }
        }
        if (tag.m_128441_("Health")) {
            this.m_21153_(tag.m_128457_("Health"));
        }
        this.f_20916_ = tag.m_128451_("HurtTime");
        this.f_20919_ = tag.m_128451_("DeathTime");
    }
}
