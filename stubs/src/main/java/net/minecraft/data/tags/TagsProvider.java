// Stand-in for Minecraft's TagsProvider: gathers tags and writes them as data pack JSON, for running
// the mod off its host.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<T>, TagAppender<T>> tags = new LinkedHashMap<>();

    /**
     * This stub ignores modId and existingFileHelper, while NeoForge's TagsProvider keeps them and
     * uses the helper to check that the tags it references exist.
     */
    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) {
        return tags.computeIfAbsent(tag, ignored -> new TagAppender<>());
    }

    /** Each tag goes to data/<namespace>/tags/<registry namespace>/<registry path>/<path>.json. */
    @Override
    public void run() throws IOException {
        // Blocks on the lookup and writes at once, where Minecraft's run(CachedOutput) returns a
        // future.
        addTags(lookupProvider.join());
        ResourceLocation registry = registryKey.location();
        for (Map.Entry<TagKey<T>, TagAppender<T>> tag : tags.entrySet()) {
            ResourceLocation id = tag.getKey().location();
            JsonObject json = new JsonObject();
            json.add("values", tag.getValue().values);
            output.writeJson("data/" + id.getNamespace() + "/tags/" + registry.getNamespace() + "/" + registry.getPath() + "/" + id.getPath() + ".json", json);
        }
    }

    @Override
    public String getName() {
        return "Tags for " + registryKey.location();
    }

    public static class TagAppender<T> {
        private final JsonArray values = new JsonArray();

        /** An entry the tag still loads without. */
        public TagAppender<T> addOptional(ResourceLocation id) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id.toString());
            entry.addProperty("required", false);
            values.add(entry);
            return this;
        }
    }
}
