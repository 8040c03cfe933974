/*
 * Adds a built-in, always-active server data pack from the bundled tideying_up folder, but only
 * when the event is gathering server data, the tide mod is loaded and TIDEYING_UP is true.
 */
package dorvitia.hybridstarcatcher.compat.tide;

import dorvitia.hybridstarcatcher.config.CompatConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.AddPackFindersEvent;

public final class TideyingUpCompat {
	private TideyingUpCompat() {
	}

	public static void addPack(final AddPackFindersEvent event) {
		if (event.getPackType() != PackType.SERVER_DATA)
			return;
		if (!ModList.get().isLoaded("tide"))
			return;
		if (!CompatConfig.TIDEYING_UP.get())
			return;

		// Position TOP stacks the pack above the others, so its files override same-named files
		// from lower packs.
		event.addPackFinders(
			ResourceLocation.fromNamespaceAndPath(
				"hybrid_aquatic_starcatcher_compat",
				"data/hybrid_aquatic_starcatcher_compat/datapacks/tideying_up"
			),
			PackType.SERVER_DATA,
			Component.literal("TIDEying Up"),
			PackSource.BUILT_IN,
			true,
			Pack.Position.TOP
		);
	}
}
