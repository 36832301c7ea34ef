/*
 * A boss monster that shows players a blue progress boss bar and, on the server, damages itself
 * while a countdown runs. When the countdown ends it gives effects to every living entity within
 * 50 blocks, and on a second countdown it spawns soulless mobs around itself. It refuses twelve
 * damage types and arrow hits, keeps a synced texture string that it saves under "Texture", and is
 * removed on the 20th tick of its death routine. On the client each tick only advances the idle
 * animation.
 */
package net.norbero.invasion.Entities.CAI.boss;

import java.util.List;

import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BrokenCataclysmEntity extends Monster {

    /**
     * A synced string that starts as "cataclysm" in m_8097_, changes through setTexture and is
     * written to and read from NBT.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(BrokenCataclysmEntity.class, EntityDataSerializers.f_135030_);


    /**
     * The bar is built from the entity's m_5446_ at construction; m_6457_ and m_6452_ below pass
     * each player to it after calling the superclass.
     */
    private final ServerBossEvent bossEvent = (ServerBossEvent) new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS).m_7003_(true);

    @Override
    public void m_6457_(@NotNull ServerPlayer pPlayer) {
        super.m_6457_(pPlayer);
        this.bossEvent.m_6543_(pPlayer);
    }

    @Override
    public void m_6452_(@NotNull ServerPlayer pPlayer) {
        super.m_6452_(pPlayer);
        this.bossEvent.m_6539_(pPlayer);
    }


    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;


    /**
     * The timeout is m_188503_(40) plus 80; if that call returns 10, the idle state restarts and
     * then waits 90 client ticks before it restarts again.
     */
    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    /**
     * With pPartialTick 0.1 while standing, f is 0.6; any value from one sixth up is capped at 1,
     * and other poses give 0.
     */
    protected void m_267689_(float pPartialTick) {
        float f;
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 6.0F, 1.0F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2F);
    }


    /**
     * Reloaded with 80 after each infection pass, so only the first wait is 20 ticks.
     */
    private int infectionCooldown = 20;
    private int Spawn = 160;
    /**
     * Holds 0 to 10, since Math.random() stays below 1; chooseMob draws a new value before it
     * reads one.
     */
    private int random1 = (int) (Math.random() * 11);


    public void m_8119_() {
        super.m_8119_();
        super.m_8119_();
        // The client branch returns early, so the countdowns, self-damage and spawning below run
        // only on the server.
        if (this.m_9236_().m_5776_()) {
            this.setupAnimationStates();
            return;
        }
        // From 20, the counter reaches 0 on tick 20 and infection runs on tick 21; after that it
        // runs every 81 ticks, with self-damage on each tick in between.
        if (this.infectionCooldown > 0) {
            this.infectionCooldown--;
                // This damage goes through this class's own m_6469_ override, so the type filter
                // there also decides whether it applies.
                this.m_6469_(this.m_269291_().m_269264_(), 4.0F);

            // Progress is health over max health, so at 1200 out of 2400 the bar shows half; it is
            // updated only on countdown ticks.
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        } else {
            this.infectNearbyMobs();
            this.infectionCooldown = 80;
        }

        // Spawn counts down from 160 to 0 and the spawn happens on the next tick, so a wave comes
        // every 161 server ticks.
        if (this.Spawn > 0) {
            this.Spawn--;
        } else {
            this.chooseMob();
            this.Spawn = 160;
        }
    }

    /**
     * Values 1 to 8 each choose a fixed pair of mob types, or a single type for 8; the three
     * values 0, 9 and 10 fall through to three SOUL_CATCHER spawns.
     */
    private void chooseMob(){
        random1 = (int) (Math.random() * 11);
        if (random1 == 1){
            this.generateMobs(SoullessOnes.MONSTROSITY.get(), this);
            this.generateMobs(SoullessOnes.QUADRUPED_NIGHTMARE.get(), this);
        } else if (random1== 2){
            this.generateMobs(SoullessOnes.SOULERMITE.get(), this);
            this.generateMobs(SoullessOnes.SOULSKULL.get(), this);
        } else if (random1 == 3){
            this.generateMobs(SoullessOnes.SOULPOD.get(), this);
            this.generateMobs(SoullessOnes.SOUL_CATCHER.get(), this);
        } else if (random1== 4) {
            this.generateMobs(SoullessOnes.ABOMINATION.get(), this);
            this.generateMobs(SoullessOnes.SINNER.get(), this);
        } else if (random1== 5) {
            this.generateMobs(SoullessOnes.SOULLESS_PIG.get(), this);
            this.generateMobs(SoullessOnes.SOULLESS_COW.get(), this);
        } else if (random1== 6) {
            this.generateMobs(SoullessOnes.SOULLESS_EVOKER.get(), this);
            this.generateMobs(SoullessOnes.SEEKER.get(), this);
        } else if (random1 == 7) {
            this.generateMobs(SoullessOnes.PLAYER.get(), this);
            this.generateMobs(SoullessOnes.SOUL_CATCHER.get(), this);
        } else if (random1==8){
            this.generateMobs(SoullessOnes.SOULLESS_ENDERMAN.get(), this);
        }
        else{
            this.generateMobs(SoullessOnes.SOUL_CATCHER.get(), this);
            this.generateMobs(SoullessOnes.SOUL_CATCHER.get(), this);
            this.generateMobs(SoullessOnes.SOUL_CATCHER.get(), this);
        }
    }

    private void infectNearbyMobs() {
        double infectionRadius = 50.0D;

        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class,
                new AABB(this.m_20185_() - infectionRadius, this.m_20186_() - infectionRadius, this.m_20189_() - infectionRadius,
                        this.m_20185_() + infectionRadius, this.m_20186_() + infectionRadius, this.m_20189_() + infectionRadius));
        // Entities that are not infected get 240 ticks of WITHERED_ARMOUR, infected mobs get
        // f_19617_ for 1200 ticks at amplifier 1, and infected entities that are not infected mobs
        // get nothing.
        for (LivingEntity entity : nearbyMobs) {
            if (!TagsHandler.Entities.isInfectedEntity(entity)) {
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 240));
            } else if (TagsHandler.Entities.isInfectedMob(entity)) {
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 1200, 1));
                entity.m_6858_(true);
            }
        }
    }

    /**
     * The level comes from pLivingEntity but the position from this entity; every caller here
     * passes this, so both refer to the same entity.
     */
    public void generateMobs(EntityType<? extends Mob> newEntityType, LivingEntity pLivingEntity) {
        // m_20615_ can return null, and then no mob is spawned.
        Mob entity = newEntityType.m_20615_(pLivingEntity.m_9236_());
        if (entity != null) {
            entity.m_6034_(this.m_20208_(80) ,this.m_20187_(), this.m_20262_(60) );
            // The health is set before the mob is added to the level, and the f_19619_ effect is
            // added after that.
            entity.m_21153_(entity.m_21233_());
            pLivingEntity.m_9236_().m_7967_(entity);
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 160));

        }
    }


    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The superclass registration runs first, then TEXTURE is registered with its default
        // value.
        this.f_19804_.m_135372_(TEXTURE, "cataclysm");
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);

    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }


    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }


    protected boolean m_8028_() {
        return false;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(new Class[]{Mob.class}));
    }



    public BrokenCataclysmEntity(EntityType<BrokenCataclysmEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 0;
        this.m_21557_(false);
        this.m_21153_(this.m_21233_());
        this.m_21530_();
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }



    /**
     * Each of the twelve listed damage types, and any source whose m_7640_ is an AbstractArrow, is
     * rejected with false before the superclass sees it; every other source is passed on
     * unchanged.
     */
    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        if (source.m_276093_(DamageTypes.f_268631_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268534_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268565_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268671_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268450_)) {
            return false;
        }
        if (source.m_7640_() instanceof AbstractArrow) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268464_)) return false;
        if (source.m_276093_(DamageTypes.f_268448_)) return false;
        if (source.m_276093_(DamageTypes.f_268566_)) return false;
        if (source.m_276093_(DamageTypes.f_268511_)) return false;
        if (source.m_276093_(DamageTypes.f_268641_)) return false;
        return super.m_6469_(source, amount);
    }



    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // When the key is absent the texture keeps its registered default, "cataclysm".
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }


    @Override
    public void m_6593_(@Nullable Component pName) {
        super.m_6593_(pName);
    }

    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        return super.m_6972_(pose).m_20388_(1f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.01)
                .m_22268_(Attributes.f_22276_, 2400)
                .m_22268_(Attributes.f_22277_, 5000)
                .m_22268_(Attributes.f_22278_, 20);
    }

    @Override
    protected void m_6153_() {
        // f_20919_ goes up by one per call, and on exactly the 20th call the entity is removed as
        // KILLED and m_21226_ runs.
        f_20919_++;
        if (f_20919_ == 20) {
            m_142687_(Entity.RemovalReason.KILLED);
            m_21226_();
        }
    }
}
