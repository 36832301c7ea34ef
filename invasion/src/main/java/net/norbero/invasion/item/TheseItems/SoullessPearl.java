/*
 * Defines an off-hand-only item whose m_6225_ applies f_19619_ for 120 ticks to every LivingEntity
 * in a cube around the player. The cube reaches 32 blocks on each side when f_36078_ is at least 1
 * and 16 otherwise. The branch where m_5776_ is false scans, sets an m_41524_ entry of 100 and
 * calls m_41622_ on the stack. The other branch sends a fixed message through m_5661_, plays
 * f_11757_ and resets detected. Both branches sit behind the same m_41519_ guard on m_36335_.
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
        return armorType == EquipmentSlot.OFFHAND;
    }
    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents,
                                @NotNull TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.invasion.soulless_pearl"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    /**
     * This field lives on the single registered item object, so every stack and player shares it.
     * detectMobs adds one per entity found, and the m_5776_ branch sets it back to 0.
     */
    int detected = 0;

    // applies a glowing-style effect to every living entity within rad blocks of the player
    private void detectMobs(Player player, double rad) {
        // The box extends rad on each axis from the player's position, so rad 32 gives a 64-block
        // cube. The player is a LivingEntity inside its own box, so it is counted and gets the
        // effect as well.
        List<LivingEntity> nearbyMobs = player.m_9236_().m_45976_(LivingEntity.class, new AABB(
                player.m_20185_() - rad, player.m_20186_() - rad, player.m_20189_() - rad,
                player.m_20185_() + rad, player.m_20186_() + rad, player.m_20189_() + rad));
        for (LivingEntity entity : nearbyMobs) {
            detected++;
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 120, 0));
        }
    }

    @Override
    public @NotNull InteractionResult m_6225_(@NotNull UseOnContext pContext) {
        Player player = pContext.m_43723_();
        ItemStack stack = pContext.m_43722_();
        if (player != null) {
            if (!player.m_36335_().m_41519_(this)) {
                if (!pContext.m_43725_().m_5776_()) {
                    // For example, a player with an f_36078_ of 5 scans radius 32, while one with
                    // 0 scans radius 16. The radius is all that changes, and no level is spent.
                    if (player.f_36078_ >= 1) {
                        detectMobs(player, 32);
                    } else {
                        detectMobs(player, 16);
                    }
                    // The m_41524_ entry and the m_41622_ call happen even when no entity was
                    // found.
                    player.m_36335_().m_41524_(this, 100);
                    stack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
                } else {
                    // This branch never scans or touches the stack; it only gives feedback and
                    // clears the counter.
                    player.m_5661_(Component.m_237113_("Entities Nearby Shown!"), true);
                    player.m_5496_(SoundEvents.f_11757_, 1, 1);
                    detected = 0;
                }
            }

            // SUCCESS is returned for any non-null player, including when the m_41519_ guard
            // blocked the use.
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }
}
