/*
 * Runs a timed boss encounter that spawns waves of SoullessOneClass mobs around itself and shows
 * their combined health on a ServerBossEvent bar. On the branch where m_5776_() is false, each
 * m_8119_ call counts down two timers. One triggers chooseMob, which spawns the next of eight
 * waves through generateMobs and addWaveMob; the other triggers infectNearbyMobs. Raiders are kept
 * in groupRaiderMap, and updateRaiders drops removed ones whenever f_19797_ is a multiple of 20.
 * updateBossbar sets the bar to living health divided by the running TotalHP sum and ends the
 * fight once that health is gone; HAS_REACHED stops spawning after the eighth wave and is saved as
 * "Limit".
 */
package net.norbero.invasion.Entities.SMobs.boss;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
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
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BrokenCataclysmEntity extends Monster {
    /**
     * Defaulted in m_8097_ to "cataclysm" and false. HAS_REACHED is the only wave state that is
     * saved, under the NBT key "Limit".
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(BrokenCataclysmEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<Boolean> HAS_REACHED = SynchedEntityData.m_135353_(BrokenCataclysmEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Denominator of the bar ratio. It starts at 1 and grows by each raider's health when the
     * raider is added. It shrinks by the raider's health at removal and is never reset between
     * waves. Starting at 1 keeps the first division in updateBossbar from being 0/0 before any
     * raider is added.
     */
    float TotalHP = 1;

    private final ServerBossEvent bossEvent;
    /**
     * Maps a wave number to the raiders in that wave. generateMobs always passes wave 1, so every
     * raider it spawns lands in one set.
     */
    private final Map<Integer, Set<SoullessOneClass>> groupRaiderMap = Maps.newHashMap();

    public BrokenCataclysmEntity(EntityType<BrokenCataclysmEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 0;
        this.m_21557_(false);
        this.m_21153_(this.m_21233_());
        // The bar starts blue with the PROGRESS overlay and uses m_5446_() as its title. The
        // result of m_7003_(true) is cast back to ServerBossEvent.
        this.bossEvent = (ServerBossEvent) (new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS)).m_7003_(true);
        this.m_21530_();
    }

    @Override
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        // Returns false for every distance; pDistanceToClosestPlayer is not read.
        return false;
    }

    /**
     * Files a raider under pWave, creating that wave's set on first use. If a stored raider has an
     * m_20148_() equal to the new one's, it is swapped out for the new instance. TotalHP still
     * grows by the new raider's current health in every case, and the method always returns true.
     */
    public boolean addWaveMob(int pWave, SoullessOneClass pRaider) {
        this.groupRaiderMap.computeIfAbsent(pWave, (wave) -> {
            return Sets.newHashSet();
        });
        Set<SoullessOneClass> set = this.groupRaiderMap.get(pWave);
        SoullessOneClass raider = null;

        for (SoullessOneClass raider1 : set) {
            if (raider1.m_20148_().equals(pRaider.m_20148_())) {
                raider = raider1;
                break;
            }
        }

        if (raider != null) {
            set.remove(raider);
            set.add(pRaider);
        }

        // For a raider that was just swapped in, this second add changes nothing, since a set
        // holds each element once.
        set.add(pRaider);
        TotalHP = TotalHP + pRaider.m_21223_();
        this.updateBossbar();
        return true;
    }

    private float TotalHP() {
        return TotalHP;
    }

    public void updateBossbar() {
        // Progress is living raider health over TotalHP, clamped to 0..1. Example: TotalHP is 81
        // (the initial 1 plus two raiders at 40 each); if one raider is hurt to 20, progress is
        // 60/81, about 0.74.
        this.bossEvent.m_142711_(Mth.m_14036_(this.getHealthOfLivingRaiders() / this.TotalHP(), 0.0F, 1.0F));
        // Ending needs f_19797_ of at least 100 as well as zero living health, so a map that is
        // still empty below that count cannot end the fight. On ending, every player on the bar
        // hears SoundEvents.f_12554_, the bar is cleared and m_6074_ is called.
        if (this.getHealthOfLivingRaiders() <= 0 && this.f_19797_ >= 100) {
            Collection<ServerPlayer> players = this.bossEvent.m_8324_();

            for (ServerPlayer serverPlayer : players) {
                serverPlayer.m_216990_(SoundEvents.f_12554_);
            }

            bossEvent.m_7706_();
            this.m_6074_();
        }
    }

    public void removeFromRaid(SoullessOneClass pRaider) {
        // Takes the first wave set that contains pRaider. A raider found in no set, or a null
        // raider, leaves everything unchanged.
        Set<SoullessOneClass> set = null;
        for (Set<SoullessOneClass> waveSet : this.groupRaiderMap.values()) {
            if (waveSet.contains(pRaider)) {
                set = waveSet;
                break;
            }
        }
        if (set != null && pRaider != null) {
            boolean flag = set.remove(pRaider);
            // Subtracts the raider's health as it is at removal. A raider removed at 0 health
            // leaves its whole added amount in TotalHP, so the bar counts that amount as lost.
            TotalHP = TotalHP - pRaider.m_21223_();

            if (flag) {
                this.updateBossbar();
            }

        }
    }

    /**
     * Sums the current health of every raider in every wave set, including raiders that
     * updateRaiders has not yet swept out.
     */
    public float getHealthOfLivingRaiders() {
        float f = 0;

        for (Set<SoullessOneClass> set : this.groupRaiderMap.values()) {
            Iterator<SoullessOneClass> raiderIterator = set.iterator();
            while (raiderIterator.hasNext()) {
                SoullessOneClass raider = raiderIterator.next();
                f += raider.m_21223_();
            }
        }

        return f;
    }

    /**
     * Raiders with m_213877_() true are gathered into a separate set first and removed afterwards.
     * Calling set.remove on set1 while its iterator is running would throw
     * ConcurrentModificationException.
     */
    private void updateRaiders() {
        Iterator<Set<SoullessOneClass>> iterator = this.groupRaiderMap.values().iterator();
        Set<SoullessOneClass> set = Sets.newHashSet();

        while (iterator.hasNext()) {
            Set<SoullessOneClass> set1 = iterator.next();
            Iterator<SoullessOneClass> raiderIterator = set1.iterator();
            while (raiderIterator.hasNext()) {
                SoullessOneClass raider = raiderIterator.next();
                if (raider.m_213877_()) {
                    set.add(raider);
                }
            }
        }

        for (SoullessOneClass removedRaider : set) {
            this.removeFromRaid(removedRaider);
        }
    }

    @NotNull
    private BlockPos findRandomSpawnPos() {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        // A random float is scaled by 4.0, and x and z are offset from the boss's block position
        // by Mth functions of it. Each offset is multiplied by 32, floored, and given an extra
        // random 0 to 2. y comes from the WORLD_SURFACE heightmap at that column, so raiders are
        // placed on the top surface.
        float f = this.m_9236_().f_46441_.m_188501_() * 4.0F;
        int j = this.m_20183_().m_123341_() + Mth.m_14143_(Mth.m_14089_(f) * 32.0F) + this.m_9236_().f_46441_.m_188503_(3);
        int l = this.m_20183_().m_123343_() + Mth.m_14143_(Mth.m_14031_(f) * 32.0F) + this.m_9236_().f_46441_.m_188503_(3);
        int k = this.m_9236_().m_6924_(Heightmap.Types.WORLD_SURFACE, j, l);
        mutablePos.m_122178_(j, k , l);

        return mutablePos;
    }

    public void m_6457_(@NotNull ServerPlayer pPlayer) {
        super.m_6457_(pPlayer);
        this.bossEvent.m_6543_(pPlayer);
    }

    public void m_6452_(@NotNull ServerPlayer pServerPlayer) {
        super.m_6452_(pServerPlayer);
        this.bossEvent.m_6539_(pServerPlayer);
    }

    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;

    private void setupAnimationStates() {
        // When the timeout runs out, idleAnimationState restarts at the current f_19797_. The next
        // wait is 80 plus a random value below 40, so 80 to 119 calls.
        if(this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    protected void m_267689_(float pPartialTick) {
        float f;
        // Only the STANDING pose feeds in a value, pPartialTick times 6 capped at 1. Every other
        // pose passes 0. The second argument is always 0.2.
        if(this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 6F, 1f);
        } else {
            f = 0f;
        }

        this.f_267362_.m_267566_(f, 0.2f);
    }

    /**
     * Countdowns for m_8119_. infectionCooldown starts at 20 and resets to 75. Spawn starts at 0,
     * so the first wave spawns on the first call that reaches the spawn check.
     */
    private int infectionCooldown = 20;
    private int Spawn = 0;

    public void m_8119_() {
        super.m_8119_();
        // When m_5776_() is true only the idle animation advances. The raider sweep, bar updates,
        // infection, spawning and the 4800 limit all run only when it is false.
        if(this.m_9236_().m_5776_()) {
            this.setupAnimationStates();
            return;
        }

        if(this.f_19797_ % 20 == 0) {this.updateRaiders();}

        // Each call either counts down and refreshes the bar, or at 0 infects and resets. With the
        // reset to 75, infection runs every 76 calls, and the bar is not refreshed on the
        // infecting call.
        if (infectionCooldown > 0) {
            infectionCooldown--;
            this.updateBossbar();
        } else {
            infectNearbyMobs();
            infectionCooldown = 75;
        }

        // Spawn counts 395 down to 0, and the call after that spawns a wave, so waves come every
        // 396 calls. Once HAS_REACHED is true the else branch runs on every call, but chooseMob
        // then does nothing.
        if (Spawn > 0 && !this.f_19804_.m_135370_(HAS_REACHED)) {
            Spawn--;
        } else {
            chooseMob();
            Spawn = 395;
        }

        // Whenever f_19797_ is a multiple of 4800, the bar is cleared and m_6074_ is called,
        // whether or not raiders remain.
        if(this.f_19797_%4800 == 0) {
            this.bossEvent.m_7706_();
            this.m_6074_();
        }
    }

    /**
     * The next wave to spawn, from 1 to 8. It is not written to NBT, unlike HAS_REACHED.
     */
    int number = 1;

    // Spawns the next wave of mobs until the wave limit is reached
    private void chooseMob() {
        if (!this.f_19804_.m_135370_(HAS_REACHED)) {
            // Each case lists the mob types for one wave. A type listed three times, as in case 4,
            // spawns three separate mobs.
            switch (number) {
                case 1 -> {
                    generateMobs(SoullessOnes.MONSTROSITY.get(),this);
                    generateMobs(SoullessOnes.QUADRUPED_NIGHTMARE.get(), this);
                    break;
                }
                case 2 -> {
                    generateMobs(SoullessOnes.MONSTROSITY.get(),this);
                    generateMobs(SoullessOnes.SOULERMITE.get(), this);
                    generateMobs(SoullessOnes.SOULSKULL.get(),this);
                    break;
                }
                case 3 -> {
                    generateMobs(SoullessOnes.ROOTED_PILLAR.get(),this);
                    generateMobs(SoullessOnes.SOULPOD.get(), this);
                    generateMobs(SoullessOnes.SOUL_CATCHER.get(), this);
                    break;
                }
                case 4 -> {
                    generateMobs(SoullessOnes.SOUL_CATCHER.get(),this);
                    generateMobs(SoullessOnes.SOUL_CATCHER.get(),this);
                    generateMobs(SoullessOnes.SOUL_CATCHER.get(),this);
                    break;
                }
                case 5 -> {
                    generateMobs(SoullessOnes.ABOMINATION.get(),this);
                    generateMobs(SoullessOnes.SINNER.get(), this);
                    break;
                }
                case 6 -> {
                    generateMobs(SoullessOnes.SOULLESS_PIG.get(),this);
                    generateMobs(SoullessOnes.SOULLESS_TRAP.get(), this);
                    generateMobs(SoullessOnes.SOULLESS_COW.get(), this);
                    break;
                }
                case 7 -> {
                    generateMobs(SoullessOnes.COMMINATION.get(),this);
                    break;
                }
                case 8 -> {
                    generateMobs(SoullessOnes.SEEKER.get(),this);
                    generateMobs(SoullessOnes.SOULLESS_ENDERMAN.get(), this);
                    break;
                }
            }
            number = number + 1;
            // Waves run for number 1 through 8. After the eighth, number becomes 9 and
            // HAS_REACHED is set, which blocks any further spawning.
            if (number > 8) {
                this.f_19804_.m_135381_(HAS_REACHED, true);
            }
        }
    }

    private void infectNearbyMobs() {
        // Scans an axis-aligned box reaching 50 blocks from the boss along each axis, a cube 100
        // blocks wide.
        double infectionRadius = 50.0;
        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class, new AABB(
                this.m_20185_() - infectionRadius, this.m_20186_() - infectionRadius, this.m_20189_() - infectionRadius,
                this.m_20185_() + infectionRadius, this.m_20186_() + infectionRadius, this.m_20189_() + infectionRadius
        ));

        for (LivingEntity entity : nearbyMobs) {
            // An entity gets WITHERED_ARMOUR for 240 unless it is an infected entity that already
            // has that effect. Only in that second case, and only if isInfectedMob also holds,
            // does it get MobEffects.f_19617_ for 1200 at amplifier 1 and m_6858_(true).
            if (!TagsHandler.Entities.isInfectedEntity(entity) || !entity.m_21023_(ModEffects.WITHERED_ARMOUR.get())) {
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 240));
            } else {
                if (TagsHandler.Entities.isInfectedMob(entity)) {
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 1200, 1));
                    entity.m_6858_(true);
                }
            }
        }
    }

    public void generateMobs(EntityType<? extends Mob> newEntityType, LivingEntity pLivingEntity) {
        // The new mob is cast to SoullessOneClass when registered, so every type passed here must
        // produce one or the cast throws. It goes into wave 1 whatever the current number is. It
        // is also registered, adding its health to TotalHP, before it is positioned and added to
        // the level.
        Mob entity = newEntityType.m_20615_(pLivingEntity.m_9236_());
        if (entity != null) {
            boolean flag = this.addWaveMob(1, (SoullessOneClass) entity);
            BlockPos pPos = findRandomSpawnPos();

            if (flag) {
                // Placed at pPos.m_252807_(), with its health set to m_21233_(). It is added to
                // pLivingEntity's level and then given MobEffects.f_19619_ for 160.
                entity.m_146884_(pPos.m_252807_());
                entity.m_21153_(entity.m_21233_());
                pLivingEntity.m_9236_().m_7967_(entity);
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 160));
            }
        }
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "cataclysm");
        this.f_19804_.m_135372_(HAS_REACHED, false);
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @NotNull
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    protected void m_8099_() {
        super.m_8099_();
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_(Mob.class));
    }

    @NotNull
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    /**
     * Returns false for thirteen cases before the parent handler is reached: twelve DamageTypes
     * keys, plus any source whose m_7640_() is an AbstractArrow. Every other source goes to super.
     */
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        if (source.m_276093_(DamageTypes.f_268631_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268534_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268565_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268671_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268450_)) {
            return false;
        } else if (source.m_7640_() instanceof AbstractArrow) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268464_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268448_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268566_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268511_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        } else {
            return super.m_6469_(source, amount);
        }
    }

    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
        // HAS_REACHED is stored as "Limit". A loaded value of true makes chooseMob skip spawning
        // for the reloaded boss.
        compound.m_128379_("Limit", this.f_19804_.m_135370_(HAS_REACHED));
    }

    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // A missing key keeps the m_8097_ default.
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
        if (compound.m_128441_("Limit")) {
            this.f_19804_.m_135381_(HAS_REACHED, compound.m_128471_("Limit"));
        }
    }

    @Override
    public void m_6593_(@Nullable Component pName) {
        super.m_6593_(pName);
    }

    @NotNull
    @Override
    public EntityDimensions m_6972_(@NotNull Pose pose) {
        return super.m_6972_(pose).m_20388_(1F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_() and overrides four attribute values.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 1)
                .m_22268_(Attributes.f_22276_, 20)
                .m_22268_(Attributes.f_22277_, 5000)
                .m_22268_(Attributes.f_22278_, 20);
    }

    protected void m_6153_() {
        // Counts calls after death. On the 20th call, the bar is cleared if bossEvent is non-null,
        // the entity is removed with RemovalReason.KILLED, and m_21226_ runs.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            if (this.bossEvent != null) {
                this.bossEvent.m_7706_();
            }
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
        }
    }
}
