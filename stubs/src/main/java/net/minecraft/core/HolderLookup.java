// Stand-in for Minecraft's HolderLookup: the entries of data registries, for running the mod off
// its host.
package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike Minecraft, where RegistryLookup and Provider are interfaces, both are concrete classes
 * here, backed by maps keyed by registry or entry id in insertion order.
 */
public interface HolderLookup<T> {
    Stream<Holder.Reference<T>> listElements();

    final class RegistryLookup<T> implements HolderLookup<T> {
        private final ResourceKey<? extends Registry<? extends T>> key;
        private final Map<ResourceLocation, Holder.Reference<T>> entries = new LinkedHashMap<>();

        public RegistryLookup(ResourceKey<? extends Registry<? extends T>> key, List<Holder.Reference<T>> entries) {
            this.key = key;
            entries.forEach(entry -> this.entries.put(entry.key().location(), entry));
        }

        public ResourceKey<? extends Registry<? extends T>> key() {
            return key;
        }

        @Override
        public Stream<Holder.Reference<T>> listElements() {
            return entries.values().stream();
        }
    }

    final class Provider {
        private final Map<ResourceLocation, RegistryLookup<?>> lookups = new LinkedHashMap<>();

        public Provider(List<RegistryLookup<?>> lookups) {
            lookups.forEach(lookup -> this.lookups.put(lookup.key().location(), lookup));
        }

        @SuppressWarnings("unchecked")
        public <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
            RegistryLookup<?> lookup = lookups.get(key.location());
            if (lookup == null) {
                throw new IllegalStateException("Missing registry: " + key.location());
            }
            return (RegistryLookup<T>) lookup;
        }

        public Collection<RegistryLookup<?>> lookups() {
            return lookups.values();
        }
    }
}
