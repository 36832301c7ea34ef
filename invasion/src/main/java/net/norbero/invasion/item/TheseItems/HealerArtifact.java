/*
 * Defines an item that canEquip accepts only in the off hand, adds one tooltip line, and acts in
 * m_6225_. On the branch where m_5776_ is false, a player who is not m_7500_ and has at least one
 * level in f_36078_ gives up one level. Their effects are cleared, two new MobEffectInstances are
 * applied, an m_41524_ entry of 160 is set and m_41622_ is called on the stack. An m_7500_ player
 * only has their effects cleared, and the other branch only plays a sound.
 */
package net.norbero.invasion.item.TheseItems;

import java.util.List;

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
        // Only OFFHAND is accepted, so armour slots and the main hand return false.
        return armorType == EquipmentSlot.OFFHAND;
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents,
                                @NotNull TooltipFlag pIsAdvanced) {
        // The translation key is added before the superclass call, so this line comes first among
        // whatever the tooltip list receives.
        pTooltipComponents.add(Component.m_237115_("tooltip.invasion.soul_artifact"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
    @Override
    public @NotNull InteractionResult m_6225_(@NotNull UseOnContext pContext) {
        Player player = pContext.m_43723_();
        ItemStack stack = pContext.m_43722_();
        // A context without a player skips everything and returns PASS.
        if (player != null) {
            if (!player.m_36335_().m_41519_(this)) {
                if (!pContext.m_43725_().m_5776_()) {
                    // costs one experience level: clears all effects and grants new ones
                    if (player.f_36078_ >= 1 && !player.m_7500_()) {
                        // Clearing with m_21219_ before the two m_7292_ calls lets the new effects
                        // survive; reversing the order would strip them at once.
                        player.m_21219_();
                        player.m_6749_(-1);
                        // Durations are in ticks: 65 at amplifier 0, then 100 at amplifier 1.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 65, 0));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 100, 1));
                        player.m_36335_().m_41524_(this, 160);
                        stack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
                    }
                    // This runs on its own after the level branch, so an m_7500_ player gets no
                    // level cost, no new effects, no m_41524_ entry and no m_41622_ call.
                    if (player.m_7500_()) {
                        player.m_21219_();
                    }
                } else {
                    // On the m_5776_ side, a player with no level to spend hears f_11668_; nothing
                    // else changes here.
                    if (player.f_36078_ < 1 && !player.m_7500_()) {
                        player.m_5496_(SoundEvents.f_11668_, 1, 1);
                    }
                }
            }

            // SUCCESS is returned for any non-null player, even when the m_41519_ guard or the
            // level check made the call do nothing.
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }
}
