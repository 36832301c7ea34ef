/*
 * A thrown projectile that afflicts living targets and sets fire on blocks it strikes. On an
 * entity hit, a living target gets two custom effects, a m_20254_ call and a 0.5 knockback. On a
 * block hit, server side only, fire goes into the neighbouring space on the struck face and
 * spreaders are summoned there. This happens only when the owner is a SoullessOneClass or the
 * Forge mob-griefing event allows it. Every hit, on an entity or a block, ends by discarding the
 * projectile.
 */
package net.norbero.invasion.Entities.NormalEntities;

import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.InvasionEventsManager;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.event.ForgeEventFactory;

public class SoullessCharge extends ThrowableItemProjectile {

    public SoullessCharge(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public SoullessCharge(Level pLevel, LivingEntity pShooterLevel) {
        // Uses the registered SOULLESS_CHARGE entity type with the given shooter, following the
        // parent's (type, shooter, level) constructor order.
        super(SoullessOnes.SOULLESS_CHARGE.get(), pShooterLevel, pLevel);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.SOULLESS_CHARGE.get();
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        if (pResult.m_82443_() instanceof LivingEntity target) {
            // HARM_OF_THE_SOUL lasts 240 ticks at the default amplifier. Bleeding lasts 120 ticks
            // at amplifier 1.
            target.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 240));
            target.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 120, 1));
            target.m_20254_(6);
            // The horizontal velocity is negated, so with the knockback's own direction convention
            // the target is pushed along the projectile's line of travel.
            target.m_147240_(0.5D, -this.m_20184_().f_82479_, -this.m_20184_().f_82481_);
        }
        // The projectile is removed after any entity hit, even when the entity is not living and
        // nothing was applied.
        this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = this.m_19749_();
            // Soulless owners skip the griefing check entirely; any other owner needs the Forge
            // mob-griefing event to allow it.
            if (entity instanceof SoullessOneClass || ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), entity)) {
                // Fire goes into the neighbour across the struck face, e.g. hitting the top of a
                // block targets the space directly above it.
                BlockPos blockpos = pResult.m_82425_().m_121945_(pResult.m_82434_());
                if (this.m_9236_().m_46859_(blockpos)) {
                    this.m_9236_().m_46597_(blockpos, BaseFireBlock.m_49245_(this.m_9236_(), blockpos));
                    // Spreaders are summoned only where fire was just placed, and the numeric
                    // settings are passed straight to SummonSpreaders.
                    InvasionEventsManager.SummonSpreaders(m_9236_(), blockpos, 1, 1, 5, 10, 50);
                }
            }
        }
        // The projectile is discarded on both sides, whether or not fire was placed.
        this.m_146870_();
    }
}
