/*
 * Item that adds points through the static PhasesHandler.addInfectionPoints when a player uses it.
 * The amount is 25 times one more than player.f_36078_. When the level's m_5776_() is false, it
 * adds that amount, records itself with m_41524_ for 120 and damages the stack. When m_5776_() is
 * true, it only shows the same figure to the player in dark purple.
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
     * Set from player.m_20194_() during use, and null until the first such use.
     */
    MinecraftServer server;
    public AdderPoints(Properties pProperties) {
        super(pProperties);
    }
    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        return armorType == EquipmentSlot.OFFHAND;
    }
    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.invasion.points"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
    @Override
    @NotNull
    public InteractionResult m_6225_(@NotNull UseOnContext pContext) {
        Player player = pContext.m_43723_();
        ItemStack stack = pContext.m_43722_();
        if(player != null) {
            if(!player.m_36335_().m_41519_(this)) {
                if(!pContext.m_43725_().m_5776_()) {
                    // For example, f_36078_ 0 gives 25 and f_36078_ 3 gives 4 × 25 = 100. There is
                    // no minimum f_36078_ check here, so a use is never skipped for a low value.
                    int points = 25 * (player.f_36078_ + 1);
                    if(!player.m_9236_().f_46443_)
                        server = player.m_20194_();
                    PhasesHandler.addInfectionPoints(points);
                    player.m_36335_().m_41524_(this, 120);
                    stack.m_41622_( 1, player, p -> p.m_21190_(p.m_7655_()));

                } else {
                    // Recomputed with the same formula, so the message shows the amount the other
                    // branch adds for the same f_36078_.
                    int points = 25 * (player.f_36078_ + 1);
                    player.m_5661_(Component.m_237113_("Added " + points + " Points").m_130940_(ChatFormatting.DARK_PURPLE), true);
                }
            }

            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

}
