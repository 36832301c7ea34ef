/*
 * Tests the infection's start and its persistence with one game whose client and common configs
 * are written before launch. The tests run in a fixed @Order and share that game. Test 1 starts
 * the infection through the gate. Test 2 sets 1700 points, test 3 stops and restarts the game to
 * show that the saved data bring back 1700 and the start flag, and test 4 drives Launcher.main
 * through scripted stdin. Running a test alone or in another order breaks the later ones, which
 * depend on what the earlier ones did.
 */
package net.norbero.invasion;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.handlers.DataHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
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
 * The infection's start: the gate starts it, the saved data keep points and start flag across
 * a restart, and the console start answers the get command. Configs: phases not announced in chat,
 * points multiplier 0.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class InfectionRestartTest {
    @TempDir
    static Path gameDir;
    static Launcher game;

    @BeforeAll
    static void start() throws Exception {
        // The TOML keys must match the config's key strings exactly; they are quoted because they
        // contain spaces.
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/invasion_client_config.toml"),
                "[\"A_Dimension Config\"]\n\t\"Should Phases be Announced Via Chat?\" = false\n");
        Files.writeString(gameDir.resolve("config/invasion_commo_config.toml"),
                "[\"A_Dimension Config\"]\n\t\"Infection Points Modifier (add/remove 10 points multiplied X)\" = 0\n");
        game = Launcher.start(gameDir);
    }

    @AfterAll
    static void stop() {
        game.stop();
    }

    static void use(BlockPos gate) {
        ServerLevel level = game.getLevel();
        // Calls m_60664_ on the gate's state with the launcher's player, the main hand and a hit
        // on the UP face at the block's centre.
        level.m_8055_(gate).m_60664_(level, game.getPlayer(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(gate), Direction.UP, gate, false));
    }

    static long fallingBlocksOf(BlockState state) {
        // Compares with == against the given state instance, so only falling blocks carrying that
        // exact state are counted.
        return game.getLevel().m_8583_().stream().filter(e -> e instanceof FallingBlockEntity f && f.m_31980_() == state).count();
    }

    @Test
    @Order(1)
    void theGateStartsTheInfectionAndThrowsTheBlocksAroundItOnce() {
        ServerLevel level = game.getLevel();
        ServerPlayer player = game.getPlayer();
        BlockState stone = Blocks.f_50069_.m_49966_();
        // The gate is at x 3. far is 9 from it along z, near is 2 from it along x, and outOfRange
        // is 11 from it and must be left in place.
        BlockPos gate = new BlockPos(3, 0, 0);
        BlockPos far = new BlockPos(3, 0, 9);
        BlockPos near = new BlockPos(1, 0, 0);
        BlockPos outOfRange = new BlockPos(3, 0, 11);
        for (BlockPos pos : new BlockPos[] { far, near, outOfRange }) {
            level.m_7731_(pos, stone, 3);
        }
        level.m_7731_(gate, ModBlocks.DIMENSIONAL_GATE.get().m_49966_(), 3);
        // Being the first test, this one sees the start flag still false.
        assertFalse(DataHandler.getStart());

        use(gate);
        assertTrue(DataHandler.getStart());
        assertTrue(level.m_8055_(far).m_60795_());
        assertTrue(level.m_8055_(near).m_60795_());
        assertTrue(level.m_8055_(gate).m_60795_());
        assertSame(stone, level.m_8055_(outOfRange));
        // the block 9 away flies towards the gate; the one within 5 of the player is dropped at once
        assertEquals(1, fallingBlocksOf(stone));
        // The flying block is the one still past z 9, and its motion along z must be negative,
        // back towards the gate at z 0.
        Entity flying = level.m_8583_().stream().filter(e -> e instanceof FallingBlockEntity).filter(e -> e.m_20189_() > 9).findFirst().orElseThrow();
        assertTrue(flying.m_20184_().f_82481_ < 0);
        assertTrue(player.m_21023_(MobEffects.f_19605_));

        // once started, a gate no longer throws blocks
        level.m_7731_(gate, ModBlocks.DIMENSIONAL_GATE.get().m_49966_(), 3);
        // The gate and the far stone are placed again, and using the gate now leaves the stone
        // standing and makes no new falling block.
        level.m_7731_(far, stone, 3);
        use(gate);
        assertSame(stone, level.m_8055_(far));
        assertEquals(1, fallingBlocksOf(stone));

        // a gate that stands after its use waits 480 ticks before it works again
        player.m_21195_(MobEffects.f_19605_);
        use(gate);
        assertFalse(player.m_21023_(MobEffects.f_19605_));
        game.tick(480);
        use(gate);
        assertTrue(player.m_21023_(MobEffects.f_19605_));
    }

    @Test
    @Order(2)
    void phasesAreSilentInChatAndAMultiplierOfZeroAddsNothing() throws Exception {
        ServerPlayer player = game.getPlayer();
        // 1700 is phase 3; with announcements off, no message starting with Phase arrives, while
        // the command's own reply still does.
        game.runCommand("invasion:set_infection_points 1700");
        assertTrue(PhasesHandler.getphase3());
        assertTrue(player.getMessages().stream().noneMatch(m -> m.getString().startsWith("Phase")));
        assertEquals("Infection Points were set to:   1700", player.getMessages().get(player.getMessages().size() - 1).getString());
        // With multiplier 0, adding 500 adds 500 × 0 = 0, so both the in-memory points and the
        // saved points stay at 1700.
        PhasesHandler.addInfectionPoints(500);
        assertEquals(1700, PhasesHandler.infectionPoints);
        assertEquals(1700, DataHandler.getInfectionPoints());
    }

    @Test
    @Order(3)
    void pointsAndTheStartFlagSurviveARestart() {
        DataHandler before = Invasion.activeData;
        game.stop();
        // The saved data file must exist once the game has stopped.
        assertTrue(Files.exists(gameDir.resolve("world/data/invasion_data.dat")));
        // what this JVM still holds in memory is not what a new game starts from
        PhasesHandler.setInfectionPoints(5);

        // The restart must make a new DataHandler and read 1700 and the start flag from disk; if
        // the 5 set above leaked into the new game, the 1700 checks would fail.
        game = Launcher.start(gameDir);
        assertNotSame(before, Invasion.activeData);
        assertEquals(1700, DataHandler.getInfectionPoints());
        assertTrue(DataHandler.getStart());
        assertEquals(1700, PhasesHandler.infectionPoints);
        // The loaded points also restore the phase flags: 1700 is phase 3 and not phase 4.
        assertTrue(PhasesHandler.getphase3());
        assertFalse(PhasesHandler.getphase4());
    }

    @Test
    @Order(4)
    void theConsoleStartAnswersTheGetCommand() throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // Two stdin lines are fed, the get command and then stop, and stdout is captured; the
            // finally block restores both streams even if main throws.
            System.setIn(new ByteArrayInputStream("invasion:get_infection_points\nstop\n".getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            Launcher.main(new String[] { gameDir.toString() });
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // The captured output doubles as the failure message, so a miss shows what the console
        // printed.
        assertTrue(printed.toString(StandardCharsets.UTF_8).contains("[Player] Actual Infection Points: " + DataHandler.getInfectionPoints()),
                printed.toString(StandardCharsets.UTF_8));
        assertEquals(1700, DataHandler.getInfectionPoints());
    }
}
