/*
 * A status effect that turns its host into a source of hostile spawns. The tick hook runs only on
 * ticks picked by the duration check. A living Monster or server player below full health spawns a
 * SoulerMite when the cooldown has run out. Once the host is dead or dying, the hook spawns
 * replacements chosen by the host's max health and its type, and adds infection points through
 * PhasesHandler. The cooldown lives on the effect object, not on any one host, so every entity
 * carrying this effect shares it.
 */
package net.norbero.invasion.effects;

import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.entity.EvolvedThreatEntity;
import net.norbero.invasion.entity.RootedPillarEntity;
import net.norbero.invasion.entity.SinnerEntity;
import net.norbero.invasion.entity.SoulerMiteEntity;
import net.norbero.invasion.entity.SoullessEndermanEntity;
import net.norbero.invasion.entity.SoullessPlayerEntity;
import net.norbero.invasion.init.EvolvedThreat;
import net.norbero.invasion.init.RootedPillar;
import net.norbero.invasion.init.Sinner;
import net.norbero.invasion.init.SoulerMite;
import net.norbero.invasion.init.SoullessEnderman;
import net.norbero.invasion.init.SoullessPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;

import org.jetbrains.annotations.NotNull;

public class Harm_of_the_soulEffect extends MobEffect {

    public Harm_of_the_soulEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);

    }
    /**
     * Counts hook calls, not game ticks, because it changes only inside the tick hook. Since that
     * hook fires at most once per 60 ticks for a given host, a value of 60 can stand for roughly
     * 3600 ticks on one host, or far fewer when several hosts share the effect.
     */
    private int cooldown = 0;
    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // The hook runs only when the remaining duration is a multiple of 60. The 480-tick
        // instance applied by EvolvedThreatEntity fires at 480, 420, and so on down to 60.
        return pDuration % 60== 0;
    }

    @Override
    public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        // All three conditions must hold. A monster at full health or a passive mob never spawns a
        // mite here, but it still reaches the death branch below.
        if ((pLivingEntity instanceof Monster || pLivingEntity instanceof ServerPlayer)&&  pLivingEntity.m_21223_() < pLivingEntity.m_21233_()&& cooldown <= 0) {
            BlockPos blockPos = pLivingEntity.m_20183_();
            SoulerMiteEntity entity = new SoulerMiteEntity(SoulerMite.SOULERMITE.get(), pLivingEntity.m_9236_());
            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
            // Half of the mite's own max health, so a mite with max 10 starts at 5.
            entity.m_21153_(entity.m_21233_() / 2);
            pLivingEntity.m_9236_().m_7967_(entity);
            // Set before the decrement below, so the same call already lowers it to 59. The next
            // spawn then needs 59 more qualifying calls.
            cooldown = 60;
        }

        if (cooldown > 0) {
            cooldown--;
        }
        // This check is independent of the spawn above, so a dying host at below full health can
        // spawn a mite and its replacements in the same call.
        if (pLivingEntity.m_21224_()) {
            BlockPos blockPos = pLivingEntity.m_20183_();
            // Max health of 90 or more earns 200 points and an EvolvedThreat, and 50 to 89 earns
            // 50 points and a RootedPillar. This chain does not exclude the type chain below. For
            // example, a server player with max health 100 yields 200 + 100 points and two spawns.
            if (pLivingEntity.m_21233_() >= 90) {
                PhasesHandler.addInfectionPoints(200);
                EvolvedThreatEntity entity = new EvolvedThreatEntity(EvolvedThreat.EVOLVED_THREAT.get(), pLivingEntity.m_9236_());
                entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
                // If its max health is 80, this gives 80 / 2 + 12 = 52.
                entity.m_21153_(entity.m_21233_() / 2 + 12);
                pLivingEntity.m_9236_().m_7967_(entity);

            } else if (pLivingEntity.m_21233_() >= 50) {
                PhasesHandler.addInfectionPoints(50);
                RootedPillarEntity entity = new RootedPillarEntity(RootedPillar.ROOTED_PILLAR.get(), pLivingEntity.m_9236_());
                entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
                entity.m_21153_(entity.m_21233_());
                pLivingEntity.m_9236_().m_7967_(entity);
            }
            if (pLivingEntity instanceof ServerPlayer) {
                PhasesHandler.addInfectionPoints(100);
                SoullessPlayerEntity entity = new SoullessPlayerEntity(SoullessPlayer.PLAYER.get(), pLivingEntity.m_9236_());
                entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
                entity.m_21153_(entity.m_21233_());
                pLivingEntity.m_9236_().m_7967_(entity);
            } else if (pLivingEntity instanceof Creeper) {
                PhasesHandler.addInfectionPoints(25);
                SinnerEntity entity = new SinnerEntity(Sinner.SINNER.get(), pLivingEntity.m_9236_());
                entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
                entity.m_21153_(entity.m_21233_());
                pLivingEntity.m_9236_().m_7967_(entity);
            } else if (pLivingEntity instanceof EnderMan) {
                PhasesHandler.addInfectionPoints(40);
                SoullessEndermanEntity entity = new SoullessEndermanEntity(SoullessEnderman.SOULLESS_ENDERMAN.get(), pLivingEntity.m_9236_());
                entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
                entity.m_21153_(entity.m_21233_());
                pLivingEntity.m_9236_().m_7967_(entity);
            } else {
                SoulerMiteEntity entity = new SoulerMiteEntity(SoulerMite.SOULERMITE.get(), pLivingEntity.m_9236_());
                entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
                entity.m_21153_(entity.m_21233_() / 2);
                pLivingEntity.m_9236_().m_7967_(entity);
            }
        }
    }
    @Override
    public @NotNull String m_19481_() {
        // Translation key for the effect's display name.
        return "effects.invasion.harm_of_the_soul";
    }

    /**
     * Texture location under the "invasion" namespace.
     */
    public ResourceLocation getIcon() {
        return new ResourceLocation("invasion", "textures/mob_effect/harm_of_the_soul");
    }
}
