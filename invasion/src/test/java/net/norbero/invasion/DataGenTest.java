/*
 * Runs the data generation once into a temporary folder before any test, then reads the JSON it
 * wrote. The checks cover a block's loot table, state and models, the pickaxe and item tags, door
 * and slab loot conditions, and the blocks that get no table. The last test checks that the
 * committed generated resources match the run's output file for file.
 */
package net.norbero.invasion;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** The launcher's data run posts GatherDataEvent; the mod's providers write their files. */
class DataGenTest {
    @TempDir
    static Path gameDir;
    static Path out;

    @BeforeAll
    static void runData() throws Exception {
        out = gameDir.resolve("generated");
        // One run serves every test, and each test afterwards reads its files from out.
        Launcher.runData(gameDir, out);
    }

    static JsonObject read(String path) throws Exception {
        Path file = out.resolve(path);
        // A missing file fails with its path instead of an exception from the read.
        assertTrue(Files.isRegularFile(file), path + " was not written");
        // Every file read this way must hold a JSON object at its top.
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    static List<String> tagValues(String path) throws Exception {
        // Tag files keep their entries in a values array of plain strings.
        return read(path).getAsJsonArray("values").asList().stream().map(JsonElement::getAsString).toList();
    }

    static JsonObject firstEntry(JsonObject table) {
        // Takes the first entry of the first pool; a table with no pool or no entry makes this
        // throw.
        return table.getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject();
    }

    @Test
    void writesTheLootTableStateModelsAndTagsOfMonotonousStone() throws Exception {
        JsonObject table = read("data/invasion/loot_tables/blocks/monotonous_stone.json");
        assertEquals("minecraft:block", table.get("type").getAsString());
        assertEquals("invasion:monotonous_stone", firstEntry(table).get("name").getAsString());

        JsonObject state = read("assets/invasion/blockstates/monotonous_stone.json");
        // The empty key is the variant used for a block state with no properties.
        assertEquals("invasion:block/monotonous_stone", state.getAsJsonObject("variants").getAsJsonObject("").get("model").getAsString());
        JsonObject model = read("assets/invasion/models/block/monotonous_stone.json");
        assertEquals("minecraft:block/cube_all", model.get("parent").getAsString());
        assertEquals("invasion:block/monotonous_stone", model.getAsJsonObject("textures").get("all").getAsString());
        assertEquals("invasion:block/monotonous_stone", read("assets/invasion/models/item/monotonous_stone.json").get("parent").getAsString());

        // containsAll lets the pickaxe tag hold other blocks as well.
        assertTrue(tagValues("data/minecraft/tags/blocks/mineable/pickaxe.json").containsAll(List.of("invasion:monotonous_stone", "invasion:soul_stone")));
    }

    @Test
    void tablesFollowTheBlockFormAndItemTagsAreWritten() throws Exception {
        // a door drops from its lower half only; a slab drops two when double
        JsonObject door = firstEntry(read("data/invasion/loot_tables/blocks/monotonous_door.json"));
        assertEquals("lower", door.getAsJsonArray("conditions").get(0).getAsJsonObject().getAsJsonObject("properties").get("half").getAsString());
        JsonObject slabCount = firstEntry(read("data/invasion/loot_tables/blocks/monotonous_slab.json")).getAsJsonArray("functions").get(0).getAsJsonObject();
        // The slab's first function sets the count to 2 and applies only when the type property is
        // double.
        assertEquals(2.0, slabCount.get("count").getAsDouble());
        assertEquals("double", slabCount.getAsJsonArray("conditions").get(0).getAsJsonObject().getAsJsonObject("properties").get("type").getAsString());
        // blocks whose properties say noLootTable get none, and the run does not ask for one
        assertFalse(Files.exists(out.resolve("data/invasion/loot_tables/blocks/monotonous_leaves.json")));
        assertFalse(Files.exists(out.resolve("data/invasion/loot_tables/blocks/dimensional_gate.json")));

        // assertEquals on lists requires each of these tags to hold exactly this one entry.
        assertEquals(List.of("invasion:monotonous_stone"), tagValues("data/minecraft/tags/items/stone_tool_materials.json"));
        assertEquals(List.of("invasion:monotonous_leaves"), tagValues("data/minecraft/tags/items/leaves.json"));
    }

    @Test
    void theCommittedGeneratedResourcesAreThisRunsOutput() throws Exception {
        // src/generated/resources (a resource folder of the mod) holds what the data run writes, file for file
        Path kept = Path.of("src/generated/resources");
        try (Stream<Path> written = Files.walk(out); Stream<Path> committed = Files.walk(kept)) {
            // Comparing the sorted lists of relative paths catches a file present on one side
            // only.
            assertEquals(written.filter(Files::isRegularFile).map(out::relativize).sorted().toList(),
                    committed.filter(Files::isRegularFile).map(kept::relativize).sorted().toList());
        }
        try (Stream<Path> written = Files.walk(out)) {
            for (Path file : written.filter(Files::isRegularFile).toList()) {
                // Contents are compared as text, file by file, and a mismatch names the file that
                // differs.
                assertEquals(Files.readString(file), Files.readString(kept.resolve(out.relativize(file))), file.toString());
            }
        }
    }
}
