// Stand-in for Starcatcher's main class: its registry keys, its fish restriction registry and its
// aquarium block, for running the mod off its host.
package com.wdiscute.starcatcher;

import com.wdiscute.starcatcher.blocks.aquarium.AquariumBlock;
import com.wdiscute.starcatcher.fish.FishProperties;
import com.wdiscute.starcatcher.registry.fishrestrictions.AbstractFishRestriction;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Starcatcher {
    public static final String MOD_ID = "starcatcher";
    /** A data pack registry: each level loads it from its packs. */
    public static final ResourceKey<Registry<FishProperties>> FISH_REGISTRY_KEY = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath(MOD_ID, "fish"));
    public static final ResourceKey<Registry<AbstractFishRestriction>> FISH_RESTRICTIONS_REGISTRY = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath(MOD_ID, "fish_restrictions"));
    public static final Registry<AbstractFishRestriction> FISH_RESTRICTIONS = new MappedRegistry<>(FISH_RESTRICTIONS_REGISTRY);
    public static final AquariumBlock AQUARIUM = Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath(MOD_ID, "aquarium"), new AquariumBlock(BlockBehaviour.Properties.of().noOcclusion()));

    private Starcatcher() {
    }
}
