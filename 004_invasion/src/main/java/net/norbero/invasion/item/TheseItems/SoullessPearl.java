/*
 * An item that can go only in the off-hand. When used, it applies a 120-tick effect to every
 * LivingEntity found in a cube around the player and counts them in the detected field. If
 * m_5776_() of the context's level returns false, the cube's half-width is 16 when f_36078_ is at
 * least 2 (taking 2 away through m_6749_) and 8 otherwise, and a 240 cooldown and 1 point of stack
 * damage follow. Otherwise it shows a message, plays a sound and resets detected. The m_36335_()
 * cooldown check gates both paths.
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SoullessPearl extends Item {
    public SoullessPearl(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        return (armorType == EquipmentSlot.OFFHAND);
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.invasion.soulless_pearl"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    /**
     * Held on the item instance, so every stack and user of this item shares it; detectMobs adds
     * one per entity found, and the other path of m_6225_ sets it back to 0.
     */
    int detected = 0;


    // Makes every living entity within the given radius glow
    private void detectMobs(Player player, double rad) {
        // The box is a cube with edge 2*rad centred on the player's three coordinates, not a
        // sphere: with rad 8, an entity at a corner is about 13.9 blocks away yet is still
        // included.
        List<LivingEntity> nearbyMobs = player.m_9236_().m_45976_(
                LivingEntity.class,
                new AABB(player.m_20185_() - rad, player.m_20186_() - rad, player.m_20189_() - rad,
                        player.m_20185_() + rad, player.m_20186_() + rad, player.m_20189_() + rad));
        for (LivingEntity entity : nearbyMobs) {
            detected += 1;
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 120, 0));
        }
    }

    @NotNull
    public InteractionResult m_6225_(@NotNull UseOnContext pContext) {
        Player player = pContext.m_43723_();
        ItemStack stack = pContext.m_43722_();
        if (player != null) {
            if (!player.m_36335_().m_41519_(this)) {
                if (!pContext.m_43725_().m_5776_()) {
                    if (player.f_36078_ >= 2) {
                        detectMobs(player, 16);
                        player.m_6749_(-2);
                    } else {
                        detectMobs(player, 8);
                    }

                    // The cooldown and damage apply on both radius paths, so a use below the
                    // f_36078_ threshold still costs 240 and one point through m_41622_.
                    player.m_36335_().m_41524_(this, 240);
                    stack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));

                } else {
                    player.m_5661_(Component.m_237113_("Entities Nearby Shown!"), true);
                    player.m_5496_(SoundEvents.f_11757_, 1.0F, 1.0F);
                    detected = 0;
                }
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }
}
