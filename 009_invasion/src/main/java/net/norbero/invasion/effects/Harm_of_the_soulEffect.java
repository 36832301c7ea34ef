/*
 * Turns a dying entity into a replacement mob, chosen from its m_21233_ value or its class, and
 * adds infection points through PhasesHandler. seeType picks the target type, the points and a
 * divisor, then hands them to infectmobs. infectmobs creates, places and spawns the new mob, emits
 * particles through SoullessBoom, and marks it with DELUSIONAL_ILLUSION. m_6584_ sets how often
 * the effect ticks, and m_19481_ and getIcon return its fixed key string and texture location.
 */
package net.norbero.invasion.effects;

import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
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
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;

import org.jetbrains.annotations.NotNull;

public class Harm_of_the_soulEffect extends MobEffect {
  public Harm_of_the_soulEffect(MobEffectCategory effectCategory, int color) {
    super(effectCategory, color);
  }

  // Applies every (40 >> amplifier) ticks, or every tick once that interval reaches zero
  public boolean m_6584_(int duration, int amplifier) {
    // Example: amplifier 0 gives 40, amplifier 2 gives 10, amplifier 5 gives 1, and from amplifier
    // 6 on the shift yields 0, so the i > 0 check avoids a modulo by zero.
    int i = 40 >> amplifier;
    if (i > 0) return duration % i == 0;
    else return true;
  }

  public static void SoullessBoom(@NotNull LivingEntity caster, BlockPos pos) {
    // Returns early when f_46443_ is true; otherwise the level is cast to ServerLevel below.
    if (caster.m_9236_().f_46443_) return;
    ServerLevel server = (ServerLevel) caster.m_9236_();
    SimpleParticleType SculkAM = ParticleTypes.f_235902_;
    // Two emission calls, each with a fresh random spread scaled by 0.25 on X and Z and 0.2 on Y,
    // each passing count 1 and speed 0.25 at the block's integer coordinates.
    for (int i = 0; i < 2; ++i) {
      double offsetX = RandomSource.m_216327_().m_188500_() * (double) 0.25f;
      double offsetY = RandomSource.m_216327_().m_188500_() * 0.2;
      double offsetZ = RandomSource.m_216327_().m_188500_() * (double) 0.25f;
      server.m_8767_(SculkAM, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 1, offsetX, offsetY, offsetZ, 0.25f);
    }

  }

  public static void seeType(LivingEntity pLivingEntity, BlockPos blockPos) {
    // The first matching branch wins, so the m_21233_ thresholds come before any class check: a
    // Creeper with a value of 75 becomes CREATION, not SINNER. The ranges are 180 and up, 70 to
    // under 180, and 60 to under 70; class checks run only below 60.
    if (pLivingEntity.m_21233_() >= 180)
      infectmobs(blockPos, SoullessOnes.THREAT.get(), pLivingEntity, 180, 2);
    else if (pLivingEntity.m_21233_() >= 70)
      infectmobs(blockPos, SoullessOnes.CREATION.get(), pLivingEntity, 50, 1);
    else if (pLivingEntity.m_21233_() >= 60)
      infectmobs(blockPos, SoullessOnes.ROOTED_PILLAR.get(), pLivingEntity, 25, 1);
    else if (pLivingEntity instanceof Creeper)
      infectmobs(blockPos, SoullessOnes.SINNER.get(), pLivingEntity, 50, 1);
    else if (pLivingEntity instanceof EnderMan)
      infectmobs(blockPos, SoullessOnes.SOULLESS_ENDERMAN.get(), pLivingEntity, 25, 1);
    else if (pLivingEntity instanceof Cow)
      infectmobs(blockPos, SoullessOnes.SOULLESS_COW.get(), pLivingEntity, 3, 1);
    else if (pLivingEntity instanceof Pig)
      infectmobs(blockPos, SoullessOnes.SOULLESS_PIG.get(), pLivingEntity, 2, 1);
    else if (pLivingEntity instanceof Zombie)
      infectmobs(blockPos, SoullessOnes.MONSTROSITY.get(), pLivingEntity, 8, 1);
    else if (pLivingEntity instanceof Skeleton)
      infectmobs(blockPos, SoullessOnes.QUADRUPED_NIGHTMARE.get(), pLivingEntity, 6, 1);
    else if (pLivingEntity instanceof WitherSkeleton)
      infectmobs(blockPos, SoullessOnes.ABOMINATION.get(), pLivingEntity, 15, 1);
    else if (pLivingEntity instanceof Villager)
      infectmobs(blockPos, SoullessOnes.ABNORMITY.get(), pLivingEntity, 10, 1);
    else if (pLivingEntity instanceof Pillager)
      infectmobs(blockPos, SoullessOnes.SEEKER.get(), pLivingEntity, 25, 3);
    else if ((pLivingEntity instanceof Mob entity))
      if (!entity.m_21023_(ModEffects.DELUSIONAL_ILLUSION.get()))
        if (entity.m_6095_() != null) infectmobs(blockPos, (EntityType<? extends Mob>) entity.m_6095_(), pLivingEntity, 5, 2);
  }

  public static void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType, LivingEntity pLivingEntity, int points, int divisor) {
    // When m_20615_ returns null, nothing happens and no points are added.
    Mob entity = newEntityType.m_20615_(pLivingEntity.m_9236_());
    if (entity != null) {
      PhasesHandler.addInfectionPoints(points);
      // Placed 1.5 above the block position's y, at its integer x and z.
      entity.m_6034_((double) blockPos.m_123341_(), (double) blockPos.m_123342_() + 1.5, (double) blockPos.m_123343_());
      // The divisor divides the new mob's own m_21233_ value: with divisor 2, a value of 20 sets
      // 10.
      entity.m_21153_(entity.m_21233_() / divisor);
      pLivingEntity.m_9236_().m_7967_(entity);
      // Particles use the original block position, not the raised spawn point, and SoullessBoom
      // takes its level from the new mob.
      Harm_of_the_soulEffect.SoullessBoom(entity, blockPos);
      // Mobs outside the infected tag get DELUSIONAL_ILLUSION with duration -1. seeType and the
      // death handler both skip entities carrying it, so such a mob is not converted a second
      // time.
      if (!TagsHandler.Entities.isInfectedMob(entity))
        entity.m_7292_(new MobEffectInstance(ModEffects.DELUSIONAL_ILLUSION.get(), -1));
    }
  }

  @NotNull
  public String m_19481_() {
    return "effects.invasion.harm_of_the_soul";
  }

  public ResourceLocation getIcon() {
    return new ResourceLocation("invasion", "textures/mob_effect/harm_of_the_soul");
  }
}
