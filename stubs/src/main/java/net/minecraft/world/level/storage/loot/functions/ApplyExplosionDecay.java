// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Writes only its id and conditions; the game's also thins stacks by explosion radius.
 */
public class ApplyExplosionDecay extends LootItemConditionalFunction {
    ApplyExplosionDecay(List<LootItemCondition> conditions) {
        super(conditions);
    }

    public static LootItemConditionalFunction.Builder<?> m_80037_() {
        return new DecayBuilder();
    }

    @Override
    protected String functionId() {
        return "minecraft:explosion_decay";
    }

    private static class DecayBuilder extends LootItemConditionalFunction.Builder<DecayBuilder> {
        @Override
        protected DecayBuilder m_6477_() {
            return this;
        }

        @Override
        public LootItemFunction m_7453_() {
            return new ApplyExplosionDecay(getConditions());
        }
    }
}
