/*
 * Turns living entities into infected respawns. seeType picks a replacement type and an
 * infection-point value, first from the entity's max health and then from its class. infectmobs
 * builds that entity at a block position, scales its health by PhasesHandler.evolutionStats, adds
 * it to the level and sends particles through SoullessBoom. A respawn that TagsHandler does not
 * count as infected gets DELUSIONAL_ILLUSION with duration -1, which Delusional_Illusion then acts
 * on.
 */
package net.norbero.invasion.effects;

import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.SoullessConfig.InvasionConfigServer;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

public class Harm_of_the_soulEffect extends MobEffect {

    public Harm_of_the_soulEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) { // every 2 seconds
            // Same spacing as Delusional_Illusion: 40 shifted right by the amplifier, for example
            // 20 at amplifier 1 and 40 at amplifier 0.
            int i = 40 >> amplifier;

            if (i > 0) {
                return duration % i == 0;
            } else {
                return true;
            }
    }

    @SuppressWarnings("SameParameterValue")
    public static void SoullessBoom(@NotNull LivingEntity caster, BlockPos pos)
    {
        // Particles are sent only when f_46443_ is false, and the ServerLevel cast below depends
        // on that check. The caster is used only to reach its level.
        if (!caster.m_9236_().f_46443_)
        {
            ServerLevel server = (ServerLevel) caster.m_9236_();
            SimpleParticleType SculkAM = ParticleTypes.f_235902_;
            int particleCount = 2;

            // There are two sends, each of one particle at pos's whole-number coordinates. Each
            // uses spreads of a random value times 0.25, 0.2 and 0.25 and a speed argument of
            // 0.25.
            for (int i = 0; i < particleCount; i++) {
                double offsetX = (RandomSource.m_216327_().m_188500_() * 0.25);
                double offsetY = (RandomSource.m_216327_().m_188500_() * 0.2);
                double offsetZ = (RandomSource.m_216327_().m_188500_() * 0.25);

                server.m_8767_(SculkAM, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 1, offsetX, offsetY, offsetZ, 0.25);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void seeType(LivingEntity pLivingEntity, BlockPos GenesisPos){
            // Branch order decides the result because health thresholds come before kind. A Zombie
            // with max health 180 becomes THREAT worth 90 points, not MONSTROSITY, and any entity
            // at 65 becomes ROOTED_PILLAR worth 12. A living entity below 60 that matches no
            // listed class and is not a Mob gets nothing.
            if (pLivingEntity.m_21233_() >= 180){ // check the creature's max health first, then its kind
                infectmobs(GenesisPos, SoullessOnes.THREAT.get(), pLivingEntity, 90);
            } else if (pLivingEntity.m_21233_() >= 70f){
                infectmobs(GenesisPos, SoullessOnes.CREATION.get(), pLivingEntity, 25);
            } else if (pLivingEntity.m_21233_() >= 60f){
                infectmobs(GenesisPos, SoullessOnes.ROOTED_PILLAR.get(), pLivingEntity, 12);
            } else if (pLivingEntity instanceof Creeper){
                infectmobs(GenesisPos, SoullessOnes.SINNER.get(), pLivingEntity, 25);
            } else if (pLivingEntity instanceof EnderMan){
                infectmobs(GenesisPos, SoullessOnes.SOULLESS_ENDERMAN.get(), pLivingEntity, 12);
            } else if (pLivingEntity instanceof Cow){
                infectmobs(GenesisPos, SoullessOnes.SOULLESS_COW.get(), pLivingEntity, 2);
            } else if (pLivingEntity instanceof Pig){
                infectmobs(GenesisPos, SoullessOnes.SOULLESS_PIG.get(), pLivingEntity, 2);
            } else if (pLivingEntity instanceof Zombie){
                infectmobs(GenesisPos, SoullessOnes.MONSTROSITY.get(), pLivingEntity, 4);
            } else if (pLivingEntity instanceof Skeleton){
                infectmobs(GenesisPos, SoullessOnes.QUADRUPED_NIGHTMARE.get(), pLivingEntity, 2);
            } else if (pLivingEntity instanceof WitherSkeleton){
                infectmobs(GenesisPos, SoullessOnes.ABOMINATION.get(), pLivingEntity, 15);
            } else if (pLivingEntity instanceof Villager){
                infectmobs(GenesisPos, SoullessOnes.ABNORMITY.get(), pLivingEntity, 10);
            } else if (pLivingEntity instanceof Pillager || pLivingEntity instanceof Vindicator){
                infectmobs(GenesisPos, SoullessOnes.SEEKER.get(), pLivingEntity, 15);
            } else if (pLivingEntity instanceof Evoker){
                infectmobs(GenesisPos, SoullessOnes.SOULLESS_EVOKER.get(), pLivingEntity, 10);
            } else if (pLivingEntity instanceof Player){
                infectmobs(GenesisPos, SoullessOnes.PLAYER.get(), pLivingEntity, 40);
            } else if (pLivingEntity instanceof Mob entity) { // any other mob is respawned as its own type
                // A mob already carrying DELUSIONAL_ILLUSION is skipped, so an illusion respawn is
                // not respawned again as its own type; SoullessOneClass mobs are skipped too. The
                // unchecked cast treats m_6095_ of a Mob as a Mob type.
                if (!entity.m_21023_(ModEffects.DELUSIONAL_ILLUSION.get()) && !(entity instanceof SoullessOneClass) && entity.m_6095_() != null){
                    infectmobs(GenesisPos, (EntityType<? extends Mob>) entity.m_6095_(), pLivingEntity, 4);
                }
            }
    }

    public static void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType, LivingEntity pLivingEntity, int points){
        // If m_20615_ returns null, nothing else runs, so no infection points are added.
        Mob entity = newEntityType.m_20615_(pLivingEntity.m_9236_());
        if (entity != null) {
            if (InvasionConfigServer.ForgeServer.ShouldInfectionPointsBeModified.get()) PhasesHandler.addInfectionPoints(points); // infection points for the new spawn
            // The spawn gets the block's whole-number x and z and its y plus 1.5. Its health
            // becomes max health times evolutionStats, for example 20 × 1.5 = 30.
            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_() + 1.5,  blockPos.m_123343_());
            entity.m_21153_(entity.m_21233_() * (float) PhasesHandler.evolutionStats); // scale with evolution

            pLivingEntity.m_9236_().m_7967_(entity);
            SoullessBoom(entity, blockPos);

            // This is the link to Delusional_Illusion. Its next qualifying tick either drops the
            // effect or re-targets the respawn, turning it on uninfected creatures.
            if (!(TagsHandler.Entities.isInfectedMob(entity))){
                entity.m_7292_(new MobEffectInstance(ModEffects.DELUSIONAL_ILLUSION.get(),-1));
                entity.m_6710_(null);
            }
        }
    }

    @NotNull
    @Override
    public String m_19481_() {
        return "effects.invasion.harm_of_the_soul";
    }

    /**
     * Builds a new ResourceLocation in the invasion namespace on each call.
     */
    public ResourceLocation getIcon() {
        return new ResourceLocation("invasion", "textures/mob_effect/harm_of_the_soul");
    }
}
