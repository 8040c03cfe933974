/*
 * Hooks data generation on the mod event bus and queues three server-side providers. Fish registry
 * entries come from DGHybridAquaticCompatFishes.bootstrap through a
 * DatapackBuiltinEntriesProvider. The tag and data map providers then read that provider's
 * registry lookup, so they see the generated fish.
 */
package dorvitia.hybridstarcatcher.datagen;

import com.wdiscute.starcatcher.Starcatcher;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@EventBusSubscriber(modid = "hybrid_aquatic_starcatcher_compat", bus = EventBusSubscriber.Bus.MOD)
public final class ModDataGenerators {
	private ModDataGenerators() {
	}

	@SubscribeEvent
	public static void gatherData(final GatherDataEvent event) {
		DataGenerator generator = event.getGenerator();
		PackOutput output = generator.getPackOutput();
		RegistrySetBuilder builder = new RegistrySetBuilder()
			.add(Starcatcher.FISH_REGISTRY_KEY, DGHybridAquaticCompatFishes::bootstrap);

		// Only entries in these two namespaces are written out; fish from other namespaces stay in
		// the lookup but produce no files.
		DatapackBuiltinEntriesProvider fishProvider = new DatapackBuiltinEntriesProvider(
			output,
			event.getLookupProvider(),
			builder,
			Set.of("hybrid_aquatic", "hybrid_aquatic_starcatcher_compat")
		);

		generator.addProvider(event.includeServer(), fishProvider);

		// Using event.getLookupProvider() here would lack the bootstrapped fish, leaving the tag
		// and the treasure map without them.
		CompletableFuture<HolderLookup.Provider> fishLookupProvider = fishProvider.getRegistryProvider();
		generator.addProvider(
			event.includeServer(),
			new DGHybridAquaticFishTagsProvider(output, fishLookupProvider, event.getExistingFileHelper())
		);
		generator.addProvider(
			event.includeServer(),
			new DGHybridAquaticTreasureDataMaps(output, fishLookupProvider)
		);
	}
}
