/*
 * Defines a two-part nether plant block. On the side where the level's f_46443_ flag is false, it
 * puts two timed effects on living entities that touch it, unless they are tagged as infected or
 * pass the m_6673_ check. Placement is chained: the lower half needs one of four ground blocks,
 * and the upper half needs this block's lower half beneath it. Loot comes only from the lower
 * half, so breaking the pair yields one drop set.
 */
package net.norbero.invasion.blocks;

import java.util.Collections;
import java.util.List;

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

import org.jetbrains.annotations.Nullable;

public class SoullessSunflower extends DoublePlantBlock
{
    /**
     * The properties argument is never read, so every instance gets the fixed chain below and
     * settings can only be changed here.
     */
    public SoullessSunflower(BlockBehaviour.Properties properties) {
        // Both predicate lambdas in this chain return true for every input, and the light lambda
        // returns 6 for every state.
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60918_(SoundType.f_56712_)
                .m_60913_(0.1f,0.1f)
                .m_60982_((bs, br, bp) -> true)
                .m_60991_((bs, br, bp) -> true)
                .m_60956_(0.25f)
                .m_60967_(0.25f)
                .m_60953_(s -> 6)
                .m_60910_()
                .m_60955_()
                .m_222979_(OffsetType.NONE)
                .m_278166_(PushReaction.DESTROY));
    }

    /**
     * This override and the m_49805_ and m_5871_ overrides below only delegate to the parent.
     */
    @Override
    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, @Nullable Direction direction) {
        return super.canConnectRedstone(state, level, pos, direction);
    }

    @Override
    public void m_49805_(ServerLevel pLevel, BlockPos pPos, int pAmount) {
        super.m_49805_(pLevel, pPos, pAmount);
    }

    @Override
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // The guard keeps m_49805_ from running when f_46443_ is set, and each call passes a fixed
        // amount of 2.
        if(!pLevel.f_46443_) { m_49805_(pLevel,pPos, 2); }
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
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
        // Peaceful difficulty turns the contact effects off entirely, and infected entities return
        // before any effect is added.
        if(!pLevel.f_46443_ && !(pLevel.m_46791_() == Difficulty.PEACEFUL))
            if(pEntity instanceof LivingEntity) {
                if(TagsHandler.Entities.isInfectedEntity((LivingEntity) pEntity)) return;
                LivingEntity living = (LivingEntity) pEntity;
                // MobEffectInstance durations are in ticks, so 640 is 32 seconds and 200 is 10
                // seconds at amplifier 1, which is level II.
                if(!living.m_6673_(pLevel.m_269111_().m_269251_())) {
                    living.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 640));
                    living.m_7292_(new MobEffectInstance(MobEffects.f_19610_ , 200, 1));
                }
            }
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // The upper half always returns an empty list, so the two halves never drop twice.
        if (state.m_61143_(f_52858_) != DoubleBlockHalf.LOWER) {
            return Collections.emptyList();
        } else {
            List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
            // An empty loot result falls back to one stack of this block.
            if (!dropsOriginal.isEmpty()) return dropsOriginal;
            return Collections.singletonList(new ItemStack(this));
        }
    }

    @Override
    public boolean m_6266_(BlockState groundState, BlockGetter worldIn, BlockPos pos) {
        // Any ground other than these three vanilla blocks or the infected soul soil fails.
        return groundState.m_60713_(Blocks.f_50135_) || groundState.m_60713_(Blocks.f_50136_) ||
                groundState.m_60713_(Blocks.f_50134_) || groundState.m_60713_(ModBlocks.INFECTED_SOUL_SOIL.get());
    }

    @Override
    public boolean m_7898_(BlockState blockstate, LevelReader worldIn, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        BlockState groundState = worldIn.m_8055_(blockpos);
        // An upper half needs this block's lower half at the position from m_7495_, while a lower
        // half checks that block with m_6266_.
        if (blockstate.m_61143_(f_52858_) == DoubleBlockHalf.UPPER)
            return groundState.m_60713_(this) && groundState.m_61143_(f_52858_) == DoubleBlockHalf.LOWER;
        else
            return this.m_6266_(groundState, worldIn, blockpos);
    }

    @Override
    public PlantType getPlantType(BlockGetter world, BlockPos pos) {
        return PlantType.NETHER;
    }
}
