// Stand-in for Starcatcher's WeightedLootTable, for running the mod off its host.
package com.wdiscute.starcatcher.fish;

import net.minecraft.resources.ResourceLocation;

public record WeightedLootTable(ResourceLocation lootTable, int weight) {
}
