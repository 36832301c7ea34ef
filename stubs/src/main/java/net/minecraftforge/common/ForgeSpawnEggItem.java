// Plain stand-in for the host's class net.minecraftforge.common.ForgeSpawnEggItem (Forge), written from the mod's callers.
package net.minecraftforge.common;

import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

/** A spawn egg whose entity type is looked up from a supplier (e.g. a RegistryObject) only when needed. */
public class ForgeSpawnEggItem extends net.minecraft.world.item.SpawnEggItem {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) {
        super(null, backgroundColor, highlightColor, props);
        this.typeSupplier = type;
    }

    protected EntityType<?> getDefaultType() {
        return typeSupplier.get();
    }

    /**
     * Ignores the tag. Forge first reads an entity id there.
     */
    @Override
    public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
        return getDefaultType();
    }
}
