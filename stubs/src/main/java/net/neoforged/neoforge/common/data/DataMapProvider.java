// Stand-in for NeoForge's DataMapProvider: gathers data map values and writes them as data pack
// JSON, for running the mod off its host.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

import standin.Json;

public abstract class DataMapProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<DataMapType<?, ?>, Builder<?, ?>> builders = new LinkedHashMap<>();

    protected DataMapProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void gather(HolderLookup.Provider provider);

    @SuppressWarnings("unchecked")
    public <T, R> Builder<T, R> builder(DataMapType<R, T> type) {
        return (Builder<T, R>) builders.computeIfAbsent(type, ignored -> new Builder<T, R>());
    }

    /**
     * Each map goes to data/<namespace>/data_maps/<registry namespace, unless minecraft>/<registry
     * path>/<path>.json.
     */
    @Override
    public void run() throws IOException {
        gather(lookupProvider.join());
        for (Map.Entry<DataMapType<?, ?>, Builder<?, ?>> map : builders.entrySet()) {
            ResourceLocation id = map.getKey().id();
            ResourceLocation registry = map.getKey().registryKey().location();
            String registryFolder = (registry.getNamespace().equals("minecraft") ? "" : registry.getNamespace() + "/") + registry.getPath();
            JsonObject json = new JsonObject();
            json.add("values", map.getValue().values);
            output.writeJson("data/" + id.getNamespace() + "/data_maps/" + registryFolder + "/" + id.getPath() + ".json", json);
        }
    }

    @Override
    public String getName() {
        return "Data Maps";
    }

    public static class Builder<T, R> {
        private final JsonObject values = new JsonObject();

        /** With replace, the value overrides what lower packs set for the entry. */
        public Builder<T, R> add(ResourceLocation id, T value, boolean replace) {
            if (replace) {
                JsonObject entry = new JsonObject();
                entry.addProperty("replace", true);
                // Gson turns the value into JSON by reflection here, not by the data map type's
                // codec as NeoForge does, so the value's field names become the JSON keys.
                entry.add("value", Json.GSON.toJsonTree(value));
                values.add(id.toString(), entry);
            } else {
                values.add(id.toString(), Json.GSON.toJsonTree(value));
            }
            return this;
        }
    }
}
