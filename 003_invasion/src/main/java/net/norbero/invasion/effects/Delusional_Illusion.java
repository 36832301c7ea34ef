/*
 * A mob effect that turns its carrier on nearby entities. On ticks passed by the duration check,
 * the tick handler clears the effect from players and infected entities. For any other carrier it
 * scans a box around the carrier and goes after the first entity found, but only if that entity is
 * neither infected nor already affected. Mobs hand that entity to their own targeting, while other
 * living entities are steered by makeEntityLookAtAndMove and strike when close. A carrier for
 * which m_21224_ holds also goes through Harm_of_the_soulEffect.seeType, which spawns replacements
 * at its block.
 */
package net.norbero.invasion.effects;

import java.util.List;

import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class Delusional_Illusion extends MobEffect {
    public Delusional_Illusion(MobEffectCategory effectCategory, int color) {
        super(effectCategory, color);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Higher amplifiers shorten the period: amplifier 0 gives 40, 1 gives 20 and 5 gives 1.
        // From amplifier 6 up the shift yields 0, so the fallback below applies the effect on
        // every call.
        int interval = 40 >> amplifier;
        if (interval > 0) {
            return duration % interval == 0;
        }
        return true;
    }

    @Override
    public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        // Players and infected entities lose this effect at once, and the rest of this call is
        // skipped for them.
        if (pLivingEntity instanceof Player || TagsHandler.Entities.isInfectedEntity(pLivingEntity)) {
            pLivingEntity.m_21195_(ModEffects.DELUSIONAL_ILLUSION.get());
            return;
        }
        Level world = pLivingEntity.m_9236_();
        // The scan reaches 4 blocks past the carrier's m_6143_ value. With a value of 0.6 the
        // radius is 4.6, so the box spans 5.6 each way on x and z (the extra 1.0 below) and 4.6
        // each way on y.
        float infectionRadius = pLivingEntity.m_6143_() + 4;
        List<LivingEntity> nearbyMobs = world.m_45976_(LivingEntity.class, new AABB(
                pLivingEntity.m_20185_() - 1.0 - infectionRadius, pLivingEntity.m_20186_() - infectionRadius, pLivingEntity.m_20189_() - 1.0 - infectionRadius,
                pLivingEntity.m_20185_() + 1.0 + infectionRadius, pLivingEntity.m_20186_() + infectionRadius, pLivingEntity.m_20189_() + 1.0 + infectionRadius));
        // The carrier's own box lies inside this area, so the carrier is taken out of the list.
        nearbyMobs.remove(pLivingEntity);
        // This runs before any target is chosen, so the seeType spawn happens even when no other
        // entity is in the box.
        if (pLivingEntity.m_21224_()) {
            BlockPos blockPos = pLivingEntity.m_20183_();
            Harm_of_the_soulEffect.seeType(pLivingEntity, blockPos);
        }
        if (!nearbyMobs.isEmpty()) {
            // Only the first entity returned is considered.
            LivingEntity target = nearbyMobs.get(0);
            // If this first entity is infected or already carries the effect, the call does
            // nothing more, since no further entity in the list is tried.
            if (!TagsHandler.Entities.isInfectedEntity(target) && !target.m_21023_(ModEffects.DELUSIONAL_ILLUSION.get())) {
                // The value grows with the amplifier, e.g. amplifier 2 passes 7.0, and it is
                // applied on every qualifying call before either branch runs.
                pLivingEntity.m_7911_(5.0F + pAmplifier);
                if (pLivingEntity instanceof Mob) {
                    ((Mob) pLivingEntity).m_6710_(target);
                }else{
                    // Carriers that are not a Mob have no target to set, so they are turned and
                    // pushed toward the target directly and attack only once m_20270_ reports
                    // under 1.5.
                    makeEntityLookAtAndMove(pLivingEntity, target, 1.0D);
                    if (pLivingEntity.m_20270_(target) < 1.5D) {
                        pLivingEntity.m_6674_(InteractionHand.MAIN_HAND);
                        pLivingEntity.m_7327_(target);
                    }
                }
            }
        }
        super.m_6742_(pLivingEntity, pAmplifier);
    }
    public void makeEntityLookAtAndMove(LivingEntity entity, LivingEntity target, double speedFactor) {
        // A null entity or target, or one in a different level, leaves both entities untouched.
        if (entity == null || target == null || entity.m_9236_() != target.m_9236_()) {
            return;
        }
        Vec3 directionToTarget = new Vec3(
                target.m_20185_() - entity.m_20185_(),
                target.m_20186_() - entity.m_20186_(),
                target.m_20189_() - entity.m_20189_()
        ).m_82541_();

        // Yaw is atan2(z, x) in degrees less 90: a target due +z gives atan2(1, 0) = 90, so yaw 0,
        // and a target due +x gives -90.
        double yaw = Math.atan2(directionToTarget.f_82481_, directionToTarget.f_82479_) * (180 / Math.PI) - 90;
        entity.m_146922_((float) yaw);
        // The velocity handed to m_20256_ is the direction passed through m_82490_ with a fixed
        // 0.75.
        Vec3 movement = directionToTarget.m_82490_(0.75);
        entity.m_7618_(EntityAnchorArgument.Anchor.FEET, directionToTarget);
        entity.m_20256_(movement);
    }

    @NotNull
    @Override
    public String m_19481_() {
        // Fixed key string for this effect, in the invasion namespace.
        return "effects.invasion.delusional_illusion";
    }
    /**
     * Builds a new location in the invasion namespace on each call.
     */
    public ResourceLocation getIcon() {
        return new ResourceLocation("invasion", "textures/mob_effect/delusional_illusion");
    }
}
