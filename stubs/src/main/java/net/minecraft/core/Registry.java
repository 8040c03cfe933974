// Stand-in for Minecraft's Registry: ids to values and back, for running the mod off its host.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    T get(ResourceLocation id);

    ResourceLocation getKey(T value);

    Set<ResourceLocation> keySet();

    T register(ResourceLocation id, T value);

    static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        registry.register(id, value);
        return value;
    }
}
