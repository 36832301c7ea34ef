/*
 * Off-hand-only item that, when a player uses it on a block, adds infection points to
 * PhasesHandler on the server and shows the amount on the client. Both sides compute the same
 * value from the player's experience level, so the message matches what is added. Only the server
 * branch stores the MinecraftServer, starts the cooldown and damages the stack. While the cooldown
 * check fails, uses do nothing but still return SUCCESS.
 */
package net.norbero.invasion.item.TheseItems;

import java.util.List;

import net.norbero.invasion.Phases.PhasesHandler;
import net.minecraft.ChatFormatting;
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
     * Assigned in m_6225_ just before it is passed to PhasesHandler.addInfectionPoints, and
     * otherwise left null.
     */
    MinecraftServer server;
    public AdderPoints(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        // Only the off-hand slot accepts this item.
        return armorType == EquipmentSlot.OFFHAND;
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.invasion.points"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public @NotNull InteractionResult m_6225_(@NotNull UseOnContext pContext) {
        Player player = pContext.m_43723_();
        ItemStack stack = pContext.m_43722_();
        if (player != null) {

            if (!player.m_36335_().m_41519_(this)) {

                if(!pContext.m_43725_().m_5776_()) {
                    // Points scale with the player's experience level
                    int points = 25 * ( player.f_36078_ + 1 );

                    if(!player.m_9236_().f_46443_) {
                        server = player.m_20194_();
                    }
                    PhasesHandler.addInfectionPoints(points,server);

                    player.m_36335_().m_41524_(this, 120);
                    stack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));

                } else {
                    // Client side only shows the feedback message
                    int points = 25 * ( player.f_36078_ + 1 );
                    player.m_5661_(Component.m_237113_("Added " + points + " Points").m_130940_(ChatFormatting.DARK_PURPLE), true);
                }
            }

            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }
}
