// Plain stand-in for the host's class net.minecraft.world.level.block.state.BlockBehaviour (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    public BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
    }

    public abstract Item m_5456_();

    protected abstract Block m_7374_();

    // Called on a block when a neighbour changed; returns this block's state after the change
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return state.m_247087_() && (context.m_43722_().m_41619_() || !context.m_43722_().m_150930_(this.m_5456_()));
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Passes the caller's context on to the outline shape; the game's default asks for the
        // outline shape with an empty context, so a block whose shape depends on the context can
        // collide differently here.
        return this.f_60439_.hasCollision ? state.m_60651_(level, pos, context) : Shapes.m_83040_();
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        this.m_213897_(state, level, pos, random);
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    // What the block's loot table gives for the state (none without a table, see LootTable.blockDrops)
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        ResourceLocation id = this.m_60589_();
        // The builder is ignored and drops come from LootTable.blockDrops with only the id and
        // state, while the game adds the state to the builder's loot parameters and rolls the
        // table with them, so tool or position never affect drops here.
        return id.equals(BuiltInLootTables.f_78712_) ? Collections.emptyList() : LootTable.blockDrops(id, state);
    }

    public final ResourceLocation m_60589_() {
        if (this.f_60439_.noLootTable) {
            return new ResourceLocation("minecraft", "empty");
        }
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this.m_7374_());
        return id == null ? new ResourceLocation("minecraft", "empty") : new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
    }

    public float m_7325_() {
        return this.f_60439_.explosionResistance;
    }

    public enum OffsetType {
        NONE,
        XZ,
        XYZ
    }

    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        MapColor mapColor = MapColor.f_283808_;
        boolean hasCollision = true;
        SoundType soundType = SoundType.f_56742_;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        float explosionResistance;
        float destroyTime;
        boolean requiresCorrectToolForDrops;
        boolean isRandomlyTicking;
        float speedFactor = 1.0F;
        float jumpFactor = 1.0F;
        boolean noLootTable;
        boolean canOcclude = true;
        boolean isAir;
        boolean replaceable;
        boolean liquid;
        PushReaction pushReaction = PushReaction.NORMAL;
        OffsetType offsetType = OffsetType.NONE;
        StatePredicate isViewBlocking = (state, level, pos) -> state.props().hasCollision && state.m_60838_(level, pos);
        StatePredicate hasPostProcess = (state, level, pos) -> false;
        StatePredicate emissiveRendering = (state, level, pos) -> false;

        private Properties() {
        }

        public static Properties m_284310_() {
            return new Properties();
        }

        // Copies the behaviour of another block, as the game's copy does (not its loot setting)
        public static Properties m_60926_(BlockBehaviour block) {
            Properties from = block.f_60439_;
            Properties p = new Properties();
            p.mapColor = from.mapColor;
            p.hasCollision = from.hasCollision;
            p.soundType = from.soundType;
            p.lightEmission = from.lightEmission;
            p.explosionResistance = from.explosionResistance;
            p.destroyTime = from.destroyTime;
            p.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
            p.isRandomlyTicking = from.isRandomlyTicking;
            p.speedFactor = from.speedFactor;
            p.jumpFactor = from.jumpFactor;
            p.canOcclude = from.canOcclude;
            p.isAir = from.isAir;
            p.replaceable = from.replaceable;
            p.liquid = from.liquid;
            p.pushReaction = from.pushReaction;
            p.offsetType = from.offsetType;
            p.isViewBlocking = from.isViewBlocking;
            p.hasPostProcess = from.hasPostProcess;
            p.emissiveRendering = from.emissiveRendering;
            return p;
        }

        public Properties m_284180_(MapColor color) {
            this.mapColor = color;
            return this;
        }

        public Properties m_60910_() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        public Properties m_60956_(float speedFactor) {
            this.speedFactor = speedFactor;
            return this;
        }

        public Properties m_60967_(float jumpFactor) {
            this.jumpFactor = jumpFactor;
            return this;
        }

        public Properties m_60918_(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            return this.m_155954_(destroyTime).m_155956_(explosionResistance);
        }

        public Properties m_60966_() {
            return this.m_60978_(0.0F);
        }

        public Properties m_60978_(float strength) {
            this.m_60913_(strength, strength);
            return this;
        }

        public Properties m_155954_(float destroyTime) {
            this.destroyTime = destroyTime;
            return this;
        }

        public Properties m_155956_(float explosionResistance) {
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties m_60977_() {
            this.isRandomlyTicking = true;
            return this;
        }

        public Properties m_222994_() {
            this.noLootTable = true;
            return this;
        }

        public Properties m_60996_() {
            this.isAir = true;
            return this;
        }

        public Properties m_280170_() {
            this.replaceable = true;
            return this;
        }

        public Properties m_278788_() {
            this.liquid = true;
            return this;
        }

        public Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties m_278166_(PushReaction pushReaction) {
            this.pushReaction = pushReaction;
            return this;
        }

        public Properties m_222979_(OffsetType offsetType) {
            this.offsetType = offsetType;
            return this;
        }

        public Properties m_60971_(StatePredicate predicate) {
            this.isViewBlocking = predicate;
            return this;
        }

        public Properties m_60982_(StatePredicate predicate) {
            this.hasPostProcess = predicate;
            return this;
        }

        public Properties m_60991_(StatePredicate predicate) {
            this.emissiveRendering = predicate;
            return this;
        }

        public SoundType soundType() {
            return this.soundType;
        }

        public boolean isRandomlyTicking() {
            return this.isRandomlyTicking;
        }
    }

    public static abstract class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        protected abstract BlockState m_7160_();

        Properties props() {
            return this.f_61112_.f_60439_;
        }

        public Block m_60734_() {
            return this.f_61112_;
        }

        public boolean m_60713_(Block block) {
            return this.f_61112_ == block;
        }

        public boolean m_204336_(TagKey<Block> tag) {
            return TagLoader.contains(tag, ForgeRegistries.BLOCKS.getKey(this.f_61112_));
        }

        public boolean m_60795_() {
            return this.props().isAir;
        }

        public boolean m_247087_() {
            return this.props().replaceable;
        }

        public boolean m_60629_(BlockPlaceContext context) {
            return this.f_61112_.m_6864_(this.m_7160_(), context);
        }

        public boolean m_278721_() {
            return this.props().liquid;
        }

        public int m_60791_() {
            return this.props().lightEmission.applyAsInt(this.m_7160_());
        }

        public SoundType m_60827_() {
            return this.f_61112_.m_49962_(this.m_7160_());
        }

        public float m_60800_(BlockGetter level, BlockPos pos) {
            return this.props().destroyTime;
        }

        public boolean m_60823_() {
            return this.f_61112_.m_6724_(this.m_7160_());
        }

        public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) {
            this.f_61112_.m_213898_(this.m_7160_(), level, pos, random);
        }

        public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) {
            this.f_61112_.m_213897_(this.m_7160_(), level, pos, random);
        }

        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return this.f_61112_.m_6227_(this.m_7160_(), level, hit.m_82425_(), player, hand, hit);
        }

        public List<ItemStack> m_287290_(LootParams.Builder builder) {
            return this.f_61112_.m_49635_(this.m_7160_(), builder);
        }

        public BlockState m_60728_(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return this.f_61112_.m_7417_(this.m_7160_(), direction, neighborState, level, pos, neighborPos);
        }

        public boolean m_60710_(LevelReader level, BlockPos pos) {
            return this.f_61112_.m_7898_(this.m_7160_(), level, pos);
        }

        public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) {
            return this.f_61112_.m_5940_(this.m_7160_(), level, pos, context);
        }

        public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
            return this.m_60742_(level, pos, CollisionContext.m_82749_());
        }

        public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) {
            return this.f_61112_.m_5939_(this.m_7160_(), level, pos, context);
        }

        public boolean m_280555_() {
            return !this.m_60795_() && this.props().hasCollision;
        }

        public boolean m_60838_(BlockGetter level, BlockPos pos) {
            // True as soon as one box reaches past every face of the unit cube, so a 1.5-high
            // fence-like box counts here though the game needs the shape to equal the full cube
            // exactly; a cube made of two boxes, 0 to 0.5 and 0.5 to 1 high, gives false here but
            // true in the game.
            for (AABB box : this.m_60812_(level, pos).m_83299_()) {
                if (box.f_82288_ <= 0 && box.f_82289_ <= 0 && box.f_82290_ <= 0 && box.f_82291_ >= 1 && box.f_82292_ >= 1 && box.f_82293_ >= 1) {
                    return true;
                }
            }
            return false;
        }
    }
}
