// Stand-in for NeoForge's DeferredHolder: a registry entry known by id before it is registered, for
// running the mod off its host.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<? extends Registry<R>> registryKey;
    private final ResourceLocation id;

    protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        this.registryKey = registryKey;
        this.id = id;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return new DeferredHolder<>(registryKey, id);
    }

    public ResourceLocation getId() {
        return id;
    }

    /** Throws until the registry holds the entry. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Looks the registry and entry up again on every call, whereas NeoForge's DeferredHolder
        // binds once to the registry's holder and reuses it.
        Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.get(registryKey.location());
        if (registry == null || !registry.keySet().contains(id)) {
            throw new NullPointerException("Trying to access unbound value: " + id);
        }
        return (T) registry.get(id);
    }

    @Override
    public R value() {
        return get();
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + id + "}";
    }
}
