/*
 * Defines a heavy mob whose update method m_8119_ runs two countdowns. One is a burrow cycle
 * switched through m_6842_ and m_6858_. The other is an infection pulse that debuffs nearby living
 * entities not tagged as infected, and on the server places a BROKEN_SOUL block once per entity. A
 * counter in m_6075_ spawns a new mob every 450 calls, and m_6469_ spawns one and triggers
 * SoullessBoom on every fourth counted hit. Both spawn paths read and advance the shared
 * EnemyChoose index, so each shifts the other's rotation. Texture and PLACED are synched data
 * saved to NBT, while the burrow counters live in plain fields.
 */
package net.norbero.invasion.Entities.SMobs;

import java.util.List;

import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.SoullessConfig.InvasionConfigServer;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.effects.Harm_of_the_soulEffect;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.BlockPos;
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


    /**
     * Synched texture name, defaulting to "evolved2" in m_8097_, and saved and restored under the
     * "Texture" key so clients and reloads see the same value.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Set once the BROKEN_SOUL block has been placed; it is persisted under "Placed", so a
     * reloaded entity does not place a second block.
     */
    private static final EntityDataAccessor<Boolean> PLACED = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Only read once, when the burrow field below is initialised; nothing shown writes it after
     * m_8097_ defines it as false.
     */
    private static final EntityDataAccessor<Boolean> BORROWED = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Synched defaults of 100 and 600 that seed burrowTime and burrowCooldown when the object is
     * built.
     */
    public static final EntityDataAccessor<Integer> BORROWTIME = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> BORROWCOOLDOWN = SynchedEntityData.m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135028_);

    public EvolvedThreatEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 20;
    }

    /**
     * Counts down from 160 and triggers the infection pulse at zero, so the pulse fires on every
     * 161st call.
     */
    private int infectionCooldown = 160;
    /**
     * These three are copied from synched data when the object is built. After that, m_8119_,
     * burrowStart and burrowStop change only these plain fields, and none of them is saved to NBT.
     */
    public boolean burrow = this.f_19804_.m_135370_(BORROWED);
    private int burrowTime = this.f_19804_.m_135370_(BORROWTIME);
    private int burrowCooldown = this.f_19804_.m_135370_(BORROWCOOLDOWN);


    /**
     * While not burrowed, burrowCooldown counts down from 600 and burrowStart runs when it reaches
     * zero. While burrowed, the else branch runs on every call, so burrowStart repeats and the
     * cooldown stays reset at 600 until the burrow ends.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if(burrowCooldown > 0 && !burrow)
            burrowCooldown--;
        else {
            this.burrowStart();
            burrowCooldown = 600;
        }

        // burrowTime steps from 100 down to 19, then burrowStop runs and the value resets to 100,
        // so one burrow lasts about 80 calls.
        if(burrow) {
            if(burrowTime >= 20)
                burrowTime--;
                else {
                this.burrowStop();
                burrowTime = 100;
            }
        }


        // The debuff pulse runs on both sides, but the block placement is server-only, and PLACED
        // limits it to one block per entity.
        if (infectionCooldown > 0) {
            infectionCooldown--;
        } else {
            infectNearbyMobs();
            BlockPos blockPos = this.m_20183_().m_7495_();
            if(!this.m_9236_().f_46443_) {
                if(!this.f_19804_.m_135370_(PLACED)) {
                    // Puts BROKEN_SOUL at the position m_7495_ derives from the entity's block
                    // position; PLACED is set right after, so later pulses skip this step.
                    this.m_9236_().m_7731_(blockPos, ModBlocks.BROKEN_SOUL.get().m_49966_(), 3);
                    this.f_19804_.m_135381_(PLACED, true);
                }

            }

            infectionCooldown = 160;
        }
    }

    /**
     * burrowStart and burrowStop pass the same flag to m_6842_ and m_6858_ and update burrow,
     * which gates both countdowns in m_8119_.
     */
    private void burrowStart() {
        this.m_6842_(true);
        this.m_6858_(true);
        burrow = true;
    }

    private void burrowStop(){
        this.m_6858_(false);
        this.m_6842_(false);
        burrow = false;
    }

    /**
     * Creates a fresh mob of the given type; no existing entity is changed. If m_20615_ returns
     * null, nothing spawns. Otherwise the mob is placed at the integer block coordinates, given
     * its m_21233_ value as health, and added to the level.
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
     * Queries an axis-aligned cube 8 blocks on a side (radius 4.0 each way) centred on the entity.
     * Every living entity in it that TagsHandler does not mark as infected gets five effects;
     * durations are in ticks and amplifiers are zero-based levels.
     */
    private void infectNearbyMobs() {
        double infectionRadius = 4.0;
        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class, new AABB(this.m_20185_() - infectionRadius, this.m_20186_() - infectionRadius, this.m_20189_() - infectionRadius, this.m_20185_() + infectionRadius, this.m_20186_() + infectionRadius, this.m_20189_() + infectionRadius));

        for (LivingEntity entity : nearbyMobs) {

            if (!TagsHandler.Entities.isInfectedEntity(entity)) {

                entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 2));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 0));
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 80, 2));
                entity.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 420, 3));
                entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 320, 2));

            }
        }
    }

    /**
     * Defines defaults for all five synched keys; the burrow fields read three of these values at
     * construction.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(BORROWED, false );
        this.f_19804_.m_135372_(PLACED, false);
        this.f_19804_.m_135372_(BORROWCOOLDOWN, 600);
        this.f_19804_.m_135372_(BORROWTIME, 100);
        this.f_19804_.m_135372_(TEXTURE, "evolved2");
    }

    /**
     * Writes synched data so the change reaches clients; m_7378_ uses this method to restore a
     * saved texture.
     */
    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }


    /**
     * Adds a melee goal at priority 1 with speed 1.4. The overridden m_6639_ returns the mob's own
     * width squared plus the target's width: an own width of 2.0 and a target width of 0.6 give
     * 4.6.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1,
                new MeleeAttackGoal(this, 1.4, true) {
                    protected double m_6639_(@NotNull LivingEntity entity) {
                        return (double) this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
                    } });
    }

    /**
     * Adds three guaranteed single-item drops to the default loot; looting does not change them.
     */
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        this.m_19983_(new ItemStack(ModBlocks.BROKEN_SOUL.get(), 1));
        this.m_19983_(new ItemStack(ModItems.THE_PURIFIER.get(), 1));
        this.m_19983_(new ItemStack(ModItems.SOUL_CATALYST.get(), 1));
    }

    /**
     * tickCounter drives the timed spawns below; EnemyChoose cycles from 1 to 4 and is shared with
     * m_6469_.
     */
    private int tickCounter = 0;
    private int EnemyChoose = 1;
    /**
     * Every 450 calls, spawns a mob at the entity's block position, chosen by EnemyChoose from
     * ABOMINATION, SOULSKULL, ABOMINATION, ABOMINATION. The index then advances and wraps from 4
     * back to 1.
     */
    @Override
    public void m_6075_() {
        super.m_6075_();
        this.tickCounter++;

        if (this.tickCounter >= 450) {
            BlockPos blockPos = this.m_20183_();
            if(this.EnemyChoose == 1)
                infectmobs(blockPos, SoullessOnes.ABOMINATION.get());
            else if(this.EnemyChoose == 2)
                infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
            else if(this.EnemyChoose == 3)
                infectmobs(blockPos, SoullessOnes.ABOMINATION.get());
            else if(this.EnemyChoose == 4)
                infectmobs(blockPos, SoullessOnes.ABOMINATION.get());
            EnemyChoose++;
            this.tickCounter = 0;
            if(this.EnemyChoose > 4)
                EnemyChoose = 1;
        }

        this.m_6210_();

    }

    private int hits = 0;
    /**
     * Eight damage types are rejected outright, neither counted nor passed to super. Any other
     * source increments hits before super runs, so a hit counts even if super then ignores it. On
     * the fourth hit, SoullessBoom fires and a mob spawns from a different table: ABOMINATION,
     * SOUL_CATCHER, SOULERMITE, ABOMINATION. For example, if one timed spawn left EnemyChoose at
     * 2, the fourth hit spawns SOUL_CATCHER and moves the index to 3.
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
        hits++;
        if(hits == 4) {
            BlockPos blockPos = this.m_20183_();
            Harm_of_the_soulEffect.SoullessBoom(this, blockPos);
            if(this.EnemyChoose == 1)
                infectmobs(blockPos, SoullessOnes.ABOMINATION.get());
            else if(this.EnemyChoose == 2)
                infectmobs(blockPos, SoullessOnes.SOUL_CATCHER.get());
            else if(this.EnemyChoose == 3)
                infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
            else if(this.EnemyChoose == 4)
                infectmobs(blockPos, SoullessOnes.ABOMINATION.get());
            EnemyChoose++;
            if(this.EnemyChoose > 4)
                EnemyChoose = 1;
            hits = 0;
        }
        return super.m_6469_(source, amount);
    }


    /**
     * Stores only the texture and PLACED; the burrow state and the counters start fresh after a
     * load.
     */
    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
        compound.m_128379_("Placed", f_19804_.m_135370_(PLACED));
    }

    /**
     * Each key is applied only if present, so saved data without it keeps the m_8097_ defaults.
     */
    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
        if(compound.m_128441_("Placed")) {
            this.f_19804_.m_135381_(PLACED, compound.m_128471_("Placed"));
        }
    }


    /**
     * Returns the base m_21552_ builder with nine attribute values set.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.14)
                .m_22268_(Attributes.f_22276_, 120.0)
                .m_22268_(Attributes.f_22284_, 16.0)
                .m_22268_(Attributes.f_22281_, 90.0)
                .m_22268_(Attributes.f_22277_, 60.0)
                .m_22268_(Attributes.f_22278_, 20.0)
                .m_22268_(Attributes.f_22282_, 6.0)
                .m_22268_(Attributes.f_22285_, 0.6)
                .m_22268_(Attributes.f_22287_, 5.0);



    }

    /**
     * Increments f_20919_ and acts only on the call where it equals 20, so removal and the
     * follow-up run once. If m_271686_ is a Player and the server config flag is on, 1200
     * infection points are deducted. The deduction happens only when at least 1200 are present, so
     * it cannot take the total below zero.
     */
    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
            if(this.m_271686_() instanceof Player)
            {
                if(PhasesHandler.infectionPoints >= 1200 && InvasionConfigServer.ForgeServer.ShouldInfectionPointsBeModified.get())
                    PhasesHandler.addInfectionPoints(-1200);
            }
        }

    }

}
