/*
 * A monster that spawns minions from SoullessOnes through infectmobs in three ways: on a timer in
 * m_6075_, on every sixth counted hit in m_6469_, and three at once on death. The timer and the
 * hit path share EnemyChoose, which picks the minion type. Both paths advance it, so a hit can
 * change which type the next timed spawn uses. Limit caps the timed spawns and is saved with the
 * texture, while tickCounter, hits and EnemyChoose are not saved and restart at their initial
 * values after a reload.
 */
package net.norbero.invasion.Entities.CAI;

import net.norbero.invasion.Entities.CGoals.InfectAMelee;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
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
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class RootedPillarEntity extends SoullessOneClass {

    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(RootedPillarEntity.class, EntityDataSerializers.f_135030_);

    public RootedPillarEntity(EntityType<RootedPillarEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 3;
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
     * Ticks since the last timed spawn; reset to 0 only when one fires, and left counting once
     * Limit stops the spawns.
     */
    private int tickCounter = 0;

    // Spawns a fresh, fully healed mob of the given type at the position
    private void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType) {
        // A null result from m_20615_ spawns nothing; otherwise the int block coordinates are used
        // as the position, so block (10, 64, -3) places the mob at exactly 10.0, 64.0, -3.0.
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
        // Anonymous subclass with no overrides, so the priority 1 goal behaves as a plain
        // InfectAMelee built with 1.0 and true.
        this.f_21345_.m_25352_(1, new InfectAMelee(this, 1.0, true) {
        });
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Drops are fixed, 2, 3 and 3 of three vanilla items, with no random roll.
        this.m_19983_(new ItemStack(Items.f_42262_, 2));
        this.m_19983_(new ItemStack(Items.f_42500_, 3));
        this.m_19983_(new ItemStack(Items.f_42049_, 3));
    }



    /**
     * Counts hits that passed the immunity checks; goes back to 0 on reaching six.
     */
    private int hits = 0;

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Immune to these damage types
        if (source.m_276093_(DamageTypes.f_268631_)) {
            // Returning here, before hits is incremented, means an immune source neither counts
            // toward a minion nor reaches the superclass.
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268534_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268565_)){
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268671_)){
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268722_)){
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268450_)){
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268493_)){
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268641_)){
            return false;
        }

        // Every sixth hit spawns a minion
        hits++;
        // Counting happens before the superclass call, whatever that call returns. Example: the
        // sixth counted hit with EnemyChoose at 2 spawns a SOULERMITE and moves EnemyChoose to 3.
        if (hits == 6) {
            this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0.25, 0.25, 0.25);
            BlockPos blockPos = this.m_20183_();
            // Values 1 and 3 give SOULSKULL and 2 and 4 give SOULERMITE, the reverse of the timed
            // mapping in m_6075_; any other value spawns nothing but still advances the counter.
            if (EnemyChoose == 1){
                infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
            } else if (EnemyChoose == 2){
                infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
            } else if (EnemyChoose == 3){
                infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
            } else if (EnemyChoose == 4){
                infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
            }

            // This can push EnemyChoose to 4, and a second sixth hit within the same tick can push
            // it higher; m_6075_ folds anything above 3 back to 1 at the end of its next run.
            EnemyChoose ++;
            hits = 0;
        }

        return super.m_6469_(source, amount);
    }

    private int EnemyChoose = 1;
    private int Limit = 0;

    @Override
    public void m_6075_() {
        super.m_6075_();
        BlockPos blockPos = this.m_20183_();

        tickCounter++;

        // Periodically spawns minions until the limit is reached
        if (Limit <= 6){
            // Limit starts at 0 and the check is <= 6, so seven timed spawns fire, one per 360
            // ticks, before Limit reaches 7 and they stop.
            if (tickCounter >= 360){
                // Here 1 and 3 give SOULERMITE and 2 gives SOULSKULL; a 4 left by a hit since the
                // last tick matches no branch, yet EnemyChoose and Limit still advance.
                if (EnemyChoose == 1){
                    infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
                } else if (EnemyChoose == 2){
                    infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
                } else if(EnemyChoose == 3){
                    infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
                }

                EnemyChoose ++;
                Limit ++;
                tickCounter = 0;
            }
        }
        // Keeps the cycle at 1 to 3, also once the timed spawns have stopped.
        if (EnemyChoose > 3){
            EnemyChoose = 1;
        }
        this.m_6210_();
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
        // Limit is the only spawn state written, so a reloaded pillar continues toward its seven
        // timed spawns rather than starting over.
        compound.m_128405_("Limit", this.Limit);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Unlike "Texture", this key is read with no presence check.
        this.Limit = compound.m_128451_("Limit");
        if (compound.m_128441_("Texture"))
            this.setTexture(compound.m_128461_("Texture"));
    }

    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createAttributes() {
        net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.18);
        // All values are fixed; none is scaled by PhasesHandler.evolutionStats.
        builder = builder.m_22268_(Attributes.f_22276_, 20);
        builder = builder.m_22268_(Attributes.f_22284_, 7);
        builder = builder.m_22268_(Attributes.f_22281_, 8);
        builder = builder.m_22268_(Attributes.f_22277_, 60);
        builder = builder.m_22268_(Attributes.f_22278_, 0.6);
        builder = builder.m_22268_(Attributes.f_22282_, 3);
        return builder;
    }

    // Bursts into minions on death
    @Override
    public void m_6667_(@NotNull DamageSource pDamageSource) {
            // The superclass death handling runs first; then the mob shows particles and spawns
            // three mobs, one of them a new pillar.
            super.m_6667_(pDamageSource);
            BlockPos blockPos = this.m_20183_();
            // This particle uses the int block coordinates with no height offset, unlike the hit
            // particle, which sits one block above the feet.
            this.m_9236_().m_7106_(ParticleTypes.f_123813_, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), 0.0, 0.0, 0.0);
            infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
            infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
            // All three mobs are placed at the same block corner as the dead mob.
            infectmobs(blockPos, SoullessOnes.PILLAR.get());
    }
}
