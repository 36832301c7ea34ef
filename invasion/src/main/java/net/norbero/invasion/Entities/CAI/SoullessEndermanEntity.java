/*
 * Defines an enderman-like mob on SoullessOneClass with a synced TEXTURE that defaults to
 * "enderman" and is saved under "Texture". m_6469_ filters incoming damage. While
 * PhasesHandler.getphase4() holds, five damage types are refused. Damage arriving through an
 * AbstractArrow is refused and triggers teleport, and two more types are refused in any phase.
 * Three other types go through, but first trigger teleport with chances of 1 in 6, 1 in 4 and 1 in
 * 3. Goals add CustomTP and BleedingMelee, and purifying items let m_21406_ swap it to
 * EntityType.f_20566_.
 */
package net.norbero.invasion.Entities.CAI;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.CGoals.CustomTP;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoullessEndermanEntity extends SoullessOneClass {
    public static final EntityDataAccessor<String> TEXTURE =
            SynchedEntityData.m_135353_(SoullessEndermanEntity.class, EntityDataSerializers.f_135030_);

    public SoullessEndermanEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        f_21364_ = 4;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Default texture, applied after super has defined the parent's data entries.
        this.f_19804_.m_135372_(TEXTURE, "enderman");
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }


    // Random horizontal teleport within 32 blocks, followed by a timed effect
    private void teleport() {
        // Does nothing unless the level's m_5776_ check is false and m_6084_ holds.
        if (!this.m_9236_().m_5776_() && this.m_6084_()) {
            // (random - 0.5) * 64 spans -32 to +32 blocks on each horizontal axis; it lands on the
            // ground below its own height there, or stays if that spot is not free.
            double d0 = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 64.0D;
            double d2 = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 64.0D;
            // Keeps the current height, so only X and Z are randomised.
            this.m_20984_(d0, this.m_20186_(), d2, true);
            // Applied whatever m_20984_ returns, so a jump that leaves it in place still gives the
            // 300-tick effect.
            this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 300));
        }
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // CustomTP at priority 2 ranks below BleedingMelee at priority 1, because lower numbers
        // are preferred by the goal selector.
        this.f_21345_.m_25352_(2, new CustomTP(this, 4.0D));
        this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.5D, true) {});
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // A fixed count of 2 SOULLESS_ESSENCE, added after the inherited drops.
        ItemStack itemstack = new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 2);
        this.m_19983_(itemstack);
    }

    int random1 = (int)(Math.random() * 6);

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // Extra damage immunities once phase 4 is active
        if (PhasesHandler.getphase4()) {
            if (source.m_276093_(DamageTypes.f_268631_)) {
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
        }

        // The check uses the direct source m_7640_, so any AbstractArrow subclass is refused and
        // causes a teleport in every phase. It runs only after the phase-4 checks have passed.
        if (source.m_7640_() instanceof AbstractArrow) {
            teleport();
            return false;
        }
        // These two types are refused in every phase, so they never reach super.
        if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268464_)) {
            // Math.random() times 6 truncates to 0..5, so random1 == 5 is a 1 in 6 chance.
            // Teleport runs before super, and both branches still pass the damage on unchanged.
            random1 = (int)(Math.random() * 6);
            if (random1 == 5) {
                teleport();
                return super.m_6469_(source, amount);
            }
            return super.m_6469_(source, amount);

        }
        if (source.m_276093_(DamageTypes.f_268566_)) {
            // Values 0..3, so hitting 3 is a 1 in 4 chance of teleporting before the damage
            // applies.
            random1 = (int)(Math.random() * 4);
            if (random1 == 3) {
                teleport();
                return super.m_6469_(source, amount);
            }
            return super.m_6469_(source, amount);

        }
        if (source.m_276093_(DamageTypes.f_268511_)) {
            // Values 0..2, so hitting 2 is a 1 in 3 chance. A source that matched an earlier test
            // never reaches these rolls, so the order of the checks decides which chance applies.
            random1 = (int)(Math.random() * 3);
            if (random1 == 2) {
                teleport();
                return super.m_6469_(source, amount);
            }
            return super.m_6469_(source, amount);

        }
        // Any other damage goes to the inherited handling with no teleport chance.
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
        // A missing key leaves the "enderman" default in place.
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Seven attribute keys on top of the Mob.m_21552_ builder. This entity has the highest
        // f_22276_ value in the document at 30.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.18)
                .m_22268_(Attributes.f_22276_, (double) 30)
                .m_22268_(Attributes.f_22284_, (double) 4)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22277_, 50D)
                .m_22268_(Attributes.f_22278_, 1D)
                .m_22268_(Attributes.f_22282_, 1D);

    }

    // Using a purifying item turns it back into its normal form
    @Override
    public @NotNull InteractionResult m_6071_(Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Items other than THE_PURIFIER and SOUL_CATALYST fall through to the inherited
        // interaction.
        if (!itemstack.m_150930_(ModItems.THE_PURIFIER.get()) && !itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            return super.m_6071_(player, hand);
        } else {
            if (!player.m_150110_().f_35937_) {
                // The lambda passed to m_41622_ calls m_21190_ with the player's m_7655_ hand. It
                // is skipped entirely when f_35937_ is set.
                itemstack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
            }

            if (!this.m_9236_().f_46443_) {
                // The conversion target here is EntityType.f_20566_. It happens only when f_46443_
                // is false, and the other side just shows one particle.
                this.m_21406_(EntityType.f_20566_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + (double) 1, this.m_20189_(), 0.0D, 0.0D, 0.0D);
            }

            // SUCCESS is returned on both branches after purification.
            return InteractionResult.SUCCESS;
        }
    }
}
