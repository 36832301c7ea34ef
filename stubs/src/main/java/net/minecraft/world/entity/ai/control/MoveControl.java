// Plain stand-in for the host's class net.minecraft.world.entity.ai.control.MoveControl (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.phys.Vec3;

/** Moves the mob straight toward the wanted position (no collision): speed modifier times its movement speed per tick. */
public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected double f_24978_;
    protected MoveControl.Operation f_24981_ = MoveControl.Operation.WAIT;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    public void m_6849_(double x, double y, double z, double speed) {
        this.f_24975_ = x;
        this.f_24976_ = y;
        this.f_24977_ = z;
        this.f_24978_ = speed;
        this.f_24981_ = MoveControl.Operation.MOVE_TO;
    }

    /** hasWanted: a move is pending. */
    public boolean m_24995_() {
        return this.f_24981_ == MoveControl.Operation.MOVE_TO;
    }

    /** Whether the mob also moves up/down toward the wanted height (climbing navigation). */
    protected boolean movesVertically() {
        PathNavigation navigation = this.f_24974_.m_21573_();
        return navigation != null && navigation.allowsVerticalMoves();
    }

    /** Speed attribute used for a move (movement speed; flying mobs use their flying speed). */
    protected double speedAttribute() {
        AttributeInstance speed = this.f_24974_.m_21051_(Attributes.f_22279_);
        return speed == null ? 0.0D : speed.m_22135_();
    }

    public void m_8126_() {
        if (this.f_24981_ != MoveControl.Operation.MOVE_TO) {
            return;
        }
        this.f_24981_ = MoveControl.Operation.WAIT;
        this.moveToward(this.movesVertically(), 90.0F);
    }

    protected void moveToward(boolean vertical, float maxTurn) {
        Mob mob = this.f_24974_;
        double dx = this.f_24975_ - mob.m_20185_();
        double dy = vertical ? this.f_24976_ - mob.m_20186_() : 0.0D;
        double dz = this.f_24977_ - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist < 5.0E-4D) {
            return;
        }
        if (dx * dx + dz * dz > 2.5E-7D) {
            float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            mob.m_146922_(this.m_24991_(mob.m_146908_(), yaw, maxTurn));
            mob.f_20883_ = mob.m_146908_();
        }
        double step = Math.min(dist, this.f_24978_ * this.speedAttribute());
        // Sets the position itself, with no collision; the game's control only sets forward speed
        // and yaw for travel to apply.
        mob.m_6034_(mob.m_20185_() + dx / dist * step, mob.m_20186_() + dy / dist * step, mob.m_20189_() + dz / dist * step);
        if (vertical && dy != 0.0D) {
            // a climbing or flying move holds the height it reached: no fall speed builds up meanwhile
            Vec3 motion = mob.m_20184_();
            mob.m_20334_(motion.f_82479_, 0.0D, motion.f_82481_);
        }
    }

    protected float m_24991_(float current, float wanted, float maxTurn) {
        float delta = wanted - current;
        delta = ((delta % 360.0F) + 540.0F) % 360.0F - 180.0F;
        delta = Math.max(-maxTurn, Math.min(maxTurn, delta));
        float result = current + delta;
        // Wrapped to -180..180 here; the game's rotlerp returns the yaw in 0..360.
        return ((result % 360.0F) + 540.0F) % 360.0F - 180.0F;
    }

    public enum Operation {
        WAIT, MOVE_TO
    }
}
