/*
 * Defines a mob that keeps producing minions through infectmobs, which spawns a full-health mob at
 * the pillar's block position. On its own it spawns one every 360 ticks until its Limit count
 * passes 6, and every sixth accepted hit spawns one more. Its death spawns three more, one of them
 * a new pillar. The shared EnemyChoose counter picks the minion type in both the tick path and the
 * hurt path. Only Limit and the texture are written to NBT; tickCounter, hits and EnemyChoose
 * start over after a reload.
 */
package net.norbero.invasion.Entities.SMobs;

import net.norbero.invasion.Entities.CGoals.InfectAMelee;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class RootedPillarEntity extends SoullessOneClass {
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(RootedPillarEntity.class, EntityDataSerializers.f_135030_);
    public RootedPillarEntity(EntityType<RootedPillarEntity> type, Level world) {
        super(type, world);
        // Experience reward for killing this mob.
        f_21364_ = 3;
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "pillar");
    }
    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }
    /**
     * Ticks since the last periodic spawn; reset to 0 after each one and not saved.
     */
    private int tickCounter = 0;
    private void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType) {
        // The create call can return null, and then nothing spawns; otherwise the mob is placed at
        // the integer block coordinates, which is the block's corner rather than its centre, and
        // healed to its maximum before being added to the level.
        Mob entity = newEntityType.m_20615_(this.m_9236_());
        if (entity != null) {
            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
            entity.m_21153_(entity.m_21233_());
            this.m_9236_().m_7967_(entity);
        }
    }
    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Anonymous InfectAMelee subclass at goal priority 1 with a speed modifier of 1.
        this.f_21345_.m_25352_(1, new InfectAMelee(this, 1, true) {
        });
    }
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        this.m_19983_(new ItemStack(Items.f_42262_, 2));
        this.m_19983_(new ItemStack(Items.f_42500_, 3));
        this.m_19983_(new ItemStack(Items.f_42049_, 3));
    }
    private int hits = 0;
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any of these eight damage types is refused with false before the hit counter moves, so
        // those sources neither hurt the pillar nor count toward a spawn.
        if (source.m_276093_(DamageTypes.f_268631_)) {
            return false;
        } if (source.m_276093_(DamageTypes.f_268534_)) {
            return false;
        } if (source.m_276093_(DamageTypes.f_268565_)) {
            return false;
        } if (source.m_276093_(DamageTypes.f_268671_)) {
            return false;
        } if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        } if (source.m_276093_(DamageTypes.f_268450_)) {
            return false;
        } if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        } if (source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        }
        // Every sixth hit spawns a minion
        hits++;
        // The counter moves before the parent m_6469_ decides, so hits the parent rejects still
        // count; for example, hits one to five do nothing, and the sixth spawns a minion and
        // resets hits to 0.
        if (hits == 6) {
            // The three 1/4f values are passed as the particle's motion arguments.
            this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 1/4f, 1/4f, 1/4f);
            BlockPos blockPos = this.m_20183_();
            // The tick path wraps EnemyChoose back to 1 once it exceeds 3, so this chain normally
            // sees 1 to 3; the increment below can push it to 4 until the next tick wraps it.
            if (EnemyChoose == 1) {
                infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
            } else if (EnemyChoose == 2) {
                infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
            } else if (EnemyChoose == 3) {
                infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
            } else if (EnemyChoose == 4) {
                infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
            }
            EnemyChoose++;
            hits = 0;
        }
        return super.m_6469_(source, amount);
    }
    /**
     * EnemyChoose is shared by m_6469_ and m_6075_; Limit counts only periodic spawns.
     */
    private int EnemyChoose = 1;
    private int Limit = 0;
    @Override
    public void m_6075_() {
        super.m_6075_();
        BlockPos blockPos = this.m_20183_();
        // Periodically spawns minions until the limit is reached
        tickCounter++;
        // Limit <= 6 allows spawns at Limit 0 through 6, so at most seven periodic spawns; after
        // that tickCounter keeps rising but nothing fires.
        if (Limit <= 6) {
            if (tickCounter >= 360) {
                if (EnemyChoose == 1) {
                    infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
                } else if (EnemyChoose == 2) {
                    infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
                } else if (EnemyChoose == 3) {
                    infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
                }
                // Example: value 1 spawns a soulermite, 2 a soulskull and 3 a soulermite; it then
                // becomes 4, and the wrap below returns it to 1 in the same tick.
                EnemyChoose++;
                Limit++;
                tickCounter = 0;
            }
        }
        if (EnemyChoose > 3) {
            EnemyChoose = 1;
        }
        // Dimensions are recomputed on every tick.
        this.m_6210_();
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", getTexture());
        compound.m_128405_("Limit", this.Limit);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // A missing key reads as 0, so a save without Limit restarts the full run of periodic
        // spawns.
        this.Limit = compound.m_128451_("Limit");
        if (compound.m_128441_("Texture")) {
            setTexture(compound.m_128461_("Texture"));
        }
    }
    /**
     * Base attributes for this entity type.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.18)
                .m_22268_(Attributes.f_22276_, 20)
                .m_22268_(Attributes.f_22284_, 7)
                .m_22268_(Attributes.f_22281_, 8)
                .m_22268_(Attributes.f_22277_, 60)
                .m_22268_(Attributes.f_22278_, 0.6)
                .m_22268_(Attributes.f_22282_, 0.3);
    }

    /**
     * The parent death handler is called first. The death path then shows particles and
     * spawns one mob of each of three types, including another pillar.
     */
    @Override
    public void m_6667_(@NotNull DamageSource damageSource) {
        super.m_6667_(damageSource);
        BlockPos blockPos = this.m_20183_();
        this.m_9236_().m_7106_(ParticleTypes.f_123813_, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), 0, 0, 0);
        // Each spawned pillar starts with Limit 0, so it runs its own periodic spawns and leaves
        // three more mobs when it dies.
        infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
        infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
        infectmobs(blockPos, SoullessOnes.PILLAR.get());
    }
}
