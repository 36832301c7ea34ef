/*
 * Makes the holder of this status effect turn on a nearby uninfected entity. On each tick the
 * effect acts, players and infected mobs shed the effect. Any other holder is first converted once
 * through Harm_of_the_soulEffect if it is dead, then picks the first entity found near it. A Mob
 * holder passes that entity to m_6710_, while any other holder is steered toward it by
 * makeEntityLookAtAndMove and strikes it when closer than 1.5. The static converted set is shared
 * by every instance of this effect.
 */
package net.norbero.invasion.effects;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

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
    /** Dying entities whose death conversion has already been made. */
    private static final Set<LivingEntity> converted = Collections.newSetFromMap(new WeakHashMap<>());

    public Delusional_Illusion(MobEffectCategory effectCategory, int color) {
        super(effectCategory, color);
    }

    /**
     * Returns true when duration is a multiple of 40 >> amplifier. Amplifier 0 gives every 40th
     * value and amplifier 2 every 10th. At amplifier 6 the shift reaches 0, so the else branch
     * returns true for every duration.
     */
    public boolean m_6584_(int duration, int amplifier) {
        int i = 40 >> amplifier;
        if (i > 0) {
            return (duration % i) == 0;
        } else {
            return true;
        }
    }
    @Override
    public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        // Players and infected mobs lose the effect at once, and the rest of this tick is skipped
        // for them.
        if (pLivingEntity instanceof Player || TagsHandler.Entities.isInfectedMob(pLivingEntity)) {
            pLivingEntity.m_21195_(ModEffects.DELUSIONAL_ILLUSION.get());
            return;
        }
        Level world = pLivingEntity.m_9236_();
        // Example: if m_6143_() gives 0.6, the radius is 4.6, so the box spans 11.2 in x and z and
        // 9.2 in y.
        float infectionRadius = pLivingEntity.m_6143_() + 4.0F;
        // The holder's own box lies inside this area, so the holder is taken out of the list.
        List<LivingEntity> nearbyMobs = world.m_45976_(LivingEntity.class,
                new AABB(pLivingEntity.m_20185_() - 1 - (double)infectionRadius, pLivingEntity.m_20186_() - (double)infectionRadius, pLivingEntity.m_20189_() - 1 - (double)infectionRadius,
                        pLivingEntity.m_20185_() + 1 + (double)infectionRadius, pLivingEntity.m_20186_() + (double)infectionRadius, pLivingEntity.m_20189_() + 1 + (double)infectionRadius));
        nearbyMobs.remove(pLivingEntity);
        // A dead holder is also converted as if by Harm_of_the_soulEffect, once.
        if (pLivingEntity.m_21224_() && converted.add(pLivingEntity)) {
            BlockPos blockPos = pLivingEntity.m_20183_();
            Harm_of_the_soulEffect.seeType(pLivingEntity, blockPos);
        }

        if (!nearbyMobs.isEmpty()) {
            // Only the first listed entity is considered, so if it is infected or already
            // affected, no other neighbour is tried on this tick.
            LivingEntity target = nearbyMobs.get(0);
            if (!TagsHandler.Entities.isInfectedEntity(target) && !target.m_21023_(ModEffects.DELUSIONAL_ILLUSION.get())) {

                // The value passed grows with the amplifier: 5 at amplifier 0 and 7 at amplifier
                // 2.
                pLivingEntity.m_7911_(5.0F + (float)pAmplifier);
                if (pLivingEntity instanceof Mob) {
                    ((Mob) pLivingEntity).m_6710_(target);
                } else {
                    makeEntityLookAtAndMove(pLivingEntity, target, 1.0);

                    // The distance is measured at this point, so a holder 1.5 or more away only
                    // turns and gets its motion set toward the target.
                    if (pLivingEntity.m_20270_(target) < 1.5) {
                        pLivingEntity.m_6674_(InteractionHand.MAIN_HAND);
                        pLivingEntity.m_7327_(target);
                    }
                }
            }
        }
        super.m_6742_(pLivingEntity, pAmplifier);
    }

    public void makeEntityLookAtAndMove(LivingEntity entity, LivingEntity target, double speedFactor) {
        // Does nothing when either entity is null or the two are in different levels.
        if (entity != null && target != null && entity.m_9236_() == target.m_9236_()) {
            Vec3 directionToTarget = new Vec3(
                    target.m_20185_() - entity.m_20185_(),
                    target.m_20186_() - entity.m_20186_(),
                    target.m_20189_() - entity.m_20189_()
            ).m_82541_();

            // Yaw comes from the x and z parts only. A target due +z gives atan2(1, 0) = 90
            // degrees minus 90, so 0, and a target due +x gives -90.
            double yaw = Math.atan2(directionToTarget.f_82481_, directionToTarget.f_82479_) * (180.0D / Math.PI) - 90.0D;

            entity.m_146922_((float) yaw);
            // The step is always 0.75 of the unit direction, vertical part included.
            Vec3 movement = directionToTarget.m_82490_(0.75D);
            entity.m_7618_(EntityAnchorArgument.Anchor.FEET, directionToTarget);
            entity.m_20256_(movement);
        }
    }
    @Override
    public @NotNull String m_19481_() {
        return "effects.invasion.delusional_illusion";
    }
    public ResourceLocation getIcon() {
        // Names the texture path under the invasion namespace.
        return new ResourceLocation("invasion", "textures/mob_effect/delusional_illusion");
    }
}
