// Stand-in for Minecraft's RegistrySetBuilder: runs registry bootstraps into a lookup, for running
// the mod off its host.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<Supplier<HolderLookup.RegistryLookup<?>>> bootstraps = new ArrayList<>();

    /** The bootstrap runs when the set is built. */
    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        bootstraps.add(() -> run(key, bootstrap));
        return this;
    }

    private static <T> HolderLookup.RegistryLookup<T> run(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        List<Holder.Reference<T>> entries = new ArrayList<>();
        Set<ResourceKey<T>> seen = new HashSet<>();
        bootstrap.run((entryKey, value) -> {
            if (!seen.add(entryKey)) {
                throw new IllegalStateException("Duplicate key " + entryKey);
            }
            Holder.Reference<T> reference = new Holder.Reference<>(entryKey, value);
            entries.add(reference);
            return reference;
        });
        return new HolderLookup.RegistryLookup<>(key, entries);
    }

    /**
     * Minecraft's build takes a RegistryAccess and draws other registries from it; this stub takes
     * no argument and holds only the registries added here.
     */
    public HolderLookup.Provider build() {
        return new HolderLookup.Provider(bootstraps.stream().<HolderLookup.RegistryLookup<?>>map(Supplier::get).toList());
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}
