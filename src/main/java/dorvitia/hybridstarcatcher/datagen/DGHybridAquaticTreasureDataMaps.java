/*
 * Generates Starcatcher's TREASURE data map, giving one shared Treasure value to every
 * hybrid_aquatic fish entry except those listed as junk. gather builds the Treasure once, then
 * walks the fish registry lookup, filters by namespace and by the junk list, and adds each
 * remaining id.
 */
package dorvitia.hybridstarcatcher.datagen;

import com.wdiscute.starcatcher.Starcatcher;
import com.wdiscute.starcatcher.fish.FishProperties;
import com.wdiscute.starcatcher.fish.Treasure;
import com.wdiscute.starcatcher.fish.WeightedLootTable;
import com.wdiscute.starcatcher.fish.WeightedStack;
import com.wdiscute.starcatcher.registry.SCDataMaps;
import com.wdiscute.utils.MaybeStack;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.neoforged.neoforge.common.data.DataMapProvider;

public class DGHybridAquaticTreasureDataMaps extends DataMapProvider {
	public DGHybridAquaticTreasureDataMaps(
		final PackOutput output,
		final CompletableFuture<HolderLookup.Provider> lookupProvider
	) {
		super(output, lookupProvider);
	}

	@Override
	protected void gather(final HolderLookup.Provider provider) {
		DataMapProvider.Builder<Treasure, FishProperties> treasures = builder(SCDataMaps.TREASURE);
		// Holds the vanilla fishing treasure loot table at weight 80, then hybrid_aquatic stacks
		// whose weights sum to 34 (hybrid_crate 8, crab_pot and pearl 5 each, shark_tooth 3,
		// manglerfish_fin 2, eleven others at 1), and an empty third list.
		Treasure hybridAquaticTreasure = new Treasure(
			List.of(new WeightedLootTable(BuiltInLootTables.FISHING_TREASURE.location(), 80)),
			List.of(
				treasure("hybrid_crate", 8),
				treasure("crab_pot", 5),
				treasure("pearl", 5),
				treasure("black_pearl", 1),
				treasure("comically_large_nautilus_shell", 1),
				treasure("shark_tooth", 3),
				treasure("manglerfish_fin", 2),
				treasure("manglerfish_lure", 1),
				treasure("basking_shark_plushie", 1),
				treasure("bull_shark_plushie", 1),
				treasure("frilled_shark_plushie", 1),
				treasure("great_white_shark_plushie", 1),
				treasure("hammerhead_shark_plushie", 1),
				treasure("thresher_shark_plushie", 1),
				treasure("tiger_shark_plushie", 1),
				treasure("whale_shark_plushie", 1)
			),
			List.of()
		);

		HolderLookup.RegistryLookup<FishProperties> fishRegistry = provider.lookupOrThrow(Starcatcher.FISH_REGISTRY_KEY);

		fishRegistry.listElements().forEach(holder -> {
			ResourceLocation fishId = holder.key().location();
			if (!"hybrid_aquatic".equals(fishId.getNamespace()))
				return;

			if (isHybridAquaticJunk(fishId))
				return;

			// The replace flag is true, so this entry replaces any value for the same fish coming
			// from lower-priority packs.
			treasures.add(fishId, hybridAquaticTreasure, true);
		});
	}

	/**
	 * Builds a weighted stack in the hybrid_aquatic namespace; for example, treasure("pearl", 5)
	 * yields hybrid_aquatic:pearl at weight 5.
	 */
	private static WeightedStack treasure(final String id, final int weight) {
		return new WeightedStack(
			new MaybeStack(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic", id)),
			weight
		);
	}

	/**
	 * Repeats the namespace check, so on its own it returns false for any id outside
	 * hybrid_aquatic; within that namespace only the eleven listed paths count as junk.
	 */
	private static boolean isHybridAquaticJunk(final ResourceLocation fishId) {
		if (!"hybrid_aquatic".equals(fishId.getNamespace()))
			return false;

		return switch (fishId.getPath()) {
			case "coral_chunk",
				"cuttlebone",
				"sea_urchin_spine",
				"starfish",
				"raw_shrimp",
				"raw_crayfish",
				"raw_crab",
				"raw_tentacle",
				"glowslime",
				"hagslime",
				"sulfur" -> true;
			default -> false;
		};
	}
}
