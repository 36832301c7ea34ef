// Plain stand-in for the host's class net.minecraft.world.level.Explosion (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A plain explosion: entities within twice the radius take the game's damage for their distance
 * (nothing shields them) and are pushed away; a block in the radius breaks (without drops) when
 * the blast, weakened by 0.75 per block of distance, beats (resistance + 0.3) * 0.3, as the game's
 * rays do in open air.
 */
public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final boolean fire;
    private final BlockInteraction blockInteraction;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
        this.blockInteraction = blockInteraction;
    }

    // explode: picks the blocks and hurts the entities
    public void m_46061_() {
        int r = Mth.m_14167_(this.radius);
        BlockPos center = BlockPos.m_274561_(this.x, this.y, this.z);
        if (this.blockInteraction != BlockInteraction.KEEP) {
            for (BlockPos pos : BlockPos.m_121976_(center.m_123341_() - r, center.m_123342_() - r, center.m_123343_() - r,
                    center.m_123341_() + r, center.m_123342_() + r, center.m_123343_() + r)) {
                BlockState state = this.level.m_8055_(pos);
                if (state.m_60795_()) {
                    continue;
                }
                double distance = Math.sqrt(pos.m_203198_(this.x, this.y, this.z));
                float left = this.radius - (float) distance * 0.75F - (state.m_60734_().m_7325_() + 0.3F) * 0.3F;
                if (distance <= this.radius && left > 0.0F) {
                    this.toBlow.add(pos);
                }
            }
        }
        float diameter = this.radius * 2.0F;
        AABB area = new AABB(this.x - diameter - 1, this.y - diameter - 1, this.z - diameter - 1,
                this.x + diameter + 1, this.y + diameter + 1, this.z + diameter + 1);
        Vec3 center3 = new Vec3(this.x, this.y, this.z);
        // No ExplosionEvent.Detonate is posted before the entities are hurt, unlike Forge, whose
        // explode lets handlers change the affected entities and blocks.
        for (Entity entity : this.level.m_45933_(this.source, area)) {
            double dist = Math.sqrt(entity.m_20238_(center3)) / diameter;
            if (dist > 1.0D) {
                continue;
            }
            double dx = entity.m_20185_() - this.x;
            double dy = entity.m_20188_() - this.y;
            double dz = entity.m_20189_() - this.z;
            double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (length == 0.0D) {
                continue;
            }
            double impact = 1.0D - dist;
            entity.m_6469_(this.level.m_269111_().explosion(this.source, this.source), (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * diameter + 1.0D)));
            // Knockback is not reduced by blast protection here, unlike the game, which damps it
            // for living entities.
            entity.m_20256_(entity.m_20184_().m_82520_(dx / length * impact, dy / length * impact, dz / length * impact));
        }
    }

    // finalizeExplosion: breaks the picked blocks (and lights fire when asked)
    public void m_46075_(boolean spawnParticles) {
        // The spawnParticles argument is ignored and no sound or particles come out, unlike the
        // game, which plays the explosion sound and shows particles.
        for (BlockPos pos : this.toBlow) {
            this.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
        if (this.fire) {
            for (BlockPos pos : this.toBlow) {
                if (this.level.f_46441_.m_188503_(3) == 0 && this.level.m_8055_(pos).m_60795_()
                        && this.level.m_8055_(pos.m_7495_()).m_280555_()) {
                    this.level.m_46597_(pos, net.minecraft.world.level.block.BaseFireBlock.m_49245_(this.level, pos));
                }
            }
        }
    }

    public enum BlockInteraction {
        KEEP,
        DESTROY_WITH_DECAY
    }
}
