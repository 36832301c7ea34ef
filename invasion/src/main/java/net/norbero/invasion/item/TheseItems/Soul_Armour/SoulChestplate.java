/*
 * Chestplate made from the soul armour material, adding a tooltip line, piglin neutrality for any
 * wearer and a fixed armour texture, in the same way as the other soul armour pieces.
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

public class SoulChestplate extends ArmorItem {
    public SoulChestplate() {
        super(SoulArmorMaterial.SOUL, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_());
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, Level world, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
        // The parent's lines are added first, so the light purple flavour line always ends the
        // list.
        super.m_7373_(stack, world, list, flag);
        list.add(Component.m_237113_("Souls from the shadows are in your side...").m_130940_(ChatFormatting.LIGHT_PURPLE));
    }

    @Override
    public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
        // Always true, with no check on the stack or the wearer.
        return true;
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // Fixed path that ignores the slot and layer type; it is the layer 1 texture shared with
        // the helmet and boots.
        return "invasion:textures/models/armor/armor__layer_1.png";
    }
}
