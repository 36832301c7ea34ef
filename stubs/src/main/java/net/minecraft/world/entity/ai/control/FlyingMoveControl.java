// Plain stand-in for the host's class net.minecraft.world.entity.ai.control.FlyingMoveControl (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Moves in all three directions without gravity, at the flying speed in the air (movement speed on the ground); maxTurn would limit the pitch, which is not turned here. */
public class FlyingMoveControl extends MoveControl {
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.hoversInPlace = hoversInPlace;
    }

    @Override
    protected double speedAttribute() {
        AttributeInstance flying = this.f_24974_.m_21051_(Attributes.f_22280_);
        if (this.f_24974_.m_20096_() || flying == null) {
            return super.speedAttribute();
        }
        return flying.m_22135_();
    }

    @Override
    public void m_8126_() {
        if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
            this.f_24981_ = MoveControl.Operation.WAIT;
            this.f_24974_.m_20242_(true);
            // Moves the position itself; the game's control only sets speed and rotation.
            this.moveToward(true, 90.0F);
        } else if (!this.hoversInPlace) {
            this.f_24974_.m_20242_(false);
        }
    }
}
