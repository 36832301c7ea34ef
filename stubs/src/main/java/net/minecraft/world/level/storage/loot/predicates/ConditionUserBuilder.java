// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot.predicates;

public interface ConditionUserBuilder<T extends ConditionUserBuilder<T>> {
    T m_79080_(LootItemCondition.Builder condition);

    T m_79073_();
}
