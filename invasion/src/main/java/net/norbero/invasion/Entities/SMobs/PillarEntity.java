/*
 * Defines a mob that pulses four effects onto living entities within 3 blocks that are not tagged
 * as infected, on the first update call and then every 161 calls. On every sixth counted hit it
 * spawns a mob from a four-entry rotation held in EnemyChoose, while eight damage types are
 * rejected without counting. On death it spawns a SOULERMITE and a SOULSKULL. Its synched texture
 * (default "pillar") is saved and restored under "Texture".
 */
package net.norbero.invasion.Entities.SMobs;

import java.util.List;

import net.norbero.invasion.Entities.CGoals.InfectAMelee;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class PillarEntity extends SoullessOneClass {

    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(PillarEntity.class, EntityDataSerializers.f_135030_);


    public PillarEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 6;
    }




    /**
     * infectionCooldown starts at 0, so the first call pulses immediately; after that, 160 calls
     * pass between pulses.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        if (infectionCooldown > 0) {
            infectionCooldown--;
        } else {
            infectNearbyMobs();
            infectionCooldown = 160;
        }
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

    private int infectionCooldown = 0;
    /**
     * Same spawn helper as in EvolvedThreatEntity. A null result from m_20615_ spawns nothing;
     * otherwise the new mob appears at the integer block coordinates with full m_21233_ health.
     */
    private void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType) {
        Mob entity = newEntityType.m_20615_(this.m_9236_());
        if (entity != null) {
            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
            entity.m_21153_(entity.m_21233_());
            this.m_9236_().m_7967_(entity);
        }
    }

    /**
     * A radius of 3.0 gives a cube 6 blocks on a side centred on the entity. Amplifiers are
     * zero-based, so 0 on HARM_OF_THE_SOUL is the first level, and durations run from 80 to 420
     * ticks.
     */
    private void infectNearbyMobs() {
        double infectionRadius = 3.0;
        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class, new AABB(this.m_20185_() - infectionRadius, this.m_20186_() - infectionRadius, this.m_20189_() - infectionRadius, this.m_20185_() + infectionRadius, this.m_20186_() + infectionRadius, this.m_20189_() + infectionRadius));

        for (LivingEntity entity : nearbyMobs) {

            if (!TagsHandler.Entities.isInfectedEntity(entity)) {
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 80, 1));
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 420, 1));
                entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 320, 0));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 240, 2));
            }
        }
    }

    /**
     * InfectAMelee at priority 1 with speed 1.0.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new InfectAMelee(this, 1.0, true) {
        });
    }

    /**
     * Fixed drop counts of 5 and 2 that ignore looting, added after the default loot.
     */
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        this.m_19983_(new ItemStack(Items.f_42500_, 5));
        this.m_19983_(new ItemStack(ModBlocks.INFECTED_SOUL_SOIL.get(), 2));
    }

    private int hits = 0;

    /**
     * Filters the same eight damage types as EvolvedThreatEntity, without counting them. Every
     * sixth counted hit emits a particle and spawns SOULLESS_COW, SOULERMITE, SOULLESS_PIG or
     * SOULERMITE by EnemyChoose, which only this method advances. For example, starting from a new
     * entity, the sixth counted hit spawns a cow and the twelfth spawns a SOULERMITE.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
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
        } else if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }  else if (source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        }
        this.hits++;
        if (this.hits == 6) {
            this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0.25, 0.25, 0.25);
            BlockPos blockPos = this.m_20183_();
            if(this.EnemyChoose == 1)
                infectmobs(blockPos, SoullessOnes.SOULLESS_COW.get());
            else if(this.EnemyChoose == 2)
                infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
            else if(this.EnemyChoose == 3)
                infectmobs(blockPos, SoullessOnes.SOULLESS_PIG.get());
            else if(this.EnemyChoose == 4)
                infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
            EnemyChoose++;
            if(this.EnemyChoose > 4)
                EnemyChoose = 1;
            this.hits = 0;
        }

        return super.m_6469_(source, amount);
    }

    /**
     * Starts at 1 and wraps from 4 back to 1 after each hit-triggered spawn.
     */
    private int EnemyChoose = 1;

    /**
     * Returns the base m_21552_ builder with seven attribute values set.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.01)
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22284_, 6.0)
                .m_22268_(Attributes.f_22281_, 2.0)
                .m_22268_(Attributes.f_22277_, 60.0)
                .m_22268_(Attributes.f_22278_, 2.4)
                .m_22268_(Attributes.f_22282_, 0.3);



    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    /**
     * Restores the texture only when the key is present; otherwise the m_8097_ default "pillar"
     * stays.
     */
    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    /**
     * Runs the default death handling first, then two mobs are always spawned at the death
     * position.
     */
    @Override
    public void m_6667_(@NotNull DamageSource pDamageSource) {
        super.m_6667_(pDamageSource);
        BlockPos blockPos = this.m_20183_();
        // Particle at the integer block coordinates with zero offsets, shown before the two
        // spawns.
        this.m_9236_().m_7106_(ParticleTypes.f_123813_, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), 0, 0, 0);
        this.infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
        this.infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
    }

}
