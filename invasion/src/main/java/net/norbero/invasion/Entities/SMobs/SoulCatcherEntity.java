/*
 * A hostile soul mob that fights at two ranges: InfectAMelee and the nested BhoulAttackType share
 * priority 1, and BhoulAttackType fires SoullessCharge projectiles in timed volleys while its
 * target is between 10 and 30 units away. Two synced values back the mob: a texture string, saved
 * under the "Texture" tag, and a flags byte whose bit 0 BhoulAttackType sets through setCharged
 * during the wind-up of each volley. Every call to m_6469_ raises the f_22279_ attribute, so the
 * mob grows faster the more often it is hit. m_7472_ rolls one of five drops.
 */
package net.norbero.invasion.Entities.SMobs;

import java.util.EnumSet;
import java.util.Random;

import net.norbero.invasion.Entities.CGoals.InfectAMelee;
import net.norbero.invasion.Entities.NormalEntities.SoullessCharge;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoulCatcherEntity extends SoullessOneClass
{
    /**
     * Synced string that m_8097_ defaults to "bhoul"; a saved "Texture" tag overwrites it in
     * m_7378_, otherwise the default stays.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulCatcherEntity.class, EntityDataSerializers.f_135030_);
    public SoulCatcherEntity(EntityType<? extends Monster> type, Level world)
    {
        super(type, world);
        // Inherited field; this mob sets it to 1, SoulPodEntity to 2, and SoulNestEntity and
        // SoulSkullEntity to 3.
        f_21364_ = 1;
    }
    /**
     * True only while m_5448_() returns an entity, the same value BhoulAttackType reads as its
     * target; m_6051_ below applies the identical test.
     */
    public boolean m_6060_() {
        return this.m_5448_() != null;
    }

    public boolean m_6051_() {
        return this.m_5448_() != null;
    }

    @Override
    public void m_6457_(@NotNull ServerPlayer pServerPlayer)
    {
        // Applies effect f_19597_ to this mob itself, not to the player passed in, for 60 ticks at
        // amplifier 1.
        this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
    }

    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "bhoul");
        // A clear bit 0 means not charged; setCharged reads this byte back, so it must be defined
        // here before any goal runs.
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
    }

    /**
     * Being static, it is created when the class loads and so exists before a constructor reaches
     * m_8097_, even though it is declared after that method. Only bit 0 is used.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(SoulCatcherEntity.class, EntityDataSerializers.f_135027_);


    public void setTexture(String texture)
    {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture()
    {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @Override
    protected void m_8099_()
    {
        super.m_8099_();
        // Avoids EnderMan within 20 units, with speed modifiers of 2 for both walking and
        // sprinting; all three goals added here share priority 1.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, EnderMan.class, 20.0F, 2, 2));

        this.f_21345_.m_25352_(1, new InfectAMelee(this, 1.65, true)
        {
        });
        // BhoulAttackType claims the MOVE and LOOK flags, so it competes with the other priority-1
        // goals for those controls.
        this.f_21345_.m_25352_(1, new BhoulAttackType(this));
    }



    @Override
    public void m_8107_()
    {
        // Scaling a falling mob's vertical speed by 0.8 on each call slows its descent: -1.0
        // becomes -0.8, then -0.64 on the next call.
        if (!this.m_20096_() && this.m_20184_().f_82480_ < 0.0D)
        {
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.8D, 1.0D));
        }
        // Particles are emitted only when the level's f_46443_ flag is set, two per call, with
        // zero velocity.
        if (this.m_9236_().f_46443_)
        {
            for (int i = 0; i < 2; ++i)
            {
                this.m_9236_().m_7106_(ParticleTypes.f_123745_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
            }
        }

        // The parent update runs after the velocity change, so it sees the reduced fall speed.
        super.m_8107_();
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn)
    {
        super.m_7472_(source, looting, recentlyHitIn);
        // nextInt(5) + 1 yields 1 to 5 with equal odds: 1 drops one f_42500_, 2 one
        // SOULLESS_ESSENCE, 3 three f_42500_, 4 one REFINED_SOUL, and 5 two f_42500_. So f_42500_
        // drops in three of the five cases, on top of whatever super drops.
        Random random1 = new Random();
        int randomValue = random1.nextInt(5) + 1;
        if(randomValue == 1)
        {
            this.m_19983_(new ItemStack(Items.f_42500_, 1));
        }
        else if (randomValue == 2)
        {
            this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 1));
        }
        else if (randomValue == 3)
        {
            this.m_19983_(new ItemStack(Items.f_42500_, 3));
        }
        else if (randomValue == 4)
        {
            this.m_19983_(new ItemStack(ModItems.REFINED_SOUL.get(), 1));
        }
        else
        {
            this.m_19983_(new ItemStack(Items.f_42500_, 2));
        }
    }

    /**
     * Called when the entity is attacked.
     */
    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount)
    {
        // This runs before the damage-type check, so even a refused hit adds 0.025 to the value
        // read by m_22115_: starting from 0.22, four hits give 0.32. Nothing in this method limits
        // the growth.
        this.m_21051_(Attributes.f_22279_).m_22100_(this.m_21051_(Attributes.f_22279_).m_22115_() + 0.025);
        // Hits of type f_268631_ are refused by returning false without calling super.
        if (source.m_276093_(DamageTypes.f_268631_))
        {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound)
    {
        super.m_7380_(compound);
        // Written so that m_7378_ can restore a texture set through setTexture.
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound)
    {
        super.m_7378_(compound);
        // Applied only when the key exists, so a tag without it keeps the default from m_8097_.
        if (compound.m_128441_("Texture"))
        {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        // The Follow Range of 60 also bounds BhoulAttackType's ranged band, which compares a
        // squared distance against 60 squared, 3600.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.22D) // Movement Speed
                .m_22268_(Attributes.f_22276_, 12.0) // Max Health
                .m_22268_(Attributes.f_22281_, 4.0D) // Damage
                .m_22268_(Attributes.f_22277_, 60.0D) // Follow Range
                .m_22268_(Attributes.f_22278_, 0.45D)
                .m_22268_(Attributes.f_22282_, 0.25D);
    }

    void setCharged(boolean pCharged)
    {
        // Read-modify-write keeps every bit except bit 0: OR with 1 sets it, and AND with -2 (all
        // bits but the lowest) clears it, so 0b0101 becomes 0b0100.
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (pCharged)
        {
            b0 = (byte)(b0 | 1);
        }
        else
        {
            b0 = (byte)(b0 & -2);
        }

        this.f_19804_.m_135381_(DATA_FLAGS_ID, b0);
    }

    /**
     * Ranged attack goal. attackTime is a cooldown counted down each tick, attackStep tracks the
     * position in the current volley, and lastSeen counts consecutive ticks in which m_148306_
     * reported false.
     */
    static class BhoulAttackType extends Goal
    {
        private final SoulCatcherEntity bhoul;
        private int attackStep;
        private int attackTime;
        private int lastSeen;

        public BhoulAttackType(SoulCatcherEntity bhoul)
        {
            this.bhoul = bhoul;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Flag.LOOK));
        }

        /**
         * Returns whether execution should begin. You can also read and cache any state necessary for execution in this
         * method as well.
         */
        public boolean m_8036_()
        {
            LivingEntity livingentity = this.bhoul.m_5448_();
            // Starts only for a target that passes m_6084_ and m_6779_ and whose m_20270_ value is
            // from 10 to 30 inclusive.
            return livingentity != null && livingentity.m_6084_() && this.bhoul.m_6779_(livingentity) && this.bhoul.m_20270_(livingentity) >= 10 && this.bhoul.m_20270_(livingentity) <= 30;
        }

        /**
         * Execute a one shot task or start executing a continuous task
         */
        public void m_8056_()
        {
            // Only the volley position resets; attackTime carries over, so a cooldown left from an
            // earlier run still delays the first step.
            this.attackStep = 0;
        }

        /**
         * Reset the task's internal state. Called when this task is interrupted by another one
         */
        public void m_8041_()
        {
            // Clears the charged bit so that an interrupted wind-up does not leave the flag set;
            // attackStep is left for m_8056_ to reset.
            this.bhoul.setCharged(false);
            this.lastSeen = 0;
        }

        public boolean m_183429_()
        {
            return true;
        }

        /**
         * Keep ticking a continuous task that has already been started
         */
        @Override
        public void m_8037_()
        {
            // Decremented every tick, even without a target, so it can drop below zero; each check
            // treats any value at or under 0 as ready.
            --this.attackTime;
            LivingEntity livingentity = this.bhoul.m_5448_();
            if (livingentity != null)
            {
                boolean flag = this.bhoul.m_21574_().m_148306_(livingentity);
                if (flag)
                {
                    this.lastSeen = 0;
                } else
                {
                    ++this.lastSeen;
                }

                // d0 is compared with 4.0 and with the squared follow distance, so it is a squared
                // distance: 4.0 means within 2 units, and a follow range of 60 gives 3600.
                double d0 = this.bhoul.m_20280_(livingentity);
                if (d0 < 4.0D)
                {
                    // At close range nothing happens unless the target is seen; the melee strike
                    // then repeats every 20 ticks.
                    if (!flag)
                    {
                        return;
                    }

                    if (this.attackTime <= 0)
                    {
                        this.attackTime = 20;
                        this.bhoul.m_7327_(livingentity);
                    }

                    this.bhoul.m_21566_().m_6849_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_(), 1.0D);
                } else if (d0 < this.getFollowDistance() * this.getFollowDistance() && flag)
                {
                    // Offset from this mob to the target, with the vertical part taken from
                    // m_20227_(0.5) on both, used as the charge direction.
                    double d1 = livingentity.m_20185_() - this.bhoul.m_20185_();
                    double d2 = livingentity.m_20227_(0.5D) - this.bhoul.m_20227_(0.5D);
                    double d3 = livingentity.m_20189_() - this.bhoul.m_20189_();
                    if (this.attackTime <= 0)
                    {
                        // Volley cycle: step 1 sets a 60-tick wind-up and the charged bit without
                        // firing, and steps 2 to 4 each fire one charge 6 ticks apart. Step 5
                        // resets the step to 0, clears the bit and waits 100 ticks; it fires
                        // nothing because attackStep is then 0. Each cycle therefore fires three
                        // charges.
                        ++this.attackStep;
                        if (this.attackStep == 1)
                        {
                            this.attackTime = 60;
                            this.bhoul.setCharged(true);
                        } else if (this.attackStep <= 4)
                        {
                            this.attackTime = 6;
                        } else
                        {
                            this.attackTime = 100;
                            this.attackStep = 0;
                            this.bhoul.setCharged(false);
                        }

                        if (this.attackStep > 1)
                        {
                            double d4 = Math.sqrt(Math.sqrt(d0)) * 0.5D;
                            if (!this.bhoul.m_20067_())
                            {
                                // Sends level event 1018 at the mob's block unless m_20067_ is
                                // true.
                                this.bhoul.m_9236_().m_5898_(null, 1018, this.bhoul.m_20183_(), 0);
                            }
                            for (int i = 0; i < 1; ++i)
                            {
                                SoullessCharge largefireball = new SoullessCharge(this.bhoul.m_9236_(), this.bhoul);
                                // The direction is the offset to the target, with 2F as the
                                // speed and 0.5F as the spread.
                                largefireball.m_6686_(d1, d2, d3, 2F, 0.5F);
                                // The shooter is this mob, passed to the constructor; the charge
                                // only exists in the world once it is added here.
                                this.bhoul.m_9236_().m_7967_(largefireball);
                            }
                        }
                    }

                    // Turns toward the target, with both limit arguments at 10, while it is in the
                    // ranged band.
                    this.bhoul.m_21563_().m_24960_(livingentity, 10.0F, 10.0F);
                } else if (this.lastSeen < 5)
                {
                    // When the target is out of range or out of sight, the mob keeps moving toward
                    // it only until lastSeen reaches 5, then stops issuing moves.
                    this.bhoul.m_21566_().m_6849_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_(), 1.0D);
                }

                // Reached only when a target exists.
                super.m_8037_();
            }
        }

        private double getFollowDistance()
        {
            // Reads f_22277_, which is 60 from createAttributes unless changed elsewhere.
            return this.bhoul.m_21133_(Attributes.f_22277_);
        }
    }
}
