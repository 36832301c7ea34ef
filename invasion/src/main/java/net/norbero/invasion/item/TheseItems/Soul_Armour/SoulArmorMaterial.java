/*
 * Defines one armor material, SOUL, as an enum constant that implements ArmorMaterial. The
 * constructor stores fixed stats that the interface methods hand back. Per-slot values come from
 * two four-entry arrays that share the same slot index. Durability is a per-slot base multiplied
 * by 30, and defense is read straight from the array. The equip sound and the repair ingredient
 * are fetched from registry objects on each call, so those entries must already be registered.
 */
package net.norbero.invasion.item.TheseItems.Soul_Armour;

import net.norbero.invasion.item.ModItems;
import net.norbero.invasion.sounds.SoulSoundHandler;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.NotNull;

public enum SoulArmorMaterial implements ArmorMaterial {
    /**
     * In constructor order: durability multiplier 30, defense values per slot index, enchantment
     * value 11, toughness 1.2 and knockback resistance 0.15.
     */
    SOUL("soul_armour", 30, new int[]{2, 5, 8, 2}, 11, 1.2F, 0.15F);

    private final String name;
    private final int durabilityMultiplier;
    private final int[] defenseValues;
    private final int enchantmentValue;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Base durability per slot index. It lines up by position with defenseValues, so both must
     * keep four entries.
     */
    private static final int[] DURABILITY_PER_SLOT = new int[]{15, 17, 18, 13};

    private SoulArmorMaterial(String name, int durabilityMultiplier, int[] defenseValues, int enchantmentValue, float toughness, float knockbackResistance) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defenseValues = defenseValues;
        this.enchantmentValue = enchantmentValue;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    public int m_266425_(ArmorItem.@NotNull Type pType) {
        // The slot index must be 0 to 3 or the array access throws. For example, index 2 gives 18
        // × 30 = 540 and index 3 gives 13 × 30 = 390.
        return DURABILITY_PER_SLOT[pType.m_266308_().m_20749_()] * durabilityMultiplier;
    }


    public int m_7366_(ArmorItem.@NotNull Type pSlot) {
        // Index 2 gives 8 and index 0 gives 2.
        return defenseValues[pSlot.m_266308_().m_20749_()];
    }

    public int m_6646_() {
        return this.enchantmentValue;
    }

    public @NotNull SoundEvent m_7344_() {
        return SoulSoundHandler.SOULLESS_LIVING.get();
    }

    public @NotNull Ingredient m_6230_() {
        // Only REFINED_SOUL repairs this armor.
        return Ingredient.m_43929_(new ItemLike[]{ModItems.REFINED_SOUL.get()});
    }

    public @NotNull String m_6082_() {
        return name;
    }

    public float m_6651_() {
        return this.toughness;
    }

    public float m_6649_() {
        return this.knockbackResistance;
    }

}
