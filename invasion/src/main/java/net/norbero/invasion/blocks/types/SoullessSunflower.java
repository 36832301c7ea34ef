/*
 * A two-block-tall plant that grows on the same four ground blocks as SoulInvocator and gives off
 * light. It occasionally releases experience on random ticks and harms living entities that pass
 * through it. The lower half decides survival from the ground and alone yields drops. The upper
 * half survives only on top of a lower half of this same block.
 */
package net.norbero.invasion.blocks.types;

import java.util.Collections;
import java.util.List;

import net.norbero.invasion.blocks.ModBlocks;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraftforge.common.PlantType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SoullessSunflower extends DoublePlantBlock {

    public SoullessSunflower(Properties properties) {
        // These settings give every state a light level of 6. Random ticks are enabled at the end
        // so that m_213898_ runs.
        super(Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)              // Map color
                .m_60918_(SoundType.f_56712_)               // Sound type
                .m_60913_(0.1f, 0.1f)
                .m_60982_((bs, br, bp) -> true)
                .m_60991_((bs, br, bp) -> true)
                .m_60956_(0.25f)
                .m_60967_(0.25f)
                .m_60953_((s) -> 6)
                .m_60910_()
                .m_60955_()
                .m_222979_(BlockBehaviour.OffsetType.NONE)  // Offset type
                .m_278166_(PushReaction.DESTROY)            // Piston destroy reaction
                .m_60977_());
    }


    @Override
    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, @Nullable Direction direction) {
        return super.canConnectRedstone(state, level, pos, direction);
    }

    @Override
    public void m_49805_(@NotNull ServerLevel pLevel, @NotNull BlockPos pPos, int pAmount) {
        super.m_49805_(pLevel, pPos, pAmount);
    }

    @Override
    public void m_213898_(@NotNull BlockState pState, ServerLevel pLevel, @NotNull BlockPos pPos, RandomSource pRandom) {
        if (!pLevel.f_46443_) {
            // Truncating Math.random() * 22.0 gives 0 to 21, so matching 1 is a 1 in 22 chance per
            // tick to release 2 experience here. Both halves are this block, so each half rolls
            // separately.
            int randomChance = (int) (Math.random() * 22.0);
            if (randomChance == 1) {
                this.m_49805_(pLevel, pPos, 2);
            }
        }
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // Read by Forge's fire handling together with the spread speed below. Both are fixed for
        // every state and face.
        return 150;
    }

    @Override
    public void m_5871_(ItemStack itemstack, BlockGetter world, List<Component> list, TooltipFlag flag) {
        super.m_5871_(itemstack, world, list, flag);
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 80;
    }

    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // The same guard chain as SoulInvocator: server side only, not on peaceful difficulty,
        // living and not infected, and not immune to the chosen damage source.
        if (!pLevel.f_46443_) {
            if (pLevel.m_46791_() != Difficulty.PEACEFUL) {
                if (pEntity instanceof LivingEntity) {
                    if(!TagsHandler.Entities.isInfectedEntity((LivingEntity) pEntity)) {
                        LivingEntity livingEntity = (LivingEntity) pEntity;
                        if (!livingEntity.m_6673_(pLevel.m_269111_().m_269251_())) {
                            // The two-argument constructor leaves the amplifier at 0. The vanilla
                            // effect below lasts 160 ticks at amplifier 1.
                            livingEntity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 320));
                            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 160, 1));
                        }
                    }
                }
            }
        }
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Only the lower half yields drops, so breaking the plant gives one set of items rather
        // than one per half.
        if (state.m_61143_(f_52858_) != DoubleBlockHalf.LOWER) return Collections.emptyList();
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // If the loot table gives nothing, a single item of this plant is dropped instead.
        if (!dropsOriginal.isEmpty()) return dropsOriginal;
        return Collections.singletonList(new ItemStack(this));
    }

    // Функции посева растения

    public boolean m_6266_(BlockState groundState, BlockGetter worldIn, BlockPos pos) {
        return (groundState.m_60713_(Blocks.f_50135_) || groundState.m_60713_(Blocks.f_50136_) || groundState.m_60713_(Blocks.f_50134_))
                || (groundState.m_60713_(ModBlocks.INFECTED_SOUL_SOIL.get()));
    }

    public boolean m_7898_(BlockState blockstate, LevelReader worldIn, BlockPos pos) {
        BlockPos blockPos = pos.m_7495_();
        BlockState groundState = worldIn.m_8055_(blockPos);
        // An upper half needs a lower half of this block directly beneath it. A lower half falls
        // through to the ground test.
        if (blockstate.m_61143_(f_52858_) == DoubleBlockHalf.UPPER)
            return groundState.m_60713_(this) && groundState.m_61143_(f_52858_) == DoubleBlockHalf.LOWER;
        return m_6266_(groundState, worldIn, blockPos);
    }
    @Override
    public PlantType getPlantType(BlockGetter world, BlockPos pos) {
        // Declares the nether plant type to Forge's plant checks.
        return PlantType.NETHER;
    }
}
