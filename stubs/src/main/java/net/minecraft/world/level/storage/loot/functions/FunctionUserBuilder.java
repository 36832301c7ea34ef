// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot.functions;

public interface FunctionUserBuilder<T extends FunctionUserBuilder<T>> {
    T m_79078_(LootItemFunction.Builder function);

    T m_79073_();
}
