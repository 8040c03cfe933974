/*
 * Runs the data generator into a temporary folder, after posting registry events, and reads the
 * written JSON back. It checks that the fish folder holds exactly the Hybrid Aquatic fish plus the
 * junk entries. It then checks the trophy entry, the fish tag and the treasure data map. Last,
 * every non-Tide fish loaded through DataPacks.loadFish is encoded again and compared with its
 * generated file, so written and loaded data must agree field for field.
 */
package dorvitia.hybridstarcatcher.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wdiscute.starcatcher.Starcatcher;
import com.wdiscute.starcatcher.fish.FishProperties;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.DataPacks;
import standin.Host;
import standin.HybridAquatic;
import standin.Json;

/**
 * Job 8: the data run writes the fish entries, the fish tag and the treasure data map, and the
 * entries load back from the mod's data.
 */
class DataGenerationTest {
    /**
     * Eleven item paths that get fish entries but must stay out of the tag and the treasure map;
     * adding them to HybridAquatic.FISH gives the full set of files.
     */
    private static final Set<String> JUNK = Set.of("coral_chunk", "cuttlebone", "sea_urchin_spine", "starfish", "raw_shrimp",
            "raw_crab", "raw_crayfish", "raw_tentacle", "glowslime", "hagslime", "sulfur");

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    /**
     * Prefixes each path with the hybrid_aquatic namespace, so "tuna" becomes
     * "hybrid_aquatic:tuna", the form used as tag values and data map keys.
     */
    private static Set<String> ids(Set<String> paths) {
        Set<String> ids = new HashSet<>();
        paths.forEach(path -> ids.add("hybrid_aquatic:" + path));
        return ids;
    }

    @Test
    void dataRunWritesFishTrophyTagAndTreasure(@TempDir Path out) throws IOException {
        Host host = Host.construct("hybrid_aquatic_starcatcher_compat", Dist.CLIENT, Host.MODPACK);
        host.postRegistryEvents();
        host.gatherData(out);

        Set<String> fishFiles = new HashSet<>();
        // Files.list holds the directory open, so try-with-resources closes the stream; names lose
        // ".json" to match the bare paths in the expected set.
        try (Stream<Path> files = Files.list(out.resolve("data/hybrid_aquatic/starcatcher/fish"))) {
            files.forEach(file -> fishFiles.add(file.getFileName().toString().replace(".json", "")));
        }
        Set<String> expected = new HashSet<>(HybridAquatic.FISH);
        expected.addAll(JUNK);
        assertEquals(expected, fishFiles);
        // The entry must name the item under hybrid_aquatic, not under the compat mod's own
        // namespace.
        assertEquals("hybrid_aquatic:tuna", read(out.resolve("data/hybrid_aquatic/starcatcher/fish/tuna.json")).getAsJsonObject("catchInfo").getAsJsonObject("fish").get("identifier").getAsString());

        // The trophy is written under the compat mod's namespace with hasGuideEntry false, and
        // that is why the tag below leaves it out.
        JsonObject trophy = read(out.resolve("data/hybrid_aquatic_starcatcher_compat/starcatcher/fish/trophy_hybridaquatic.json"));
        assertEquals("TROPHY", trophy.getAsJsonObject("catchInfo").get("fishEntryType").getAsString());
        assertEquals(1, trophy.getAsJsonArray("restrictions").size());
        assertEquals(false, trophy.get("hasGuideEntry").getAsBoolean());

        // Guide-listed fish of hybrid_aquatic only: no junk, no trophy.
        Set<String> tagged = new HashSet<>();
        for (JsonElement entry : read(out.resolve("data/hybrid_aquatic_starcatcher_compat/tags/starcatcher/fish/hybrid_aquatic_fishes.json")).getAsJsonArray("values")) {
            // Each tag value is an object marked not required rather than a bare id.
            assertEquals(false, entry.getAsJsonObject().get("required").getAsBoolean());
            tagged.add(entry.getAsJsonObject().get("id").getAsString());
        }
        assertEquals(ids(new HashSet<>(HybridAquatic.FISH)), tagged);

        // Every hybrid_aquatic entry but the junk: the same fish.
        JsonObject treasures = read(out.resolve("data/starcatcher/data_maps/starcatcher/fish/treasure.json")).getAsJsonObject("values");
        assertEquals(ids(new HashSet<>(HybridAquatic.FISH)), treasures.keySet());
        JsonObject treasure = treasures.getAsJsonObject("hybrid_aquatic:blobfish");
        // replace is true, and each value carries the vanilla fishing treasure table and 16
        // stacks; blobfish is checked as a sample.
        assertEquals(true, treasure.get("replace").getAsBoolean());
        assertEquals(List.of("minecraft:gameplay/fishing/treasure"), treasure.getAsJsonObject("value").getAsJsonArray("lootTables").asList().stream()
                .map(table -> table.getAsJsonObject().get("lootTable").getAsString()).toList());
        assertEquals(16, treasure.getAsJsonObject("value").getAsJsonArray("stacks").size());

        // The mod's data, which the build generated, loads back as written: restrictions and
        // difficulty modifiers keep their types (the trophy's gate, anglerfish's and barreleye's modifiers).
        for (Holder.Reference<FishProperties> entry : DataPacks.loadFish(List.of()).lookupOrThrow(Starcatcher.FISH_REGISTRY_KEY).listElements().toList()) {
            ResourceLocation id = entry.key().location();
            // Tide entries are left out of the comparison, so only namespaces the data run wrote
            // under are read from the output folder.
            if (!id.getNamespace().equals("tide")) {
                assertEquals(read(out.resolve("data/" + id.getNamespace() + "/starcatcher/fish/" + id.getPath() + ".json")), JsonParser.parseString(Json.GSON.toJson(entry.value())), id.toString());
            }
        }
        // The anglerfish's first difficulty modifier must keep Starcatcher's type id after the
        // data run.
        assertEquals("starcatcher:spawn_sweet_spots", read(out.resolve("data/hybrid_aquatic/starcatcher/fish/anglerfish.json"))
                .getAsJsonObject("difficulty").getAsJsonArray("modifiers").get(0).getAsJsonObject().get("type").getAsString());
    }
}
