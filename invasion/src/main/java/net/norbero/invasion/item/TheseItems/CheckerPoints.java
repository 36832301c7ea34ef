/*
 * Item that reports the state held in PhasesHandler to the player using it. When the level's
 * m_5776_() is true, it shows the exact PhasesHandler.infectionPoints if player.f_36078_ is at
 * least 1, or the current phase label otherwise. When m_5776_() is false and f_36078_ is at least
 * 1, it calls m_21219_, records itself with m_41524_ for 60 and damages the stack.
 */
package net.norbero.invasion.item.TheseItems;

import java.util.List;

import net.norbero.invasion.Phases.PhasesHandler;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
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

public class CheckerPoints extends Item {
    public CheckerPoints(Properties pProperties) {
        super(pProperties);
    }
    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        return armorType == EquipmentSlot.OFFHAND;
    }
    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.invasion.check_points"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    /**
     * xp chooses between the raw point count and the phase label, and a null player gets nothing.
     * The phase checks run from 4 down to 2, so when several getphase flags are true the highest
     * one is shown, and phase 1 is the fallback when none are.
     */
    private static void displayCustomClientMessage(Player player, Boolean xp) {
        if(xp) {
            if(player != null) {
                player.m_5661_(Component.m_237113_("Exact Points: " + PhasesHandler.infectionPoints), true);
            }
        } else {
            if(player != null) {
                if(PhasesHandler.getphase4()) {
                    player.m_5661_(Component.m_237113_("Phase: 4 of Adapted").m_130940_(ChatFormatting.DARK_RED), true);
                } else if (PhasesHandler.getphase3()) {
                    player.m_5661_(Component.m_237113_("Phase: 3 of Quality").m_130940_(ChatFormatting.DARK_PURPLE), true);
                } else if(PhasesHandler.getphase2()) {
                    player.m_5661_(Component.m_237113_("Phase: 2 of Quantity").m_130940_(ChatFormatting.AQUA), true);
                } else {
                    player.m_5661_(Component.m_237113_("Phase: 1 of Presence").m_130940_(ChatFormatting.GREEN), true);
                }
            }
        }
    }
    @Override
    @NotNull
    public InteractionResult m_6225_(@NotNull UseOnContext pContext) {
        Player player = pContext.m_43723_();
        ItemStack stack = pContext.m_43722_();
        if(player != null) {
            if(!player.m_36335_().m_41519_(this)) {
                if(!pContext.m_43725_().m_5776_()) {
                    // With f_36078_ at 0 this branch does nothing and m_41524_ is not called, so
                    // no wait follows.
                    if(player.f_36078_ >= 1) {
                        player.m_21219_();
                        player.m_36335_().m_41524_(this, 60);
                        stack.m_41622_( 1, player, p -> p.m_21190_(p.m_7655_()));
                    }
                } else {
                    // The two checks are complementary, so each use sends exactly one message:
                    // f_36078_ of 1 or more gives the exact points, and anything below 1 gives the
                    // phase.
                    if(player.f_36078_ >= 1) {
                        displayCustomClientMessage(player, true);

                    }
                    if(player.f_36078_ < 1) {
                        displayCustomClientMessage(player, false);
                    }

                }
            }

            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

}
