// Plain stand-in for the host's class net.minecraft.core.BlockPos (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends net.minecraft.core.Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(Vec3i vec) {
        this(vec.m_123341_(), vec.m_123342_(), vec.m_123343_());
    }

    // x and z in 26 bits each, y in 12 bits, as the game packs a position
    public long m_121878_() {
        return ((long) this.m_123341_() & 0x3FFFFFFL) << 38 | ((long) this.m_123343_() & 0x3FFFFFFL) << 12 | (long) this.m_123342_() & 0xFFFL;
    }

    public static BlockPos m_122022_(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    public static BlockPos m_274446_(Position position) {
        return m_274561_(position.m_7096_(), position.m_7098_(), position.m_7094_());
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        // On a MutableBlockPos a zero offset returns that same mutable object here; the game's
        // MutableBlockPos returns an immutable copy.
        return dx == 0 && dy == 0 && dz == 0 ? this
                : new BlockPos(this.m_123341_() + dx, this.m_123342_() + dy, this.m_123343_() + dz);
    }

    public BlockPos m_121996_(Vec3i vec) {
        return this.m_7918_(-vec.m_123341_(), -vec.m_123342_(), -vec.m_123343_());
    }

    public BlockPos m_7494_() {
        return this.m_121945_(Direction.UP);
    }

    public BlockPos m_6630_(int distance) {
        return this.m_5484_(Direction.UP, distance);
    }

    public BlockPos m_7495_() {
        return this.m_121945_(Direction.DOWN);
    }

    public BlockPos m_121945_(Direction direction) {
        return this.m_7918_(direction.m_122429_(), direction.m_122430_(), direction.m_122431_());
    }

    public BlockPos m_5484_(Direction direction, int distance) {
        return this.m_7918_(direction.m_122429_() * distance, direction.m_122430_() * distance,
                direction.m_122431_() * distance);
    }

    public BlockPos m_7949_() {
        return this;
    }

    public Vec3 m_252807_() {
        return Vec3.m_82512_(this);
    }

    // Every position of the box between the two corners, x fastest, then y, then z (made lazily)
    public static Iterable<BlockPos> m_121976_(int x1, int y1, int z1, int x2, int y2, int z2) {
        int minX = Math.min(x1, x2);
        int minY = Math.min(y1, y2);
        int minZ = Math.min(z1, z2);
        int sizeX = Math.max(x1, x2) - minX + 1;
        int sizeY = Math.max(y1, y2) - minY + 1;
        int sizeZ = Math.max(z1, z2) - minZ + 1;
        long total = (long) sizeX * sizeY * sizeZ;
        // Each step builds a new BlockPos, whereas the game hands out one MutableBlockPos that it
        // overwrites on every step, so positions kept from there must be copied.
        return () -> new Iterator<BlockPos>() {
            private long index;

            @Override
            public boolean hasNext() {
                return this.index < total;
            }

            @Override
            public BlockPos next() {
                if (this.index >= total) {
                    throw new NoSuchElementException();
                }
                long i = this.index++;
                int x = (int) (i % sizeX);
                int y = (int) (i / sizeX % sizeY);
                int z = (int) (i / sizeX / sizeY);
                return new BlockPos(minX + x, minY + y, minZ + z);
            }
        };
    }

    public static Iterable<BlockPos> m_121940_(BlockPos from, BlockPos to) {
        return m_121976_(from.m_123341_(), from.m_123342_(), from.m_123343_(),
                to.m_123341_(), to.m_123342_(), to.m_123343_());
    }

    public static Stream<BlockPos> m_121886_(int x1, int y1, int z1, int x2, int y2, int z2) {
        return StreamSupport.stream(m_121976_(x1, y1, z1, x2, y2, z2).spliterator(), false);
    }

    public static class MutableBlockPos extends net.minecraft.core.BlockPos {
        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos m_122178_(int x, int y, int z) {
            this.m_142451_(x);
            this.m_142448_(y);
            this.m_142443_(z);
            return this;
        }

        @Override
        public BlockPos m_7949_() {
            return new BlockPos(this);
        }
    }
}
