/*
 * Defines a soulless mob that surrounds itself with bone tusks and a soul catcher on a timer, and
 * spawns one of several soulless mobs both on a tick cooldown and after every third damage call.
 * m_8119_ drives the timed behaviour and m_6469_ drives the damage-triggered one. Both spawn
 * through infectmobs and share the EnemyChoose counter, so a spawn from either path advances the
 * same sequence. Texture keys live in synced data registered in m_8097_; getTexture picks one by
 * health, and m_7380_/m_7378_ write and read the key under the NBT name Texture. Using
 * THE_PURIFIER or SOUL_CATALYST on it converts it to EntityType.f_20568_.
 */
package net.norbero.invasion.Entities.SMobs;

import java.util.List;

import net.norbero.invasion.Entities.NormalEntities.BoneTusk;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.effects.Harm_of_the_soulEffect;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class SoullessEvokerEntity extends SoullessOneClass{
    // Synced data accessors for texture
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoullessEvokerEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> DECOMPOSED_TEXTURE = SynchedEntityData.m_135353_(SoullessEvokerEntity.class, EntityDataSerializers.f_135030_);

    /**
     * Picks which mob the next spawn creates: 1 to 4 each map to a type in both spawn paths. It
     * only ever increases, so once it passes 4 no branch matches and a trigger only runs
     * SoullessBoom.
     */
    private int EnemyChoose = 1;
    /**
     * Counts damage-triggered spawns; m_6469_ allows one while this is at most 8, so at most nine
     * happen per instance.
     */
    private int Limit = 0;
    /**
     * Ticks left until the next timed spawn. It starts at 1000 and resets to 600, and m_7380_ does
     * not write it, so a reloaded entity starts again at 1000.
     */
    private int infectionCooldown = 1000; // Cooldown counter

    public SoullessEvokerEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 10; // XP reward for defeating the entity
    }

    // Define synced data for texture
    @Override
    protected void m_8097_() {
        // The super call comes first so inherited entries are defined before these two texture
        // keys.
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "evoker"); // Default texture
        this.f_19804_.m_135372_(DECOMPOSED_TEXTURE, "corrupteds/evoker_corrupted");
    }

    // Getter and setter for texture
    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    /**
     * Chooses by health instead of returning one stored key: with m_21233_ at 60, m_21223_ of 30
     * gives DECOMPOSED_TEXTURE and 30.5 gives TEXTURE. setTexture only changes TEXTURE, and
     * nothing in this class changes the decomposed key.
     */
    public String getTexture() {
        return this.m_21223_() <= this.m_21233_() / 2 ? this.f_19804_.m_135370_(DECOMPOSED_TEXTURE) : this.f_19804_.m_135370_(TEXTURE); // Decomposed texture at half health or below
    }

    /**
     * Spawns one BoneTusk into the caster's own level at the given coordinates and copies the
     * caster's m_146908_ value into it through m_146922_.
     */
    public void SummonBoneTusks(LivingEntity caster, double targetX, double targetY, double targetZ) {
        Level level = caster.m_9236_();
        BoneTusk tusks = new BoneTusk(SoullessOnes.BONE_TUSK.get(),level);
        tusks.m_6034_(targetX, targetY, targetZ);
        tusks.m_146922_(caster.m_146908_());
        level.m_7967_(tusks);
    }

    // Tick method to handle actions every game tick
    @Override
    public void m_8119_() {
        super.m_8119_();

        // Every 120 ticks, with a target within 20 blocks, summon rings of bone tusks and a soul catcher
        if(this.f_19797_ % 120 == 0 && this.m_5448_() != null && this.m_20270_(this.m_5448_()) <= 20) {
            // Angles step by 45 degrees, so the ring at radius 2 has only eight distinct points: i
            // = 8 to 13 land on the same spots as i = 0 to 5, placing 14 tusks on 8 positions.
            for(int i = 0; i < 14; i++) {
                double angle = i * Math.PI / 4;
                double offsetX = Math.cos(angle) * 2;
                double offsetZ = Math.sin(angle) * 2;
                SummonBoneTusks(this, this.m_20185_() + offsetX, this.m_20186_(), this.m_20189_() + offsetZ);
            }
            // Same 45-degree step at radius 4 but only six iterations, covering angles 0 to 225
            // degrees and leaving the points at 270 and 315 empty.
            for(int i = 0; i < 6; i++) {
                double angle = i * Math.PI / 4;
                double offsetX = Math.cos(angle) * 4;
                double offsetZ = Math.sin(angle) * 4;
                SummonBoneTusks(this, this.m_20185_() + offsetX, this.m_20186_(), this.m_20189_() + offsetZ);
            }
            // Runs once with angle 0, so the soul catcher sits 3 blocks along +X from this mob at
            // the same height.
            for(int i = 0; i < 1; i++) {
                double angle = i * Math.PI / 4;
                double offsetX = Math.cos(angle) * 3;
                double offsetZ = Math.sin(angle) * 3;
                Level level = this.m_9236_();
                SoulCatcherEntity soulCatcher = new SoulCatcherEntity(SoullessOnes.SOUL_CATCHER.get(), level);
                soulCatcher.m_6034_(this.m_20185_() + offsetX, this.m_20186_(), this.m_20189_() + offsetZ);
                // Health is scaled from the catcher's own maximum by PhasesHandler.evolutionStats:
                // a maximum of 20 with a factor of 0.5 spawns it at 10.
                soulCatcher.m_21153_((float) (soulCatcher.m_21233_() * PhasesHandler.evolutionStats));
            level.m_7967_(soulCatcher);
            }
        }
        // Handle infection logic when cooldown reaches zero
        if (infectionCooldown > 0) {
            infectionCooldown--;
        } else {
            infectNearbyMobs();
            infectionCooldown = 600; // Reset cooldown
                // SoullessBoom runs on every cooldown trigger, even when EnemyChoose is past 4 and
                // nothing is spawned.
                Harm_of_the_soulEffect.SoullessBoom(this, this.m_20183_());
                BlockPos blockPos = this.m_20183_();
                // The tick path spawns SOULLESS_PIG on 2 and SINNER on 4, while m_6469_ uses
                // ABNORMITY on 2 and SOULLESS_PIG on 4. Both read and advance the same counter.
                if(EnemyChoose == 1) {
                    // Soul Catcher
                    infectmobs(blockPos, SoullessOnes.SOUL_CATCHER.get());
                }
                else if(EnemyChoose == 2) {
                    // Soulless Pig
                    infectmobs(blockPos, SoullessOnes.SOULLESS_PIG.get());
                }
                else if(EnemyChoose == 3) {
                    // Monstrosity
                    infectmobs(blockPos, SoullessOnes.MONSTROSITY.get());
                }
                else if(EnemyChoose == 4) {
                    // Sinner
                    infectmobs(blockPos, SoullessOnes.SINNER.get());
                }
                // Advancing here also moves the damage path's choice: one timed spawn followed by
                // three hits makes the hit spawn use choice 2, an ABNORMITY.
                EnemyChoose++;
        }
    }
    /**
     * Creates an instance of the given type in this mob's level with m_20615_, places it at
     * blockPos's integer coordinates, sets its health to its own m_21233_ and adds it. A null
     * result from m_20615_ is skipped, and nothing spawns.
     */
    private void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType) {
                var newEntity = newEntityType.m_20615_(this.m_9236_());
                if (newEntity != null) {
                    newEntity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
                    newEntity.m_21153_(newEntity.m_21233_());
                    this.m_9236_().m_7967_(newEntity);
                }

    }
    private void infectNearbyMobs() {
        double infectionRadius = 20.0;
        // The box reaches 20 in every direction from this mob, a 40-wide cube, and only the class
        // LivingEntity filters the result.
        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class, new AABB(
                this.m_20185_() - infectionRadius, this.m_20186_() - infectionRadius, this.m_20189_() - infectionRadius,
                this.m_20185_() + infectionRadius, this.m_20186_() + infectionRadius, this.m_20189_() + infectionRadius));

        for (LivingEntity entity : nearbyMobs) {
            // The effect goes to any entity not tagged as infected, and also to tagged ones whose
            // m_21233_ exceeds 60; a tagged entity at exactly 60 gets nothing.
            if (!TagsHandler.Entities.isInfectedEntity(entity) || entity.m_21233_() > 60) {
                entity.m_7292_(new MobEffectInstance(ModEffects.DELUSIONAL_ILLUSION.get(), 2400, 2)); // Duration: 120 seconds, amplifier 2
            }
        }
    }

    // Drop items on death
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Runs after the superclass drops; the two single items drop every time.
        this.m_19983_(new ItemStack(ModItems.SOUL_FEEDER.get(), 1));
        this.m_19983_(new ItemStack(ModItems.SOUL_ARTIFACT.get(), 1));
        // The stack size equals the looting level, so with looting 0 this stack is empty.
        this.m_19983_(new ItemStack(ModBlocks.INFECTED_SOUL_SOIL.get(), looting));
    }


    /**
     * Counts calls to m_6469_ before the superclass decides on the damage, so rejected hits count
     * too. It resets only when a spawn fires.
     */
    private int hits = 0;
    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
            hits++;
            // Every third call spawns while Limit is 0 to 8: calls 3, 6, up to 27 give nine
            // spawns. After that, hits climbs past 3 and this branch is not taken again.
            if(hits == 3 && Limit <= 8) {
                Harm_of_the_soulEffect.SoullessBoom(this, this.m_20183_());
                BlockPos blockPos = this.m_20183_();
                if(EnemyChoose == 1) {
                    // Soul Catcher
                    infectmobs(blockPos, SoullessOnes.SOUL_CATCHER.get());
                }
                else if(EnemyChoose == 2) {
                    // Soulless Abnormity
                    infectmobs(blockPos, SoullessOnes.ABNORMITY.get());
                }
                else if(EnemyChoose == 3) {
                    // Monstrosity
                    infectmobs(blockPos, SoullessOnes.MONSTROSITY.get());
                }
                else if(EnemyChoose == 4) {
                    // Soulless Pig
                    infectmobs(blockPos, SoullessOnes.SOULLESS_PIG.get());
                }
                Limit++;
                EnemyChoose++;
                hits = 0;
            }
        // The result comes from the superclass alone, so the spawn logic never changes whether the
        // damage is accepted.
        return super.m_6469_(source, amount);
    }

    // Save and load texture data to/from NBT
    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Writes whatever getTexture returns at save time, so the stored key depends on health at
        // that moment.
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Without a Texture entry, the default from m_8097_ stays; a loaded value replaces TEXTURE
        // only.
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    // Attribute supplier for entity attributes
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22276_, 60.0D)
                .m_22268_(Attributes.f_22284_, 14.0D)
                .m_22268_(Attributes.f_22281_, 40D)
                .m_22268_(Attributes.f_22277_, 60D)
                .m_22268_(Attributes.f_22278_, 10D)
                .m_22268_(Attributes.f_22285_, 0.4D);
    }

    // Interaction method for player interaction
    @Override
    @NotNull
    public InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);

        // Either item gets the same handling. The stack takes one point of damage only when the
        // player's abilities flag f_35937_ is unset.
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get()) || itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41622_(1, pPlayer, p -> p.m_21190_(p.m_7655_()));
            }
            // m_21406_ runs only where f_46443_ is false. Where it is true, a particle is shown
            // one block above this mob's Y instead, and SUCCESS is returned in both cases.
            if (!this.m_9236_().f_46443_) {
                this.m_21406_(EntityType.f_20568_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 0.0, 0.0, 0.0);
            }
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(pPlayer, pHand);
    }
}
