/*
 * Boots made from the soul armour material, with an extra tooltip line, piglin neutrality for any
 * wearer and a fixed armour texture.
 */
package net.norbero.invasion.item.TheseItems.Soul_Armour;

import java.util.List;

import net.norbero.invasion.item.ModCreativeModeTabs;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoulBoots extends ArmorItem {
    public SoulBoots() {
        super(SoulArmorMaterial.SOUL, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_());
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, Level world, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
        // The parent's tooltip lines are added first; the flavour line is appended after them in
        // dark aqua.
        super.m_7373_(stack, world, list, flag);
        list.add(Component.m_237113_("Our last chance...").m_130940_(ChatFormatting.DARK_AQUA));
    }

    @Override
    public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
        // Always true, whatever the stack or the wearer.
        return true;
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // The same path is returned for every slot and layer type. It uses layer 1, which the
        // helmet and chestplate also use, while the leggings use layer 2.
        return "invasion:textures/models/armor/armor__layer_1.png";
    }
}
