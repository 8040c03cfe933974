/*
 * Checks that the mod adds one required pack at the top, for server data only, and only while the
 * full modpack is loaded and the tideyingUp toggle is on. The tideFishIds helper loads the fish
 * registry with a given pack list and keeps only Tide's ids. Comparing an empty list with the
 * added pack shows which Tide fish the pack removes. One host runs the cases in order: client
 * resources, then a mod list without Tide, then the toggle written false and reloaded.
 */
package dorvitia.hybridstarcatcher.compat.tide;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.wdiscute.starcatcher.Starcatcher;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.neoforged.fml.ModList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.DataPacks;
import standin.Host;

/**
 * Job 4: with Tide loaded and the toggle on, the TIDEying Up pack turns off Tide's five duplicates.
 */
class TideyingUpTest {
    private static final String MOD_ID = "hybrid_aquatic_starcatcher_compat";

    /**
     * Ids are collected as strings so that set equality can compare them with the Set.of literals
     * below; the TreeSet's ordering plays no part in that equality.
     */
    private static Set<String> tideFishIds(List<Pack> packs) {
        Set<String> ids = new TreeSet<>();
        DataPacks.loadFish(packs).lookupOrThrow(Starcatcher.FISH_REGISTRY_KEY).listElements().map(entry -> entry.key().location())
                .filter(id -> id.getNamespace().equals("tide")).forEach(id -> ids.add(id.toString()));
        return ids;
    }

    @Test
    void packTurnsOffTidesDuplicatesOnlyForServerDataWithTideAndTheToggleOn(@TempDir Path config) throws IOException {
        Host host = Host.startClient(MOD_ID, config);
        List<Pack> packs = host.addPackFinders(PackType.SERVER_DATA);
        assertEquals(1, packs.size());
        assertEquals(Pack.Position.TOP, packs.get(0).position());
        assertTrue(packs.get(0).required());
        // Without the pack six Tide fish load; with it only angelfish is left, so the pack removes
        // the other five.
        assertEquals(Set.of("tide:angelfish", "tide:carp", "tide:coelacanth", "tide:mackerel", "tide:mahi_mahi", "tide:tuna"), tideFishIds(List.of()));
        assertEquals(Set.of("tide:angelfish"), tideFishIds(packs));

        assertEquals(List.of(), host.addPackFinders(PackType.CLIENT_RESOURCES));

        // Tide is missing from this mod list, so the finder adds nothing, even for server data.
        ModList.setLoaded(Set.of(MOD_ID, "starcatcher", "hybrid_aquatic"));
        assertEquals(List.of(), host.addPackFinders(PackType.SERVER_DATA));

        // The full modpack is restored so that, in the last check, only the toggle can stop the
        // pack; the file is written before loadConfigs reads it.
        ModList.setLoaded(Host.MODPACK);
        Files.writeString(config.resolve(MOD_ID + "-common.toml"), "[compatibility]\ntideyingUp = false\n");
        host.loadConfigs(config);
        assertEquals(List.of(), host.addPackFinders(PackType.SERVER_DATA));
    }
}
