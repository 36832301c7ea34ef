// Plain stand-in for the host's class net.minecraft.world.item.SpawnEggItem (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.item;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SpawnEggItem extends net.minecraft.world.item.Item {
    private final int backgroundColor;
    private final int highlightColor;
    @Nullable
    private final EntityType<?> defaultType;

    public SpawnEggItem(@Nullable EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.defaultType = defaultType;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    /** getType: the entity type the egg spawns (an "EntityTag" id in the stack's tag is not read here) */
    public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
        return defaultType;
    }

    /**
     * useOn: on the server, spawns the egg's entity on the clicked block (in it when it has no
     * collision box, otherwise next to it on the clicked face), lets a mob finish its spawn (finalizeSpawn with
     * SPAWN_EGG) and uses up one egg unless the player has instabuild.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        ItemStack stack = context.m_43722_();
        BlockPos pos = context.m_8083_();
        Direction face = context.m_43719_();
        // A spawner is treated like any other block here; the game sets the spawner's entity
        // instead.
        BlockState state = level.m_8055_(pos);
        BlockPos spawnPos = state.m_60812_(level, pos).m_83299_().isEmpty() ? pos : pos.m_121945_(face);
        Entity entity = m_43228_(stack.m_41783_()).m_20615_(level);
        if (entity != null) {
            entity.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, level.f_46441_.m_188501_() * 360.0F, 0.0F);
            if (entity instanceof Mob mob && level instanceof ServerLevel serverLevel) {
                mob.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.SPAWN_EGG, null, null);
            }
            level.m_7967_(entity);
            Player player = context.m_43723_();
            if (player == null || !player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        return InteractionResult.CONSUME;
    }
}
