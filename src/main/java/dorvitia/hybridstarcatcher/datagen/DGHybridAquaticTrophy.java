/*
 * Builds one trophy fish entry for the trophy block and registers it into a fish-registry
 * bootstrap context under hybrid_aquatic_starcatcher_compat:trophy_hybridaquatic.
 */
package dorvitia.hybridstarcatcher.datagen;

import com.wdiscute.starcatcher.datagen.fish.FishRegistration;
import com.wdiscute.starcatcher.fish.Difficulty;
import com.wdiscute.starcatcher.fish.FishProperties;
import com.wdiscute.starcatcher.fish.Rarity;

import dorvitia.hybridstarcatcher.registry.ModBlocks;
import dorvitia.hybridstarcatcher.restriction.AllHybridAquaticFishRestriction;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceLocation;

public final class DGHybridAquaticTrophy {
	private DGHybridAquaticTrophy() {
	}

	public static void bootstrap(final BootstrapContext<FishProperties> context) {
		// Uses max limit 1, TRASH difficulty, legendary rarity and no guide entry; the
		// AllHybridAquaticFishRestriction is attached before trophy() finishes the chain.
		FishProperties trophy = FishProperties.empty()
			.withFish(ModBlocks.HYBRID_AQUATIC_TROPHY)
			.withMaxLimit(1)
			.withDifficulty(Difficulty.TRASH)
			.withHasGuideEntry(false)
			.withRarity(Rarity.LEGENDARY)
			.addRestriction(new AllHybridAquaticFishRestriction())
			.trophy();

		FishRegistration.registerRaw(
			context,
			FishRegistration.key(ResourceLocation.fromNamespaceAndPath(
				"hybrid_aquatic_starcatcher_compat",
				"trophy_hybridaquatic"
			)),
			trophy
		);
	}
}
