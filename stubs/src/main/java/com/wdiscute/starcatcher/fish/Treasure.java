// Stand-in for Starcatcher's Treasure (weighted loot tables and stacks), for running the mod off its
// host.
package com.wdiscute.starcatcher.fish;

import java.util.List;

public record Treasure(List<WeightedLootTable> lootTables, List<WeightedStack> stacks, List<WeightedStack> extraStacks) {
}
