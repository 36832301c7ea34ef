// Plain stand-in for the host's class net.minecraft.world.entity.Mob (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

/**
 * A living entity with AI: goal and target selectors (filled by m_8099_ registerGoals from the
 * constructor), navigation, move and look controls, a target. The server AI step (m_6140_) ticks the
 * target selector, the goal selector, the navigation, m_8024_, the move control and the look control.
 */
public abstract class Mob extends LivingEntity {
    /** goalSelector */
    public final GoalSelector f_21345_;
    /** targetSelector */
    public final GoalSelector f_21346_;
    /** lookControl */
    protected LookControl f_21365_;
    /** moveControl */
    protected MoveControl f_21342_;
    /** navigation */
    protected PathNavigation f_21344_;
    /** xpReward */
    protected int f_21364_;
    private final Sensing sensing;
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
    private LivingEntity target;
    private boolean persistenceRequired;
    private boolean noAi;
    private boolean aggressive;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = new GoalSelector();
        this.f_21346_ = new GoalSelector();
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.f_21344_ = this.m_6037_(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.m_5776_()) {
            this.m_8099_();
        }
    }

    /** registerGoals */
    protected void m_8099_() {
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
    }

    /** createNavigation */
    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    /** getNavigation */
    public PathNavigation m_21573_() {
        return this.f_21344_;
    }

    /** getMoveControl */
    public MoveControl m_21566_() {
        return this.f_21342_;
    }

    /** getLookControl */
    public LookControl m_21563_() {
        return this.f_21365_;
    }

    /** getSensing */
    public Sensing m_21574_() {
        return this.sensing;
    }

    /** getTarget */
    public LivingEntity m_5448_() {
        return this.target;
    }

    /** setTarget */
    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    /** setAggressive */
    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    /** isAggressive */
    public boolean m_5912_() {
        return this.aggressive;
    }

    /** setPathfindingMalus */
    public void m_21441_(BlockPathTypes type, float malus) {
        this.pathfindingMalus.put(type, malus);
    }

    /** setPersistenceRequired */
    public void m_21530_() {
        this.persistenceRequired = true;
    }

    /** isPersistenceRequired */
    public boolean m_21532_() {
        return this.persistenceRequired;
    }

    /** setNoAi */
    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    /** isNoAi */
    public boolean m_21525_() {
        return this.noAi;
    }

    /** removeWhenFarAway */
    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    /** isWithinRestriction(pos): nothing here restricts a mob to an area (restrictTo is never called), so every position is within. */
    public boolean m_21444_(BlockPos pos) {
        return true;
    }

    @Override
    public void m_7910_(float speed) {
        super.m_7910_(speed);
        this.m_21564_(speed);
    }

    @Override
    public boolean m_21515_() {
        return super.m_21515_() && !this.noAi;
    }

    /** serverAiStep: selectors (all goals every other tick, running ones in between), navigation, controls. */
    @Override
    protected void m_6140_() {
        this.sensing.m_26789_();
        if ((this.f_19797_ + this.m_19879_()) % 2 != 0 && this.f_19797_ > 1) {
            this.f_21346_.m_186081_(false);
            this.f_21345_.m_186081_(false);
        } else {
            this.f_21346_.m_25373_();
            this.f_21345_.m_25373_();
        }
        this.f_21344_.m_7638_();
        this.m_8024_();
        this.f_21342_.m_8126_();
        // Unlike the game, the jump control is never ticked here.
        this.f_21365_.m_8128_();
    }

    /** customServerAiStep */
    protected void m_8024_() {
    }

    /** doHurtTarget: attack-damage hit with a mob-attack source; attack knockback pushes the target. */
    public boolean m_7327_(Entity target) {
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        float knockback = (float) this.m_21133_(Attributes.f_22282_);
        // Enchantment damage, fire aspect and shield disabling are left out here, unlike the game.
        boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), damage);
        if (hurt) {
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                double yaw = this.m_146908_() * (Math.PI / 180.0D);
                living.m_147240_(knockback * 0.5F, Math.sin(yaw), -Math.cos(yaw));
                Vec3 motion = this.m_20184_();
                this.m_20334_(motion.f_82479_ * 0.6D, motion.f_82480_, motion.f_82481_ * 0.6D);
            }
        }
        return hurt;
    }

    /** playAttackSound (no sound is played) */
    public void m_213824_() {
    }

    /** finalizeSpawn */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag dataTag) {
        // The game also adds a random follow-range bonus and picks handedness; here the data only
        // passes through.
        return spawnData;
    }

    /** checkMobSpawnRules: always for spawners, otherwise the block below must not be air. */
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Any non-air block below passes here; the game instead asks that block whether this type
        // may spawn on it.
        return spawnType == MobSpawnType.SPAWNER || !level.m_8055_(pos.m_7495_()).m_60795_();
    }

    /** convertTo: a new mob of the type takes this one's place (position, no-AI, name, persistence); this one is discarded. */
    public <T extends Mob> T m_21406_(EntityType<T> type, boolean keepEquipment) {
        if (this.m_213877_()) {
            return null;
        }
        T mob = type.m_20615_(this.m_9236_());
        if (mob == null) {
            return null;
        }
        mob.m_20359_(this);
        mob.m_21557_(this.m_21525_());
        if (this.m_8077_()) {
            mob.m_6593_(this.m_7770_());
            mob.m_20340_(this.m_20151_());
        }
        if (this.m_21532_()) {
            mob.m_21530_();
        }
        mob.m_20331_(this.m_20147_());
        if (keepEquipment) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                ItemStack stack = this.m_6844_(slot);
                if (!stack.m_41619_()) {
                    mob.m_8061_(slot, stack.m_41777_());
                    this.m_8061_(slot, ItemStack.f_41583_);
                }
            }
        }
        this.m_9236_().m_7967_(mob);
        this.m_146870_();
        return mob;
    }

    /** getAmbientSound */
    protected SoundEvent m_7515_() {
        return null;
    }

    /** mobInteract */
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** interact: a living mob handles the interaction in mobInteract. */
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (!this.m_6084_()) {
            return InteractionResult.PASS;
        }
        // The game handles leads and name tags before mobInteract; this stub goes straight to it.
        return this.m_6071_(player, hand);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only these two flags are saved and loaded here; the game also keeps equipment, drop
        // chances and the lead.
        tag.m_128379_("PersistenceRequired", this.persistenceRequired);
        if (this.noAi) {
            tag.m_128379_("NoAI", true);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.persistenceRequired = tag.m_128471_("PersistenceRequired");
        this.m_21557_(tag.m_128471_("NoAI"));
    }
}
