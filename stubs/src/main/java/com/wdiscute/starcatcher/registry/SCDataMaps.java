// Stand-in for Starcatcher's data maps, with Starcatcher's own aquarium interactions for vanilla
// items, for running the mod off its host.
package com.wdiscute.starcatcher.registry;

import com.wdiscute.starcatcher.Starcatcher;
import com.wdiscute.starcatcher.blocks.aquarium.AquariumBlock;
import com.wdiscute.starcatcher.fish.FishProperties;
import com.wdiscute.starcatcher.fish.Treasure;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public final class SCDataMaps {
    /**
     * NeoForge fills data maps from datapack JSON when data reloads, but here the only entries are
     * the ones put in code below, so TREASURE stays empty.
     */
    public static final DataMapType<FishProperties, Treasure> TREASURE = new DataMapType<>(ResourceLocation.fromNamespaceAndPath(Starcatcher.MOD_ID, "treasure"), Starcatcher.FISH_REGISTRY_KEY);
    public static final DataMapType<Item, AquariumBlock.Interaction> AQUARIUM_INTERACTION = new DataMapType<>(ResourceLocation.fromNamespaceAndPath(Starcatcher.MOD_ID, "aquarium_interaction"), BuiltInRegistries.ITEM.key());

    static {
        AQUARIUM_INTERACTION.values().put(BuiltInRegistries.ITEM.getKey(Items.SAND), AquariumBlock.Interaction.PLACE_SAND);
        AQUARIUM_INTERACTION.values().put(BuiltInRegistries.ITEM.getKey(Items.RED_SAND), AquariumBlock.Interaction.PLACE_RED_SAND);
        AQUARIUM_INTERACTION.values().put(BuiltInRegistries.ITEM.getKey(Items.STONE), AquariumBlock.Interaction.PLACE_STONE);
        AQUARIUM_INTERACTION.values().put(BuiltInRegistries.ITEM.getKey(Items.GRAVEL), AquariumBlock.Interaction.PLACE_GRAVEL);
        AQUARIUM_INTERACTION.values().put(BuiltInRegistries.ITEM.getKey(Items.KELP), AquariumBlock.Interaction.PLACE_KELP);
    }

    private SCDataMaps() {
    }

    public static <T> T getOrDefault(ItemStack stack, DataMapType<Item, T> type, T fallback) {
        return type.values().getOrDefault(BuiltInRegistries.ITEM.getKey(stack.getItem()), fallback);
    }
}
