/*
 * Tests the spawn rules by phase, the bands that map points to phases along with their
 * announcements, the adding of points and the two commands, in one game with evolution and points
 * multipliers of 2. The tests run in a fixed @Order and share the static points and phase flags in
 * PhasesHandler and DataHandler. Each test after the first sets its own starting points before it
 * checks anything.
 */
package net.norbero.invasion;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.handlers.DataHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The infection's points and phases, the two commands, spawn rules by phase.
 * Evolution multiplier 2 and points multiplier 2 come from the common config written before the start.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class InfectionTest {
    @TempDir
    static Path gameDir;
    static Launcher game;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/invasion_commo_config.toml"), "[\"A_Dimension Config\"]\n"
                + "\t\"Multiplies by X times the evolution modifier (Phase 4: 100% more stats multiplied X)\" = 2.0\n"
                + "\t\"Infection Points Modifier (add/remove 10 points multiplied X)\" = 2\n");
        game = Launcher.start(gameDir);
    }

    @AfterAll
    static void stop() {
        game.stop();
    }

    static boolean spawns(EntityType<?> type, BlockPos pos) {
        // Asks the registered spawn placement rule whether a natural spawn of the type is allowed
        // at pos, with a fresh random source on every call.
        return SpawnPlacements.m_217074_(type, game.getLevel(), MobSpawnType.NATURAL, pos, RandomSource.m_216327_());
    }

    static String lastMessage(ServerPlayer player) {
        List<Component> messages = player.getMessages();
        // With no messages an empty string is returned, so a comparison fails instead of the index
        // throwing.
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1).getString();
    }

    @Test
    @Order(1)
    void spawnRulesFollowTheGateThePhaseAndTheDifficulty() throws Exception {
        ServerLevel level = game.getLevel();
        // a dark spot: floor below, roof above, away from the gate's light
        BlockPos spot = new BlockPos(40, 64, 40);
        level.m_7731_(spot.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        level.m_7731_(spot.m_6630_(2), Blocks.f_50069_.m_49966_(), 3);
        // 700 points is phase 2, but the gate has not been used yet, so nothing may spawn.
        game.runCommand("invasion:set_infection_points 700");
        assertFalse(spawns(SoullessOnes.MONSTROSITY.get(), spot), "no spawn before the gate");
        assertFalse(spawns(SoullessOnes.SOULERMITE.get(), spot), "no spawn before the gate");

        BlockPos gate = new BlockPos(0, 64, 0);
        level.m_7731_(gate, ModBlocks.DIMENSIONAL_GATE.get().m_49966_(), 3);
        // Using the gate as the player sets the start flag that the spawn rules check.
        level.m_8055_(gate).m_60664_(level, game.getPlayer(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(gate), Direction.UP, gate, false));
        assertTrue(DataHandler.getStart());

        assertTrue(spawns(SoullessOnes.MONSTROSITY.get(), spot), "phase 2 mob in phase 2");
        assertTrue(spawns(SoullessOnes.SOULERMITE.get(), spot), "phase 1 mob in phase 2");
        assertFalse(spawns(SoullessOnes.PILLAR.get(), spot), "phase 3 mob in phase 2");
        assertFalse(spawns(SoullessOnes.MONSTROSITY.get(), spot.m_6630_(5)), "no block below");
        // Peaceful blocks the spawn; NORMAL is restored before the next checks.
        level.setDifficulty(Difficulty.PEACEFUL);
        assertFalse(spawns(SoullessOnes.MONSTROSITY.get(), spot));
        level.setDifficulty(Difficulty.NORMAL);
        // 3200 is the first phase 4 value, and a phase 3 mob still spawns there, so mobs of lower
        // phases stay allowed in later phases.
        game.runCommand("invasion:set_infection_points 3200");
        assertTrue(spawns(SoullessOnes.ABOMINATION.get(), spot), "phase 4 mob in phase 4");
        assertTrue(spawns(SoullessOnes.PILLAR.get(), spot), "phase 3 mob in phase 4");
    }

    @Test
    @Order(2)
    void settingPointsMovesThroughTheBandsAndAnnouncesEachPhase() {
        ServerPlayer player = game.getPlayer();
        // Starting at 1 (phase 1) means the first row's 599 changes no phase and so announces
        // nothing.
        PhasesHandler.setInfectionPoints(1);
        // points -> expected flags phase1..4, evolution stats (times 2) and the announcement, "" for none
        Object[][] steps = {
            {599, "1000", 2.0, ""},
            {600, "0100", 2.5, "Phase: 2 Of Quantity..."},
            {1599, "0100", 2.5, ""},
            {1600, "0110", 3.0, "Phase: 3 Of Quality..."},
            {3199, "0110", 3.0, ""},
            {3200, "0111", 4.0, "Phase: 4 Of Adapted..."},
            {1700, "0110", 3.0, "Phase: 3 Of Quality..."},
            {700, "0100", 2.5, "Phase: 2 Of Quantity..."},
            {599, "1000", 2.0, ""},
        };
        // The rows climb through each threshold and then drop back. A drop from 3200 to 1700
        // announces phase 3 again, while the drop from 700 to 599 announces nothing. With
        // multiplier 2, stats read 2.0, 2.5, 3.0 and 4.0 for phases 1 to 4.
        for (Object[] step : steps) {
            int before = player.getMessages().size();
            PhasesHandler.setInfectionPoints((Integer) step[0]);
            String flags = (PhasesHandler.phase1 ? "1" : "0") + (PhasesHandler.phase2 ? "1" : "0")
                    + (PhasesHandler.phase3 ? "1" : "0") + (PhasesHandler.phase4 ? "1" : "0");
            assertEquals(step[1], flags, "flags at " + step[0]);
            assertEquals((Double) step[2], PhasesHandler.evolutionStats, 1e-9, "stats at " + step[0]);
            assertEquals(step[0], DataHandler.getInfectionPoints());
            // Only the count of new messages is compared, so older messages don't matter: one more
            // when an announcement is expected, otherwise none.
            assertEquals(step[3].equals("") ? before : before + 1, player.getMessages().size(), "messages at " + step[0]);
            if (!step[3].equals("")) {
                assertEquals(step[3], lastMessage(player));
            }
        }
    }

    @Test
    @Order(3)
    void addingPointsMultipliesThemKeepsThemAndChangesThePhase() {
        PhasesHandler.setInfectionPoints(590);
        // With points multiplier 2, adding 5 adds 10: 590 + 10 = 600, the phase 2 threshold.
        PhasesHandler.addInfectionPoints(5);
        assertEquals(600, PhasesHandler.infectionPoints);
        assertEquals(600, DataHandler.getInfectionPoints());
        assertTrue(PhasesHandler.getphase2());
        // Adding -1 removes 2: 600 - 2 = 598, back in phase 1, where stats then read 1.0.
        PhasesHandler.addInfectionPoints(-1);
        assertEquals(598, DataHandler.getInfectionPoints());
        assertTrue(PhasesHandler.phase1);
        assertFalse(PhasesHandler.getphase2());
        assertEquals(1.0, PhasesHandler.evolutionStats);
    }

    @Test
    @Order(4)
    void commandsAnswerTheCallerTellEveryPlayerAndNeedLevelTwo() throws Exception {
        ServerPlayer player = game.getPlayer();
        ServerPlayer guest = new ServerPlayer(game.getServer(), game.getLevel(), "Guest");
        // The guest is added to the server's player list so that broadcasts reach it.
        game.getServer().m_6846_().add(guest);

        game.runCommand("invasion:set_infection_points 1234");
        assertEquals(1234, DataHandler.getInfectionPoints());
        // The set reply reaches both players, while the get reply below reaches only the caller.
        assertEquals("Infection Points were set to:   1234", lastMessage(player));
        assertEquals("Infection Points were set to:   1234", lastMessage(guest));
        int guestMessages = guest.getMessages().size();
        game.runCommand("invasion:get_infection_points");
        assertEquals("Actual Infection Points: 1234", lastMessage(player));
        assertEquals(guestMessages, guest.getMessages().size(), "only the caller is answered");

        var dispatcher = game.getServer().m_129892_().m_82094_();
        // Run from the guest's own command source, both commands throw CommandSyntaxException; per
        // the test name, they need level two.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("invasion:get_infection_points", guest.m_20203_()));
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("invasion:set_infection_points 5", guest.m_20203_()));
        // A non-integer argument is refused at parsing, and none of the three failures changes the
        // points or sends the guest a message.
        assertThrows(CommandSyntaxException.class, () -> game.runCommand("invasion:set_infection_points many"));
        assertEquals(1234, DataHandler.getInfectionPoints());
        assertEquals(guestMessages, guest.getMessages().size());
    }
}
