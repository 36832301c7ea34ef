/*
 * An item that can go only in the off-hand. When it is used on a block, m_6225_ takes one of two
 * paths depending on m_5776_() of the context's level. If that returns false and the player's
 * f_36078_ is at least 1, it takes one away through m_6749_, applies two timed effects, starts a
 * 160 cooldown through m_36335_() and takes 1 damage from the stack. If m_5776_() returns true, it
 * reads static state from PhasesHandler and shows either the infection points or the current
 * phase. The m_36335_() cooldown check gates both paths.
 */
package net.norbero.invasion.item.TheseItems;

import java.util.List;

import net.norbero.invasion.Phases.PhasesHandler;
import net.minecraft.client.Minecraft;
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

    public class HealerArtifact extends Item {
        public HealerArtifact(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
            // Only the off-hand slot is accepted; every other EquipmentSlot, armour slots
            // included, gives false.
            return (armorType == EquipmentSlot.OFFHAND);
        }

        @Override
        public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
            // The line is added before super runs, so it sits above anything super appends to the
            // list.
            pTooltipComponents.add(Component.m_237115_("tooltip.invasion.soul_artifact"));
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        }

        // Shows either the infection points or the current phase in the action bar
        private static void displayCustomClientMessage(Boolean showPoints) {
            if (showPoints) {
                // Minecraft.m_91087_().f_91074_ can be null, and then nothing is shown.
                if (Minecraft.m_91087_().f_91074_ != null) {
                    Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_(String.valueOf(PhasesHandler.infectionPoints)), true);
                }
            } else {
                if (Minecraft.m_91087_().f_91074_ != null) {
                    // Phases are checked from highest down, so the highest set flag wins: with
                    // getphase3() and getphase2() both true the text is "Phase: 3 of Quality", and
                    // with no flag true it falls back to phase 1.
                    if (PhasesHandler.getphase4()) {
                        Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_("Phase: 4 of Adapted"), true);
                    } else if (PhasesHandler.getphase3()) {
                        Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_("Phase: 3 of Quality"), true);
                    } else if (PhasesHandler.getphase2()) {
                        Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_("Phase: 2 of Quantity"), true);
                    } else {
                        Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_("Phase: 1 of Presence"), true);
                    }
                }
            }
        }


        @NotNull
        public InteractionResult m_6225_(@NotNull UseOnContext pContext) {
            Player player = pContext.m_43723_();
            ItemStack stack = pContext.m_43722_();
            if (player != null) {
                // While m_41519_(this) reports true, both paths are skipped, but the method still
                // returns SUCCESS.
                if (!player.m_36335_().m_41519_(this)) {
                    if (!pContext.m_43725_().m_5776_()) {
                        if (player.f_36078_ >= 1) {

                            player.m_21219_();
                            player.m_6749_(-1);
                            // MobEffectInstance takes a duration in ticks and then an amplifier,
                            // so these are 65 ticks at amplifier 0 and 100 ticks at amplifier 1.
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 65, 0));
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 100, 1));
                            // This sets the state that the m_41519_(this) check above reads, with
                            // 160 as its length.
                            player.m_36335_().m_41524_(this, 160);
                            stack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
                        }
                    } else {
                        // The two checks on f_36078_ cover every case, so exactly one runs: 1 or
                        // more shows the points, and below 1 shows the phase and also plays the
                        // sound.
                        if (player.f_36078_ >= 1) {
                            displayCustomClientMessage(true);
                        }
                        if (player.f_36078_ < 1) {
                            displayCustomClientMessage(false);
                            player.m_5496_(SoundEvents.f_11668_, 1.0F, 1.0F);
                        }
                    }
                }
                // SUCCESS is returned whenever a player is present, even during the cooldown; PASS
                // comes back only when m_43723_() gave null.
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        }

    }
