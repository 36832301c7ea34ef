/*
 * Wraps the mod's tag checks. Block states are tested against the invasion:blocks and
 * invasion:overworldstones tags, and living entities against the invasion:infecteds entity type
 * tag.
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

    public static class Blocks {
        /**
         * CustomTagsProviderB does not add to these two tags; it only adds blocks to BlockTags
         * keys.
         */
        private static final TagKey<Block> INFECTED_BLOCKS_TAG = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("invasion","blocks"));

        private static final TagKey<Block> INFECTED_STONES = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("invasion","overworldstones"));

        public static boolean isModdedBlock(BlockState blockState) {
            return blockState.m_204336_(INFECTED_BLOCKS_TAG);
        }

        public static boolean isStone(BlockState blockState) {
            return blockState.m_204336_(INFECTED_STONES);
        }
    }

    public static class Entities {
        private static  TagKey<EntityType<?>> Infecteds() {
            return TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("invasion", "infecteds"));
        }

        public static boolean isInfectedEntity(LivingEntity entity) {
            // This is also true for any entity for which m_21023_ reports
            // ModEffects.DELUSIONAL_ILLUSION, whatever its type.
            return entity.m_6095_().m_204039_(Infecteds()) || entity.m_21023_(ModEffects.DELUSIONAL_ILLUSION.get());
        }

        public static boolean isInfectedMob(LivingEntity entity) {
            // Tests the type tag only. InvasionEventsManager.onLivingDeath uses this check, so an
            // entity infected only through the effect is not handled there.
            return entity.m_6095_().m_204039_(Infecteds());
        }

    }
}
