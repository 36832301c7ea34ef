/*
 * Helmet made from the soul armour material, with one extra tooltip line, piglin neutrality for
 * any wearer and a fixed armour texture.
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

public class SoulHelmet extends ArmorItem {
    public SoulHelmet() {
        super(SoulArmorMaterial.SOUL, ArmorItem.Type.HELMET, new Item.Properties().m_41486_());
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, Level world, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
        // The parent's lines are added first, then the aqua flavour line is appended at the end.
        super.m_7373_(stack, world, list, flag);
        list.add(Component.m_237113_("You feel their determination.").m_130940_(ChatFormatting.AQUA));
    }

    @Override
    public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
        // Always true, regardless of the stack or the wearer.
        return true;
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // The same layer 1 path as the chestplate and boots, returned whatever the slot or layer
        // type.
        return "invasion:textures/models/armor/armor__layer_1.png";
    }


}
