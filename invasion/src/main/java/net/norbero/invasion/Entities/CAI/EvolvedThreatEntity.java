/*
 * Defines a boss-like mob driven by several timers in its tick methods. A burrow cycle toggles two
 * entity flags. An infection pulse every 160 ticks gives debuffs to untagged living entities
 * within 4 blocks and places one Broken Soul block beneath it, and a spawn every 450 ticks cycles
 * through minion types. Its damage handler ignores eight damage types and, on every fourth counted
 * hit, heals and spawns another minion, using the same rotation counter as the timed spawns. The
 * placed-block flag and texture are synced and saved to NBT, while the timers live in plain
 * fields. When it dies, a player kill can remove 1200 global infection points.
 */
package net.norbero.invasion.Entities.CAI;

import java.util.List;

import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class EvolvedThreatEntity extends SoullessOneClass {
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135030_);
    /**
     * PLACED guards the one-time block placement and is persisted, while BORROWED only supplies
     * the starting value of the burrow field.
     */
    private static final EntityDataAccessor<Boolean> PLACED = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> BORROWED = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Integer> BORROWTIME = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> BORROWCOOLDOWN = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135028_);

    public EvolvedThreatEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // 20 experience on death.
        f_21364_ = 20;
    }

    private int infectionCooldown = 160;
    /**
     * These fields copy the synced defaults once, at construction: false, 100 and 600. Those
     * values are already defined because the superclass constructor has run m_8097_. After that
     * only the fields change, not the synced entries.
     */
    public boolean burrow = f_19804_.m_135370_(BORROWED);
    private int burrowTime = f_19804_.m_135370_(BORROWTIME);
    private int burrowCooldown = f_19804_.m_135370_(BORROWCOOLDOWN);

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Traced from spawn: the cooldown counts 600 down to 0 while the mob is not burrowed, and
        // on the next tick the burrow starts and the cooldown resets to 600. While burrowed, this
        // else branch runs again every tick and reapplies the burrow state.
        if (burrowCooldown > 0 && !burrow) {
            burrowCooldown--;
        } else {
            burrowStart();
            burrowCooldown = 600;
        }
        if (burrow) {
            // burrowTime counts 100 down to 19 over 81 burrowed ticks, then the next tick ends the
            // burrow and reloads 100. One burrow therefore lasts about 82 ticks before the
            // 600-tick cooldown starts again.
            if (burrowTime >= 20) {
                burrowTime--;
            } else {
                burrowStop();
                burrowTime = 100;
            }
        }
        if (infectionCooldown > 0) {
            infectionCooldown--;
        } else {
            // The pulse fires every 160 ticks. The guard below means only the server places the
            // block, and only on the first such pulse, since PLACED is saved across reloads.
            infectNearbyMobs();
            BlockPos blockPos = m_20183_().m_7495_();
            // Places a single Broken Soul block under itself, once
            if (!m_9236_().f_46443_ && !f_19804_.m_135370_(PLACED)) {
                // Flag 3 both updates neighbouring blocks and sends the change to clients.
                m_9236_().m_7731_(blockPos, ModBlocks.BROKEN_SOUL.get().m_49966_(), 3);
                f_19804_.m_135381_(PLACED, true);
            }
            infectionCooldown = 160;
        }
    }

    private void burrowStart() {
        m_6842_(true);
        m_6858_(true);
        burrow = true;
    }

    private void burrowStop() {
        m_6858_(false);
        m_6842_(false);
        burrow = false;
    }

    /**
     * Spawns one mob of the given type at the block position's integer corner coordinates, with
     * full health; if the type cannot be created, nothing is spawned.
     */
    private void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType) {
        Mob entity = newEntityType.m_20615_(this.m_9236_());
        if (entity != null) {
            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
            entity.m_21153_(entity.m_21233_());
            this.m_9236_().m_7967_(entity);
        }
    }

    private void infectNearbyMobs() {
        // The box reaches 4 blocks each way from the mob, an 8-block cube rather than a sphere, so
        // its corners are about 6.9 blocks away.
        double infectionRadius = 4.0;
        List<LivingEntity> nearbyMobs = m_9236_().m_45976_(LivingEntity.class,
                new AABB(m_20185_() - infectionRadius, m_20186_() - infectionRadius, m_20189_() - infectionRadius,
                        m_20185_() + infectionRadius, m_20186_() + infectionRadius, m_20189_() + infectionRadius));
        for (LivingEntity entity : nearbyMobs) {
            // Entities tagged as infected are skipped, and every other living entity in the box,
            // players included, gets all five effects. Durations are in ticks, so 300 is 15
            // seconds, and amplifier 2 means level III.
            if (!TagsHandler.Entities.isInfectedEntity(entity)) {
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 2));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 0));
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 80, 2));
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 420, 3));
                entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 320, 2));
            }
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(BORROWED, false);
        this.f_19804_.m_135372_(PLACED, false);
        this.f_19804_.m_135372_(BORROWCOOLDOWN, 600);
        this.f_19804_.m_135372_(BORROWTIME, 100);
        this.f_19804_.m_135372_(TEXTURE, "evolved2");
    }

    public void setTexture(String texture) {
        f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return f_19804_.m_135370_(TEXTURE);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Replaces the attack reach: the squared reach is its own width squared plus the target's
        // width. With a width of 2.0 and a target width of 0.6, it can hit within a squared
        // distance of 4.6, about 2.14 blocks.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, true) {
            @Override
            protected double m_6639_(@NotNull LivingEntity entity) {
                return (double) f_25540_.m_20205_() * f_25540_.m_20205_() + entity.m_20205_();
            }
        });
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Adds one Broken Soul block item, one purifier and one soul catalyst to the base loot;
        // the last two are the items whose use converts Abominations and Comminations.
        this.m_19983_(new ItemStack(ModBlocks.BROKEN_SOUL.get(), 1));
        this.m_19983_(new ItemStack(ModItems.THE_PURIFIER.get(), 1));
        this.m_19983_(new ItemStack(ModItems.SOUL_CATALYST.get(), 1));
    }

    private int tickCounter = 0;
    /**
     * Rotation index from 1 to 4, advanced by both the timed spawns and the fourth-hit spawns, so
     * each one shifts where the other continues.
     */
    private int EnemyChoose = 1;

    @Override
    public void m_6075_() {
        super.m_6075_();
        tickCounter++;
        // Every 450 ticks a minion spawns at the current block. The rotation goes Abomination,
        // Soulskull, Abomination, Abomination, then wraps back to 1.
        if (tickCounter >= 450) {
            BlockPos blockPos = m_20183_();
            if (EnemyChoose == 1) {
                infectmobs(blockPos, SoullessOnes.ABOMINATION.get());
            } else if (EnemyChoose == 2) {
                infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
            } else if (EnemyChoose == 3) {
                infectmobs(blockPos, SoullessOnes.ABOMINATION.get());
            } else if (EnemyChoose == 4) {
                infectmobs(blockPos, SoullessOnes.ABOMINATION.get());
            }
            EnemyChoose++;
            tickCounter = 0;
            if (EnemyChoose > 4) {
                EnemyChoose = 1;
            }
        }
        this.m_6210_();
    }

    private int hits = 0;

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Immune to these damage types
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
        if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        }
        // The hit is counted before the base damage logic runs, so a hit that the base class then
        // rejects still counts.
        hits++;
        // Every fourth hit heals and spawns a minion
        if (hits == 4) {
            this.m_5634_(6.0f);
            m_9236_().m_7106_(ParticleTypes.f_235902_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 0.25, 0.25, 0.25);
            BlockPos blockPos = m_20183_();
            if (EnemyChoose == 1) {
                infectmobs(blockPos, SoullessOnes.ABOMINATION.get());
            } else if (EnemyChoose == 2) {
                infectmobs(blockPos, SoullessOnes.SOUL_CATCHER.get());
            } else if (EnemyChoose == 3) {
                infectmobs(blockPos, SoullessOnes.ABOMINATION.get());
            } else if (EnemyChoose == 4) {
                infectmobs(blockPos, SoullessOnes.ABOMINATION.get());
            }
            EnemyChoose++;
            if (EnemyChoose > 4) {
                EnemyChoose = 1;
            }
            hits = 0;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", getTexture());
        // Only the texture and the placed flag are saved; the burrow, infection, spawn and hit
        // counters restart from their initial values after a reload.
        compound.m_128379_("Placed", f_19804_.m_135370_(PLACED));
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Texture")) {
            setTexture(compound.m_128461_("Texture"));
        }
        if (compound.m_128441_("Placed")) {
            f_19804_.m_135381_(PLACED, compound.m_128471_("Placed"));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.14)
                .m_22268_(Attributes.f_22276_, 120.0)
                .m_22268_(Attributes.f_22284_, 18.0)
                .m_22268_(Attributes.f_22281_, 90.0)
                .m_22268_(Attributes.f_22277_, 60.0)
                .m_22268_(Attributes.f_22278_, 20.0)
                .m_22268_(Attributes.f_22282_, 6.0)
                .m_22268_(Attributes.f_22285_, 0.6)
                .m_22268_(Attributes.f_22287_, 5.0)
                .m_22268_(Attributes.f_22283_, 7.0);
    }

    @Override
    protected void m_6153_() {
        // Counts death ticks; at exactly 20 the mob is removed as killed and m_21226_ runs.
        // Because the counter then moves past 20, this happens once.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
            // A player kill lowers the global infection points
            if (this.m_271686_() instanceof Player && PhasesHandler.infectionPoints >= 1200) {
                PhasesHandler.addInfectionPoints(-1200);
            }
        }
    }
}
