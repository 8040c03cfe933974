// Stand-in for NeoForge's DataMapType: values attached to registry entries by id, for running the
// mod off its host.
package net.neoforged.neoforge.registries.datamaps;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class DataMapType<R, T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<R>> registryKey;
    private final Map<ResourceLocation, T> values = new HashMap<>();

    public DataMapType(ResourceLocation id, ResourceKey<? extends Registry<R>> registryKey) {
        this.id = id;
        this.registryKey = registryKey;
    }

    public ResourceLocation id() {
        return id;
    }

    public ResourceKey<? extends Registry<R>> registryKey() {
        return registryKey;
    }

    /** The loaded values, by entry id. */
    public Map<ResourceLocation, T> values() {
        return values;
    }
}
