/*
 * Tag lookups that classify entities and blocks, all in the invasion namespace. The entity check
 * combines an entity-type tag with the Delusional Illusion effect, and the block checks test a
 * block state against one of two block tags.
 */
package net.norbero.invasion.handlers;

import net.norbero.invasion.effects.ModEffects;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class TagsHandler {
    public static class Entities {
        private static TagKey<EntityType<?>> Infecteds() {
            // A new key is built on every call to isInfectedEntity.
            return TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("invasion", "infecteds"));
        }
        public static boolean isInfectedEntity(LivingEntity entity) {
            // Either test is enough, so any entity carrying Delusional Illusion counts as infected
            // whatever its type.
            return entity.m_6095_().m_204039_(Infecteds()) || entity.m_21023_(ModEffects.DELUSIONAL_ILLUSION.get());
        }
    }
    public static class Blocks {
        /**
         * Both keys are built once when Blocks is loaded and are compared against whatever the
         * tags contain at check time.
         */
        private static final TagKey<Block> INFECTED_BLOCKS_TAG = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("invasion", "blocks"));
        private static final TagKey<Block> INFECTED_STONES = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("invasion", "overworldstones"));
        public static boolean isModdedBlock(BlockState state) {
            return state.m_204336_(INFECTED_BLOCKS_TAG);
        }
        public static boolean isStone(BlockState state) {
            return state.m_204336_(INFECTED_STONES);
        }
    }
}
