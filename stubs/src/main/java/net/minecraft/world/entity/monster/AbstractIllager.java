// Plain stand-in for the host's class net.minecraft.world.entity.monster.AbstractIllager (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.level.Level;

public abstract class AbstractIllager extends net.minecraft.world.entity.monster.Monster {
    protected AbstractIllager(EntityType<? extends AbstractIllager> type, Level level) {
        super(type, level);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21643_;
    }
}
