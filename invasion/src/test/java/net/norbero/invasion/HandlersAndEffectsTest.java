/*
 * Tests the infection's death and join handlers and its five status effects by spawning mobs in
 * one launcher level that is started once and shared by the whole class. Every test is built from
 * the static helpers: spawn a mob with an optional effect, list the live entities of a class, kill
 * a victim with or without a killer, and count the goals in a selector. Infection points live in
 * static state in PhasesHandler, so each test that depends on the phase sets its points first.
 * clearTheLevel runs after each test and also inside loops that need a fresh level between tries.
 */
package net.norbero.invasion;

import java.nio.file.Path;
import java.util.List;

import net.norbero.invasion.Entities.CGoals.DelusionalFollowers;
import net.norbero.invasion.Entities.NormalEntities.SpreaderEntity;
import net.norbero.invasion.Entities.SMobs.MonstrosityEntity;
import net.norbero.invasion.Entities.SMobs.SoulerMiteEntity;
import net.norbero.invasion.Entities.SMobs.SoullessCowEntity;
import net.norbero.invasion.Entities.SMobs.SoullessPlayerEntity;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.effects.ModEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** The death and join handlers, and the five status effects, ticking in the launcher's level. */
class HandlersAndEffectsTest {
    /**
     * JUnit fills this static directory once for the class, so the single game below keeps one
     * world for every test.
     */
    @TempDir
    static Path gameDir;
    /**
     * The game and level are static and shared, so a test sees anything an earlier test left
     * behind unless it has been cleared.
     */
    static Launcher game;
    static ServerLevel level;

    @BeforeAll
    static void start() {
        game = Launcher.start(gameDir);
        level = game.getLevel();
    }

    @AfterAll
    static void stop() {
        game.stop();
    }

    @AfterEach
    void clearTheLevel() {
        // The launcher's player is filtered out because later tests reuse it; every other entity
        // gets m_146870_, and the player itself gets m_21219_.
        level.m_8583_().stream().filter(e -> e != game.getPlayer()).forEach(Entity::m_146870_);
        game.getPlayer().m_21219_();
    }

    /**
     * The mob is created, placed and given the optional effect before it is added to the level, so
     * the effect is already there when join handlers see it. With a null effect, duration and
     * amplifier are ignored.
     */
    static <T extends Mob> T spawn(EntityType<T> type, double x, double y, double z, MobEffect effect, int duration, int amplifier) {
        T mob = type.m_20615_(level);
        mob.m_6034_(x, y, z);
        mob.m_21557_(true); // no AI: the mob stays where it is and only its effects act
        if (effect != null) {
            mob.m_7292_(new MobEffectInstance(effect, duration, amplifier));
        }
        level.m_7967_(mob);
        return mob;
    }

    static <T extends Mob> T spawn(EntityType<T> type, double x, double y, double z) {
        return spawn(type, x, y, z, null, 0, 0);
    }

    static <T extends Entity> List<T> alive(Class<T> kind) {
        // Keeps only entities of the class that pass m_6084_; a test reads what the death handler
        // left with get(0), which throws on an empty list and so fails the test.
        return level.m_8583_().stream().filter(kind::isInstance).map(kind::cast).filter(Entity::m_6084_).toList();
    }

    static void killBy(LivingEntity victim, LivingEntity killer) {
        // With a null killer the hit comes from the victim's own m_269264_ source, otherwise from
        // a source built from the killer, so the handler can tell who killed. If the 1000 damage
        // is refused or the victim survives, one of the two assertions fails.
        assertTrue(victim.m_6469_(killer == null ? victim.m_269291_().m_269264_() : killer.m_269291_().m_269333_(killer), 1000.0F));
        assertTrue(victim.m_21224_());
    }

    static long goals(GoalSelector selector, Class<? extends Goal> kind) {
        // Counts the selector's goals whose wrapped goal is an instance of the kind, subclasses
        // included.
        return selector.m_148105_().stream().map(WrappedGoal::m_26015_).filter(kind::isInstance).count();
    }

    @Test
    void aZombieDyingWithHarmOfTheSoulComesBackAsAMonstrosity() {
        // 100 points lies in the phase 1 band, below 600.
        PhasesHandler.setInfectionPoints(100);
        Zombie zombie = spawn(EntityType.f_20501_, 10.5, 1, 10.5, ModEffects.HARM_OF_THE_SOUL.get(), 400, 0);
        killBy(zombie, null);
        MonstrosityEntity monstrosity = alive(MonstrosityEntity.class).get(0);
        // The monstrosity stands one block above the death spot: the zombie was spawned at y 1 and
        // the expected block is at y 2.
        assertEquals(new BlockPos(10, 2, 10), monstrosity.m_20183_());
        // Each conversion adds points: the zombie 4 (100 to 104), the cow 2 (to 106) and the
        // player 40 (to 146).
        assertEquals(104, PhasesHandler.infectionPoints);

        // sinner root converts too, by kind: a cow becomes a soulless cow
        killBy(spawn(EntityType.f_20557_, 20.5, 1, 10.5, ModEffects.SINNER_ROOT.get(), 400, 0), null);
        assertEquals(1, alive(SoullessCowEntity.class).size());
        assertEquals(106, PhasesHandler.infectionPoints);

        // a player becomes a soulless player
        ServerPlayer other = new ServerPlayer(game.getServer(), level, "Other");
        other.m_6034_(0.5, 1, 10.5);
        level.m_7967_(other);
        other.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 400));
        killBy(other, null);
        assertEquals(1, alive(SoullessPlayerEntity.class).size());
        assertEquals(146, PhasesHandler.infectionPoints);

        // a deluded carrier is not converted
        Zombie deluded = spawn(EntityType.f_20501_, 30.5, 1, 10.5, ModEffects.HARM_OF_THE_SOUL.get(), 400, 0);
        deluded.m_7292_(new MobEffectInstance(ModEffects.DELUSIONAL_ILLUSION.get(), 400));
        // Carrying delusional illusion as well keeps the zombie from converting, so the
        // monstrosity count stays 1 and points stay at 146.
        killBy(deluded, null);
        assertEquals(1, alive(MonstrosityEntity.class).size());
        assertEquals(146, PhasesHandler.infectionPoints);
    }

    @Test
    void anInfectedMobKilledByAMonsterInPhase3LeavesASoulermiteAndDrainsPoints() {
        // 2000 points lies in the phase 3 band, 1600 to 3199.
        PhasesHandler.setInfectionPoints(2000);
        MonstrosityEntity monstrosity = spawn(SoullessOnes.MONSTROSITY.get(), 40.5, 1, 10.5);
        // The killer zombie is created but never added to the level; it serves only to build the
        // damage source.
        killBy(monstrosity, EntityType.f_20501_.m_20615_(level));
        SoulerMiteEntity mite = alive(SoulerMiteEntity.class).get(0);
        assertEquals(monstrosity.m_20183_(), mite.m_20183_());
        assertEquals(4.0F, mite.m_6103_());
        // The drain is half of the monstrosity's 18 max health in integer division: 2000 - 9 =
        // 1991.
        assertEquals(2000 - 18 / 2, PhasesHandler.infectionPoints);
    }

    @Test
    void phase2MonstrosityDeathsLeaveBodiesAndSummonSpreaders() {
        // 700 points is phase 2.
        PhasesHandler.setInfectionPoints(700);
        BlockPos below = new BlockPos(50, 0, 10);
        boolean spreaders = false;
        // Spreaders and the body block appear by chance, so the loop kills a fresh monstrosity up
        // to 400 times. It stops once a spreader has been seen on any try and the block under the
        // death spot holds DECOMPOSEDBODY1.
        for (int i = 0; i < 400 && !(spreaders && level.m_8055_(below).m_60713_(ModBlocks.DECOMPOSEDBODY1.get())); i++) {
            killBy(spawn(SoullessOnes.MONSTROSITY.get(), 50.5, 1, 10.5), null);
            spreaders |= !alive(SpreaderEntity.class).isEmpty();
            // No try in phase 2 may leave a soulermite, unlike the phase 3 case above.
            assertTrue(alive(SoulerMiteEntity.class).isEmpty());
            // Clearing the mobs lets the next try's alive() lookups see only its own death; the
            // body block is a block, not an entity, so it is checked across tries.
            clearTheLevel();
        }
        assertTrue(spreaders);
        assertTrue(level.m_8055_(below).m_60713_(ModBlocks.DECOMPOSEDBODY1.get()));
    }

    @Test
    void deathHandlerSkipsTheExcludedKindsAndDrainsOnlyAboveMaxHealth() {
        Zombie killer = EntityType.f_20501_.m_20615_(level);
        PhasesHandler.setInfectionPoints(2000);
        // These three kinds must leave nothing behind and drain nothing, even when a monster kills
        // them at 2000 points.
        for (EntityType<? extends Mob> kind : List.of(SoullessOnes.SOULERMITE.get(), SoullessOnes.SOULSKULL.get(), SoullessOnes.SOUL_CATCHER.get())) {
            killBy(spawn(kind, 60.5, 1, 10.5), killer);
            assertTrue(alive(SoulerMiteEntity.class).isEmpty(), kind.toString());
            assertTrue(alive(SpreaderEntity.class).isEmpty(), kind.toString());
        }
        assertEquals(2000, PhasesHandler.infectionPoints);

        // phase 1: no soulermite; the 18 health monstrosity drains 9 points only from more than 18, and only by a monster
        int[][] pointsBefore = { {18, 18}, {19, 10} };
        // Each pair is points before and expected points after: 18 stays at 18, while 19 becomes
        // 19 - 9 = 10.
        for (int[] points : pointsBefore) {
            PhasesHandler.setInfectionPoints(points[0]);
            killBy(spawn(SoullessOnes.MONSTROSITY.get(), 60.5, 1, 10.5), killer);
            assertEquals(points[1], PhasesHandler.infectionPoints);
        }
        PhasesHandler.setInfectionPoints(100);
        // When the player is the killer, nothing is drained even at 100 points, and no soulermite
        // is left.
        killBy(spawn(SoullessOnes.MONSTROSITY.get(), 60.5, 1, 10.5), game.getPlayer());
        assertEquals(100, PhasesHandler.infectionPoints);
        assertTrue(alive(SoulerMiteEntity.class).isEmpty());
    }

    @Test
    void aVillagerAnAnimalAndAPillagerThatJoinAvoidTheSoullessOnes() {
        PhasesHandler.setInfectionPoints(100);
        // Each of the three types has no AvoidEntityGoal when it is created and exactly one once
        // it is added to the level, so the goal comes from joining.
        for (EntityType<? extends Mob> kind : List.of(EntityType.f_20492_, EntityType.f_20557_, EntityType.f_20513_)) {
            Mob mob = kind.m_20615_(level);
            assertEquals(0, goals(mob.f_21345_, AvoidEntityGoal.class));
            level.m_7967_(mob);
            assertEquals(1, goals(mob.f_21345_, AvoidEntityGoal.class), kind.toString());
        }
    }

    @Test
    void inPhase4JoiningMonstersAndSoullessOnesMayGetTheirEndlessEffect() {
        PhasesHandler.setInfectionPoints(100);
        // At 100 points (phase 1), none of thirty spawns of either kind gets the effect.
        for (int i = 0; i < 30; i++) {
            assertFalse(spawn(EntityType.f_20501_, 0, 1, 0).m_21023_(ModEffects.DELUSIONAL_ILLUSION.get()));
            assertFalse(spawn(SoullessOnes.MONSTROSITY.get(), 0, 1, 0).m_21023_(MobEffects.f_19613_));
        }
        // 3500 points is past 3200, in phase 4.
        PhasesHandler.setInfectionPoints(3500);
        MobEffectInstance delusion = null;
        MobEffectInstance weakness = null;
        // The effects come by chance, so up to 400 spawns per kind are tried until both have been
        // seen; each lookup is stored before the level is cleared.
        for (int i = 0; i < 400 && (delusion == null || weakness == null); i++) {
            if (delusion == null) {
                delusion = spawn(EntityType.f_20501_, 0, 1, 0).m_21124_(ModEffects.DELUSIONAL_ILLUSION.get());
            }
            if (weakness == null) {
                weakness = spawn(SoullessOnes.MONSTROSITY.get(), 0, 1, 0).m_21124_(MobEffects.f_19613_);
            }
            clearTheLevel();
        }
        // A null here means the effect never came in 400 tries; the instance that was found must
        // also pass m_267577_.
        assertTrue(delusion != null && delusion.m_267577_());
        assertTrue(weakness != null && weakness.m_267577_());
    }

    @Test
    void witheringBleedingHurtsItsCarrier() {
        // endless, at the amplifier that applies it every tick; a hit waits for a roll of 20 in 0..60
        LivingEntity cow = spawn(EntityType.f_20557_, 0.5, 1, 20.5, ModEffects.WITHERING_BLEEDING.get(), -1, 6);
        // The loop ticks once at a time, at most 3000 times, and stops at the first tick on which
        // the carrier's health falls below its max.
        for (int i = 0; i < 3000 && cow.m_21223_() == cow.m_21233_(); i++) {
            game.tick(1);
        }
        assertTrue(cow.m_21223_() < cow.m_21233_());
        // The last damage's m_19385_ must match that of the source from the carrier's m_269251_.
        assertEquals(cow.m_269291_().m_269251_().m_19385_(), cow.m_21225_().m_19385_());
    }

    @Test
    void witheredArmourLowersArmourWhileItLasts() {
        Zombie zombie = spawn(EntityType.f_20501_, 10.5, 1, 20.5);
        // The attribute reads 2.0 before the effect.
        assertEquals(2.0, zombie.m_21133_(Attributes.f_22284_), 1e-9);
        zombie.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 60));
        // the registered -20 %; the effect's own tick (run at 40 remaining) finds a modifier under the same id and adds none
        game.tick(45);
        // 2.0 × 0.8 = 1.6.
        assertEquals(2.0 * 0.8, zombie.m_21133_(Attributes.f_22284_), 1e-9);
        // After 65 ticks the 60-tick effect has ended and the attribute is back at 2.0, so the
        // modifier leaves with the effect.
        game.tick(20);
        assertFalse(zombie.m_21023_(ModEffects.WITHERED_ARMOUR.get()));
        assertEquals(2.0, zombie.m_21133_(Attributes.f_22284_), 1e-9);
    }

    @Test
    void sinnerRootRootsANearbyMonsterOrTurnsASoullessOneOnItsCarrier() {
        // A carrier at amplifier 1, with a zombie 3 blocks away along x.
        spawn(EntityType.f_20492_, 20.5, 1, 20.5, ModEffects.SINNER_ROOT.get(), 400, 1);
        Zombie zombie = spawn(EntityType.f_20501_, 23.5, 1, 20.5);
        game.tick(120);
        assertTrue(zombie.m_21023_(ModEffects.SINNER_ROOT.get()));
        assertTrue(zombie.getPersistentData().m_128471_("sinner_rooted"));
        // The zombie's target selector is cut down to one goal, and that goal is a
        // NearestAttackableTargetGoal.
        assertEquals(1, zombie.f_21346_.m_148105_().size());
        assertEquals(1, goals(zombie.f_21346_, NearestAttackableTargetGoal.class));
        clearTheLevel();

        LivingEntity carrier = spawn(EntityType.f_20492_, 40.5, 1, 20.5, ModEffects.SINNER_ROOT.get(), 400, 1);
        MonstrosityEntity monstrosity = spawn(SoullessOnes.MONSTROSITY.get(), 43.5, 1, 20.5);
        game.tick(120);
        // A soulless one near a carrier is not rooted; instead it targets the carrier and passes
        // m_20142_.
        assertSame(carrier, monstrosity.m_5448_());
        assertTrue(monstrosity.m_20142_());
        assertFalse(monstrosity.m_21023_(ModEffects.SINNER_ROOT.get()));

        // a carrier with no monster in reach pulls none, not the one another carrier found
        carrier.m_146870_();
        // The new carrier stands 197 blocks from the monstrosity (240.5 - 43.5), so the
        // monstrosity must not take it as a target.
        LivingEntity far = spawn(EntityType.f_20510_, 240.5, 1, 20.5, ModEffects.SINNER_ROOT.get(), 400, 0);
        game.tick(120);
        assertNotSame(far, monstrosity.m_5448_());
    }

    @Test
    void delusionTurnsAPlayerToHarmOfTheSoulAndAMobOnTheOthers() {
        LivingEntity player = game.getPlayer();
        // Both carriers get amplifier 6, and three ticks are enough for the effect to act.
        player.m_7292_(new MobEffectInstance(ModEffects.DELUSIONAL_ILLUSION.get(), 100, 6));
        Zombie zombie = spawn(EntityType.f_20501_, 0.5, 1, 30.5, ModEffects.DELUSIONAL_ILLUSION.get(), 400, 6);
        game.tick(3);
        // On the player, delusion is taken off and harm of the soul is given in its place.
        assertFalse(player.m_21023_(ModEffects.DELUSIONAL_ILLUSION.get()));
        assertTrue(player.m_21023_(ModEffects.HARM_OF_THE_SOUL.get()));

        assertTrue(zombie.getPersistentData().m_128471_("delusional_applied"));
        // The amplifier is added to 8, so 8 + 6 = 14.
        assertEquals(8 + 6, zombie.m_6103_());
        // As with sinner root, the target selector ends with one NearestAttackableTargetGoal, and
        // the goal selector gains one DelusionalFollowers.
        assertEquals(1, zombie.f_21346_.m_148105_().size());
        assertEquals(1, goals(zombie.f_21346_, NearestAttackableTargetGoal.class));
        assertEquals(1, goals(zombie.f_21345_, DelusionalFollowers.class));
    }

    @Test
    void delusionLeavesInfectedMobsAndMobsWithoutAttackAlone() {
        MonstrosityEntity monstrosity = spawn(SoullessOnes.MONSTROSITY.get(), 10.5, 1, 30.5, ModEffects.DELUSIONAL_ILLUSION.get(), 400, 6);
        LivingEntity cow = spawn(EntityType.f_20557_, 20.5, 1, 30.5, ModEffects.DELUSIONAL_ILLUSION.get(), 400, 6);
        game.tick(3);
        // The monstrosity loses the effect without being tagged, while the cow keeps the effect
        // and is not tagged either.
        assertFalse(monstrosity.m_21023_(ModEffects.DELUSIONAL_ILLUSION.get()));
        assertFalse(monstrosity.getPersistentData().m_128471_("delusional_applied"));
        assertTrue(cow.m_21023_(ModEffects.DELUSIONAL_ILLUSION.get()));
        assertFalse(cow.getPersistentData().m_128471_("delusional_applied"));
    }
}
