/*
 * Boots the game once on a temporary directory whose config folder is filled beforehand, then
 * checks what the mod's start leaves behind: deferred entries in their registries, both config
 * files read and completed, attributes for the living soulless types, the packaged biome modifier,
 * and the creative tab. The two config files are written before Launcher.start, so the values in
 * them (false and 90) must be the ones the loaded config reports, and the keys they leave out must
 * come back with their defaults and be added to the files.
 */
package net.norbero.invasion;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.SoullessConfig.InvasionConfigClient;
import net.norbero.invasion.SoullessConfig.InvasionConfigServer;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.blocks.ModdedBlockEntities.SoullessBlockEntities;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.item.ModCreativeModeTabs;
import net.norbero.invasion.item.ModItems;
import net.norbero.invasion.particles.InvasionParticles;
import net.norbero.invasion.sounds.SoulSoundHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** The start registers everything, loads both configs, gives the mobs attributes and fills the tab. */
class StartTest {
    /**
     * Static, so the config files written in start and the game that reads them share one
     * directory for the whole class.
     */
    @TempDir
    static Path gameDir;
    static Launcher game;

    @BeforeAll
    static void start() throws Exception {
        // a value written in each file before the start is the value read
        Files.createDirectories(gameDir.resolve("config"));
        // The client file sets only the chat announcement, to false; the audio entry it leaves out
        // must read true later and be added to the file.
        Files.writeString(gameDir.resolve("config/invasion_client_config.toml"),
                "[\"A_Dimension Config\"]\n\t\"Should Phases be Announced Via Chat?\" = false\n");
        // The common file sets only the cap, to 90; the despawn distance it leaves out must read
        // 128 and be written in.
        Files.writeString(gameDir.resolve("config/invasion_commo_config.toml"),
                "[\"A_Dimension Config\"]\n\t\"The number of Soulless Ones that can spawn (mobCap)\" = 90\n");
        game = Launcher.start(gameDir);
    }

    @AfterAll
    static void stop() {
        game.stop();
    }

    @Test
    void registersEveryDeferredEntry() {
        // 27 entity types are registered, and 24 of them are living, as the attribute test counts.
        assertEquals(27, SoullessOnes.ENTITY_TYPES.getEntries().size());
        for (RegistryObject<EntityType<?>> type : SoullessOnes.ENTITY_TYPES.getEntries()) {
            // Each registry object's id must equal the key the game registry holds for its value.
            assertEquals(type.getId(), ForgeRegistries.ENTITY_TYPES.getKey(type.get()));
        }
        for (RegistryObject<Block> block : ModBlocks.BLOCKS.getEntries()) {
            assertEquals(block.getId(), ForgeRegistries.BLOCKS.getKey(block.get()));
            // Each block needs an item under the same id, which must be a BlockItem whose block is
            // the very same block object.
            BlockItem item = assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(block.getId()), block.getId() + " has no block item");
            assertSame(block.get(), item.m_40614_());
        }
        assertTrue(ModItems.ITEMS.getEntries().size() > ModBlocks.BLOCKS.getEntries().size());
        ModEffects.MOB_EFFECTS.getEntries().forEach(e -> assertEquals(e.getId(), ForgeRegistries.MOB_EFFECTS.getKey(e.get())));
        assertEquals(SoullessBlockEntities.DECOMPOSEDBODY1.getId(), ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(SoullessBlockEntities.DECOMPOSEDBODY1.get()));
        assertNotNull(ForgeRegistries.PARTICLE_TYPES.getKey(InvasionParticles.INFECTED_BLOOD_FALL.get()));
        assertEquals("invasion:soulless_hurt", ForgeRegistries.SOUND_EVENTS.getKey(SoulSoundHandler.SOULLESS_HURT.get()).toString());
    }

    @Test
    void loadsBothConfigsFromTheConfigFolder() throws Exception {
        // false and 90 come from the prepared files; true and 128 are the defaults for the keys
        // those files leave out.
        assertFalse(InvasionConfigClient.ForgeServer.ShouldPhasesBeAnnouncedViaChat.get());
        assertTrue(InvasionConfigClient.ForgeServer.ShouldPhasesBeAnnouncedViaAudio.get());
        assertEquals(90, InvasionConfigServer.ForgeServer.SoullessCap.get());
        assertEquals(128, InvasionConfigServer.ForgeServer.SoullessDistance.get());
        // the start corrects each file: the values it lacked are written with their defaults
        assertTrue(Files.readString(gameDir.resolve("config/invasion_commo_config.toml")).contains("The distance required for Soulless Ones to de-spawn"));
        assertTrue(Files.readString(gameDir.resolve("config/invasion_client_config.toml")).contains("Should Phases be Announced Via Audio?"));
    }

    @Test
    void givesTheMobsTheirAttributes() {
        int mobs = 0;
        for (RegistryObject<EntityType<?>> type : SoullessOnes.ENTITY_TYPES.getEntries()) {
            // Types whose created entity is not a LivingEntity are skipped; each living type must
            // have default attributes, and its id is the failure message.
            if (type.get().m_20615_(game.getLevel()) instanceof LivingEntity living) {
                mobs++;
                assertTrue(DefaultAttributes.m_22301_(type.get()), type.getId().toString());
                assertTrue(living.m_21233_() > 0);
            }
        }
        assertEquals(24, mobs);
        LivingEntity monstrosity = SoullessOnes.MONSTROSITY.get().m_20615_(game.getLevel());
        // The base values before any phase scaling: the same 18 and 4 that MobsTest sees doubled
        // at 5000 points.
        assertEquals(18.0, monstrosity.m_21233_());
        assertEquals(4.0, monstrosity.m_21133_(Attributes.f_22284_));
    }

    @Test
    void theOverworldSpawnsEachSoullessTypeThatHasAPlacementRule() throws Exception {
        JsonObject modifier;
        // Read from the classpath, so the test sees the modifier as it is packaged.
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream("/data/invasion/forge/biome_modifier/soulless_ones.json"), StandardCharsets.UTF_8)) {
            modifier = JsonParser.parseReader(in).getAsJsonObject();
        }
        assertEquals("forge:add_spawns", modifier.get("type").getAsString());
        assertEquals("#minecraft:is_overworld", modifier.get("biomes").getAsString());
        List<EntityType<?>> soulless = SoullessOnes.ENTITY_TYPES.getEntries().stream().<EntityType<?>>map(RegistryObject::get).toList();
        Set<EntityType<?>> spawned = new HashSet<>();
        for (JsonElement spawner : modifier.getAsJsonArray("spawners")) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(spawner.getAsJsonObject().get("type").getAsString()));
            // Every spawner entry must name one of the mod's registered entity types.
            assertTrue(soulless.contains(type), spawner.toString());
            // before the gate opens a type's phase rule refuses it; a type without a rule is let through
            assertFalse(SpawnPlacements.m_217074_(type, game.getLevel(), MobSpawnType.NATURAL, BlockPos.f_121853_, RandomSource.m_216327_()), spawner.toString());
            spawned.add(type);
        }
        // 20 distinct types; a type listed twice counts once, because the set drops duplicates.
        assertEquals(20, spawned.size());
    }

    @Test
    void theCreativeTabListsTheBlocksItemsAndEggs() {
        // Stacks are matched by their item alone, so stack size or any other data on them plays no
        // part.
        List<ItemStack> shown = ModCreativeModeTabs.INVASION_TAB.get().getDisplayItems().stream().toList();
        assertTrue(shown.stream().anyMatch(s -> s.m_41720_() == ModBlocks.MONOTONOUS_STONE.get().m_5456_()));
        assertTrue(shown.stream().anyMatch(s -> s.m_41720_() == ModItems.SOUL_SWORD.get()));
        assertTrue(shown.stream().anyMatch(s -> s.m_41720_() == ModItems.MONSTROSITY_SPAWN_EGG.get()));
    }
}
