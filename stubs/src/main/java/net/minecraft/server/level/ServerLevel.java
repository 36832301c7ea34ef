// Plain stand-in for the host's class net.minecraft.server.level.ServerLevel (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * The server's overworld. tick() advances time, runs the due scheduled block ticks, the random
 * block ticks (each randomly-ticking block: 3 chances in 4096 per tick, as with the game's random
 * tick speed 3 on a 16x16x16 section) and then ticks the entities.
 */
public class ServerLevel extends net.minecraft.world.level.Level implements net.minecraft.world.level.ServerLevelAccessor {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private int randomTickSpeed = 3;
    private long experienceAwarded;

    public ServerLevel(MinecraftServer server, Path worldDir) {
        super(false);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(worldDir.resolve("data").toFile());
    }

    public MinecraftServer m_7654_() {
        return this.server;
    }

    public ServerLevel m_6018_() {
        return this;
    }

    public DimensionDataStorage m_8895_() {
        return this.dataStorage;
    }

    public void tick() {
        this.gameTime++;
        this.dayTime++;
        this.runScheduledTicks();
        this.runRandomTicks();
        this.tickEntities();
    }

    private void runScheduledTicks() {
        List<Map.Entry<ScheduledTick, Long>> due = new ArrayList<>();
        for (Map.Entry<ScheduledTick, Long> entry : this.scheduledTicks.entrySet()) {
            if (entry.getValue() <= this.gameTime) {
                due.add(Map.entry(entry.getKey(), entry.getValue()));
            }
        }
        // The game also orders ticks due at the same time by priority and then by the order they
        // were scheduled; this stable sort leaves such ties in the iteration order of
        // scheduledTicks.
        due.sort(Comparator.comparingLong(Map.Entry::getValue));
        for (Map.Entry<ScheduledTick, Long> entry : due) {
            this.scheduledTicks.remove(entry.getKey());
        }
        for (Map.Entry<ScheduledTick, Long> entry : due) {
            BlockPos pos = entry.getKey().pos();
            BlockState state = this.m_8055_(pos);
            if (state.m_60713_(entry.getKey().block())) {
                state.m_222963_(this, pos, this.f_46441_);
            }
        }
    }

    private void runRandomTicks() {
        if (this.randomTickSpeed <= 0) {
            return;
        }
        for (BlockPos pos : this.randomTickingPositions()) {
            if (this.f_46441_.m_188503_(4096) < this.randomTickSpeed) {
                this.randomTick(pos);
            }
        }
    }

    // One random tick for the block at pos, when its state takes random ticks; true when it ran
    public boolean randomTick(BlockPos pos) {
        BlockState state = this.m_8055_(pos);
        if (!state.m_60823_()) {
            return false;
        }
        state.m_222972_(this, pos, this.f_46441_);
        return true;
    }

    public void setRandomTickSpeed(int randomTickSpeed) {
        this.randomTickSpeed = randomTickSpeed;
    }

    // Writes the level's saved data
    public void save() {
        this.dataStorage.save();
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : this.m_8583_()) {
            if (entity instanceof ServerPlayer player) {
                players.add(player);
            }
        }
        return players;
    }

    // sendParticles: nothing is sent; returns the number of players reached
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        return 0;
    }

    // Experience that blocks popped (no orb entities here)
    public void awardExperience(BlockPos pos, int amount) {
        this.experienceAwarded += amount;
    }

    public long getExperienceAwarded() {
        return this.experienceAwarded;
    }
}
