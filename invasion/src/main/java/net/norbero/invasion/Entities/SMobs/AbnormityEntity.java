/*
 * Defines a SoullessOneClass mob that keeps three synced values: two texture names and an integer
 * countdown. m_8097_ seeds them. m_8119_ lowers the countdown by one on each call; when it reaches
 * zero, the mob gives itself a random group of MobEffects and the countdown restarts at 400.
 * getTexture picks between the two names by comparing m_21223_ with half of m_21233_.
 * Right-clicking with THE_PURIFIER or SOUL_CATALYST replaces the mob through m_21406_, while
 * m_8099_ and m_7472_ add goals and drops.
 */
package net.norbero.invasion.Entities.SMobs;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class AbnormityEntity extends SoullessOneClass {

	/**
	 * Each call to m_135353_ gives a separate accessor, so TEXTURE and DECOMPOSED_TEXTURE can hold
	 * different names even though they share the string serializer.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(AbnormityEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> DECOMPOSED_TEXTURE = SynchedEntityData.m_135353_(AbnormityEntity.class, EntityDataSerializers.f_135030_);

	/**
	 * The countdown lives in f_19804_ with the texture keys rather than in a plain field;
	 * getTimeLeftR reads it and m_8119_ rewrites it on every call.
	 */
	public static final EntityDataAccessor<Integer> RANDPOTION = SynchedEntityData.m_135353_(AbnormityEntity.class, EntityDataSerializers.f_135028_);

	public AbnormityEntity(EntityType<? extends Monster> entityType, Level world) {
		super(entityType, world);
		f_21364_ = 5;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		// when the countdown runs out, apply a random set of effects and restart it
		if (getTimeLeftR() <= 0) {
			// One draw decides the group. For example, 0.6 fails the 0.25 and 0.5 tests and lands
			// in the third branch, which adds a single effect for 100 with amplifier 1. Any draw
			// above 0.75 falls to the last branch.
			double random = RandomSource.m_216327_().m_188500_();
			if (random <= 0.25) {
				this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100));
				this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200));
			} else if (random <= 0.5) {
				this.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 100, 1));
				this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 1));
			} else if (random <= 0.75) {
				this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));
			} else {
				this.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 200));
				this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 1));
			}

			// Restarting at 400 instead of the initial 200 spaces later bursts further apart. From
			// 200 the first burst fires on the 201st call; from 400 the count reaches 0 after 400
			// calls and fires on the 401st.
			this.f_19804_.m_135381_(RANDPOTION, 400);
		} else
			this.f_19804_.m_135381_(RANDPOTION, getTimeLeftR() - 1);

	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(TEXTURE, "villagersoulless");
		this.f_19804_.m_135372_(DECOMPOSED_TEXTURE, "corrupteds/villager_corrupted");
		this.f_19804_.m_135372_(RANDPOTION, 200);
	}

	public String getTexture() {
		// The comparison is inclusive and done in float: if m_21233_ gives 14, the decomposed name
		// is returned once m_21223_ is 7.0 or less.
		return this.m_21223_() <= this.m_21233_() / 2.0F ? this.f_19804_.m_135370_(DECOMPOSED_TEXTURE) : this.f_19804_.m_135370_(TEXTURE);
	}

	public Integer getTimeLeftR() {
		return this.f_19804_.m_135370_(RANDPOTION);
	}

	@Override
	public void m_7380_(@NotNull CompoundTag compound) {
		super.m_7380_(compound);
		// The value comes from getTexture, so the saved name depends on m_21223_ at save time and
		// is not always the TEXTURE value.
		compound.m_128359_("Texture", this.getTexture());
		compound.m_128405_("randompotiontime", this.getTimeLeftR());
	}

	@Override
	public void m_7378_(@NotNull CompoundTag compound) {
		super.m_7378_(compound);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// All three goals are added to f_21345_ with the same priority, 1.
		this.f_21345_.m_25352_(1, new LeapAtTargetGoal(this, 0.55f));
		this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, EnderMan.class, 20.0F, 2.0, 2.0));
		this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.6, false) {
		});
	}

	@Override
	protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		// Only the first stack scales with looting: looting 2 drops 3, while the second stack is
		// always 2.
		this.m_19983_(new ItemStack(Items.f_42500_, 1 + looting));
		this.m_19983_(new ItemStack(Items.f_42049_, 2));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22276_, 14.0)
				.m_22268_(Attributes.f_22284_, 3.0D).m_22268_(Attributes.f_22281_, 5.0D)
				.m_22268_(Attributes.f_22283_, 1.4).m_22268_(Attributes.f_22277_, 30.0).m_22268_(Attributes.f_22278_, 0.1)
				.m_22268_(Attributes.f_22282_, 0.25);
	}

	@Override
	public @NotNull InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
		ItemStack itemstack = pPlayer.m_21120_(pHand);
		// Any other held item defers to the superclass, so only these two items reach the
		// replacement below.
		if (!itemstack.m_150930_(ModItems.THE_PURIFIER.get()) && !itemstack.m_150930_(ModItems.SOUL_CATALYST.get()))
			return super.m_6071_(pPlayer, pHand);

		else {
			// The item is charged only when f_35937_ on the player's m_150110_ is false. The
			// callback passes the player's m_7655_ to m_21190_.
			if (!pPlayer.m_150110_().f_35937_)
				itemstack.m_41622_(1, pPlayer, p -> p.m_21190_(p.m_7655_()));

			// The split on the level's f_46443_ flag means m_21406_ runs only when the flag is
			// false, and the m_7106_ particle call, 1.0 above the second coordinate, runs only
			// when it is true. SUCCESS is returned from both branches.
			if (!this.m_9236_().f_46443_) {
				this.m_21406_(EntityType.f_20492_, false);
			} else {
				this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 0.0, 0.0, 0.0);
			}

			return InteractionResult.SUCCESS;
		}
	}
}
