// Plain stand-in for the host's class net.minecraft.world.entity.AgeableMob (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** A mob with an age: negative while a baby, counting up to 0. */
public abstract class AgeableMob extends net.minecraft.world.entity.PathfinderMob {
    protected int f_146733_;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    /** getBreedOffspring */
    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner);

    /** getAge */
    public int m_146764_() {
        return this.f_146733_;
    }

    /** setAge */
    public void m_146762_(int age) {
        this.f_146733_ = age;
    }

    /** isBaby */
    public boolean m_6162_() {
        return this.f_146733_ < 0;
    }

    /** setBaby */
    public void m_6863_(boolean baby) {
        this.m_146762_(baby ? -24000 : 0);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_6084_()) {
            if (this.f_146733_ < 0) {
                ++this.f_146733_;
            } else if (this.f_146733_ > 0) {
                --this.f_146733_;
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Age", this.f_146733_);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_146762_(tag.m_128451_("Age"));
    }
}
