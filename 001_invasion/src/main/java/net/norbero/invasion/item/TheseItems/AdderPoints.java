/*
 * Item that can go only in the offhand and, when used on something, adds infection points through
 * PhasesHandler. The points scale with the player's f_36078_ field. One side of the use adds the
 * points, sets a 120 delay on this item and damages the stack by one. The other side shows the
 * same amount as a message. While the delay is active, uses do nothing.
 */
package net.norbero.invasion.item.TheseItems;

import java.util.List;

import net.norbero.invasion.Phases.PhasesHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AdderPoints extends Item {
    /**
     * Set on server-side uses and passed to PhasesHandler; it lives on the item instance, so every
     * use of this instance shares it.
     */
    MinecraftServer server;
   public AdderPoints(Properties pProperties) {
      super(pProperties);
   }

   @Override
   public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
      // Any slot other than the offhand returns false.
      return armorType == EquipmentSlot.OFFHAND;
   }
   @Override
   public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag isAdvanced) {
      tooltipComponents.add(Component.m_237115_("tooltip.invasion.points"));
      super.m_7373_(stack, level, tooltipComponents, isAdvanced);
   }
   private static void displayCustomClientMessage(int xp) {
      if (Minecraft.m_91087_().f_91074_ != null) {
         Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_("Added " + xp + " Points"), true);
      }
   }
   @Override
   @NotNull
   public InteractionResult m_6225_(@NotNull UseOnContext context) {
      Player player = context.m_43723_();
      ItemStack stack = context.m_43722_();
      if (player != null) {
         if (!player.m_36335_().m_41519_(this)) {
            if (!context.m_43725_().m_5776_()) {
               // Gives 25 points per step of f_36078_ plus a base of 25: a value of 3 gives 25 * 4
               // = 100, and 0 still gives 25.
               int points = 25 * (player.f_36078_ + 1);
               if (!player.m_9236_().f_46443_){
                  server = player.m_20194_();
               }
               PhasesHandler.addInfectionPoints(points, server);

               // Setting the delay after adding points makes the check above block later uses for
               // 120 units.
               player.m_36335_().m_41524_(this, 120);
               stack.m_41622_(1, player, (entity) -> {
                  entity.m_21190_(((entity).m_7655_()));
               });


            } else {
               // Same formula as the other branch, so the displayed amount matches the points
               // added.
               int points = 25 * (player.f_36078_ + 1);
               displayCustomClientMessage(points);
            }
         }
         // SUCCESS is returned even when the delay blocks the use; PASS only when the context has
         // no player.
         return InteractionResult.SUCCESS;
      }
      return InteractionResult.PASS;
   }
}
