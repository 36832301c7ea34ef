/*
 * Defines a mob that backs off while its target looks at it. On each server tick it compares the
 * bearing from itself to the target with the target's yaw; inside a 50-degree window either side,
 * it drops the target, freezes, stops being aggressive and gains a short effect. Its targeting
 * prefers entities with the HARM_OF_THE_SOUL effect, then players, then any living entity that is
 * not tagged infected. It syncs and saves a texture name, drops essence scaled by looting, and
 * converts to another entity type when clicked with the purifier or the soul catalyst.
 */
package net.norbero.invasion.Entities.SMobs;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SinnerEntity extends SoullessOneClass {
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SinnerEntity.class, EntityDataSerializers.f_135030_);

    public SinnerEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Experience reward for killing this mob.
        f_21364_ = 4;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        LivingEntity entity = this.m_5448_();
        // Aggression is set true on every tick and cleared only later in the same tick, when the
        // facing check passes.
        this.m_6858_(true);
        if (entity != null && !this.m_9236_().m_5776_()) {
            // Backs off and freezes when the target is facing it
            double adj = entity.m_20185_() - this.m_20185_();
            double opps = entity.m_20189_() - this.m_20189_();
            double hipotenusa = Math.sqrt(adj * adj + opps * opps);
            double bearing = Math.toDegrees(Math.asin((float) adj / hipotenusa));
            float yawUpper = entity.m_146908_() +50;
            float yawLower = entity.m_146908_() - 50;
            if (entity.m_20189_() >= this.m_20189_() && entity.m_20185_() <= this.m_20185_()) {
                bearing = (-180 - bearing);
                if (yawLower > 80) {
                    bearing = (180 - bearing - 180);
                }
            }
            // Example: target 3 east and 4 along +z gives a hypotenuse of 5 and asin(0.6) of about
            // 36.87, so the bearing becomes about 143.13; a target yaw of 150 gives a window of
            // 100 to 200, and the freeze runs.
            if (entity.m_20189_() >= this.m_20189_() && entity.m_20185_() >= this.m_20185_()) {
                bearing = 180 - bearing;
                if (yawLower < -180) {
                    bearing = (180 - bearing - 180);
                }
            }
            // The bounds of -230 and 230 on yaw ±50 mean the check applies only while the target's
            // yaw lies strictly between -180 and 180.
            if (-230 < yawLower && yawLower < bearing && bearing < yawUpper && yawUpper < 230) {
                this.m_6710_(null);
                // The freeze and the effect each last 20 ticks, one second at 20 ticks per second.
                this.m_146917_(20);
                this.m_6858_(false);
                this.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 20, 1));
            }
        }
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "sinner");
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @Override
    protected void m_8099_() {
        // Unlike the other mobs, super.m_8099_() is not called, so only these goals come from this
        // method; lower numbers run first, and the false flag lets targets be chosen without line
        // of sight.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
        // The catch-all tier also matches players and effect holders, but the earlier priorities
        // pick those first.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        // Anonymous BleedingMelee subclass at goal priority 2 with a speed modifier of 1.
        this.f_21345_.m_25352_(2, new BleedingMelee(this, 1, true) {
        });
    }
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // 1 + looting essence, so looting 3 drops 4.
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 1+looting));
        this.m_19983_(new ItemStack(Items.f_42403_, 4));
        // The two extra stacks drop only when the value returned by m_271686_ is a Skeleton.
        if ((Object) this.m_271686_() instanceof Skeleton) {
            this.m_19983_(new ItemStack(Items.f_42682_, 1));
            this.m_19983_(new ItemStack(Items.f_41996_, 2));
        }
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Texture")) {
            setTexture(compound.m_128461_("Texture"));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.18)
                .m_22268_(Attributes.f_22276_, 20)
                .m_22268_(Attributes.f_22284_, 2)
                .m_22268_(Attributes.f_22281_, 6)
                .m_22268_(Attributes.f_22277_, 60)
                .m_22268_(Attributes.f_22278_, 3)
                .m_22268_(Attributes.f_22282_, 1)
                .m_22268_(Attributes.f_22288_, 1);
    }

    @Override
    public @NotNull InteractionResult m_6071_(Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Same flow as the other mobs' purifier handling: non-creative players lose one durability
        // point, the server converts the mob, and the client shows a particle.
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get()) || itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
            }
            if (!this.m_9236_().f_46443_) {
                this.m_21406_(EntityType.f_20558_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0, 0, 0);
            }
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }
}
