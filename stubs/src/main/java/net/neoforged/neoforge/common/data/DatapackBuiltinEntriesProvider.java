// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: writes the entries a RegistrySetBuilder
// builds, for the given namespaces, as data pack JSON, for running the mod off its host.
package net.neoforged.neoforge.common.data;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

import standin.Json;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.registries = lookupProvider.thenApply(ignored -> builder.build());
        this.modIds = modIds;
    }

    /** The lookup holding the entries this provider builds. */
    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() {
        return registries;
    }

    /** Each entry goes to data/<namespace>/<registry namespace>/<registry path>/<path>.json. */
    @Override
    public void run() throws IOException {
        for (HolderLookup.RegistryLookup<?> lookup : registries.join().lookups()) {
            ResourceLocation registry = lookup.key().location();
            for (Holder.Reference<?> entry : lookup.listElements().toList()) {
                ResourceLocation id = entry.key().location();
                if (modIds.contains(id.getNamespace())) {
                    output.writeJson("data/" + id.getNamespace() + "/" + registry.getNamespace() + "/" + registry.getPath() + "/" + id.getPath() + ".json", Json.GSON.toJsonTree(entry.value()));
                }
            }
        }
    }

    @Override
    public String getName() {
        return "Registries";
    }
}
