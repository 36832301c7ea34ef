// Plain stand-in for the host's class net.minecraft.world.item.Tiers (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements net.minecraft.world.item.Tier {
    /**
     * Wood and stone get an empty repair ingredient here, unlike the game, which repairs them with
     * planks and stone tool materials.
     */
    WOOD(59, 2.0F, 0.0F, () -> Ingredient.f_43901_),
    STONE(131, 4.0F, 1.0F, () -> Ingredient.f_43901_),
    IRON(250, 6.0F, 2.0F, () -> Ingredient.m_43929_(Items.f_42416_)),
    DIAMOND(1561, 8.0F, 3.0F, () -> Ingredient.m_43929_(Items.f_42415_)),
    GOLD(32, 12.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42417_)),
    NETHERITE(2031, 9.0F, 4.0F, () -> Ingredient.m_43929_(Items.f_42418_));

    private final int uses;
    private final float speed;
    private final float damage;
    private final Supplier<Ingredient> repairIngredient;

    Tiers(int uses, float speed, float damage, Supplier<Ingredient> repairIngredient) {
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_6609_() {
        return uses;
    }

    @Override
    public float m_6624_() {
        return speed;
    }

    @Override
    public float m_6631_() {
        return damage;
    }

    @Override
    public Ingredient m_6282_() {
        return repairIngredient.get();
    }
}
