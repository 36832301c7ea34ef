// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.LootParams (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

// Only the builder is used: the drops of a block (Block.getDrops) are asked with it.
public class LootParams {
    // What a loot roll knows about: level, origin, block entity, breaking entity and tool
    public static class Builder {
        private final ServerLevel level;
        private BlockPos origin;
        private BlockEntity blockEntity;
        private Entity entity;
        private ItemStack tool;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        /**
         * The game's builder has no at or with; it takes typed context parameters and ends with
         * create.
         */
        public Builder at(BlockPos origin) {
            this.origin = origin;
            return this;
        }

        public Builder with(@Nullable BlockEntity blockEntity, @Nullable Entity entity, @Nullable ItemStack tool) {
            this.blockEntity = blockEntity;
            this.entity = entity;
            this.tool = tool;
            return this;
        }
    }
}
