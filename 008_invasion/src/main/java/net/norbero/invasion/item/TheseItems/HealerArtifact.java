/*
 * Off-hand-only item that, when used on a block, spends one experience level on the server to
 * clear and apply mob effects, set a cooldown of 160 and damage the stack. The client side only
 * shows a message built by displayCustomClientMessage. With a level to spend, that message is the
 * exact infection point count from PhasesHandler. Otherwise it is the current phase read from the
 * PhasesHandler phase flags, plus a sound. While the cooldown check fails, uses do nothing but
 * still return SUCCESS.
 */
package net.norbero.invasion.item.TheseItems;

import java.util.List;

import net.norbero.invasion.Phases.PhasesHandler;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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

public class HealerArtifact extends Item{
    public HealerArtifact(Properties pProperties) {
        super(pProperties);
    }
    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        return armorType == EquipmentSlot.OFFHAND;
    }
    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.invasion.soul_artifact"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
    /**
     * The xp flag picks the branch: true shows PhasesHandler.infectionPoints, and false shows a
     * phase. A null player shows nothing.
     */
    private static void displayCustomClientMessage(@Nullable Player player, Boolean xp) {
        if (xp) {
            if(player != null) {
                player.m_5661_(Component.m_237113_("Exact Points: " + PhasesHandler.infectionPoints), true);
            }
        } else {
            if (player != null) {
                // The checks run from the highest phase down, so if several phase flags are true,
                // the highest one wins. With none true, it falls back to phase 1.
                if (PhasesHandler.getphase4()){
                    player.m_5661_(Component.m_237113_("Phase: 4 of Adapted").m_130940_(ChatFormatting.DARK_RED), true);
                }else if (PhasesHandler.getphase3()) {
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
    public @NotNull InteractionResult m_6225_(@NotNull UseOnContext pContext) {
        Player player = pContext.m_43723_();
        ItemStack stack = pContext.m_43722_();
        if (player != null) {

            if (!player.m_36335_().m_41519_(this)) {

                if(!pContext.m_43725_().m_5776_()) {
                    // Costs one experience level to heal
                    if (player.f_36078_ >= 1) {

                        player.m_21219_();
                        // This takes back the one level checked above, so level 1 becomes 0.
                        player.m_6749_(-1);
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 65, 0));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 100, 1));
                        player.m_36335_().m_41524_(this, 160);
                        stack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
                    }
                } else {
                    // The client repeats the server's level test so its message fits what
                    // happened. The two tests are complementary, so exactly one message is shown.
                    if (player.f_36078_ >= 1) {
                        displayCustomClientMessage(player, true);
                    }
                    if (player.f_36078_ < 1) {
                        displayCustomClientMessage(player, false);
                        player.m_5496_(SoundEvents.f_11668_, 1.0F, 1.0F);
                    }
                }
            }

            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }
}
