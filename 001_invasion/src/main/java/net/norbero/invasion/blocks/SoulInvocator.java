/*
 * A flower block that acts on the world in two ways. m_213898_ spawns a SoulerMiteEntity one block
 * above the flower, and m_7892_ gives three harmful effects to living entities that are not
 * infected, outside PEACEFUL difficulty. m_7898_ reads the block at m_7495_ and hands it to
 * m_6266_, so the flower may stand only on three listed vanilla blocks or on INFECTED_SOUL_SOIL.
 * Fire values, path type and plant type are constants, and drops fall back to one item of the
 * block itself.
 */
package net.norbero.invasion.blocks;

import java.util.Collections;
import java.util.List;

import net.norbero.invasion.Entities.entity.SoulerMiteEntity;
import net.norbero.invasion.Entities.init.SoulerMite;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraftforge.common.PlantType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SoulInvocator extends FlowerBlock {
	/**
	 * The properties argument is never read; every instance gets the fixed chain below, with the
	 * effect supplier and 3000 handed to the flower superclass.
	 */
	public SoulInvocator(Properties properties) {
		super(() -> MobEffects.f_19597_, 3000,
				BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60918_(SoundType.f_56716_).m_60966_().m_60982_((bs, br, bp) -> true)
						.m_60991_((bs, br, bp) -> true).m_60956_(0.5F).m_60910_().m_60955_().m_222979_(BlockBehaviour.OffsetType.XZ).m_278166_(PushReaction.DESTROY));
	}

	/**
	 * Returns the same 3000 passed to the superclass constructor, so the two must be changed
	 * together.
	 */
	public int m_53522_() {
		return 3000;
	}

	@Override
	public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, RandomSource random) {
		// The offset (0, 1, 0) puts the spawn in the block directly above the flower, moved to the
		// point m_252807_ gives for that position.
		int y = 1;
		int x = 0;
		int z = 0;
		BlockPos blockPos = pos.m_7918_(x, y, z);
		SoulerMiteEntity soulerMite = new SoulerMiteEntity(SoulerMite.SOULERMITE.get(), world);
		soulerMite.m_146884_(blockPos.m_252807_());
		// Health is set from the mite's own m_21233_ before m_7967_ adds it to the world.
		soulerMite.m_21153_(soulerMite.m_21233_());
		world.m_7967_(soulerMite);
	}

	@Override
	public void m_6240_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull BlockPos pPos, @NotNull BlockState pState, @Nullable BlockEntity pBlockEntity, @NotNull ItemStack pTool) {
		super.m_6240_(pLevel, pPlayer, pPos, pState, pBlockEntity, pTool);
	}

	@Override
	public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
		// Effects are added only when f_46443_ is false and the difficulty is not PEACEFUL.
		if (!pLevel.f_46443_) {
			if (pLevel.m_46791_() != Difficulty.PEACEFUL) {
				// Non-living entities, and living ones for which isInfectedEntity is true, are
				// left untouched.
				if (pEntity instanceof LivingEntity && !TagsHandler.Entities.isInfectedEntity((LivingEntity) pEntity)) {
					LivingEntity livingEntity = (LivingEntity) pEntity;
					// If m_6673_ returns true for the damage source from m_269111_().m_269251_(),
					// the entity gets none of the three effects.
					if (!livingEntity.m_6673_(pLevel.m_269111_().m_269251_())) {
						// All three run at amplifier 1, lasting 320, 280 and 60 ticks, so the
						// bleeding ends first and the armour effect last.
						livingEntity.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 320, 1));
						livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 280, 1));
						livingEntity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 60, 1));
					}
				}
			}
		}
	}

	/**
	 * Returned for every face, state and position, as is the spread speed of 80 further down.
	 */
	@Override
	public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		return 200;
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// Pathfinding sees DAMAGE_CAUTIOUS at every position, matching the effects m_7892_ applies
		// on contact.
		return BlockPathTypes.DAMAGE_CAUTIOUS;
	}

	@Override
	public void m_5871_(ItemStack itemstack, BlockGetter world, List<Component> list, TooltipFlag flag) {
		super.m_5871_(itemstack, world, list, flag);
	}

	@Override
	public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		return 80;
	}

	@NotNull
	@Override
	public List<ItemStack> m_49635_(@NotNull BlockState state, LootParams.@NotNull Builder builder) {
		// Any non-empty result from the superclass is returned as is; only an empty list becomes
		// one item of this block, so a loot table with no entries still gives the flower back.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty()) return dropsOriginal;
		return Collections.singletonList(new ItemStack(this));
	}

	@Override
	public boolean m_6266_(BlockState groundState, @NotNull BlockGetter worldIn, @NotNull BlockPos pos) {
		// Only these exact blocks count; no tag is consulted, and worldIn and pos are ignored.
		return groundState.m_60713_(Blocks.f_50136_) || groundState.m_60713_(Blocks.f_50135_) || groundState.m_60713_(Blocks.f_50134_) ||
				groundState.m_60713_(ModBlocks.INFECTED_SOUL_SOIL.get());
	}

	@Override
	public boolean m_7898_(@NotNull BlockState blockstate, LevelReader worldIn, BlockPos pos) {
		// The state at m_7495_ is tested, and that position, not pos, is passed on to m_6266_.
		BlockPos blockpos = pos.m_7495_();
		BlockState groundState = worldIn.m_8055_(blockpos);
		return this.m_6266_(groundState, worldIn, blockpos);
	}

	public PlantType getPlantType(BlockGetter world, BlockPos pos) {
		return PlantType.NETHER;
	}
}
