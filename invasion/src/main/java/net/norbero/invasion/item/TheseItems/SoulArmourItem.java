/*
 * Shared armour base whose constructor builds an ArmorMaterial inline and hands it to ArmorItem
 * together with the slot type and properties. Four nested subclasses each fix one ArmorItem.Type,
 * use m_41486_() and setNoRepair(), choose a texture path and answer true to makesPiglinsNeutral.
 * Per-slot numbers come from four-element arrays indexed by slot.m_266308_().m_20749_(), so that
 * index must fall between 0 and 3.
 */
package net.norbero.invasion.item.TheseItems;

import java.util.List;

import net.norbero.invasion.item.ModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public abstract class SoulArmourItem extends ArmorItem {
    public SoulArmourItem(ArmorItem.Type slot, Properties properties) {
        super(new ArmorMaterial() {
            @Override
            public int m_266425_(@NotNull ArmorItem.Type slot) {
                // The array value is multiplied by 30: index 0 gives 450, 1 gives 510, 2 gives 540
                // and 3 gives 390.
                return new int[]{15, 17, 18, 13}[slot.m_266308_().m_20749_()] * 30;
            }
            @Override
            public int m_7366_(@NotNull ArmorItem.Type slot) {
                // Uses the same indexing without scaling: index 0 gives 2, 1 gives 5, 2 gives 8
                // and 3 gives 2.
                return new int[]{2, 5, 8, 2}[slot.m_266308_().m_20749_()];
            }
            public int m_6646_() {
                return 11;
            }
            public SoundEvent m_7344_() {
                // The string carries no namespace, so ResourceLocation falls back to its default
                // one. The lookup in ForgeRegistries.SOUND_EVENTS runs on every call.
                return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.break"));
            }

            @NotNull
            @Override
            public Ingredient m_6230_() {
                // Matches the single item from ModItems.REFINED_SOUL, which is resolved through
                // get() each time this is called.
                return Ingredient.m_43927_(new ItemStack(ModItems.REFINED_SOUL.get()));
            }

            @Override
            public @NotNull String m_6082_() {
                // Returns the material's fixed name; m_6651_ and m_6649_ below likewise return the
                // constants 1.2 and 0.15.
                return "soul_armour";
            }
            public float m_6651_() {
                return 1.2f;
            }
            @Override
            public float m_6649_(){
                return 0.15f;
            }
        }, slot, properties);
    }

    /**
     * The no-argument constructor fixes the type to HELMET. The m_7373_ override only forwards to
     * the superclass, so it adds no tooltip lines of its own, and the same holds in each sibling
     * class.
     */
    public static class Helmet extends SoulArmourItem {
        public Helmet() {
            super(ArmorItem.Type.HELMET, new Item.Properties().m_41486_().setNoRepair());
        }
        @Override
        public void m_7373_(@NotNull ItemStack itemstack, Level world, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
            super.m_7373_(itemstack, world, list, flag);
        }
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            // Helmet, Chestplate and Boots return layer_1, and only Leggings returns layer_2. The
            // stack, entity, slot and type arguments are ignored.
            return "invasion:textures/models/armor/armor__layer_1.png";
        }

        @Override
        public boolean makesPiglinsNeutral(ItemStack itemstack, LivingEntity entity) {
            // Returns true for any stack and wearer, in every one of the four pieces.
            return true;
        }
    }
    public static class Chestplate extends SoulArmourItem {
        public Chestplate() {
            super(ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_().setNoRepair());
        }
        @Override
        public void m_7373_(@NotNull ItemStack itemstack, Level world, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
            super.m_7373_(itemstack, world, list, flag);
        }
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            return "invasion:textures/models/armor/armor__layer_1.png";
        }

        @Override
        public boolean makesPiglinsNeutral(ItemStack itemstack, LivingEntity entity) {
            return true;
        }


    }
    public static class Leggings extends SoulArmourItem {
        public Leggings() {
            super(ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_().setNoRepair());
        }
        @Override
        public void m_7373_(@NotNull ItemStack itemstack, Level world, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
            super.m_7373_(itemstack, world, list, flag);
        }
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            return "invasion:textures/models/armor/armor__layer_2.png";
        }

        @Override
        public boolean makesPiglinsNeutral(ItemStack itemstack, LivingEntity entity) {
            return true;
        }
    }
    public static class Boots extends SoulArmourItem {
        public Boots() {
            super(ArmorItem.Type.BOOTS, new Item.Properties().m_41486_().setNoRepair());
        }
        @Override
        public void m_7373_(@NotNull ItemStack itemstack, Level world, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
            super.m_7373_(itemstack, world, list, flag);
        }
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            return "invasion:textures/models/armor/armor__layer_1.png";
        }

        @Override
        public boolean makesPiglinsNeutral(ItemStack itemstack, LivingEntity entity) {
            return true;
        }
    }
}
