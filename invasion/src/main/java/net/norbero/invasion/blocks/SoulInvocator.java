/*
 * Defines a flower-like plant that harms what touches it and spawns SoulerMiteEntity mobs on
 * random ticks. m_213898_ rolls a 1 in 21 chance; on a hit it places a weakened mite at the block
 * position offset by (0, 1, 0). m_7892_ applies WITHERED_ARMOUR, f_19604_ and WITHERING_BLEEDING
 * under the same guard as the other soul plants: not f_46443_, not PEACEFUL, a non-infected
 * LivingEntity, and not exempt from the m_269251_ source. Placement, drops, fire values, path type
 * and plant type follow the same pattern, with m_7898_ passing the block at m_7495_ to m_6266_.
 */
package net.norbero.invasion.blocks;

import java.util.Collections;
import java.util.List;

import net.norbero.invasion.Entities.SMobs.SoulerMiteEntity;
import net.norbero.invasion.Entities.SoullessOnes;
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
import net.minecraft.world.level.block.Block;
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

    public SoulInvocator(final BlockBehaviour.Properties properties) {
        // Same property chain as the grass plant plus a MapColor and m_60977_; FlowerBlock gets
        // the effect supplier and 3000, which m_53522_ also returns.
        super(() -> MobEffects.f_19597_, 3000, Block.Properties.m_284310_()
        		.m_284180_(MapColor.f_283915_)
        		.m_60918_(SoundType.f_56716_)
				.m_60966_()
				.m_60982_((bs, br, bp) -> true)
				.m_60991_((bs, br, bp) -> true)
				.m_60956_(0.5f)
				.m_60910_()
				.m_60955_()
				.m_222979_(BlockBehaviour.OffsetType.XZ)
				.m_278166_(PushReaction.DESTROY)
				.m_60977_());
    }

    @Override
    public int m_53522_(){
        return 3000;
    }

    @Override
    public void m_213898_(@NotNull final BlockState state, @NotNull final ServerLevel world, @NotNull final BlockPos pos, final RandomSource random) {
        final int y = 1;
        final int x = 0;
        final int z = 0;
        // Math.random() is below 1, so the cast gives 0 to 20 and only 5 passes, a 1 in 21 chance
        // per call; e.g. a draw of 0.26 gives 5.46, which floors to 5.
        final int randomChance = (int) (Math.random() * 21);
        if (randomChance == 5) {
            // Offset (x, y, z) = (0, 1, 0) from pos; the three constants feed only this call.
            final BlockPos blockPos = pos.m_7918_(x, y, z);

            final SoulerMiteEntity soulerMite = new SoulerMiteEntity(SoullessOnes.SOULERMITE.get(), world);
            // m_252807_ turns the block position into the point the mite is moved to before it is
            // added.
            soulerMite.m_146884_(blockPos.m_252807_());
            // Health is set to a quarter of what m_21233_ returns, e.g. 20 becomes 5, before
            // m_7967_ adds the mite to the level.
            soulerMite.m_21153_(soulerMite.m_21233_() / 4);
            world.m_7967_(soulerMite);
        }
    }

    @Override
    public void m_6240_(@NotNull final Level pLevel, @NotNull final Player pPlayer, @NotNull final BlockPos pPos, @NotNull final BlockState pState, @Nullable final BlockEntity pBlockEntity, @NotNull final ItemStack pTool) {
        super.m_6240_(pLevel, pPlayer, pPos, pState, pBlockEntity, pTool);
    }

    @Override
    public void m_7892_(final BlockState pState, final Level pLevel, final BlockPos pPos, final Entity pEntity) {
        // Same five-part guard as the other soul plants; if any part fails, no effect is applied.
        if (!pLevel.f_46443_ && pLevel.m_46791_() != Difficulty.PEACEFUL && pEntity instanceof final LivingEntity living && !TagsHandler.Entities.isInfectedEntity(living) && !living.m_6673_(pLevel.m_269111_().m_269251_())) {
        	// Durations are 20 * 16 = 320, 20 * 14 = 280 and 20 * 3 = 60 ticks, all at amplifier
        	// 1.
        	living.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 20 * 16 ,1));
	        living.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 20 * 14, 1));
	        living.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 20 * 3 , 1));
        }
    }

    @Override
    public int getFlammability(final BlockState state, final BlockGetter world, final BlockPos pos, final Direction face){
        // Forge fire hooks: 200 here and 80 in getFireSpreadSpeed.
        return 200;
    }

    @Override
    public BlockPathTypes getBlockPathType(final BlockState state, final BlockGetter world, final BlockPos pos, final Mob entity){
        // Mob path finding treats this block as DAMAGE_CAUTIOUS.
        return BlockPathTypes.DAMAGE_CAUTIOUS;
    }

    @Override
    public void m_5871_(final ItemStack itemstack, final BlockGetter world, final List<Component> list, final TooltipFlag flag){
        super.m_5871_(itemstack, world, list, flag);
    }

    @Override
    public int getFireSpreadSpeed(final BlockState state, final BlockGetter world, final BlockPos pos, final Direction face){
        return 80;
    }

    @NotNull
    @Override
    public List<ItemStack> m_49635_(@NotNull final BlockState state, final LootParams.@NotNull Builder builder) {
        final List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // The returned list is never empty: if the loot table gives nothing, one item of this
        // block is dropped.
        if (!dropsOriginal.isEmpty()) return dropsOriginal;
        return Collections.singletonList(new ItemStack(this));
    }

    @Override
    public boolean m_6266_(final BlockState groundState, @NotNull final BlockGetter worldIn, @NotNull final BlockPos pos) {
        // Accepted ground is three vanilla blocks and INFECTED_SOUL_SOIL; m_7898_ depends on this
        // list.
        return groundState.m_60713_(Blocks.f_50136_) || groundState.m_60713_(Blocks.f_50135_) || groundState.m_60713_(Blocks.f_50134_) || groundState.m_60713_(ModBlocks.INFECTED_SOUL_SOIL.get());
    }

    @Override
    public boolean m_7898_(@NotNull final BlockState blockstate, final LevelReader worldIn, final BlockPos pos) {
        // Checks the position from m_7495_ and passes that same position on, so m_6266_ sees the
        // ground position.
        final BlockPos blockpos = pos.m_7495_();
        final BlockState groundState = worldIn.m_8055_(blockpos);
        return m_6266_(groundState, worldIn, blockpos);
    }

    @Override
    public PlantType getPlantType(final BlockGetter world, final BlockPos pos) {
        // Reports the NETHER plant type to Forge plant logic.
        return PlantType.NETHER;
    }

}
