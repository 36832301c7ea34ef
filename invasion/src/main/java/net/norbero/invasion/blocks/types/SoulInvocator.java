/*
 * A flower that grows only on a small set of ground blocks and harms most living entities passing
 * through it. Now and then it spawns a SoulerMiteEntity above itself. The random-tick hook drives
 * the spawning, the entity-inside hook applies the effects, and the drop override makes sure the
 * flower drops at least itself. Fire, pathfinding and plant-type hooks set how it burns, how mobs
 * route around it and how Forge classes it.
 */
package net.norbero.invasion.blocks.types;

import java.util.Collections;
import java.util.List;

import net.norbero.invasion.Entities.SMobs.SoulerMiteEntity;
import net.norbero.invasion.Entities.SoullessOnes;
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

    public SoulInvocator(Properties properties) {
        // The settings end with random ticks enabled; without them m_213898_ would never run. The
        // effect supplier and 3000 are the effect and duration handed to FlowerBlock.
        super(() -> MobEffects.f_19597_, 3000, Properties.m_284310_() // Default properties
                        .m_284180_(MapColor.f_283915_)              // Map color
                        .m_60918_(SoundType.f_56716_)       // Sound type
                        .m_60966_()
                        .m_60982_((bs, br, bp) -> true)
                        .m_60991_((bs, br, bp) -> true)
                        .m_60956_(0.5f)
                        .m_60910_()
                        .m_60955_()
                        .m_222979_(BlockBehaviour.OffsetType.XZ)    // Offset type
                        .m_278166_(PushReaction.DESTROY)            // Piston destroy reaction
                        .m_60977_());
    }

    @Override
    public int m_53522_() {
        // Matches the duration passed to the constructor, so both sources give the same value.
        return 3000;
    }
    @Override
    public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, RandomSource random) {
        // The spawn point is fixed one block straight above the flower.
        int y = 1;
        int x = 0;
        int z = 0;

        // Math.random() * 101.0 truncates to an int from 0 to 100. Only 5 matches, so each random
        // tick has a 1 in 101 chance.
        int randomChance = (int) (Math.random() * 101.0);
        if (randomChance == 5) {
            BlockPos blockPos = pos.m_7918_(x, y, z);
            SoulerMiteEntity soulerMite = new SoulerMiteEntity(SoullessOnes.SOULERMITE.get(), world);
            // The mite is centred in the block above and set to full health before it is added to
            // the world.
            soulerMite.m_146884_(blockPos.m_252807_());
            soulerMite.m_21153_(soulerMite.m_21233_());
            world.m_7967_(soulerMite);
        }

    }

    @Override
    public void m_6240_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull BlockPos pPos, @NotNull BlockState pState, @Nullable BlockEntity pBlockEntity, @NotNull ItemStack pTool) {
        super.m_6240_(pLevel, pPlayer, pPos, pState, pBlockEntity, pTool);
    }


    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // Effects apply only on the server and never on peaceful difficulty. They reach only
        // living entities that TagsHandler does not count as infected and that are not immune to
        // the chosen damage source.
        if (!pLevel.f_46443_) {
            if (pLevel.m_46791_() != Difficulty.PEACEFUL) {
                if (pEntity instanceof LivingEntity) {
                    if(!TagsHandler.Entities.isInfectedEntity((LivingEntity) pEntity)) {
                        LivingEntity livingEntity = (LivingEntity) pEntity;
                        if (!livingEntity.m_6673_(pLevel.m_269111_().m_269251_())) {
                            // Durations are in ticks, so 320 is 16 seconds at 20 ticks per second.
                            // Amplifier 1 is the second level of each effect.
                            livingEntity.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 320, 1));
                            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 280, 1));
                            livingEntity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 60, 1));
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // Forge's fire handling reads this value together with getFireSpreadSpeed below. Both are
        // fixed for every state and face.
        return 200;
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        // Mob pathfinding treats this cell as one that causes damage.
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


    @Override
    @NotNull
    public List<ItemStack> m_49635_(@NotNull BlockState state, LootParams.@NotNull Builder builder) {
        // A non-empty loot result is returned unchanged. Only an empty one is replaced by a single
        // item of this flower.
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        if (!dropsOriginal.isEmpty()) return dropsOriginal;
        return Collections.singletonList(new ItemStack(this));
    }


    // Функции посева растения
    public boolean m_6266_(BlockState groundState, @NotNull BlockGetter worldIn, @NotNull BlockPos pos) {
        // Accepts exactly three fixed vanilla blocks or INFECTED_SOUL_SOIL. The world and the
        // position are not consulted.
        return (groundState.m_60713_(Blocks.f_50136_) || groundState.m_60713_(Blocks.f_50135_) || groundState.m_60713_(Blocks.f_50134_))
                || (groundState.m_60713_(ModBlocks.INFECTED_SOUL_SOIL.get()));
    }

    public boolean m_7898_(@NotNull BlockState blockstate, LevelReader worldIn, BlockPos pos) {
        // Survival reuses the placement test on the block directly below, so the flower stays only
        // while that ground is still accepted.
        BlockPos blockpos = pos.m_7495_();
        BlockState groundState = worldIn.m_8055_(blockpos);
        return m_6266_(groundState, worldIn, blockpos);
    }

    @Override
    public PlantType getPlantType(BlockGetter world, BlockPos pos) {
        return PlantType.NETHER;
    }
}
