// Stand-in host: loads Starcatcher's fish registry from the server data packs, as the game loads a
// data pack registry: the mod resources first, then each added pack, a higher pack's file winning,
// and an entry whose NeoForge conditions are false skipped.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wdiscute.starcatcher.Starcatcher;
import com.wdiscute.starcatcher.fish.FishProperties;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.Pack;
import net.neoforged.fml.ModList;

public final class DataPacks {
    private DataPacks() {
    }

    /** The fish entries, by id, of the mod resources with these packs added. */
    public static HolderLookup.Provider loadFish(List<Pack> added) {
        List<Path> dataFolders = new ArrayList<>();
        added.stream().filter(pack -> pack.position() == Pack.Position.BOTTOM).forEach(pack -> dataFolders.addAll(packData(pack)));
        dataFolders.addAll(Resources.folders("data"));
        added.stream().filter(pack -> pack.position() == Pack.Position.TOP).forEach(pack -> dataFolders.addAll(packData(pack)));

        Map<ResourceLocation, JsonObject> files = new LinkedHashMap<>();
        for (Path data : dataFolders) {
            for (Path namespace : Resources.list(data)) {
                for (Path file : Resources.list(namespace.resolve("starcatcher/fish"))) {
                    String name = file.getFileName().toString();
                    if (name.endsWith(".json")) {
                        files.put(ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString().replace("/", ""), name.substring(0, name.length() - 5)), read(file));
                    }
                }
            }
        }
        List<Holder.Reference<FishProperties>> entries = new ArrayList<>();
        files.forEach((id, json) -> {
            if (conditionsHold(json)) {
                entries.add(new Holder.Reference<>(ResourceKey.create(Starcatcher.FISH_REGISTRY_KEY, id), Json.GSON.fromJson(json, FishProperties.class)));
            }
        });
        return new HolderLookup.Provider(List.of(new HolderLookup.RegistryLookup<>(Starcatcher.FISH_REGISTRY_KEY, entries)));
    }

    private static List<Path> packData(Pack pack) {
        return Resources.folders(pack.root()).stream().map(root -> root.resolve("data")).toList();
    }

    private static JsonObject read(Path file) {
        try {
            return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** NeoForge's conditions: neoforge:true, neoforge:false and neoforge:mod_loaded. */
    private static boolean conditionsHold(JsonObject json) {
        if (!json.has("neoforge:conditions")) {
            return true;
        }
        for (JsonElement element : json.getAsJsonArray("neoforge:conditions")) {
            JsonObject condition = element.getAsJsonObject();
            boolean holds = switch (condition.get("type").getAsString()) {
                case "neoforge:true" -> true;
                case "neoforge:false" -> false;
                case "neoforge:mod_loaded" -> ModList.get().isLoaded(condition.get("modid").getAsString());
                // Only neoforge:true, neoforge:false and neoforge:mod_loaded are evaluated here,
                // while NeoForge also defines other condition types such as neoforge:not,
                // neoforge:and and neoforge:or, which this stub rejects with an
                // IllegalArgumentException.
                default -> throw new IllegalArgumentException("Unknown condition " + condition);
            };
            if (!holds) {
                return false;
            }
        }
        return true;
    }
}
