/*
 * Defines four armour pieces that share one set of stats. The SoulArmourItem constructor builds an
 * anonymous ArmorMaterial and passes it, with the piece's Type and Properties, to ArmorItem. Each
 * nested class fixes its Type, chains m_41486_() and setNoRepair() onto its Properties, picks a
 * texture path and returns true from makesPiglinsNeutral. Because the material is created inside
 * the constructor, every piece instance gets its own material object, though all of them return
 * the same values.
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
    public SoulArmourItem(ArmorItem.Type type, Properties properties) {
        // Per-slot numbers come from fixed four-entry arrays indexed by
        // type.m_266308_().m_20749_(), so that index must be 0 to 3 or the lookup throws
        // ArrayIndexOutOfBoundsException.
        super(new ArmorMaterial() {

            @Override
            public int m_266425_(@NotNull Type type) {
                // The chosen entry is multiplied by 30: index 0 gives 13*30 = 390, and index 2
                // gives 16*30 = 480.
                return new int[]{13, 15, 16, 11}[type.m_266308_().m_20749_()] * 30;
            }

            @Override
            public int m_7366_(@NotNull Type type) {
                // Uses the same index as the method above but is not scaled, so index 2 returns 6
                // and indices 0 and 3 both return 1.
                return new int[]{1, 4, 6, 1}[type.m_266308_().m_20749_()];
            }

            @Override
            public int m_6646_() {
                return 9;
            }

            @Override
            public @NotNull SoundEvent m_7344_() {
                // The string has no namespace, so ResourceLocation puts it under the default
                // minecraft namespace; the registry is queried again on every call.
                return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.break"));
            }

            @Override
            public @NotNull Ingredient m_6230_() {
                // ModItems.REFINED_SOUL.get() runs each time this method is called, not when the
                // material is built, so the registry object is looked up only when it is asked
                // for.
                return Ingredient.m_43927_(new ItemStack(ModItems.REFINED_SOUL.get()));
            }

            @Override
            public @NotNull String m_6082_() {
                return "soul_armour";
            }

            @Override
            public float m_6651_() {
                return 1;
            }

            @Override
            public float m_6649_() {
                return 0.25f;
            }
        }, type, properties);
    }

    public static class Helmet extends SoulArmourItem {
        public Helmet() {
            // All four pieces build their Properties the same way; apart from Type, they differ
            // only in the texture path, and only Leggings uses a different one.
            super(Type.HELMET, new Properties().m_41486_().setNoRepair());
        }

        @Override
        public void m_7373_(@NotNull ItemStack itemstack, Level world, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
            // Calls straight through to super, so this piece adds no tooltip line of its own.
            super.m_7373_(itemstack, world, list, flag);
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            return "invasion:textures/models/armor/armor__layer_1.png";
        }

        @Override
        public boolean makesPiglinsNeutral(ItemStack itemstack, LivingEntity entity) {
            // Returns true whatever the stack or wearer.
            return true;
        }
    }

    public static class Chestplate extends SoulArmourItem {
        public Chestplate() {
            super(Type.CHESTPLATE, new Properties().m_41486_().setNoRepair());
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
            super(Type.LEGGINGS, new Properties().m_41486_().setNoRepair());
        }

        @Override
        public void m_7373_(@NotNull ItemStack itemstack, Level world, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
            super.m_7373_(itemstack, world, list, flag);
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            // Leggings are the only piece that points at layer_2; the other three use layer_1.
            return "invasion:textures/models/armor/armor__layer_2.png";
        }

        @Override
        public boolean makesPiglinsNeutral(ItemStack itemstack, LivingEntity entity) {
            return true;
        }
    }

    public static class Boots extends SoulArmourItem {
        public Boots() {
            super(Type.BOOTS, new Properties().m_41486_().setNoRepair());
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
