/*
 * Defines the single soul armour material and answers per-slot questions from fixed tables.
 * Durability is a per-slot base times the material's multiplier, and defense is read from the
 * constructor's four-entry array; both use the same slot index. The other getters return
 * constructor values, a sound from SoulSoundHandler and an ingredient made from the refined soul
 * item.
 */
package net.norbero.invasion.item.TheseItems.Soul_Armour;

import net.norbero.invasion.item.ModItems;
import net.norbero.invasion.sounds.SoulSoundHandler;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.NotNull;

public enum SoulArmorMaterial implements ArmorMaterial {
    SOUL("soul_armour", 30, new int[] {2, 5, 8, 2}, 11, 1.2f, 0.15f);

    /**
     * Per-slot durability bases, indexed the same way as defenseValues; a slot index outside 0 to
     * 3 throws on either table.
     */
    private static final int[] DURABILITY_PER_SLOT = new int[] {15, 17, 18, 13};
    private final String name;
    private final int durabilityMultiplier;
    private final int[] defenseValues;
    private final int enchantmentValue;
    private final float toughness;
    private final float knockbackResistance;

    SoulArmorMaterial(String name, int durabilityMultiplier, int[] defenseValues, int enchantmentValue, float toughness, float knockbackResistance) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defenseValues = defenseValues;
        this.enchantmentValue = enchantmentValue;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    @Override
    public int m_7366_(EquipmentSlot pSlot) {

        // The product is recomputed on each call: index 2 gives 18 * 30 = 540, and index 0 gives
        // 15 * 30 = 450.
        return DURABILITY_PER_SLOT[pSlot.m_20749_()] * this.durabilityMultiplier;
    }

    @Override
    public int m_7365_(EquipmentSlot pSlot) {
        // Uses the same index as the durability table, so for SOUL index 2 gives 8.
        return this.defenseValues[pSlot.m_20749_()];
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public @NotNull SoundEvent m_7344_() {
        return SoulSoundHandler.SOULLESS_LIVING.get();
    }

    @Override
    public @NotNull Ingredient m_6230_() {
        return Ingredient.m_43929_(ModItems.REFINED_SOUL.get());
    }

    @Override
    public @NotNull String m_6082_() {
        return this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
