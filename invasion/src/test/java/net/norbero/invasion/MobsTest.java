/*
 * Drives a real game level to check how the mod's soulless mobs behave: phase-scaled stats, target
 * choice, movement in fluids, block breaking, damage immunities, melee effects, teleporting,
 * delusion and evolution by kills. One game is booted for the whole class, and its level, player
 * and damage sources sit in static fields that every test and helper share. Most tests build a
 * stone floor at their own x far from the others, spawn mobs on it at y 64, and advance the level
 * tick by tick until a condition holds or a tick limit runs out. After each test, clear removes
 * every entity but the player, sets infection points back to 0 and returns the player to the high
 * platform, so no test depends on the order the tests run in.
 */
package net.norbero.invasion;

import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.norbero.invasion.Entities.SMobs.*;
import net.norbero.invasion.Entities.SMobs.boss.BrokenCataclysmEntity;
import net.norbero.invasion.Phases.PhasesHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import static net.norbero.invasion.Entities.SoullessOnes.*;
import static net.norbero.invasion.effects.ModEffects.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

/** The soulless ones' shared behaviour, their goals and kill evolutions, ticked by the level. */
class MobsTest {
    /**
     * Static, so one temporary directory serves the whole class; boot hands it to the launcher as
     * the game directory.
     */
    @TempDir
    static Path gameDir;
    static Launcher game;
    /**
     * Set once by boot and read by every helper; no test replaces these fields.
     */
    static ServerLevel level;
    static ServerPlayer player;
    static DamageSources damage;

    @BeforeAll
    static void start() {
        boot(gameDir);
    }

    /** Starts the game; the player waits high above, out of the mobs' sight, with health for long fights. */
    static void boot(Path dir) {
        game = Launcher.start(dir);
        level = game.getLevel();
        player = tough(game.getPlayer());
        damage = level.m_269111_();
        // A single stone block just under the player's waiting spot at 0.5, 200, 0.5, so the
        // player has something to stand on up there.
        put(new BlockPos(0, 199, 0), Blocks.f_50069_);
    }

    @AfterAll
    static void stop() {
        game.stop();
    }

    @AfterEach
    void reset() {
        clear();
    }

    /** Each test works on its own floor; afterwards its entities go, phase 1 is back and so is the player. */
    static void clear() {
        // Every entity except the player goes, and one tick runs before the rest of the reset, so
        // the next test starts on an empty level.
        level.m_8583_().stream().filter(e -> e != player).forEach(Entity::m_146870_);
        game.tick(1);
        // Points decide the phase: 0 gives the phase-1 behaviour that tests expect unless they
        // raise the points themselves.
        points(0);
        player.m_21219_();
        player.m_21153_(1000);
        player.m_6021_(0.5, 200, 0.5);
    }

    static void floor(int x, int z) {
        // A 51 by 51 square of stone at y 63, centred on x and z, so mobs spawned at y 64 stand on
        // it; each test picks a centre at least 1000 blocks from the others' so the floors never
        // overlap.
        for (BlockPos pos : BlockPos.m_121976_(x - 25, 63, z - 25, x + 25, 63, z + 25))
            put(pos.m_7949_(), Blocks.f_50069_);
    }

    static void put(BlockPos pos, Block block) {
        level.m_7731_(pos, block.m_49966_(), 3);
    }

    static void points(int points) {
        PhasesHandler.setInfectionPoints(points);
    }

    /**
     * The height is fixed at 64, one above the floor layer, so callers pass only x and z.
     */
    static <T extends Mob> T spawn(EntityType<T> type, double x, double z) {
        T mob = type.m_20615_(level);
        mob.m_6034_(x, 64, z);
        level.m_7967_(mob);
        return mob;
    }

    static <T extends LivingEntity> T tough(T living) {
        // The attribute is raised to 1000 before the value is set to 1000, so the value is not
        // held at the lower default limit.
        living.m_21051_(Attributes.f_22276_).m_22100_(1000);
        living.m_21153_(1000);
        return living;
    }

    static <T extends Mob> T still(T mob) {
        // Used on mobs that must stay where they were spawned, such as the villagers the hunters
        // aim at and the monstrosity that gets dragged.
        mob.m_21557_(true);
        return mob;
    }

    /** Takes the random stroll away, so only the goals a test is about move the mob. */
    static <T extends Mob> T noStroll(T mob) {
        // Matches on the wrapped goal with instanceof, so subclasses of RandomStrollGoal are
        // removed as well.
        mob.f_21345_.m_148105_().removeIf(goal -> goal.m_26015_() instanceof RandomStrollGoal);
        return mob;
    }

    /** The effect's amplifier, -1 without it. */
    static int amp(LivingEntity living, MobEffect effect) {
        MobEffectInstance instance = living.m_21124_(effect);
        // -1 keeps absence apart from amplifier 0, which is the effect's first level.
        return instance == null ? -1 : instance.m_19564_();
    }

    static boolean tickUntil(int max, BooleanSupplier done) {
        // The condition is checked before each tick, so the loop stops on the first tick it holds
        // and never runs more than max ticks; for example, a condition met after 37 ticks takes 37
        // ticks and returns true, and one never met takes max ticks and returns false.
        for (int i = 0; i < max && !done.getAsBoolean(); i++) game.tick(1);
        return done.getAsBoolean();
    }

    static <T extends Entity> List<T> near(Class<T> type, Entity at, double r) {
        // Finds the entities of the class inside a box built from the entity's bounding box and r;
        // evolvesAfter uses it to find the new form where the old mob stood.
        return level.m_45976_(type, at.m_20191_().m_82400_(r));
    }

    @Test
    void finalizeSpawnScalesStatsByPhase() {
        // Runs 5000 points first and then 0, so the second pass also shows that a spawn after the
        // phase falls back gets the base stats again.
        for (int p : new int[] {5000, 0}) {
            points(p);
            var monstrosity = MONSTROSITY.get().m_20615_(level);
            var threat = THREAT.get().m_20615_(level);
            for (Mob mob : List.of(monstrosity, threat))
                mob.m_6518_(level, level.m_6436_(BlockPos.f_121853_), MobSpawnType.NATURAL, null, null);
            // Factor 2 in the higher phase: each checked value doubles, 18 to 36, 4 to 8 and 6 to
            // 12.
            double stats = p == 0 ? 1 : 2;
            assertEquals(18 * stats, monstrosity.m_21223_());
            assertEquals(18 * stats, monstrosity.m_21233_());
            assertEquals(4 * stats, monstrosity.m_21172_(Attributes.f_22284_));
            assertEquals(6 * stats, monstrosity.m_21172_(Attributes.f_22281_));
            assertEquals(64, threat.m_21233_(), "60 or more is left as it is");
        }
    }

    @Test
    void targetsUninfectedThenPlayersThenSoulCarriers() {
        floor(1000, 0);
        var hunter = spawn(MONSTROSITY.get(), 1000.5, 0.5);
        // both only pick targets here: a hit would make the villager a soul carrier too early
        hunter.f_21345_.m_148105_().removeIf(goal -> goal.m_26015_() instanceof MeleeAttackGoal);
        // The mite is 2 blocks from the hunter and the villager 12, so choosing the villager shows
        // that infection matters more than distance.
        still(spawn(SOULERMITE.get(), 1002.5, 0.5));
        Mob villager = still(tough(spawn(EntityType.f_20492_, 1012.5, 0.5)));
        assertTrue(tickUntil(200, () -> hunter.m_5448_() != null));
        assertSame(villager, hunter.m_5448_(), "not the closer mite, which is infected");
        // The player is put 8 blocks from the hunter, on its floor, and the hunter must move its
        // target from the villager to the player.
        player.m_6021_(1000.5, 64, 8.5);
        assertTrue(tickUntil(200, () -> hunter.m_5448_() == player));
        // With this effect on it, the villager counts as a soul carrier, and the hunter's target
        // goes from the player back to it.
        villager.m_7292_(new MobEffectInstance(SINNER_ROOT.get(), 1000));
        assertTrue(tickUntil(200, () -> hunter.m_5448_() == villager));
    }

    @Test
    void lavaLiftsAndWaterSinksThemThroughSoullessFloatSink() {
        // Columns from y 60 to 79 at x 40 (lava) and x 44 (water), with no floor, so only the
        // fluid and the float-sink goal move the cows.
        for (int y = 60; y < 80; y++) {
            put(new BlockPos(40, y, 0), Blocks.f_49991_);
            put(new BlockPos(44, y, 0), Blocks.f_49990_);
        }
        SoullessCowEntity inLava = tough(spawn(SOULLESS_COW.get(), 40.5, 0.5));
        SoullessCowEntity inWater = tough(spawn(SOULLESS_COW.get(), 44.5, 0.5));
        // no strolling, so only the float-sink goal moves them
        for (Mob mob : List.of(inLava, inWater))
            noStroll(mob);
        // After 30 ticks the lava cow must be above its spawn height of 64 and the water cow below
        // 62, two blocks under it.
        game.tick(30);
        assertTrue(inLava.m_20186_() > 64, "lava pushes up");
        assertTrue(inWater.m_20186_() < 62, "water pulls down faster than it sinks alone");
    }

    @Test
    void breaksGlassAndDoorsWhileAggressive() {
        floor(2000, 100);
        BlockPos glass = new BlockPos(2002, 66, 100), door = new BlockPos(2002, 64, 101), stone = new BlockPos(2002, 65, 99);
        put(glass, Blocks.f_50058_);
        put(door, Blocks.f_50154_);
        put(stone, Blocks.f_50069_);
        Mob mob = noStroll(spawn(QUADRUPED_NIGHTMARE.get(), 2002.5, 100.5));
        // 61 ticks without a target come first: the glass must still stand, which shows that
        // breaking needs aggression.
        game.tick(61);
        assertFalse(level.m_8055_(glass).m_60795_(), "a calm mob leaves them");
        // The mob moves 2 blocks west of the glass and the player stands right under it, so the
        // mob's way to its target runs past the glass at y 66 and the door next to it at z 101.
        mob.m_6021_(2000.5, 64, 100.5);
        player.m_6021_(2002.5, 64, 100.5);
        mob.m_6710_(player);
        assertTrue(tickUntil(200, () -> level.m_8055_(glass).m_60795_()));
        assertTrue(mob.m_5912_());
        assertTrue(level.m_8055_(door).m_60795_());
        // The stone one block away at z 99 must survive, so only glass and doors are broken.
        assertTrue(level.m_8055_(stone).m_60713_(Blocks.f_50069_));
    }

    @Test
    void phaseFourAddsDamageImmunities() {
        floor(3000, 0);
        Mob mob = tough(spawn(MONSTROSITY.get(), 3000.5, 0.5));
        assertFalse(mob.m_6469_(damage.m_269251_(), 1), "wither is refused in every phase");
        assertTrue(mob.m_6469_(damage.fall(), 1));
        // 5000 points bring the phase with the immunities: the fall, fire and lightning hits are
        // refused, while the last source still goes through.
        points(5000);
        assertFalse(mob.m_6469_(damage.fall(), 2));
        assertFalse(mob.m_6469_(damage.inFire(), 2));
        assertFalse(mob.m_6469_(damage.lightningBolt(), 2));
        assertTrue(mob.m_6469_(damage.m_269425_(), 2));
    }

    @Test
    void bleedingMeleeByPhaseAndTheNinthHit() {
        // At 2000 points the first hit must bring bleeding at amplifier 1 and armour at amplifier
        // 0, but not yet sinner root.
        points(2000);
        floor(4000, 100);
        // The player stands 3 blocks from the monstrosity on its floor, so the mob reaches the
        // player and keeps hitting.
        player.m_6021_(4003.5, 64, 100.5);
        Mob mob = spawn(MONSTROSITY.get(), 4000.5, 100.5);
        assertTrue(tickUntil(200, () -> player.m_21023_(WITHERING_BLEEDING.get())));
        assertEquals(1, amp(player, WITHERING_BLEEDING.get()));
        assertEquals(0, amp(player, WITHERED_ARMOUR.get()));
        assertEquals(-1, amp(player, SINNER_ROOT.get()));
        // Up to 400 ticks (20 seconds) for the hits to reach the ninth, which brings sinner root
        // at amplifier 2.
        assertTrue(tickUntil(20 * 20, () -> player.m_21023_(SINNER_ROOT.get())));
        assertEquals(2, amp(player, SINNER_ROOT.get()));
        assertEquals(4, mob.m_6103_(), "the ninth hit gives the attacker absorption");
    }

    @Test
    void theSinnerFreezesWhenSeenAndBurstsOnItsHit() {
        points(2000);
        floor(5000, 100);
        player.m_6021_(5000.5, 64, 100.5);
        // With this set to 0 the player faces the sinner spawned 4 blocks away at z 104.5 and
        // turns its back on the one at z 97.5.
        player.m_146922_(0);
        var seen = noStroll(spawn(SINNER.get(), 5000.5, 104.5));
        seen.m_6710_(player);
        // One tick is enough for the sinner that is looked at to drop its target and gain the
        // effect checked next.
        game.tick(1);
        assertNull(seen.m_5448_(), "looked at, it lets go");
        assertTrue(seen.m_21023_(f_19617_));
        // Removed, so only the sinner behind the player acts from here on.
        seen.m_146870_();
        var behind = noStroll(spawn(SINNER.get(), 5000.5, 97.5));
        assertTrue(tickUntil(300, behind::m_213877_), "it bursts on its hit and is gone");
        assertTrue(player.m_21023_(WITHERING_BLEEDING.get()));
    }

    @Test
    void infectAMeleeByPhaseAndMitesCling() {
        floor(6000, 100);
        player.m_6021_(6002.5, 64, 100.5);
        spawn(SOULSKULL.get(), 6000.5, 100.5);
        // In phase 1 the skull's hits bring only the harm effect; once the points are 2000 its
        // hits also bring sinner root.
        assertTrue(tickUntil(400, () -> player.m_21023_(HARM_OF_THE_SOUL.get())));
        assertEquals(-1, amp(player, SINNER_ROOT.get()));
        points(2000);
        assertTrue(tickUntil(400, () -> player.m_21023_(SINNER_ROOT.get())));
        // The player leaves this floor, so the second half deals only with the mite and the
        // villager.
        player.m_6021_(0.5, 200, 0.5);

        Mob villager = still(tough(spawn(EntityType.f_20492_, 6010.5, 110.5)));
        villager.m_21153_(400);
        var mite = spawn(SOULERMITE.get(), 6008.5, 110.5);
        BooleanSupplier clinging = () -> mite.m_20238_(villager.m_20182_().m_82520_(0, villager.m_20206_() / 2, 0)) < 0.01;
        assertTrue(tickUntil(200, clinging));
        // The check must hold on the tick it first passes and on each of the next 20, so the mite
        // stays attached rather than touching once.
        for (int i = 0; i < 20; i++) {
            game.tick(1);
            assertTrue(clinging.getAsBoolean());
        }
    }

    @Test
    void customTpJumpsToTheTargetAndDragsTheInfected() {
        // Floors centred at x 7000, 7050 and 7100 cover the whole stretch from the enderman to the
        // player at x 7080.
        for (int x = 7000; x <= 7100; x += 50) floor(x, 100);
        player.m_6021_(7080.5, 64, 100.5);
        var enderman = noStroll(spawn(SOULLESS_ENDERMAN.get(), 7000.5, 100.5));
        Mob dragged = still(spawn(MONSTROSITY.get(), 7070.5, 100.5));
        // 195 ticks without a forced target: the player, 80 blocks away, must not be picked.
        game.tick(195);
        assertNull(enderman.m_5448_(), "the player is out of its range");
        enderman.m_6710_(player);
        // Once it is told to target the player, 5 ticks are enough for it to land within 1.5
        // blocks, and the still monstrosity, 10 blocks from the player, must end up at the
        // player's exact position with the value 8 checked below.
        game.tick(5);
        assertTrue(enderman.m_20270_(player) < 1.5);
        assertEquals(player.m_20182_(), dragged.m_20182_());
        assertEquals(8, dragged.m_6103_());
    }

    @Test
    void deludedMobsFollowASoullessOnesTarget() {
        floor(8000, 100);
        Mob influencer = spawn(MONSTROSITY.get(), 8000.5, 100.5);
        Mob carrier = tough(spawn(SOULERMITE.get(), 8010.5, 100.5));
        // The harm effect makes the mite an infected target: the follower's own goals never choose
        // it, so a follower that does choose it shows that the influencer's target is being
        // copied.
        carrier.m_7292_(new MobEffectInstance(HARM_OF_THE_SOUL.get(), 10000));
        Mob follower = tough(spawn(EntityType.f_20493_, 8000.5, 108.5));
        follower.m_7292_(new MobEffectInstance(DELUSIONAL_ILLUSION.get(), 1000));
        assertTrue(tickUntil(300, () -> follower.m_5448_() == carrier), "an infected target its own goals never pick");
        influencer.m_6074_();
        // Three ticks after the influencer is gone, the follower must carry both effects checked
        // below.
        game.tick(3);
        assertTrue(follower.m_21023_(f_19605_));
        assertTrue(follower.m_21023_(f_19617_));
    }

    @Test
    void killsEvolveTheAbominationComminationAndThreat() {
        points(2000);
        floor(9000, 100);
        Mob early = spawn(ABOMINATION.get(), 9000.5, 100.5);
        // At 2000 points, two kills leave the abomination in place; at 5000 one kill does not yet
        // evolve it, and evolvesAfter adds the second.
        kill(early, 2);
        assertFalse(early.m_213877_(), "only in phase 4");
        points(5000);
        Mob abomination = spawn(ABOMINATION.get(), 9010.5, 100.5);
        kill(abomination, 1);
        assertFalse(abomination.m_213877_());
        Mob commination = evolvesAfter(abomination, 1, ComminationEntity.class);
        // The chain takes 2 kills from abomination to commination, then 4 more to a threat or a
        // broken cataclysm, and a fresh threat needs 6 to evolve.
        Mob next = evolvesAfter(commination, 4, Monster.class);
        assertTrue(next instanceof ThreatEntity || next instanceof BrokenCataclysmEntity);
        evolvesAfter(spawn(THREAT.get(), 9020.5, 100.5), 6, EvolvedThreatEntity.class);
    }

    /** Kills that many pigs by the mob's hand. */
    static void kill(Mob killer, int kills) {
        // Each pig spawns 3 blocks east of the killer and takes 1000 damage from a source built
        // from the killer, so the kill counts for that mob.
        for (int i = 0; i < kills; i++)
            spawn(EntityType.f_20510_, killer.m_20185_() + 3, killer.m_20189_()).m_6469_(damage.m_269333_(killer), 1000);
    }

    static <T extends Mob> T evolvesAfter(Mob mob, int kills, Class<T> form) {
        // After the kills the old mob must be removed, and exactly one mob of the new form must be
        // within 2 of where it stood; that mob is returned so the chain can go on.
        kill(mob, kills);
        assertTrue(mob.m_213877_());
        List<T> found = near(form, mob, 2);
        assertEquals(1, found.size(), mob + " evolves into one " + form.getSimpleName());
        return found.get(0);
    }
}
