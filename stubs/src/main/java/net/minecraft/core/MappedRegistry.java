// Stand-in for Minecraft's MappedRegistry, for running the mod off its host.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
        // Every registry is listed in the root registry, so the host can post a RegisterEvent for each.
        if (BuiltInRegistries.REGISTRY != null) {
            ((Registry) BuiltInRegistries.REGISTRY).register(key.location(), this);
        }
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    @Override
    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    /** Refuses a second value under one id, as a frozen game registry would. */
    @Override
    public T register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        }
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
