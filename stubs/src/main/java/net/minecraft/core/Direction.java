// Plain stand-in for the host's class net.minecraft.core.Direction (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, 1, -1, "down", Axis.Y, new Vec3i(0, -1, 0)),
    UP(1, 0, -1, "up", Axis.Y, new Vec3i(0, 1, 0)),
    NORTH(2, 3, 2, "north", Axis.Z, new Vec3i(0, 0, -1)),
    SOUTH(3, 2, 0, "south", Axis.Z, new Vec3i(0, 0, 1)),
    WEST(4, 5, 1, "west", Axis.X, new Vec3i(-1, 0, 0)),
    EAST(5, 4, 3, "east", Axis.X, new Vec3i(1, 0, 0));

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int data3d;
    private final int oppositeIndex;
    private final int data2d;
    private final String name;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int data3d, int oppositeIndex, int data2d, String name, Axis axis, Vec3i normal) {
        this.data3d = data3d;
        this.oppositeIndex = oppositeIndex;
        this.data2d = data2d;
        this.name = name;
        this.axis = axis;
        this.normal = normal;
    }

    public int m_122411_() {
        return this.data3d;
    }

    public int m_122416_() {
        return this.data2d;
    }

    public Direction m_122424_() {
        return values()[this.oppositeIndex];
    }

    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public Direction m_122428_() {
        return switch (this) {
            case NORTH -> WEST;
            case EAST -> NORTH;
            case SOUTH -> EAST;
            case WEST -> SOUTH;
            default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
        };
    }

    public int m_122429_() {
        return this.normal.m_123341_();
    }

    public int m_122430_() {
        return this.normal.m_123342_();
    }

    public int m_122431_() {
        return this.normal.m_123343_();
    }

    public Vec3i m_122436_() {
        return this.normal;
    }

    public Axis m_122434_() {
        return this.axis;
    }

    public String m_122433_() {
        return this.name;
    }

    public float m_122435_() {
        return (float) ((this.data2d & 3) * 90);
    }

    public static Direction m_122376_(int index) {
        return values()[Math.abs(index % 6)];
    }

    public static Direction m_122407_(int index) {
        return BY_2D[Math.abs(index % 4)];
    }

    public static Direction m_122364_(double yRot) {
        return m_122407_(Mth.m_14107_(yRot / 90.0D + 0.5D) & 3);
    }

    public static Direction m_235672_(RandomSource random) {
        return values()[random.m_188503_(6)];
    }

    public static Direction m_122372_(float x, float y, float z) {
        Direction best = NORTH;
        float max = Float.MIN_VALUE;
        for (Direction direction : values()) {
            float f = x * (float) direction.m_122429_() + y * (float) direction.m_122430_() + z * (float) direction.m_122431_();
            if (f > max) {
                max = f;
                best = direction;
            }
        }
        return best;
    }

    @Override
    public String m_7912_() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X("x"),
        Y("y"),
        Z("z");

        private final String name;

        Axis(String name) {
            this.name = name;
        }

        public boolean m_122478_() {
            return this != Y;
        }

        public boolean m_122479_() {
            return this == Y;
        }

        public int m_7863_(int x, int y, int z) {
            return this == X ? x : this == Y ? y : z;
        }

        public double m_6150_(double x, double y, double z) {
            return this == X ? x : this == Y ? y : z;
        }

        @Override
        public boolean test(Direction direction) {
            return direction != null && direction.m_122434_() == this;
        }

        @Override
        public String m_7912_() {
            return this.name;
        }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST),
        VERTICAL(UP, DOWN);

        private final Direction[] faces;

        Plane(Direction... faces) {
            this.faces = faces;
        }

        public Direction m_235690_(RandomSource random) {
            return this.faces[random.m_188503_(this.faces.length)];
        }

        public List<Direction> m_235694_(RandomSource random) {
            List<Direction> list = new java.util.ArrayList<>(Arrays.asList(this.faces));
            for (int i = list.size() - 1; i > 0; i--) {
                java.util.Collections.swap(list, i, random.m_188503_(i + 1));
            }
            return list;
        }

        @Override
        public boolean test(Direction direction) {
            return direction != null && Arrays.asList(this.faces).contains(direction);
        }

        @Override
        public Iterator<Direction> iterator() {
            return Arrays.asList(this.faces).iterator();
        }
    }
}
