// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.entries.LootItem (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only builds an item entry and writes it as JSON; the game's entry also carries weight and
 * quality and yields the item as a stack when loot is rolled.
 */
public class LootItem extends LootPoolSingletonContainer {
    final Item item;

    LootItem(Item item, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(conditions, functions);
        this.item = item;
    }

    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike itemLike) {
        Item item = itemLike.m_5456_();
        return new ItemBuilder(item);
    }

    @Override
    protected String entryType() {
        return "minecraft:item";
    }

    @Override
    protected void serializeBody(JsonObject json) {
        super.serializeBody(json);
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        if (id == null) {
            throw new IllegalArgumentException("Can't serialize unknown item " + item);
        }
        json.addProperty("name", id.toString());
    }

    private static class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
        private final Item item;

        ItemBuilder(Item item) {
            this.item = item;
        }

        @Override
        protected ItemBuilder m_6897_() {
            return this;
        }

        @Override
        public LootPoolEntryContainer m_7512_() {
            return new LootItem(item, getConditions(), getFunctions());
        }
    }
}
