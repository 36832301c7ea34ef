// Plain stand-in for the host's class net.minecraft.world.level.Level (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * A level held in memory: block states in a map (air where nothing is stored), block entities,
 * entities, time and difficulty (no weather). Lighting is computed on demand from the stored blocks.
 */
public abstract class Level implements net.minecraft.world.level.LevelAccessor {
    private static final float[] MOON_BRIGHTNESS_PER_PHASE = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    // Keyed by the packed position (BlockPos.m_121878_)
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Map<Long, TreeSet<Integer>> columns = new HashMap<>();
    private final Set<Long> randomTicking = new LinkedHashSet<>();
    private final Map<Long, Integer> lightSources = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    // Scheduled block ticks: position and block -> game time when due (one per position and block)
    protected final Map<ScheduledTick, Long> scheduledTicks = new LinkedHashMap<>();
    private Difficulty difficulty = Difficulty.NORMAL;
    protected long gameTime;
    protected long dayTime;
    private DamageSources damageSources;

    private final ChunkSource chunkSource = new ChunkSource() {
        @Override
        public BlockGetter m_7653_() {
            return Level.this;
        }
    };

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    /** getChunkSource */
    public ChunkSource m_7726_() {
        return this.chunkSource;
    }

    // ---- blocks ----

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Positions outside the build height read as plain air here, unlike the game, which gives
        // void air there.
        BlockState state = this.blocks.get(pos.m_121878_());
        return state == null ? Blocks.f_50016_.m_49966_() : state;
    }

    /** isLoaded: the stand-in loads no chunks, so each position within the build height is there. */
    public boolean m_46749_(BlockPos pos) {
        return !this.m_151570_(pos);
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return this.blockEntities.get(pos);
    }

    public void m_46747_(BlockPos pos) {
        this.blockEntities.remove(pos);
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return this.m_7731_(pos, state, 3);
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return this.m_6933_(pos, state, flags, 512);
    }

    /**
     * Stores the state. Flag 1 tells the neighbours' blocks (neighborChanged); unless flag 16 is
     * set, the neighbours' shapes are updated (a plant whose ground went away breaks, with drops
     * unless flag 32). Returns false when nothing changed.
     */
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (this.m_151570_(pos)) {
            return false;
        }
        BlockPos key = pos.m_7949_();
        BlockState old = this.m_8055_(key);
        if (old == state) {
            return false;
        }
        this.store(key, state);
        boolean blockChanged = old.m_60734_() != state.m_60734_();
        if (blockChanged) {
            old.m_60734_().m_6810_(old, this, key, state, (flags & 64) != 0);
            this.m_46747_(key);
        }
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = this.blockEntities.get(key);
            if (blockEntity == null) {
                blockEntity = entityBlock.m_142194_(key, state);
                if (blockEntity != null) {
                    blockEntity.m_142339_(this);
                    this.blockEntities.put(key, blockEntity);
                }
            } else {
                blockEntity.m_155250_(state);
            }
        }
        if (blockChanged) {
            state.m_60734_().m_6807_(state, this, key, old, (flags & 64) != 0);
        }
        // Flag 2 has no effect here, unlike the game, where it sends the change to clients.
        if ((flags & 1) != 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbor = key.m_121945_(direction);
                BlockState neighborState = this.m_8055_(neighbor);
                neighborState.m_60734_().m_6861_(neighborState, this, neighbor, old.m_60734_(), key, false);
            }
        }
        if ((flags & 16) == 0 && recursionLeft > 0) {
            int neighborFlags = flags & ~(1 | 32);
            for (Direction direction : Direction.values()) {
                BlockPos neighbor = key.m_121945_(direction);
                BlockState neighborState = this.m_8055_(neighbor);
                if (neighborState.m_60795_()) {
                    continue;
                }
                BlockState updated = neighborState.m_60728_(direction.m_122424_(), this.m_8055_(key), this, neighbor, key);
                if (updated != neighborState) {
                    if (updated.m_60795_()) {
                        this.m_7740_(neighbor, (neighborFlags & 32) == 0, null, recursionLeft - 1);
                    } else {
                        this.m_6933_(neighbor, updated, neighborFlags, recursionLeft - 1);
                    }
                }
            }
        }
        return true;
    }

    private void store(BlockPos pos, BlockState state) {
        long column = columnKey(pos.m_123341_(), pos.m_123343_());
        long packed = pos.m_121878_();
        if (state.m_60795_() && state.m_60734_() == Blocks.f_50016_) {
            this.blocks.remove(packed);
        } else {
            this.blocks.put(packed, state);
        }
        if (state.m_60795_()) {
            TreeSet<Integer> ys = this.columns.get(column);
            if (ys != null) {
                ys.remove(pos.m_123342_());
                if (ys.isEmpty()) {
                    this.columns.remove(column);
                }
            }
        } else {
            this.columns.computeIfAbsent(column, k -> new TreeSet<>()).add(pos.m_123342_());
        }
        if (state.m_60823_()) {
            this.randomTicking.add(packed);
        } else {
            this.randomTicking.remove(packed);
        }
        int light = state.m_60791_();
        if (light > 0) {
            this.lightSources.put(packed, light);
        } else {
            this.lightSources.remove(packed);
        }
    }

    private static long columnKey(int x, int z) {
        return (long) x << 32 | (long) z & 0xFFFFFFFFL;
    }

    // Every stored non-air state, by position (a copy)
    public Map<BlockPos, BlockState> blockStates() {
        Map<BlockPos, BlockState> map = new LinkedHashMap<>();
        this.blocks.forEach((packed, state) -> map.put(BlockPos.m_122022_(packed), state));
        return map;
    }

    public int blockCount() {
        return this.blocks.size();
    }

    // Positions whose state takes random ticks
    protected List<BlockPos> randomTickingPositions() {
        List<BlockPos> list = new ArrayList<>();
        for (Long packed : this.randomTicking) {
            list.add(BlockPos.m_122022_(packed));
        }
        return list;
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // The block always becomes air here, unlike the game, which leaves its fluid's block, such
        // as water where a waterlogged block stood.
        return this.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0));
    }

    public boolean m_7740_(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft) {
        BlockState state = this.m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        this.m_46796_(2001, pos, Block.m_49956_(state));
        if (dropBlock) {
            Block.m_49892_(state, this, pos, this.m_7702_(pos), entity, ItemStack.f_41583_);
        }
        // Air also always takes the place here, where the game leaves the fluid's block, and event
        // 2001 fires even for fire, which the game skips.
        return this.m_6933_(pos, Blocks.f_50016_.m_49966_(), 3, recursionLeft);
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        TreeSet<Integer> ys = this.columns.get(columnKey(x, z));
        if (ys != null) {
            for (Integer y : ys.descendingSet()) {
                if (type.m_64299_().test(this.m_8055_(new BlockPos(x, y, z)))) {
                    return y + 1;
                }
            }
        }
        return this.m_141937_();
    }

    // ---- light ----

    @Override
    public int m_45517_(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) {
            // Sky light is either 15 or 0 here, unlike the game, where it also takes values in
            // between, such as under overhangs.
            return this.m_45527_(pos) ? 15 : 0;
        }
        int light = 0;
        // Block light here falls by one per block of Manhattan distance from every source, with
        // nothing in the way stopping it, unlike the game, where opaque blocks stop it.
        for (Map.Entry<Long, Integer> source : this.lightSources.entrySet()) {
            light = Math.max(light, source.getValue() - BlockPos.m_122022_(source.getKey()).m_123333_(pos));
        }
        return Mth.m_14045_(light, 0, 15);
    }

    // How much the sky light is dimmed at this time of day (0 at noon, 11 at midnight)
    @Override
    public int m_7445_() {
        float celestial = this.m_46942_(1.0F);
        float f = 1.0F - (Mth.m_14089_(celestial * ((float) Math.PI * 2F)) * 2.0F + 0.5F);
        f = Mth.m_14036_(f, 0.0F, 1.0F);
        return (int) (f * 11.0F);
    }

    public float m_46942_(float partialTick) {
        // The overworld's day cycle is used for every level here, unlike the game, where a
        // dimension with a fixed time, such as the Nether, gives a constant.
        double d = Mth.m_14185_((double) this.dayTime / 24000.0D - 0.25D);
        double d1 = 0.5D - Math.cos(d * Math.PI) / 2.0D;
        return (float) (d * 2.0D + d1) / 3.0F;
    }

    public int m_46941_() {
        return (int) (this.dayTime / 24000L % 8L + 8L) % 8;
    }

    public float m_46940_() {
        return MOON_BRIGHTNESS_PER_PHASE[this.m_46941_()];
    }

    // ---- time, difficulty ----

    public long m_46467_() {
        return this.gameTime;
    }

    public long m_46468_() {
        return this.dayTime;
    }

    @Override
    public Difficulty m_46791_() {
        return this.difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        // Chunk inhabited time is always 0 here, unlike the game, which reads it from the chunk at
        // the position.
        return new DifficultyInstance(this.m_46791_(), this.m_46468_(), 0L, this.m_46940_());
    }

    @Override
    public boolean m_5776_() {
        return this.f_46443_;
    }

    public DamageSources m_269111_() {
        if (this.damageSources == null) {
            this.damageSources = new DamageSources();
        }
        return this.damageSources;
    }

    // ---- scheduled ticks ----

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        this.scheduledTicks.putIfAbsent(new ScheduledTick(pos.m_7949_(), block), this.gameTime + delay);
    }

    protected record ScheduledTick(BlockPos pos, Block block) {
    }

    // ---- entities ----

    // Stores the entity after posting EntityJoinLevelEvent; a cancelled event keeps it out
    @Override
    public boolean m_7967_(Entity entity) {
        if (entity == null || this.entities.contains(entity) || entity.m_213877_()) {
            return false;
        }
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        this.entities.add(entity);
        return true;
    }

    // Every entity in the level that is not removed, in the order they joined
    public List<Entity> m_8583_() {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (!entity.m_213877_()) {
                list.add(entity);
            }
        }
        return list;
    }

    // Ticks every entity once and drops the removed ones
    protected void tickEntities() {
        for (Entity entity : new ArrayList<>(this.entities)) {
            if (!entity.m_213877_()) {
                entity.m_8119_();
            }
        }
        this.entities.removeIf(Entity::m_213877_);
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB area, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (!entity.m_213877_() && clazz.isInstance(entity) && entity.m_20191_().m_82381_(area)) {
                T t = clazz.cast(entity);
                if (filter.test(t)) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    @Override
    public List<Entity> m_6249_(@Nullable Entity except, AABB area, Predicate<? super Entity> filter) {
        List<Entity> list = new ArrayList<>();
        // Only whole entities are searched, unlike the game, which also returns the parts of
        // multipart entities in the box.
        for (Entity entity : this.entities) {
            if (entity != except && !entity.m_213877_() && entity.m_20191_().m_82381_(area) && filter.test(entity)) {
                list.add(entity);
            }
        }
        return list;
    }

    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (entity instanceof Player player && !player.m_213877_()) {
                players.add(player);
            }
        }
        return players;
    }

    // ---- explosions ----

    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // MOB always breaks blocks here, unlike the game, where the mobGriefing rule can keep
        // them.
        Explosion.BlockInteraction blocks = interaction == ExplosionInteraction.NONE ? Explosion.BlockInteraction.KEEP : Explosion.BlockInteraction.DESTROY_WITH_DECAY;
        Explosion explosion = new Explosion(this, source, x, y, z, radius, false, blocks);
        // No ExplosionEvent.Start is posted, unlike Forge, whose handlers can cancel the blast
        // before it runs.
        if (!this.f_46443_) {
            explosion.m_46061_();
            explosion.m_46075_(true);
        }
        return explosion;
    }

    // ---- sounds, particles, events: nothing is played, drawn or sent ----

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_245803_(@Nullable Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    @Override
    public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) {
    }

    public void m_7605_(Entity entity, byte event) {
    }

    public enum ExplosionInteraction {
        NONE,
        MOB
    }
}
