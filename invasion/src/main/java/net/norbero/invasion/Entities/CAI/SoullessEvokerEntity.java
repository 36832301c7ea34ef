/*
 * Defines a caster mob that rings its target with evoker fangs every 120 ticks, puts an effect on
 * nearby non-infected mobs every 1000 ticks, and spawns helper mobs from a timer and when hit. One
 * shared counter, EnemyChoose, picks which mob each of these spawn paths creates, and every spawn
 * moves it forward. m_6075_ wraps the counter back to 1 after 3. Limit caps the timed spawns and
 * also gates the spawns made on hit, and it is cleared every 2000 base ticks. Eight damage types
 * are refused outright. Using either of two items on the mob turns it into a vanilla entity type.
 */
package net.norbero.invasion.Entities.CAI;

import java.util.List;

import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.blocks.ModBlocks;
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
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class SoullessEvokerEntity extends SoullessOneClass {
	/**
	 * String key registered for this class; its default is set in m_8097_ and it is saved in NBT
	 * under "Texture".
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoullessEvokerEntity.class, EntityDataSerializers.f_135030_);

	public SoullessEvokerEntity(EntityType<? extends Monster> type, Level world) {
		super(type, world);
		this.f_21364_ = 10;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(TEXTURE, "evoker");
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	/**
	 * Works for any caster, not only this evoker: the fangs use the caster's level, take the
	 * caster as owner and copy its yaw.
	 */
	public void summonEvokerFangs(LivingEntity caster, double x, double y, double z) {
		Level level = caster.m_9236_();
		EvokerFangs fangs = new EvokerFangs(EntityType.f_20569_, level);
		fangs.m_36938_(caster); // Set owner to prevent self-harm
		fangs.m_6034_(x, y, z); // Set fang position

		// Optional: Set the rotation of fangs to match caster's look direction
		fangs.m_146922_(caster.m_146908_());

		// Add to world
		level.m_7967_(fangs);
	}

	/**
	 * Counts base ticks since the last timed spawn; it keeps rising even while Limit blocks
	 * spawning.
	 */
	private int tickCounter = 0; // Variable to keep track of ticks
	/**
	 * Counts base ticks since Limit was last cleared; at 2000 both it and Limit go back to 0.
	 */
	private int reset = 0;
	/**
	 * Decremented once per tick, so with the starting 1000 the first infection pulse happens on
	 * the 1001st tick call.
	 */
	private int infectionCooldown = 1000; // Cooldown timer for infection

	@Override
	public void m_8119_() {
		super.m_8119_();

		// f_19797_ % 120 is also 0 at tick 0, so a target that is already within 10 blocks can be
		// struck on the first tick.
		if (this.f_19797_ % 120 == 0 && this.m_5448_() != null && this.m_20270_(this.m_5448_()) <= 10) { // Cast every
																											// 6 seconds
			// Cast Evoker Fangs in a larger area
			for (int i = 0; i < 14; i++) { // Cast 14 times around the target
				// i runs 0..13 but the angle repeats after 8 steps, so 14 fangs land on 8
				// directions and six of them get two; for example, i = 2 and i = 10 both give
				// angle π/2, offset (0, 2).
				double angle = i * Math.PI / 4; // Angles repeat every 8 casts
				double offsetX = Math.cos(angle) * 2.0;
				double offsetZ = Math.sin(angle) * 2.0;
				// The target's position is read again for every fang, so the base point from
				// m_20208_(2.0) and m_20262_(2.0) is fetched once per fang.
				summonEvokerFangs(this, this.m_5448_().m_20208_(2.0) + offsetX, this.m_5448_().m_20186_(),
						this.m_5448_().m_20262_(2.0) + offsetZ);
			}
		}

		if (infectionCooldown > 0) {
			infectionCooldown--;
		} else {
			// Infection logic
			infectNearbyMobs();

			// Reset cooldown
			infectionCooldown = 1000; // Reset for next infection

			// Particles spawn one block above the evoker's feet, with a spread of 0.25 on each
			// axis.
			this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0.25,
					0.25, 0.25);
			BlockPos blockPos = this.m_20183_();
			// This reads the shared EnemyChoose, which m_6075_ wraps to 1..3. The increment below
			// feeds the same rotation that the spawns on hit and the timed spawns use.
			if (EnemyChoose == 1) {
			infectmobs(blockPos, SoullessOnes.SOUL_CATCHER.get());
			}
			else if (EnemyChoose == 2) {
			infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
			}
			else if (EnemyChoose == 3) {
			infectmobs(blockPos, SoullessOnes.PLAYER.get());
			}
			else if (EnemyChoose == 4) {
			infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
			}
			EnemyChoose++;

		}

	}

	/**
	 * Creates a brand-new mob of the given type instead of changing an existing one. The null
	 * check skips the spawn when m_20615_ returns no entity. The mob is placed on the block corner
	 * with full health.
	 */
	private void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType) {
		Mob entity =  newEntityType.m_20615_(m_9236_());
		if (entity != null) {
			entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
			entity.m_21153_(entity.m_21233_());
			m_9236_().m_7967_(entity);
		}
	}

	private void infectNearbyMobs() {
		// The search box is a cube 40 blocks wide, so its corners reach further than 20 blocks
		// from the evoker.
		double infectionRadius = 20.0; // The radius around the soulless evoker to infect mobs

		// Get the evoker's current position
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();

		// Find all entities within the specified infection radius
		java.util.List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class, new AABB(
				x - infectionRadius, y - infectionRadius, z - infectionRadius, x + infectionRadius, y + infectionRadius,
				z + infectionRadius));

		for (LivingEntity entity : nearbyMobs) {
			// Entities that TagsHandler reports as infected are skipped; every other LivingEntity
			// in the box gets the effect for 2400 ticks at amplifier 2.
			if (!TagsHandler.Entities.isInfectedEntity(entity) ) {
			entity.m_7292_(
				new MobEffectInstance(ModEffects.DELUSIONAL_ILLUSION.get(), 2400, 2));}
		}

	}

	@Override
	protected void m_8099_() {
		// super.m_8099_ is not called here, so only the four goals below are registered for this
		// mob.
		this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, Player.class, 20.0f, 1.5, 1.5));
		// At priority 2, targets that carry HARM_OF_THE_SOUL win over the general non-infected
		// targeting at priority 3.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class,
			false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class,
			false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
		this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
	}

	@Override
	protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		// Each of these two drops is a single fixed item, whatever the looting level.
		m_19983_(new ItemStack(ModItems.SOUL_FEEDER.get(), 1));
		m_19983_(new ItemStack(ModItems.SOUL_ARTIFACT.get(), 1));

		// The stack size equals the looting level, so a kill with looting 0 yields a stack of
		// count 0.
		m_19983_(new ItemStack(ModBlocks.INFECTED_SOUL_SOIL.get(), looting));
	}

	/**
	 * Counts damage events that got past the type checks since the last heal-and-spawn.
	 */
	private int hits = 0;

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Each of these eight types returns false before hits is touched, so they neither deal
		// damage nor count toward the heal.
		if (source.m_276093_(DamageTypes.f_268631_))
			return false;
		if (source.m_276093_(DamageTypes.f_268534_))
			return false;
		if (source.m_276093_(DamageTypes.f_268565_))
			return false;
		if (source.m_276093_(DamageTypes.f_268671_))
			return false;
		if (source.m_276093_(DamageTypes.f_268722_))
			return false;
		if (source.m_276093_(DamageTypes.f_268450_))
			return false;
		if (source.m_276093_(DamageTypes.f_268493_))
			return false;
		if (source.m_276093_(DamageTypes.f_268641_))
			return false;

		// For example, the first accepted hit sets hits to 1; the second sets it to 2 and triggers
		// the block below, which resets it to 0.
		this.hits++;

		// Every 2 hits that aren't ignored above, the evoker heals a little and spawns a mob
		if (hits >= 2 && Limit <= 6) {
			// Heals by 6 before super applies the incoming damage. Limit is only read here and
			// never raised, so spawns on hit stop only when the timed spawns have pushed Limit
			// past 6.
			this.m_5634_(6);
			this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0.25,
					0.25, 0.25);
			BlockPos blockPos = this.m_20183_();
			if (EnemyChoose == 1) {
			infectmobs(blockPos, SoullessOnes.SOULLESS_COW.get());
			}
			else if (EnemyChoose == 2) {
			infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
			}
			else if (EnemyChoose == 3) {
			infectmobs(blockPos, SoullessOnes.SOULLESS_PIG.get());
			}
			else if (EnemyChoose == 4) {
			infectmobs(blockPos, SoullessOnes.SOULERMITE.get());
			}
			EnemyChoose++;
			this.hits = 0;

		}

		// The damage from this hit is still applied after any heal above.
		return super.m_6469_(source, amount);

	}

	/**
	 * Shared rotation index for all three spawn paths; m_6075_ keeps it within 1..3.
	 */
	private int EnemyChoose = 1;
	/**
	 * Number of timed spawns since the last reset; spawning continues while it is 6 or less.
	 */
	private int Limit = 0;

	@Override
	public void m_6075_() {
		super.m_6075_();

		// Incremented on every base tick, whether or not anything spawns.
		reset++;

		// Spawns a soul skull every 300 ticks, at most 7 times until the limit is reset
		BlockPos blockPos = m_20183_();
		this.tickCounter++;
		// If both counters start at 0, timed spawns fall at base ticks 300, 600, ... 1800, and at
		// tick 2000 reset clears Limit while it is 6.
		if (Limit <= 6) {
			if (this.tickCounter >= 300) { // Check if 15 seconds have passed (20 ticks = 1 second)
				// All three branches spawn the same type, so a timed spawn is always a SoulSkull;
				// EnemyChoose still moves forward and changes the next pick for the other two
				// paths.
				if (EnemyChoose == 1) {
					infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
				} else if (EnemyChoose == 2) {
					infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
				} else if (EnemyChoose == 3) {
					infectmobs(blockPos, SoullessOnes.SOULSKULL.get());
				}
				EnemyChoose++;
				Limit++;

				this.tickCounter = 0; // Reset the tick counter
			}
		}
		// Keeps EnemyChoose in 1..3, also while Limit holds the timed spawns back.
		if (EnemyChoose > 3) {
			EnemyChoose = 1;
		}

		// Only Limit is cleared here; tickCounter keeps its count, so the next timed spawn comes
		// 300 ticks after the previous one.
		if (reset >= 2000) { // after 2000 ticks it can spawn more mobs again
			reset = 0;
			Limit = 0;
		}

		m_6210_();
	}

	@Override
	public void m_7380_(@NotNull CompoundTag compound) {
		super.m_7380_(compound);
		// Saves the current synced texture so m_7378_ can restore it.
		compound.m_128359_("Texture", getTexture());
	}

	@Override
	public void m_7378_(@NotNull CompoundTag compound) {
		super.m_7378_(compound);
		// Saves without the key keep the default "evoker" texture.
		if (compound.m_128441_("Texture"))
			setTexture(compound.m_128461_("Texture"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob's base attribute set and overrides seven values.
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22279_, 0.17)
				.m_22268_(Attributes.f_22276_, 45)
				.m_22268_(Attributes.f_22284_, 18)
				.m_22268_(Attributes.f_22281_, 4)
				.m_22268_(Attributes.f_22277_, 60)
				.m_22268_(Attributes.f_22278_, 3)
				.m_22268_(Attributes.f_22285_, 0.2);
	}

	@Override
	public @NotNull InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
		// Any other item falls through to super, so only the two purifying items are used up here.
		ItemStack itemstack = pPlayer.m_21120_(pHand);
		if (!itemstack.m_150930_((ModItems.THE_PURIFIER.get())) &&
				!itemstack.m_150930_((ModItems.SOUL_CATALYST.get())))
			return super.m_6071_(pPlayer, pHand);
		// Skipped when the player's abilities flag f_35937_ is set; otherwise the held stack takes
		// 1 damage and the callback runs if it breaks.
		if (!pPlayer.m_150110_().f_35937_)
			itemstack.m_41622_(1, pPlayer, p -> p.m_21190_(p.m_7655_()));
		if (!this.m_9236_().f_46443_) // Purified: convert into the vanilla entity on the server
			this.m_21406_(EntityType.f_20568_, false);
		else
			this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0,
					0, 0);
		// Returned on both client and server once a purifying item has matched.
		return InteractionResult.SUCCESS;
	}

}
