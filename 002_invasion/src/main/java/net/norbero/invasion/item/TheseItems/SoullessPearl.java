/*
 * Item that, on use by a player, gives effect f_19619_ for 120 ticks to each LivingEntity that
 * m_45976_ returns for a cube around the player. When the level's m_5776_() is false, it scans
 * with radius 16 and calls m_6749_(-1) if player.f_36078_ is at least 2, or scans with radius 8 at
 * no such cost. It then records itself with m_41524_ for 100 and damages the stack. When m_5776_()
 * is true, it sends "Entities Nearby Shown!" through m_5661_, plays a sound and resets detected.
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
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.invasion.soulless_pearl"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
    /**
     * This instance field counts entities passed through detectMobs. It is shared by every use of
     * this item object and is set back to 0 in the m_5776_() branch.
     */
    int detected = 0;
    /**
     * Builds a box reaching rad in each direction from the player's m_20185_, m_20186_ and
     * m_20189_ coordinates, so rad 16 gives a cube 32 wide on each axis and rad 8 gives one 16
     * wide. An empty result leaves detected unchanged.
     */
    private void detectMobs(Player player, double rad) {
        List<LivingEntity> nearbyMobs = player.m_9236_().m_45976_(
                LivingEntity.class,
                new AABB(player.m_20185_() - rad, player.m_20186_() - rad, player.m_20189_() - rad,
                        player.m_20185_() + rad, player.m_20186_() + rad, player.m_20189_() + rad)
        );
        for (LivingEntity entity : nearbyMobs) {
            detected++;
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 120, 0));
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
                    // An f_36078_ of 2 or more buys the radius-16 scan at the cost of m_6749_(-1).
                    // Values of 0 or 1 still scan, with radius 8, so unlike the threshold in
                    // similar items this use is never skipped.
                    if(player.f_36078_ >= 2) {
                        detectMobs(player, 16);
                        player.m_6749_(-1);
                    } else {
                        detectMobs(player, 8);
                    }
                    player.m_36335_().m_41524_(this, 100);
                    stack.m_41622_( 1, player, p -> p.m_21190_(p.m_7655_()));
                } else {
                    player.m_5661_(Component.m_237113_("Entities Nearby Shown!"), true);
                    player.m_5496_(SoundEvents.f_11757_, 1, 1);
                    detected = 0;
                }
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }
}
