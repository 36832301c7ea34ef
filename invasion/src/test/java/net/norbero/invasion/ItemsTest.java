/*
 * Uses the mod's items on the one shared server player and, for client behaviour, on LocalPlayer
 * instances built in the client's level. resetPlayer runs before each test so level, mode,
 * effects, hands and cooldowns start the same every time. The helpers put an item in a hand and
 * use it on the block below the user. Server uses are checked for points, effects, cooldowns and
 * damage, and client uses only for their messages and for leaving server points alone.
 */
package net.norbero.invasion;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.norbero.invasion.Entities.NormalEntities.SoullessCharge;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.item.ModItems;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** The items, used as a player uses them in the launcher's level (server) or the client's level. */
class ItemsTest {
    @TempDir
    static Path gameDir;
    static Launcher game;
    static ServerLevel level;
    static ServerPlayer player;

    @BeforeAll
    static void start() {
        game = Launcher.start(gameDir);
        level = game.getLevel();
        player = game.getPlayer();
    }

    @AfterAll
    static void stop() {
        game.stop();
    }

    /** Each test starts with a survival player of level 0 at the origin, empty hands, no effects, no cooldowns. */
    @BeforeEach
    void resetPlayer() {
        player.m_6027_(0.5, 64, 0.5);
        player.f_36078_ = 0;
        player.m_150110_().f_35937_ = false;
        player.m_21219_();
        for (InteractionHand hand : InteractionHand.values()) {
            player.m_21008_(hand, ItemStack.f_41583_);
        }
        // Every registered mod item's cooldown is cleared, so a cooldown an earlier test started
        // can't block the next one.
        for (RegistryObject<Item> item : ModItems.ITEMS.getEntries()) {
            player.m_36335_().m_41527_(item.get());
        }
    }

    /** Right-clicks the block below the player with what the player holds in that hand. */
    static InteractionResult useOnBlock(Player user, InteractionHand hand) {
        BlockPos below = user.m_20183_().m_7495_();
        // The hit lands on the top face at the centre of the block under the user's position, and
        // the result is whatever the held item's m_6225_ returns.
        UseOnContext context = new UseOnContext(user, hand, new BlockHitResult(Vec3.m_82512_(below), Direction.UP, below, false));
        return user.m_21120_(hand).m_41720_().m_6225_(context);
    }

    static ItemStack hold(Player user, InteractionHand hand, Supplier<Item> item) {
        // A new one-item stack replaces whatever was in the hand and is returned so the test can
        // read its damage later.
        ItemStack stack = new ItemStack(item.get());
        user.m_21008_(hand, stack);
        return stack;
    }

    static LocalPlayer clientPlayer(int xpLevel) {
        // A client-side player in the client's level, separate from the server player; only it
        // receives these messages.
        LocalPlayer local = new LocalPlayer(game.getClient().f_91073_, "Player");
        local.f_36078_ = xpLevel;
        return local;
    }

    @Test
    void feederAddsPointsByLevelOncePerCooldown() {
        // At level 1 the feeder adds 50 points and takes 1 damage.
        player.f_36078_ = 1;
        ItemStack feeder = hold(player, InteractionHand.OFF_HAND, ModItems.SOUL_FEEDER);
        int before = PhasesHandler.infectionPoints;
        assertEquals(InteractionResult.SUCCESS, useOnBlock(player, InteractionHand.OFF_HAND));
        assertEquals(before + 50, PhasesHandler.infectionPoints);
        assertEquals(1, feeder.m_41773_());
        // on cooldown: nothing more
        useOnBlock(player, InteractionHand.OFF_HAND);
        assertEquals(before + 50, PhasesHandler.infectionPoints);
        assertEquals(1, feeder.m_41773_());

        // the client only tells what the server added
        LocalPlayer local = clientPlayer(3);
        hold(local, InteractionHand.OFF_HAND, ModItems.SOUL_FEEDER);
        useOnBlock(local, InteractionHand.OFF_HAND);
        // The client use at level 3 leaves the server's points where they were and only shows a
        // message.
        assertEquals(before + 50, PhasesHandler.infectionPoints);
        assertEquals(List.of("Added 100 Points"), texts(local.getMessages()));
    }

    @Test
    void checkerClearsEffectsFromLevelOneAndTheClientShowsPointsOrPhase() {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
        ItemStack checker = hold(player, InteractionHand.OFF_HAND, ModItems.SOUL_CHECKER);
        useOnBlock(player, InteractionHand.OFF_HAND);
        assertTrue(player.m_21023_(MobEffects.f_19614_), "level 0 keeps the effects");
        // At level 0 the checker starts no cooldown either.
        assertFalse(player.m_36335_().m_41519_(ModItems.SOUL_CHECKER.get()));
        player.f_36078_ = 1;
        // From level 1 the effects are cleared, a cooldown starts and the checker takes 1 damage.
        useOnBlock(player, InteractionHand.OFF_HAND);
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertTrue(player.m_36335_().m_41519_(ModItems.SOUL_CHECKER.get()));
        assertEquals(1, checker.m_41773_());

        // On the client, level 1 shows the exact points and level 0 shows only the phase.
        LocalPlayer expert = clientPlayer(1);
        hold(expert, InteractionHand.OFF_HAND, ModItems.SOUL_CHECKER);
        useOnBlock(expert, InteractionHand.OFF_HAND);
        assertEquals(List.of("Exact Points: " + PhasesHandler.infectionPoints), texts(expert.getMessages()));
        LocalPlayer novice = clientPlayer(0);
        hold(novice, InteractionHand.OFF_HAND, ModItems.SOUL_CHECKER);
        useOnBlock(novice, InteractionHand.OFF_HAND);
        assertEquals(List.of("Phase: 1 of Presence"), texts(novice.getMessages()));
    }

    @Test
    void artifactTakesALevelClearsPoisonAndHeals() {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
        hold(player, InteractionHand.OFF_HAND, ModItems.SOUL_ARTIFACT);
        useOnBlock(player, InteractionHand.OFF_HAND);
        assertTrue(player.m_21023_(MobEffects.f_19614_), "level 0 is refused");

        player.f_36078_ = 1;
        useOnBlock(player, InteractionHand.OFF_HAND);
        // The artifact takes the single level, leaving 0, removes the poison, gives two other
        // effects and starts a cooldown.
        assertEquals(0, player.f_36078_);
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertTrue(player.m_21023_(MobEffects.f_19605_));
        assertTrue(player.m_21023_(MobEffects.f_19618_));
        assertTrue(player.m_36335_().m_41519_(ModItems.SOUL_ARTIFACT.get()));

        // creative: effects cleared, no level taken, nothing given
        player.m_36335_().m_41527_(ModItems.SOUL_ARTIFACT.get());
        player.m_150110_().f_35937_ = true;
        player.f_36078_ = 1;
        useOnBlock(player, InteractionHand.OFF_HAND);
        assertEquals(1, player.f_36078_);
        // In creative the level stays at 1 and the effect list is empty afterwards.
        assertTrue(player.m_21220_().isEmpty());
    }

    @Test
    void pearlMakesLivingEntitiesGlowWithinItsRadius() {
        // The zombies stand 9.5 and 23.5 blocks from the player along x: one inside and one
        // outside the 16 blocks of level 0, both inside the 32 of level 1.
        Zombie near = zombieAt(10);
        Zombie far = zombieAt(24);
        ItemStack pearl = hold(player, InteractionHand.OFF_HAND, ModItems.SOULLESS_PEARL);
        useOnBlock(player, InteractionHand.OFF_HAND);
        assertTrue(near.m_21023_(MobEffects.f_19619_));
        assertFalse(far.m_21023_(MobEffects.f_19619_), "16 blocks at level 0");
        assertEquals(1, pearl.m_41773_());

        player.f_36078_ = 1;
        useOnBlock(player, InteractionHand.OFF_HAND);
        // The first use started a cooldown; 100 ticks later the pearl works again with the larger
        // radius and takes a second point of damage.
        assertFalse(far.m_21023_(MobEffects.f_19619_), "on cooldown");
        game.tick(100);
        useOnBlock(player, InteractionHand.OFF_HAND);
        assertTrue(far.m_21023_(MobEffects.f_19619_), "32 blocks from level 1");
        assertEquals(2, pearl.m_41773_());
    }

    Zombie zombieAt(int x) {
        // Stone is placed at (x, 63, 0) and the zombie is stood on it with m_21557_(true), so it
        // stays on that spot.
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        level.m_7731_(new BlockPos(x, 63, 0), Blocks.f_50069_.m_49966_(), 3);
        zombie.m_6027_(x + 0.5, 64, 0.5);
        zombie.m_21557_(true);
        level.m_7967_(zombie);
        return zombie;
    }

    @Test
    void chargeIsThrownIntoTheLevel() {
        // Three charges; the server throw leaves 2 and one SoullessCharge owned by the player
        // within 4 blocks.
        ItemStack charges = new ItemStack(ModItems.SOULLESS_CHARGE.get(), 3);
        player.m_21008_(InteractionHand.MAIN_HAND, charges);
        ModItems.SOULLESS_CHARGE.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        List<SoullessCharge> thrown = level.m_45976_(SoullessCharge.class, player.m_20191_().m_82400_(4));
        assertEquals(1, thrown.size());
        assertSame(player, thrown.get(0).m_19749_());
        assertEquals(2, charges.m_41613_());
        thrown.get(0).m_146870_();

        // the client throws nothing itself, and a creative player keeps the stack
        LocalPlayer local = clientPlayer(0);
        local.m_150110_().f_35937_ = true;
        ItemStack clientCharges = new ItemStack(ModItems.SOULLESS_CHARGE.get(), 3);
        local.m_21008_(InteractionHand.MAIN_HAND, clientCharges);
        ModItems.SOULLESS_CHARGE.get().m_7203_(local.m_9236_(), local, InteractionHand.MAIN_HAND);
        // A creative client player keeps all 3, and no charge appears in the client level.
        assertEquals(3, clientCharges.m_41613_());
        assertEquals(0, local.m_9236_().m_45976_(SoullessCharge.class, local.m_20191_().m_82400_(4)).size());
    }

    @Test
    void swordAndPickaxeHitsLeaveTheirEffects() {
        Zombie target = zombieAt(2);
        ItemStack sword = hold(player, InteractionHand.MAIN_HAND, ModItems.SOUL_SWORD);
        // The hit goes straight through the stack: the sword leaves withering bleeding at
        // amplifier 1 and takes 1 damage.
        sword.m_41640_(target, player);
        MobEffectInstance bleeding = target.m_21124_(ModEffects.WITHERING_BLEEDING.get());
        assertNotNull(bleeding);
        assertEquals(1, bleeding.m_19564_());
        assertEquals(1, sword.m_41773_());

        ItemStack pickaxe = hold(player, InteractionHand.MAIN_HAND, ModItems.SOUL_PICK);
        pickaxe.m_41640_(target, player);
        MobEffectInstance withered = target.m_21124_(ModEffects.WITHERED_ARMOUR.get());
        assertNotNull(withered);
        // The pickaxe's withered armour carries amplifier 2.
        assertEquals(2, withered.m_19564_());
    }

    @Test
    void wornSoulArmourGivesTheMaterialsDefence() {
        // One tick lets the armour value settle before the bare reading is taken.
        game.tick(1);
        int bare = player.m_21230_();
        ItemStack chestplate = new ItemStack(ModItems.SOUL_ARMOUR_CHESTPLATE.get());
        player.m_8061_(EquipmentSlot.CHEST, chestplate);
        game.tick(1);
        // The chestplate adds 8 defence, has max durability 540 and is repaired with refined soul.
        assertEquals(bare + 8, player.m_21230_());
        assertEquals(540, chestplate.m_41776_());
        assertTrue(chestplate.m_41720_().m_6832_(chestplate, new ItemStack(ModItems.REFINED_SOUL.get())));
        player.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        game.tick(1);
        // Taking the chestplate off and ticking again brings defence back to the bare value.
        assertEquals(bare, player.m_21230_());

        List<Component> tooltip = new ArrayList<>();
        chestplate.m_41720_().m_7373_(chestplate, level, tooltip, TooltipFlag.NORMAL);
        // The tooltip gets exactly one line.
        assertEquals(List.of("Souls from the shadows are in your side..."), texts(tooltip));
    }

    @Test
    void purifierAndCatalystTurnSoullessMobsBack() {
        // Eleven soulless kinds, each mapped to the type it must turn into; three of them map to
        // the same type.
        Map<RegistryObject<? extends EntityType<?>>, EntityType<?>> cures = Map.ofEntries(
                Map.entry(SoullessOnes.SOULLESS_PIG, EntityType.f_20510_),
                Map.entry(SoullessOnes.SOULLESS_COW, EntityType.f_20557_),
                Map.entry(SoullessOnes.SOULLESS_ENDERMAN, EntityType.f_20566_),
                Map.entry(SoullessOnes.SOULLESS_EVOKER, EntityType.f_20568_),
                Map.entry(SoullessOnes.ABNORMITY, EntityType.f_20492_),
                Map.entry(SoullessOnes.ABOMINATION, EntityType.f_20497_),
                Map.entry(SoullessOnes.COMMINATION, EntityType.f_20497_),
                Map.entry(SoullessOnes.MONSTROSITY, EntityType.f_20501_),
                Map.entry(SoullessOnes.QUADRUPED_NIGHTMARE, EntityType.f_20524_),
                Map.entry(SoullessOnes.SINNER, EntityType.f_20558_),
                Map.entry(SoullessOnes.THREAT, EntityType.f_20497_));
        ItemStack purifier = hold(player, InteractionHand.MAIN_HAND, ModItems.THE_PURIFIER);
        ItemStack catalyst = hold(player, InteractionHand.OFF_HAND, ModItems.SOUL_CATALYST);
        int uses = 0;
        for (Map.Entry<RegistryObject<? extends EntityType<?>>, EntityType<?>> cure : cures.entrySet()) {
            // Hands alternate, starting with main, so over 11 cures the purifier is used 6 times
            // and the catalyst 5 whatever order the map yields; these are the damage values
            // checked at the end.
            InteractionHand hand = uses++ % 2 == 0 ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
            Mob soulless = (Mob) cure.getKey().get().m_20615_(level);
            soulless.m_6027_(3.5, 64, 3.5);
            level.m_7967_(soulless);
            assertEquals(InteractionResult.SUCCESS, soulless.m_6096_(player, hand), cure.getKey().getId().toString());
            // After the use the soulless mob must be gone, and exactly one entity of the cured
            // type must stand in its box.
            assertTrue(soulless.m_213877_());
            List<Entity> there = level.m_6249_(null, soulless.m_20191_(), e -> e.m_6095_() == cure.getValue());
            assertEquals(1, there.size(), cure.getKey().getId() + " becomes " + cure.getValue());
            // The cured mob gets m_146870_ before the next cure, which uses the same spot.
            there.get(0).m_146870_();
        }
        assertEquals(6, purifier.m_41773_());
        assertEquals(5, catalyst.m_41773_());
    }

    static List<String> texts(List<Component> components) {
        // Turns components into their plain strings so lists can be compared.
        return components.stream().map(Component::getString).toList();
    }
}
