// Stand-in for Starcatcher's FishRegistration datagen helpers, for running the mod off its host.
package com.wdiscute.starcatcher.datagen.fish;

import com.wdiscute.starcatcher.Starcatcher;
import com.wdiscute.starcatcher.fish.FishProperties;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class FishRegistration {
    private FishRegistration() {
    }

    public static ResourceKey<FishProperties> key(ResourceLocation id) {
        return ResourceKey.create(Starcatcher.FISH_REGISTRY_KEY, id);
    }

    /** Registers the entry under its fish's own id. */
    public static void register(BootstrapContext<FishProperties> context, FishProperties fish) {
        registerRaw(context, key(fish.catchInfo().fish().identifier()), fish);
    }

    public static void registerRaw(BootstrapContext<FishProperties> context, ResourceKey<FishProperties> key, FishProperties fish) {
        context.register(key, fish);
    }
}
