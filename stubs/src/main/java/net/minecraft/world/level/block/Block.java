// Plain stand-in for the host's class net.minecraft.world.level.block.Block (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends net.minecraft.world.level.block.state.BlockBehaviour implements net.minecraft.world.level.ItemLike {
    // Numeric ids of every block state, in creation order (the game's state id registry)
    private static final Map<BlockState, Integer> ID_BY_STATE = new IdentityHashMap<>();

    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.m_61101_(BlockState::new);
        synchronized (ID_BY_STATE) {
            for (BlockState state : this.f_49792_.m_61056_()) {
                ID_BY_STATE.put(state, ID_BY_STATE.size());
            }
        }
        this.m_49959_(this.f_49792_.m_61090_());
    }

    public static int m_49956_(@Nullable BlockState state) {
        if (state == null) {
            return 0;
        }
        synchronized (ID_BY_STATE) {
            Integer id = ID_BY_STATE.get(state);
            return id == null ? 0 : id;
        }
    }

    // Box in pixel units (0..16), as the game's helper
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public StateDefinition<Block, BlockState> m_49965_() {
        return this.f_49792_;
    }

    protected final void m_49959_(BlockState state) {
        this.defaultBlockState = state;
    }

    public final BlockState m_49966_() {
        return this.defaultBlockState;
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_();
    }

    public boolean m_6724_(BlockState state) {
        return this.f_60439_.isRandomlyTicking();
    }

    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
    }

    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
    }

    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool) {
        // The game also counts the mined-block statistic and adds food exhaustion before dropping;
        // this stub only drops the loot.
        m_49892_(state, level, pos, blockEntity, player, tool);
    }

    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
    }

    // Experience is counted on the server level (no orb entity in this stand-in)
    public void m_49805_(ServerLevel level, BlockPos pos, int amount) {
        // Unlike the game, the block-drop game rule is not checked before experience is awarded.
        if (amount > 0) {
            level.awardExperience(pos, amount);
        }
    }

    public SoundType m_49962_(BlockState state) {
        return this.f_60439_.soundType();
    }

    @Override
    public Item m_5456_() {
        Item item = Item.f_41373_.get(this);
        return item == null ? Items.f_41852_ : item;
    }

    @Override
    protected Block m_7374_() {
        return this;
    }

    // Drops computed from the state's loot (plain: see BlockBehaviour.m_49635_)
    public static List<ItemStack> m_49869_(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity entity, ItemStack tool) {
        return state.m_287290_(new LootParams.Builder(level).at(pos).with(blockEntity, entity, tool));
    }

    public static void m_49892_(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity entity, ItemStack tool) {
        if (level instanceof ServerLevel serverLevel) {
            for (ItemStack stack : m_49869_(state, serverLevel, pos, blockEntity, entity, tool)) {
                m_49840_(level, pos, stack);
            }
        }
    }

    // Spawns the stack as an item entity in the middle of the block
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // Unlike the game, the block-drop game rule is not checked here and the spawned item gets
        // no pickup delay.
        if (!level.f_46443_ && !stack.m_41619_()) {
            double x = pos.m_123341_() + 0.5D + (level.f_46441_.m_188500_() - 0.5D) * 0.5D;
            // The game centres the height at 0.375 above the block's floor, which is half the
            // item's height below the middle; here the spread centres on 0.25.
            double y = pos.m_123342_() + 0.25D + (level.f_46441_.m_188500_() - 0.5D) * 0.5D;
            double z = pos.m_123343_() + 0.5D + (level.f_46441_.m_188500_() - 0.5D) * 0.5D;
            level.m_7967_(new ItemEntity(level, x, y, z, stack));
        }
    }

    // Forge's block hooks, plain defaults
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Forge's default looks the block up in the fire block's flammability table; this stub
        // always returns 0, and so does the spread speed below.
        return 0;
    }

    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, @Nullable Direction direction) {
        return false;
    }

    @Nullable
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter level, BlockPos pos, @Nullable Mob mob) {
        return null;
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return "Block{" + (id == null ? this.getClass().getSimpleName() : id.toString()) + "}";
    }
}
