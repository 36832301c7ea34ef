/*
 * Checks each mob's special and the three non-living entities in the shared level and helpers that
 * MobsTest provides through its static imports. Each test builds on its own floor at a distinct x,
 * from 1000 to 14000, spawns its mobs there, often holding them in place, then advances the game
 * by a set number of ticks or until a condition holds and asserts on health, effects, summoned
 * entities and blocks. After every test, reset() calls clear(). Two private fields, Range and
 * bossEvent, are read by reflection for state with no public way in.
 */
package net.norbero.invasion;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;

import net.norbero.invasion.Entities.NormalEntities.*;
import net.norbero.invasion.Entities.SMobs.*;
import net.norbero.invasion.Entities.SMobs.boss.BrokenCataclysmEntity;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import static net.norbero.invasion.MobsTest.*;
import static net.norbero.invasion.Entities.SoullessOnes.*;
import static net.norbero.invasion.effects.ModEffects.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

/** Each mob's special as its class writes it, and the three non-living entities. */
class MobSpecialsTest {
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void start() {
        // Starts the game in this class's temporary directory.
        boot(gameDir);
    }

    @AfterAll
    static void stop() {
        game.stop();
    }

    @AfterEach
    void reset() {
        clear();
    }

    /**
     * asSubclass narrows the Class<?> so that near's Entity bound is met, throwing
     * ClassCastException for a type that is not an entity.
     */
    static long count(Class<?> type, Entity at, double r) {
        return near(type.asSubclass(Entity.class), at, r).size();
    }

    @Test
    void evokerDelusionAuraAndBoneTuskRings() {
        floor(1000, 100);
        // A stone block for the player to stand on, ten blocks above the floor as the message
        // below says.
        put(new BlockPos(1000, 73, 100), Blocks.f_50069_);
        player.m_6021_(1000.5, 74, 100.5);
        var evoker = spawn(SOULLESS_EVOKER.get(), 1000.5, 100.5);
        // After 1001 ticks no tusk has been raised, yet the aura gives amplifier 2 and one soul
        // catcher has been summoned.
        game.tick(1001);
        assertEquals(0, count(BoneTusk.class, evoker, 6), "ten blocks up, the player is no target");
        assertEquals(2, amp(player, DELUSIONAL_ILLUSION.get()));
        assertEquals(1, count(SoulCatcherEntity.class, evoker, 1));
        // Back on the floor 5 blocks away, the player becomes a target.
        player.m_6021_(1005.5, 64, 100.5);
        assertTrue(tickUntil(300, () -> count(BoneTusk.class, evoker, 6) > 0));
        // Tusks come as a ring of exactly 20.
        assertEquals(20, count(BoneTusk.class, evoker, 6));
        // One soul catcher stands within the evoker's box moved 3 along x.
        assertEquals(1, level.m_45976_(SoulCatcherEntity.class, evoker.m_20191_().m_82386_(3, 0, 0)).size());
    }

    @Test
    void boneTusksHurtTheLivingNotTheSoullessAndVanish() {
        floor(2000, 100);
        Mob villager = still(spawn(EntityType.f_20492_, 2000.5, 100.5));
        Mob soulless = still(spawn(MONSTROSITY.get(), 2000.5, 100.5));
        var tusk = new BoneTusk(BONE_TUSK.get(), level);
        // Set at y 64, where the two held mobs stand, so it reaches both.
        tusk.m_6034_(2000.5, 64, 100.5);
        level.m_7967_(tusk);
        game.tick(1);
        // The villager falls by 7, from 20 to 13, and gains two effects.
        assertEquals(13, villager.m_21223_(), 1e-4, "7 magic damage");
        assertEquals(1, amp(villager, WITHERING_BLEEDING.get()));
        assertEquals(1, amp(villager, WITHERED_ARMOUR.get()));
        // The soulless mob keeps its health of 18 and gains no effect.
        assertEquals(18, soulless.m_21223_());
        assertTrue(soulless.m_21220_().isEmpty());
        game.tick(20);
        // The tusk is gone within 20 ticks.
        assertTrue(tusk.m_213877_());
    }

    @Test
    void soulCatcherShootsCharges() {
        floor(3000, 100);
        var catcher = spawn(SOUL_CATCHER.get(), 3000.5, 100.5);
        game.tick(1);
        player.m_6021_(3025.5, 64, 100.5);
        catcher.m_6710_(player);
        // Waits up to 100 ticks for a charge whose owner is this catcher.
        assertTrue(tickUntil(100, () -> level.m_8583_().stream().anyMatch(e -> e instanceof SoullessCharge c && c.m_19749_() == catcher)));
        // every hit speeds it up for good
        double speed = catcher.m_21133_(Attributes.f_22279_);
        catcher.m_6469_(damage.m_269425_(), 1);
        // One hit of 1 raises its movement speed by exactly 0.025.
        assertEquals(speed + 0.025, catcher.m_21133_(Attributes.f_22279_), 1e-9);
    }

    @Test
    void soullessChargeHitsOnEntitiesAndBlocks() {
        floor(4000, 100);
        Mob shooter = still(spawn(SOUL_CATCHER.get(), 4000.5, 100.5));
        // The pig stands 4 blocks along x from the shooter, in the charge's line.
        Mob pig = still(spawn(EntityType.f_20510_, 4004.5, 100.5));
        var charge = new SoullessCharge(level, shooter);
        charge.m_6686_(1, 0, 0, 1, 0);
        level.m_7967_(charge);
        // The charge must be gone within 10 ticks after hitting.
        assertTrue(tickUntil(10, charge::m_213877_));
        assertEquals(0, amp(pig, HARM_OF_THE_SOUL.get()));
        assertEquals(1, amp(pig, WITHERING_BLEEDING.get()));
        assertTrue(pig.m_6060_(), "on fire");
        // The pig moves along positive x and not at all along z.
        assertTrue(pig.m_20184_().f_82479_ > 0, "pushed along the charge's flight");
        assertEquals(0, pig.m_20184_().f_82481_, 1e-9);

        var down = new SoullessCharge(level, shooter);
        // A second charge falls straight down from y 66 onto the floor at 100 along z from the
        // first.
        down.m_6034_(4000.5, 66, 110.5);
        down.m_20256_(new Vec3(0, -1, 0));
        level.m_7967_(down);
        assertTrue(tickUntil(10, down::m_213877_));
        assertTrue(level.m_8055_(new BlockPos(4000, 64, 110)).m_60713_(Blocks.f_50083_));
        // Exactly one spreader exists in the whole level after the block hit.
        assertEquals(1, level.m_8583_().stream().filter(e -> e instanceof SpreaderEntity).count());
    }

    @Test
    void spreaderTurnsStoneNextToAirAndEnds() throws Exception {
        // in open air, where nothing turns, its range grows by one block a pulse at most
        var drifting = new SpreaderEntity(level, 1, 0, 2, 5);
        drifting.m_146884_(new Vec3(5000.5, 150, 100.5));
        level.m_7967_(drifting);
        game.tick(2);
        Field range = SpreaderEntity.class.getDeclaredField("Range");
        range.setAccessible(true);
        // Range is private and read by reflection: after 2 ticks it may be at most 2.
        assertTrue((int) range.get(drifting) <= 2);
        drifting.m_146870_();

        BlockPos centre = new BlockPos(5000, 70, 100);
        // Fills the 3 by 3 by 3 box around centre with stone except centre itself: 26 blocks.
        for (BlockPos pos : BlockPos.m_121976_(4999, 69, 99, 5001, 71, 101))
            if (!pos.equals(centre)) put(pos.m_7949_(), Blocks.f_50069_);
        var spreader = new SpreaderEntity(level, 1, 0, 2, 5);
        spreader.m_146884_(Vec3.m_82539_(centre));
        level.m_7967_(spreader);
        game.tick(4);
        assertTrue(level.m_8055_(spreader.m_20183_()).m_60713_(ModBlocks.MONOTONOUS_STONE.get()), "it stands on a turned block");
        game.tick(1);
        // One tick after turning a block it has ended.
        assertTrue(spreader.m_213877_());
    }

    @Test
    void evolvedThreatSpecials() {
        // Sets the infection points the threat's death later lowers to 300.
        points(1500);
        floor(6000, 100);
        // Tough and held still, so the villager lives through 161 ticks of aura.
        Mob villager = still(tough(spawn(EntityType.f_20492_, 6002.5, 100.5)));
        var threat = still(spawn(EVOLVED_THREAT.get(), 6000.5, 100.5));
        game.tick(161);
        // By tick 161 the aura gives amplifier 3 and the block beneath the threat is a broken
        // soul.
        assertEquals(3, amp(villager, WITHERED_ARMOUR.get()));
        assertTrue(level.m_8055_(threat.m_20183_().m_7495_()).m_60713_(ModBlocks.BROKEN_SOUL.get()));
        put(threat.m_20183_().m_7495_(), Blocks.f_50069_); // before it spreads on a random tick
        // 450 ticks in all bring exactly one abomination.
        game.tick(450 - 161);
        assertEquals(1, count(AbominationEntity.class, threat, 2));
        assertFalse(threat.m_20145_());
        // 601 ticks in all bring the burrow, and 90 more end it.
        game.tick(601 - 450);
        assertTrue(threat.m_20145_(), "burrowed");
        game.tick(90);
        assertFalse(threat.m_20145_());
        // Four hits of 1; the fourth summons one soul catcher.
        for (int i = 0; i < 4; i++) threat.m_6469_(damage.m_269425_(), 1);
        assertEquals(1, count(SoulCatcherEntity.class, threat, 2), "the fourth hit calls the next in turn");
        // A killing blow from the player, then 20 ticks for the death to take effect.
        threat.m_6469_(damage.m_269075_(player), 1e6f);
        game.tick(20);
        assertEquals(300, PhasesHandler.infectionPoints);
    }

    @Test
    void pillarsAuraAndMinions() {
        floor(7000, 100);
        Mob villager = still(tough(spawn(EntityType.f_20492_, 7002.5, 100.5)));
        var pillar = still(spawn(PILLAR.get(), 7000.5, 100.5));
        game.tick(1);
        // One tick of the pillar's aura gives amplifier 0 of one effect and 1 of another.
        assertEquals(0, amp(villager, HARM_OF_THE_SOUL.get()));
        assertEquals(1, amp(villager, WITHERED_ARMOUR.get()));
        for (int i = 0; i < 5; i++) pillar.m_6469_(damage.m_269425_(), 1);
        assertEquals(0, count(SoullessCowEntity.class, pillar, 1));
        pillar.m_6469_(damage.m_269425_(), 1);
        // Five hits summon nothing; the sixth summons one cow.
        assertEquals(1, count(SoullessCowEntity.class, pillar, 1), "the sixth hit");
        pillar.m_6074_();
        // Its death drops one stack of this item and summons one mite and one skull.
        assertEquals(1, near(ItemEntity.class, pillar, 1).stream().filter(i -> i.m_32055_().m_41720_() == Items.f_42500_).count(), "its loot");
        assertEquals(1, count(SoulerMiteEntity.class, pillar, 1));
        assertEquals(1, count(SoulSkullEntity.class, pillar, 1));

        var rooted = still(spawn(ROOTED_PILLAR.get(), 7010.5, 110.5));
        // 359 ticks give no mite; the 360th gives one.
        game.tick(359);
        assertEquals(0, count(SoulerMiteEntity.class, rooted, 1));
        game.tick(1);
        assertEquals(1, count(SoulerMiteEntity.class, rooted, 1));
        rooted.m_6074_();
        assertEquals(1, near(ItemEntity.class, rooted, 1).stream().filter(i -> i.m_32055_().m_41720_() == Items.f_42262_).count(), "its loot");
        // Its death adds a second mite and a skull and a pillar, and drops one stack of its item.
        assertEquals(2, count(SoulerMiteEntity.class, rooted, 1));
        assertEquals(1, count(SoulSkullEntity.class, rooted, 1));
        assertEquals(1, count(PillarEntity.class, rooted, 1));

        // its seven timed minions are saved with it: once reloaded, it calls no more
        var spent = still(spawn(ROOTED_PILLAR.get(), 7000.5, 120.5));
        // 7 × 360 = 2520 ticks use up all seven timed minions before the state is saved.
        game.tick(7 * 360);
        CompoundTag saved = new CompoundTag();
        spent.m_7380_(saved);
        spent.m_146870_();
        // The tag is loaded into a fresh rooted pillar at the same spot.
        still(spawn(ROOTED_PILLAR.get(), 7000.5, 120.5)).m_7378_(saved);
        // Existing mites and skulls are removed so that any count after 360 ticks comes from the
        // reloaded pillar.
        level.m_8583_().stream().filter(e -> e instanceof SoulerMiteEntity || e instanceof SoulSkullEntity).forEach(Entity::m_146870_);
        game.tick(360);
        assertEquals(0, level.m_8583_().stream().filter(e -> e instanceof SoulerMiteEntity || e instanceof SoulSkullEntity).count());
    }

    @Test
    void theSeekerHuntsThePlayerThatSeesIt() {
        floor(8000, 100);
        // The player is placed at y 200, far above the floor.
        player.m_6021_(8000.5, 200, 100.5);
        var seeker = spawn(SEEKER.get(), 8005.5, 100.5);
        game.tick(1);
        // After one tick the seeker targets the player and has two effects at amplifier 1.
        assertSame(player, seeker.m_5448_());
        assertEquals(1, amp(seeker, f_19596_));
        assertEquals(1, amp(seeker, f_19606_));
    }

    @Test
    void soulNestHealsRalliesAndCallsMites() {
        floor(9000, 100);
        Mob hurt = spawn(MONSTROSITY.get(), 9030.5, 100.5);
        // Set to 5 health 30 blocks from the nest.
        hurt.m_21153_(5);
        var nest = spawn(SOUL_NEST.get(), 9000.5, 100.5);
        game.tick(1);
        // One tick heals it from 5 to 11 and rallies it.
        assertEquals(11, hurt.m_21223_());
        assertTrue(hurt.m_20142_());
        nest.m_6469_(damage.m_269425_(), 7);
        // A hit of 7 brings no mite; a further hit of 8, 15 in all, brings one.
        assertEquals(0, count(SoulerMiteEntity.class, nest, 2));
        nest.m_6469_(damage.m_269425_(), 8);
        assertEquals(1, count(SoulerMiteEntity.class, nest, 2));
    }

    @Test
    void podTrapAndEndermanSpecials() {
        floor(10000, 100);
        var pod = spawn(SOULPOD.get(), 10000.5, 100.5);
        pod.m_6074_();
        // The pod's death releases six spreaders, removed before the trap is tested.
        assertEquals(6, count(SpreaderEntity.class, pod, 1));
        level.m_8583_().stream().filter(e -> e instanceof SpreaderEntity).forEach(Entity::m_146870_);
        var trap = spawn(SOULLESS_TRAP.get(), 10010.5, 100.5);
        trap.m_6074_();
        game.tick(1);
        // One mite after the trap's death and a tick, as the message says.
        assertEquals(1, count(SoulerMiteEntity.class, trap, 1), "added twice, it is there once");

        Mob enderman = spawn(SOULLESS_ENDERMAN.get(), 10000.5, 110.5);
        // The arrow hit returns false and leaves health at 30.
        assertFalse(enderman.m_6469_(damage.arrow(null, player), 5));
        assertEquals(30, enderman.m_21223_());
        double moved = Math.hypot(enderman.m_20185_() - 10000.5, enderman.m_20189_() - 110.5);
        // Instead the enderman moves more than 28 and less than 37 blocks horizontally and gains
        // one effect at amplifier 0.
        assertTrue(moved > 28 && moved < 37, "moved " + moved);
        assertEquals(0, amp(enderman, f_19619_));
    }

    @Test
    void brokenCataclysmWavesBossBarAndAura() throws Exception {
        floor(12000, 100);
        Mob villager = still(tough(spawn(EntityType.f_20492_, 12010.5, 100.5)));
        var boss = spawn(BROKEN_CATACLYSM.get(), 12000.5, 100.5);
        game.tick(1);
        List<Entity> wave = level.m_8583_().stream().filter(m -> m instanceof MonstrosityEntity || m instanceof QuadrupedNightmareEntity).toList();
        // One tick brings a wave of exactly two mobs.
        assertEquals(2, wave.size());
        Field bar = BrokenCataclysmEntity.class.getDeclaredField("bossEvent");
        bar.setAccessible(true);
        // bossEvent is private and read by reflection; its value after one tick must be 36/37.
        assertEquals(36f / 37f, ((ServerBossEvent) bar.get(boss)).m_142717_(), 1e-6);
        game.tick(20);
        // 21 ticks in, the villager 10 blocks away has the effect at amplifier 0.
        assertEquals(0, amp(villager, WITHERED_ARMOUR.get()));
        game.tick(80);
        wave.forEach(Entity::m_146870_);
        // Once the wave is removed, the boss must die within 25 ticks.
        assertTrue(tickUntil(25, () -> !boss.m_6084_()));
    }

    @Test
    void abnormitiesRollRandomBuffs() {
        floor(13000, 100);
        List<AbnormityEntity> abnormities = new java.util.ArrayList<>();
        for (int i = 0; i < 12; i++) abnormities.add(spawn(ABNORMITY.get(), 13000.5 + i, 100.5));
        game.tick(201);
        // After 201 ticks every abnormity's timer reads 400.
        assertTrue(abnormities.stream().allMatch(a -> a.getTimeLeftR() == 400));
        // Across twelve abnormities at least one has one of these three effects.
        assertTrue(abnormities.stream().anyMatch(a -> a.m_21023_(f_19600_) || a.m_21023_(f_19616_) || a.m_21023_(f_19609_)),
                "regeneration, the third roll, does not take on these undead");
    }

    @Test
    void deathsDropTheCodedItems() {
        floor(14000, 100);
        Mob mob = spawn(ABOMINATION.get(), 14000.5, 100.5);
        mob.m_6074_();
        // Its death drops exactly two stacks: 2 essence and 1 of the other item.
        assertEquals(List.of("2 " + ModItems.SOULLESS_ESSENCE.get(), "1 " + Items.f_42413_),
                near(ItemEntity.class, mob, 1).stream().map(i -> i.m_32055_().m_41613_() + " " + i.m_32055_().m_41720_()).toList());
    }
}
