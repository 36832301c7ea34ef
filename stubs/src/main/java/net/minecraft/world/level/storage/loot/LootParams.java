// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.LootParams (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

// What a loot roll knows about: level, origin, block entity, breaking entity and tool
public class LootParams {
    private final ServerLevel level;
    private final BlockPos origin;
    private final BlockEntity blockEntity;
    private final Entity entity;
    private final ItemStack tool;

    LootParams(Builder builder) {
        this.level = builder.level;
        this.origin = builder.origin;
        this.blockEntity = builder.blockEntity;
        this.entity = builder.entity;
        this.tool = builder.tool;
    }

    public ServerLevel m_287258_() {
        return this.level;
    }

    @Nullable
    public BlockPos origin() {
        return this.origin;
    }

    @Nullable
    public BlockEntity blockEntity() {
        return this.blockEntity;
    }

    @Nullable
    public Entity entity() {
        return this.entity;
    }

    @Nullable
    public ItemStack tool() {
        return this.tool;
    }

    public static class Builder {
        private final ServerLevel level;
        private BlockPos origin;
        private BlockEntity blockEntity;
        private Entity entity;
        private ItemStack tool;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public ServerLevel m_287258_() {
            return this.level;
        }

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

        @Nullable
        public BlockPos origin() {
            return this.origin;
        }

        public LootParams build() {
            return new LootParams(this);
        }
    }
}
