/*
 * Exercises the mod's infection blocks in one level that starts once for the whole class, with
 * automatic random ticking off so that each test drives a block by calling randomTick itself.
 * Helpers place blocks, spawn mobs, gather entities in a box, list the positions of a cube and
 * read an effect's amplifier after asserting it is present. After every test, clear() restores
 * NORMAL difficulty, removes each non-player entity, resets each position the level reports in
 * blockStates and moves the player to the origin. Tests therefore share the level but not its
 * contents, and several repeat a setup at an offset from C to show that a block placed later works
 * from its own radius.
 */
package net.norbero.invasion;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.norbero.invasion.Entities.NormalEntities.SpreaderEntity;
import net.norbero.invasion.Entities.SMobs.RootedPillarEntity;
import net.norbero.invasion.Entities.SMobs.SoulerMiteEntity;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.blocks.CStatesProvider;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.blocks.ModdedBlockEntities.entities.DecomposedEntity;
import net.norbero.invasion.effects.ModEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** The infection blocks' random ticks, contacts and use, in the launcher's level. */
class BlocksTest {
    /**
     * JUnit makes this directory once for the class, since the field is static and the level is
     * started from it in start().
     */
    @TempDir
    static Path gameDir;
    static Launcher game;
    static ServerLevel level;
    /**
     * The centre most tests build around; other positions are offsets from it.
     */
    static final BlockPos C = new BlockPos(100, 64, 100);

    @BeforeAll
    static void start() {
        // Started once, so every test shares this level and its player, and clear() must undo
        // whatever a test leaves behind.
        game = Launcher.start(gameDir);
        level = game.getLevel();
        // blocks take only the random ticks a test gives them
        level.setRandomTickSpeed(0);
    }

    @AfterAll
    static void stop() {
        game.stop();
    }

    @AfterEach
    void clear() {
        // The peaceful test changes difficulty, so it is put back before the next test runs.
        level.setDifficulty(Difficulty.NORMAL);
        // The player survives between tests; every other entity, including spreaders and mites a
        // block produced, is removed.
        level.m_8583_().stream().filter(e -> !(e instanceof Player)).forEach(Entity::m_146870_);
        // Runs over the keys of blockStates(), so it resets exactly the positions the level has
        // recorded, including the shell the broken soul spreads ten or more blocks from C.
        level.blockStates().keySet().forEach(p -> level.m_7731_(p, Blocks.f_50016_.m_49966_(), 2 | 16));
        // Keeps a position a test gave the player, such as the altar test's spot beside C, from
        // carrying into the next test.
        game.getPlayer().m_6034_(0, 0, 0);
    }

    /**
     * Uses flags 3; tests that need another state or other flags call the level directly.
     */
    static void set(BlockPos pos, Block block) {
        level.m_7731_(pos, block.m_49966_(), 3);
    }

    /**
     * Builds the box from pos's block box and range: small ranges such as 0.5 look at one block,
     * larger ones at an area a block affects.
     */
    static <T extends Entity> List<T> near(Class<T> type, BlockPos pos, double range) {
        return level.m_45976_(type, new AABB(pos).m_82400_(range));
    }

    /**
     * Adds the mob to the level before returning it, so the caller can assert on a live entity.
     */
    static <T extends LivingEntity> T spawn(EntityType<T> type, double x, double y, double z) {
        T mob = type.m_20615_(level);
        mob.m_6034_(x, y, z);
        level.m_7967_(mob);
        return mob;
    }

    /**
     * x and z get 0.5 added and y does not, so the mob is centred in the block's column at its
     * floor.
     */
    static <T extends LivingEntity> T spawnIn(EntityType<T> type, BlockPos pos) {
        return spawn(type, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
    }

    /**
     * Returns (2r+1)^3 positions with x outermost and z innermost: r = 1 gives 27, r = 4 gives
     * 729, r = 0 only the centre.
     */
    static List<BlockPos> cube(BlockPos centre, int r) {
        List<BlockPos> list = new java.util.ArrayList<>();
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    list.add(centre.m_7918_(x, y, z));
                }
            }
        }
        return list;
    }

    /**
     * Removes spreaders that earlier random ticks summoned, so they do not change blocks or counts
     * that a later step checks.
     */
    static void dropSpreaders() {
        level.m_8583_().stream().filter(e -> e instanceof SpreaderEntity).forEach(Entity::m_146870_);
    }

    static int amplifier(LivingEntity entity, MobEffect effect) {
        // Asserting presence first makes a missing effect fail with a message naming the entity
        // and the effect.
        assertTrue(entity.m_21023_(effect), entity + " lacks " + effect);
        return entity.m_21124_(effect).m_19564_();
    }

    @Test
    void aGrowableBlockGrowsAPlantOnItsSixtiethRandomTickThenGoesInactive() {
        // Only these six blocks are accepted as a grown plant.
        Set<Block> plants = Set.of(ModBlocks.SOULLESS_SUNFLOWER.get(), ModBlocks.SOUL_ROOTS.get(), ModBlocks.SOULLESS_FLOWER.get(),
                ModBlocks.SOULLESS_INFLORESCENCE.get(), ModBlocks.SOULLESS_SPORE.get(), ModBlocks.BRAIN_NODE.get());
        // Starts as the block the round writes above C, so "unchanged" means no plant grew yet.
        Block grown = Blocks.f_50016_;
        // most of the 21 outcomes grow a plant: a few rounds are sure to
        for (int round = 0; round < 200 && grown == Blocks.f_50016_; round++) {
            set(C.m_7494_(), Blocks.f_50016_);
            set(C.m_6630_(2), Blocks.f_50016_);
            set(C, ModBlocks.INFECTED_SOUL_SOIL.get());
            // A freshly placed soil block must start active.
            assertTrue(level.m_8055_(C).m_61143_(CStatesProvider.Active));
            int ticks = 0;
            // randomTick returns true while the block still acts; the cap of 100 ends the loop if
            // it never stops.
            while (ticks < 100 && level.randomTick(C)) {
                ticks++;
            }
            // Exactly 60 ticks are counted before randomTick first returns false.
            assertEquals(60, ticks);
            assertFalse(level.m_8055_(C).m_61143_(CStatesProvider.Active));
            // If this round grew nothing, grown is still the starting block and the loop runs
            // another round.
            grown = level.m_8055_(C.m_7494_()).m_60734_();
        }
        // After 200 fruitless rounds grown is still the starting block, which is not in plants, so
        // the test fails and names it.
        assertTrue(plants.contains(grown), grown.toString());
    }

    @Test
    void aPlantOnAGrowableBlockStaysWhenTheBlockGoesInactive() {
        // monotonous stone is no ground the roots accept, yet going inactive must not break them
        set(C, ModBlocks.MONOTONOUS_STONE.get());
        level.m_7731_(C.m_7494_(), ModBlocks.SOUL_ROOTS.get().m_49966_(), 2 | 16);
        // No cap here: the loop relies on the block going inactive after its 60 ticks, as the test
        // above shows.
        while (level.randomTick(C)) {
        }
        // The block must be inactive, yet the roots above it must remain.
        assertFalse(level.m_8055_(C).m_61143_(CStatesProvider.Active));
        assertTrue(level.m_8055_(C.m_7494_()).m_60713_(ModBlocks.SOUL_ROOTS.get()));
    }

    @Test
    void aBrokenSoulConvertsTheBlocksOfItsTableAndFillsItsShellWithRack() {
        // Each source block mapped to the block the broken soul should turn it into.
        Map<Block, Block> table = Map.of(Blocks.f_50069_, ModBlocks.MONOTONOUS_STONE.get(),
                Blocks.f_50493_, ModBlocks.INFECTED_SOUL_SOIL.get(), Blocks.f_50134_, ModBlocks.MONOTONOUSRRACK.get());
        // The key order of Map.of is unspecified, but both passes index this one array, so they
        // agree.
        Block[] sources = table.keySet().toArray(new Block[0]);
        // Each position gets the source at (x+y+z) mod 3, so neighbouring positions alternate
        // among the three; floorMod keeps negative sums in range, e.g. a sum of -1 gives index 2.
        cube(C, 4).forEach(p ->
                set(p, sources[Math.floorMod(p.m_123341_() + p.m_123342_() + p.m_123343_(), 3)]));
        set(C, ModBlocks.BROKEN_SOUL.get());
        for (int i = 0; i < 3; i++) {
            // Each of the three ticks must report that the block is still acting.
            assertTrue(level.randomTick(C));
        }
        Map<Block, Integer> converted = new java.util.HashMap<>();
        cube(C, 4).forEach(p -> {
            Block source = sources[Math.floorMod(p.m_123341_() + p.m_123342_() + p.m_123343_(), 3)];
            Block now = level.m_8055_(p).m_60734_();
            // Unchanged blocks are allowed; any changed block other than C must be exactly its
            // source's mapped block.
            if (!p.equals(C) && now != source) {
                assertSame(table.get(source), now, p.toString());
                converted.merge(source, 1, Integer::sum);
            }
        });
        // All three sources must have been converted at least once.
        assertEquals(3, converted.size(), converted.toString());
        // outside the cube only the shell 10 to 15 blocks away, about half of it
        Map<BlockPos, BlockState> blocks = level.blockStates();
        blocks.forEach((p, s) -> {
            BlockPos d = p.m_121996_(C);
            // Positions outside the radius-4 cube, measured by their largest axis distance from C,
            // must be rack whose r lies from 10 to 15.
            if (Math.max(Math.abs(d.m_123341_()), Math.max(Math.abs(d.m_123342_()), Math.abs(d.m_123343_()))) > 4) {
                double r = Math.sqrt(d.m_123331_(BlockPos.f_121853_));
                assertTrue(s.m_60713_(ModBlocks.MONOTONOUSRRACK.get()) && r >= 10 && r <= 15, p + " " + s);
            }
        });
        // A shell from radius 10 to 15 holds roughly 9,950 positions, so about half of it plus the
        // 729-position cube is far above 3000.
        assertTrue(blocks.size() > 3000, "" + blocks.size());
        assertFalse(near(SpreaderEntity.class, C, 6).isEmpty());
        // one placed later starts from its own radius of 5: no stone 7 to 9 blocks away turns
        BlockPos later = C.m_7918_(100, 0, 0);
        // The 27 positions around later shifted by 8 along x, spanning 7 to 9 blocks from it along
        // that axis.
        List<BlockPos> beyond = cube(later.m_7918_(8, 0, 0), 1);
        set(later, ModBlocks.BROKEN_SOUL.get());
        beyond.forEach(p -> set(p, Blocks.f_50069_));
        level.randomTick(later);
        // A single tick must leave all 27 as stone, which it would not if the first block's grown
        // radius carried over.
        beyond.forEach(p -> assertTrue(level.m_8055_(p).m_60713_(Blocks.f_50069_), p.toString()));
    }

    @Test
    void aDecomposedBodySummonsSpreadersAndGivesOneMitePerRandomTickToWhatStepsOnIt() {
        // Keeps the one layer of the radius-3 cube at C's y minus one: 7 by 7 = 49 stone blocks
        // for spreaders to stand on.
        cube(C.m_7495_(), 3).stream().filter(p -> p.m_123342_() == C.m_123342_() - 1).forEach(p -> set(p, Blocks.f_50069_));
        set(C, ModBlocks.DECOMPOSEDBODY1.get());
        // Placing the body must create its block entity.
        assertInstanceOf(DecomposedEntity.class, level.m_7702_(C));
        // each random tick summons a spreader at each solid block of its cube by 1 in 4; two ticks also rearm the mite
        for (int i = 0; i < 3; i++) {
            level.randomTick(C);
        }
        assertFalse(near(SpreaderEntity.class, C, 8).isEmpty());
        // Spreaders are removed before mites are counted so none of them acts on what follows.
        dropSpreaders();
        // The zombie stands one block above C's base, on the body.
        LivingEntity zombie = spawn(EntityType.f_20501_, C.m_123341_() + 0.5, C.m_123342_() + 1, C.m_123343_() + 0.5);
        game.tick(1);
        // One tick of contact gives exactly one mite, and the zombie takes damage.
        assertEquals(1, near(SoulerMiteEntity.class, C, 2).size());
        assertTrue(zombie.m_21223_() < zombie.m_21233_());
        game.tick(1);
        // A second tick without a random tick adds no mite: one mite per random tick.
        assertEquals(1, near(SoulerMiteEntity.class, C, 2).size());
        // Two random ticks rearm the mite, so the next contact adds a second one.
        level.randomTick(C);
        level.randomTick(C);
        dropSpreaders();
        // The zombie is put back on the body in case it moved during the ticks.
        zombie.m_6034_(C.m_123341_() + 0.5, C.m_123342_() + 1, C.m_123343_() + 0.5);
        game.tick(1);
        assertEquals(2, near(SoulerMiteEntity.class, C, 2).size());
    }

    @Test
    void soulGrassBlocksHarmTheSoulOfWhatIsNotInfected() {
        List<Block> grass = List.of(ModBlocks.SOUL_ROOTS.get(), ModBlocks.SOULLESS_FLOWER.get(), ModBlocks.SOULLESS_INFLORESCENCE.get());
        List<LivingEntity> villagers = new java.util.ArrayList<>();
        // The three grass blocks stand 4 blocks apart along x, each on infected soil with a
        // villager in it.
        for (int i = 0; i < grass.size(); i++) {
            BlockPos pos = C.m_7918_(4 * i, 0, 0);
            set(pos.m_7495_(), ModBlocks.INFECTED_SOUL_SOIL.get());
            set(pos, grass.get(i));
            villagers.add(spawnIn(EntityType.f_20492_, pos));
        }
        set(C.m_7918_(0, -1, 4), Blocks.f_50136_);
        set(C.m_7918_(0, 0, 4), ModBlocks.SOUL_ROOTS.get());
        // An infected mite in roots over a different ground block serves as the control.
        LivingEntity mite = spawnIn(SoullessOnes.SOULERMITE.get(), C.m_7918_(0, 0, 4));
        game.tick(1);
        for (LivingEntity villager : villagers) {
            assertEquals(0, amplifier(villager, ModEffects.HARM_OF_THE_SOUL.get()));
            // Each villager gets amplifier 0 of one effect and 2 of the other from one tick of
            // contact.
            assertEquals(2, amplifier(villager, ModEffects.WITHERED_ARMOUR.get()));
        }
        // The mite must carry no effect at all.
        assertTrue(mite.m_21220_().isEmpty());
    }

    @Test
    void aSporeSpawnsAMiteAndPoisonsWhatTouchesIt() {
        set(C.m_7495_(), Blocks.f_50136_);
        set(C, ModBlocks.SOULLESS_SPORE.get());
        // a mite comes by 1 in 101 per random tick
        for (int i = 0; i < 3000 && near(SoulerMiteEntity.class, C.m_7494_(), 0.5).isEmpty(); i++) {
            level.randomTick(C);
        }
        // get(0) throws if no mite came, which fails the test.
        SoulerMiteEntity mite = near(SoulerMiteEntity.class, C.m_7494_(), 0.5).get(0);
        assertEquals(mite.m_21233_(), mite.m_21223_());
        // The mite is moved into the spore block beside the villager, so both touch it.
        mite.m_6034_(C.m_123341_() + 0.5, C.m_123342_(), C.m_123343_() + 0.5);
        LivingEntity villager = spawnIn(EntityType.f_20492_, C);
        game.tick(1);
        assertTrue(mite.m_21220_().isEmpty());
        // The villager gets amplifier 1 of three effects; the mite gets nothing.
        assertEquals(1, amplifier(villager, ModEffects.WITHERED_ARMOUR.get()));
        assertEquals(1, amplifier(villager, MobEffects.f_19604_));
        assertEquals(1, amplifier(villager, ModEffects.WITHERING_BLEEDING.get()));
    }

    @Test
    void brokenBlocksDropWhatTheirLootTableSays() {
        // the generated tables: a double slab drops two slabs, a door only from its lower half; leaves have no table
        BlockPos door = C.m_7918_(8, 0, 0);
        // The slab is placed in its DOUBLE state directly, since set would give the default state.
        level.m_7731_(C, ModBlocks.MONOTONOUS_SLAB.get().m_49966_().m_61124_(SlabBlock.f_56353_, SlabType.DOUBLE), 3);
        set(C.m_7494_(), ModBlocks.MONOTONOUS_LEAVES.get());
        set(door, ModBlocks.MONOTONOUS_DOOR.get());
        // The upper half is placed by hand with its UPPER state; the lower half comes from set.
        level.m_7731_(door.m_7494_(), ModBlocks.MONOTONOUS_DOOR.get().m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), 3);
        for (BlockPos pos : List.of(C.m_7494_(), C, door.m_7494_(), door)) {
            // Each position is broken in turn with the arguments true, null and 512, leaves first.
            level.m_7740_(pos, true, null, 512);
        }
        // Exactly two stacks must lie within 6 blocks of C shifted 4 along x, which covers both C
        // and the door: 2 slabs and 1 door, so neither the leaves nor the upper half drop
        // anything.
        assertEquals(List.of("2 " + ModBlocks.MONOTONOUS_SLAB.get().m_5456_(), "1 " + ModBlocks.MONOTONOUS_DOOR.get().m_5456_()),
                near(ItemEntity.class, C.m_7918_(4, 0, 0), 6).stream().map(i -> i.m_32055_().m_41613_() + " " + i.m_32055_().m_41720_()).toList());
    }

    @Test
    void aSunflowerDropsExperienceAndBlindsWhatTouchesIt() {
        set(C.m_7495_(), Blocks.f_50136_);
        level.m_7731_(C, ModBlocks.SOULLESS_SUNFLOWER.get().m_49966_(), 3);
        // Both halves are placed by hand, the upper one with its UPPER state.
        level.m_7731_(C.m_7494_(), ModBlocks.SOULLESS_SUNFLOWER.get().m_49966_().m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER), 3);
        long before = level.getExperienceAwarded();
        // experience comes by 1 in 22 per random tick
        for (int i = 0; i < 1000 && level.getExperienceAwarded() == before; i++) {
            level.randomTick(C);
        }
        // The first award is exactly 2.
        assertEquals(2, level.getExperienceAwarded() - before);
        LivingEntity villager = spawnIn(EntityType.f_20492_, C);
        LivingEntity mite = spawnIn(SoullessOnes.SOULERMITE.get(), C);
        game.tick(1);
        // The villager gets amplifier 0 of one effect and 1 of another from touching it; the mite
        // gets nothing.
        assertTrue(mite.m_21220_().isEmpty());
        assertEquals(0, amplifier(villager, ModEffects.HARM_OF_THE_SOUL.get()));
        assertEquals(1, amplifier(villager, MobEffects.f_19610_));
    }

    @Test
    void aBrainNodeConvertsItsSurroundingsAndRaisesARootedPillar() {
        set(C, ModBlocks.BRAIN_NODE.get());
        set(C.m_7918_(1, 0, 0), Blocks.f_50069_);
        set(C.m_7918_(0, -2, 0), Blocks.f_50493_);
        // One tick converts the stone 1 block away and the ground 2 blocks below, while the node
        // itself remains.
        level.randomTick(C);
        assertTrue(level.m_8055_(C.m_7918_(1, 0, 0)).m_60713_(Blocks.f_50134_));
        assertTrue(level.m_8055_(C.m_7918_(0, -2, 0)).m_60713_(ModBlocks.INFECTED_SOUL_SOIL.get()));
        assertTrue(level.m_8055_(C).m_60713_(ModBlocks.BRAIN_NODE.get()));
        // a pillar comes by 1 in 21 per random tick
        for (int i = 0; i < 600 && near(RootedPillarEntity.class, C.m_7494_(), 0.5).isEmpty(); i++) {
            level.randomTick(C);
        }
        RootedPillarEntity pillar = near(RootedPillarEntity.class, C.m_7494_(), 0.5).get(0);
        // The pillar appears at full health.
        assertEquals(pillar.m_21233_(), pillar.m_21223_());
        // a node placed later starts from its own radius of 2
        BlockPos later = C.m_7918_(40, 0, 0);
        set(later, ModBlocks.BRAIN_NODE.get());
        set(later.m_7918_(2, 0, 0), Blocks.f_50069_);
        set(later.m_7918_(4, 0, 0), Blocks.f_50069_);
        // From a fresh node's radius of 2, the stone 2 blocks away turns while the one 4 away does
        // not.
        level.randomTick(later);
        assertTrue(level.m_8055_(later.m_7918_(2, 0, 0)).m_60713_(Blocks.f_50134_));
        assertTrue(level.m_8055_(later.m_7918_(4, 0, 0)).m_60713_(Blocks.f_50069_));
    }

    @Test
    void theAltarRemovesWeakInfectedMobsDebuffsTheOthersAndBuffsTheRest() {
        set(C, ModBlocks.ALTAR_BLOCK.get());
        Player player = game.getPlayer();
        // The player stands beside C, two and a half blocks along z, as the user of the altar.
        player.m_6034_(C.m_123341_() + 0.5, C.m_123342_() + 1, C.m_123343_() + 2.5);
        // Mobs sit 10 and 20 blocks away, and the far one 40 away as an out-of-range control.
        LivingEntity weak = spawn(SoullessOnes.PLAYER.get(), C.m_123341_() + 10, C.m_123342_(), C.m_123343_());
        LivingEntity strong = spawn(SoullessOnes.CREATION.get(), C.m_123341_() - 10, C.m_123342_(), C.m_123343_());
        LivingEntity zombie = spawn(EntityType.f_20501_, C.m_123341_(), C.m_123342_(), C.m_123343_() + 20);
        LivingEntity villager = spawn(EntityType.f_20492_, C.m_123341_(), C.m_123342_() + 20, C.m_123343_());
        LivingEntity far = spawn(SoullessOnes.PLAYER.get(), C.m_123341_() + 40, C.m_123342_(), C.m_123343_());
        // The weak mob's maximum health is confirmed as 20, the case in which it is removed rather
        // than debuffed.
        assertEquals(20, weak.m_21233_());
        InteractionResult result = level.m_8055_(C).m_60664_(level, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(C), Direction.UP, C, false));
        // Using the altar returns CONSUME.
        assertEquals(InteractionResult.CONSUME, result);
        assertTrue(weak.m_213877_());
        assertFalse(strong.m_213877_());
        assertEquals(1, amplifier(strong, MobEffects.f_19613_));
        assertEquals(1, amplifier(strong, MobEffects.f_19597_));
        assertEquals(0, amplifier(strong, MobEffects.f_19619_));
        assertEquals(1, amplifier(zombie, MobEffects.f_19615_));
        assertEquals(1, amplifier(zombie, MobEffects.f_19613_));
        assertEquals(0, amplifier(villager, MobEffects.f_19605_));
        assertEquals(1, amplifier(villager, MobEffects.f_19618_));
        assertEquals(0, amplifier(player, MobEffects.f_19611_));
        // The mob 40 blocks away is neither removed nor given any effect.
        assertFalse(far.m_213877_());
        assertTrue(far.m_21220_().isEmpty());

        // the altar waits 480 ticks before it works again
        level.m_8583_().stream().filter(e -> !(e instanceof Player)).forEach(Entity::m_146870_);
        // Mobs and the player's effect are cleared so that the next use shows whether the altar
        // acted.
        player.m_21195_(MobEffects.f_19611_);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(C), Direction.UP, C, false);
        level.m_8055_(C).m_60664_(level, player, InteractionHand.MAIN_HAND, hit);
        // An immediate second use gives the player nothing.
        assertFalse(player.m_21023_(MobEffects.f_19611_));
        game.tick(480);
        level.m_8055_(C).m_60664_(level, player, InteractionHand.MAIN_HAND, hit);
        // After 480 ticks the same use works again.
        assertTrue(player.m_21023_(MobEffects.f_19611_));
    }

    @Test
    void theCureBlockBuildsItsShellAndTurnsInfectedBlocksBack() {
        set(C, ModBlocks.THE_CURE_BLOCK.get());
        set(C.m_7918_(2, 0, 0), ModBlocks.INFECTED_SOUL_SOIL.get());
        set(C.m_7918_(0, 2, 0), Blocks.f_50134_);
        set(C.m_7918_(0, 0, 2), ModBlocks.BRAIN_NODE.get());
        set(C.m_7918_(0, 0, -10), ModBlocks.SOULLESS_ORE.get());
        // One tick turns the infected soil, rack and ore back, removes the brain node and leaves
        // the cure block in place.
        level.randomTick(C);
        assertTrue(level.m_8055_(C.m_7918_(2, 0, 0)).m_60713_(Blocks.f_50493_));
        assertTrue(level.m_8055_(C.m_7918_(0, 2, 0)).m_60713_(Blocks.f_50069_));
        assertTrue(level.m_8055_(C.m_7918_(0, 0, 2)).m_60795_());
        assertTrue(level.m_8055_(C.m_7918_(0, 0, -10)).m_60713_(Blocks.f_49997_));
        // Of the three positions along x it builds the one 6 away, while 3 and 9 away stay empty.
        assertTrue(level.m_8055_(C.m_7918_(6, 0, 0)).m_60713_(Blocks.f_50079_));
        assertTrue(level.m_8055_(C.m_7918_(3, 0, 0)).m_60795_());
        assertTrue(level.m_8055_(C.m_7918_(9, 0, 0)).m_60795_());
        assertTrue(level.m_8055_(C).m_60713_(ModBlocks.THE_CURE_BLOCK.get()));
        // a cure block placed later starts from its own radius of 12
        BlockPos later = C.m_7918_(100, 0, 0);
        set(later, ModBlocks.THE_CURE_BLOCK.get());
        set(later.m_7918_(12, 0, 0), ModBlocks.INFECTED_SOUL_SOIL.get());
        set(later.m_7918_(14, 0, 0), ModBlocks.INFECTED_SOUL_SOIL.get());
        // From a fresh cure block's radius of 12, soil 12 blocks away turns back while soil 14
        // away stays.
        level.randomTick(later);
        assertTrue(level.m_8055_(later.m_7918_(12, 0, 0)).m_60713_(Blocks.f_50493_));
        assertTrue(level.m_8055_(later.m_7918_(14, 0, 0)).m_60713_(ModBlocks.INFECTED_SOUL_SOIL.get()));
    }

    @Test
    void onPeacefulTheInfectionBlocksDoNothing() {
        level.setDifficulty(Difficulty.PEACEFUL);
        // The three ticking blocks stand 20 apart; the three contact blocks stand 4 apart.
        BlockPos soul = C, node = C.m_7918_(20, 0, 0), body = C.m_7918_(40, 0, 0), roots = C.m_7918_(60, 0, 0), spore = C.m_7918_(64, 0, 0),
                sunflower = C.m_7918_(68, 0, 0);
        set(soul, ModBlocks.BROKEN_SOUL.get());
        set(soul.m_7494_(), Blocks.f_50069_);
        set(node, ModBlocks.BRAIN_NODE.get());
        set(node.m_7494_(), Blocks.f_50069_);
        // The 5 by 5 = 25 stone floor under the body.
        cube(body.m_7495_(), 2).stream().filter(p -> p.m_123342_() == body.m_123342_() - 1).forEach(p -> set(p, Blocks.f_50069_));
        set(body, ModBlocks.DECOMPOSEDBODY1.get());
        for (int i = 0; i < 3; i++) {
            level.randomTick(soul);
            level.randomTick(node);
            level.randomTick(body);
        }
        // 2 blocks at the soul, 2 at the node and the 25-block floor with the body make 30, so
        // nothing was added or spread.
        assertEquals(30, level.blockCount());
        assertTrue(level.m_8055_(soul.m_7494_()).m_60713_(Blocks.f_50069_));
        assertTrue(level.m_8055_(node.m_7494_()).m_60713_(Blocks.f_50069_));
        assertTrue(near(SpreaderEntity.class, body, 8).isEmpty());
        List<LivingEntity> touching = new java.util.ArrayList<>();
        for (BlockPos pos : List.of(roots, spore, sunflower)) {
            set(pos.m_7495_(), Blocks.f_50136_);
            // Each villager is spawned before its block is placed on top of it.
            touching.add(spawnIn(EntityType.f_20492_, pos));
        }
        set(roots, ModBlocks.SOUL_ROOTS.get());
        set(spore, ModBlocks.SOULLESS_SPORE.get());
        set(sunflower, ModBlocks.SOULLESS_SUNFLOWER.get());
        game.tick(1);
        // After a tick of contact no villager carries any effect.
        touching.forEach(v -> assertTrue(v.m_21220_().isEmpty(), v.m_21220_().toString()));
    }
}
