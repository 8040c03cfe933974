/*
 * Client-only companion entry point that gives the mod an in-game configuration screen.
 */
package dorvitia.hybridstarcatcher;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = HybridAquaticStarcatcherCompat.MOD_ID, dist = Dist.CLIENT)
public class HybridAquaticStarcatcherCompatClient {
    public HybridAquaticStarcatcherCompatClient(ModContainer modContainer) {
        // Uses NeoForge's generic ConfigurationScreen, built from the registered config specs, so
        // no custom screen class is needed.
        modContainer.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
