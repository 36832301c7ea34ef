/*
 * Defines a melee mob whose tick works out, when m_5776_() is false, the bearing from itself to
 * its current target using right-triangle maths. When that bearing falls within 50 degrees either
 * side of the target's m_146908_ value, it drops the target, calls m_146917_(20) and gives itself
 * a short effect. A synced TEXTURE string, starting as "sinner", is written to and read back from
 * the "Texture" save key. Using THE_PURIFIER or SOUL_CATALYST on it converts it into another
 * entity type.
 */
package net.norbero.invasion.Entities.CAI;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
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

    /**
     * Synced key holding the texture name as a string; its starting value comes from m_8097_ and
     * it is persisted through the "Texture" tag key.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SinnerEntity.class, EntityDataSerializers.f_135030_);

    public SinnerEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 4;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        //STOP ATTACK METHOD THAT OPERATE WITH THE ABSOLUTE MATHS TO GET THIS. START

        LivingEntity entity = this.m_5448_();
        // This is set true at the start of every tick, so the false set by the window check below
        // lasts only until the next tick.
        this.m_6858_(true);

        //Right triangle maths: adj=X difference, opps=Z difference, hipotenusa=hypotenuse, bearing=angle
        if(entity != null && !this.m_9236_().m_5776_()){
            double adj,opps,hipotenusa,bearing;

            // If the target shares both X and Z with this entity, the hypotenuse is 0 and 0/0
            // makes bearing NaN; every comparison below is then false, so nothing happens that
            // tick.
            adj=entity.m_20185_()-this.m_20185_();
            opps=entity.m_20189_()- this.m_20189_();

            //Hypotenuse
            hipotenusa=Math.sqrt(adj*adj+ opps*opps);

            //Angle
            bearing= Math.toDegrees(Math.asin((float)adj/hipotenusa));
            // The window is the target's m_146908_ value plus and minus 50 degrees; a value of 150
            // gives a window from 100 to 200.
            float yawUpper=entity.m_146908_()+50;
            float yawLower=entity.m_146908_()-50;


            //If Z1 >= Z2 AND X1 <= X2
            if(entity.m_20189_() >= this.m_20189_() && entity.m_20185_() <= this.m_20185_()){
                // Worked case: a target 3 blocks toward -X and 4 toward +Z gives hypotenuse 5 and
                // asin(-0.6) ≈ -36.87, so bearing becomes -180 + 36.87 = -143.13.
                bearing=-180 - bearing; //Need to construct 180 degrees again because asin only covers one quadrant.
                if(yawLower>80F){
                    // This reduces to negating bearing, so -143.13 becomes 143.13 when the
                    // window's lower edge is above 80.
                    bearing=180-bearing-180; //Strange number adjust
                }

            }

            //If Z1 >= Z2 AND X1 >= X2
            if(entity.m_20189_() >= this.m_20189_() && entity.m_20185_() >= this.m_20185_()){
                // Worked case: 3 blocks toward +X and 4 toward +Z gives asin(0.6) ≈ 36.87, so
                // bearing becomes 143.13. When X is equal, this block runs right after the one
                // above on the already changed value, so 0 becomes -180 and then 360.
                bearing=180 - bearing; //Need to construct 180 degrees again because asin only covers one quadrant.
                if(yawLower < -180){
                    // Again a plain negation, used when the lower edge is below -180. When the
                    // target's Z is less than this entity's, neither block runs and bearing keeps
                    // asin's -90 to 90 range.
                    bearing=180-bearing-180; //Strange number adjust
                }
            }

            //Checks if the angle lies within the 100-degree window around the target's view direction
            if(-230F<yawLower && yawLower<bearing && bearing<yawUpper && yawUpper<230F){
                // The outer bounds of -230 and 230 limit the target's value to between -180 and
                // 180. With a value of 150 and a bearing of 143.13, all four tests pass. The
                // cleared target stays empty until a target goal from m_8099_ picks a new one.
                this.m_6710_(null);
                this.m_146917_(20);
                this.m_6858_(false);
                // Effect f_19617_ for 20 ticks at amplifier 1, the same 20 that was passed to
                // m_146917_.
                this.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 20, 1));
            }

        }

        //STOP ATTACK METHOD THAT OPERATE WITH THE ABSOLUTE MATHS TO GET THIS. END
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Runs after the superclass entries are defined, so TEXTURE exists before setTexture or
        // getTexture can be called.
        this.f_19804_.m_135372_(TEXTURE, "sinner");
    }
    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    /**
     * No super call, so only these goals are added. Lower numbers are tried first: living entities
     * with HARM_OF_THE_SOUL, then players, then any living entity TagsHandler does not count as
     * infected.
     */
    @Override
    protected void m_8099_() {
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        this.f_21345_.m_25352_(2, new BleedingMelee(this, 1, true){});
    }

    /**
     * Adds to the inherited drops: essence count is 1 + looting (looting 3 gives 4), plus 4 of
     * Items.f_42403_. The two extra stacks come only when m_271686_() is a Skeleton.
     */
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 1 + looting));
        this.m_19983_(new ItemStack(Items.f_42403_, 4));
        if((Object) this.m_271686_() instanceof Skeleton) {
            this.m_19983_(new ItemStack(Items.f_42682_, 1));
            this.m_19983_(new ItemStack(Items.f_41996_, 2));
        }
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // The key is checked first so a tag without it keeps the "sinner" value from m_8097_.
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.22D)
                .m_22268_(Attributes.f_22276_, 25)
                .m_22268_(Attributes.f_22284_, 2)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22277_,60)
                .m_22268_(Attributes.f_22278_,3)
                .m_22268_(Attributes.f_22282_,1)
                .m_22268_(Attributes.f_22288_,1);
    }

    @Override
    public @NotNull InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);

        if(itemstack.m_150930_(ModItems.THE_PURIFIER.get()) || itemstack.m_150930_(ModItems.SOUL_CATALYST.get())){
            // Skipped when the player's m_150110_().f_35937_ flag is set. Otherwise the stack
            // takes 1 damage, and the lambda calls m_21190_ with the player's m_7655_() hand.
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41622_(1, pPlayer, (p) -> p.m_21190_(p.m_7655_()));
            }
            if (!this.m_9236_().f_46443_) {
                // The conversion to EntityType.f_20558_ runs only where f_46443_ is false. The
                // other side just shows one particle a block above this entity, and both sides
                // return SUCCESS.
                this.m_21406_(EntityType.f_20558_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0.0, 0.0, 0.0);
            }
            return InteractionResult.SUCCESS;
        }
        else{
            // Any other held item falls back to the superclass interaction.
            return super.m_6071_(pPlayer, pHand);
        }
    }

}
