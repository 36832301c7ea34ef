/*
 * Leggings made from the soul armour material, with a tooltip line, piglin neutrality for any
 * wearer and their own fixed texture.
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

public class SoulLeggings extends ArmorItem {
    public SoulLeggings() {
        super(SoulArmorMaterial.SOUL, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_());
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, Level world, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
        // The parent's lines are added first, and the dark purple flavour line is appended after
        // them.
        super.m_7373_(stack, world, list, flag);
        list.add(Component.m_237113_("We trust in you...").m_130940_(ChatFormatting.DARK_PURPLE));
    }

    @Override
    public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
        // Always true, with no check on the stack or the wearer.
        return true;
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // Layer 2, unlike the other three soul pieces, which all return layer 1; the slot and
        // layer type arguments are not used.
        return "invasion:textures/models/armor/armor__layer_2.png";
    }
}
