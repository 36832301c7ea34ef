/*
 * Item that, when used, creates a SoullessCharge from the level and player, passes it the used
 * stack, calls m_37251_ with the player's m_146909_ and m_146908_ values and 0.0F, 1.5F, 1.0F, and
 * adds it to the level when f_46443_ is false, then records a stat and calls m_41774_(1) unless
 * the abilities flag f_35937_ is set.
 */
package net.norbero.invasion.item.TheseItems;

import net.norbero.invasion.Entities.NormalEntities.SoullessCharge;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SoullessChargeItem extends Item {
    public SoullessChargeItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player player, InteractionHand pUsedHand) {
        ItemStack stack = player.m_21120_(pUsedHand);
        // The entity is created and added only when f_46443_ is false; the stat and stack lines
        // below run on every call regardless.
        if (!pLevel.f_46443_) {
            SoullessCharge soullessCharge = new SoullessCharge(pLevel, player);
            soullessCharge.m_37446_(stack);
            soullessCharge.m_37251_(player, player.m_146909_(), player.m_146908_(),
                    0.0F, 1.5F, 1.0F);
            pLevel.m_7967_(soullessCharge);
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        // The same stack object is returned after any m_41774_ call, so the result reflects the
        // changed count.
        return InteractionResultHolder.m_19092_(stack, pLevel.m_5776_());
    }
}
