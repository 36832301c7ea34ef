// Plain stand-in for the host's class net.minecraft.world.level.levelgen.Heightmap (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    // Which blocks count for a heightmap: the highest such block + 1 is the height
    public enum Types {
        WORLD_SURFACE(state -> !state.m_60795_()),
        MOTION_BLOCKING_NO_LEAVES(state -> (state.m_280555_() || state.m_278721_()) && !state.m_204336_(BlockTags.f_13035_));

        private final Predicate<BlockState> isOpaque;

        Types(Predicate<BlockState> isOpaque) {
            this.isOpaque = isOpaque;
        }

        public Predicate<BlockState> m_64299_() {
            return this.isOpaque;
        }
    }
}
