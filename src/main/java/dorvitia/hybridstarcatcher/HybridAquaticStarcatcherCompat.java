/*
 * Entry point of the mod. Its constructor puts the block and item registries, the fish
 * restrictions and the common config on the mod event bus, and it attaches the pack listener. Hook
 * modifiers are registered through a static call. Custom creative tabs are set up only on the
 * physical client, and only when the fancytabsections mod is loaded.
 */
package dorvitia.hybridstarcatcher;

import dorvitia.hybridstarcatcher.compat.tide.TideyingUpCompat;
import dorvitia.hybridstarcatcher.config.CompatConfig;
import dorvitia.hybridstarcatcher.modifier.HybridHookModifiers;
import dorvitia.hybridstarcatcher.registry.ModBlocks;
import dorvitia.hybridstarcatcher.registry.ModCreativeTabs;
import dorvitia.hybridstarcatcher.registry.ModFishRestrictions;
import dorvitia.hybridstarcatcher.registry.ModItems;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;

@Mod(HybridAquaticStarcatcherCompat.MOD_ID)
public class HybridAquaticStarcatcherCompat {

    public static final String MOD_ID = "hybrid_aquatic_starcatcher_compat";

    /**
     * NeoForge builds this with the mod event bus and container. Every registration here must
     * happen before the bus fires its registry events, or the entries would be missed.
     */
    public HybridAquaticStarcatcherCompat(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModFishRestrictions.register(modEventBus);
        HybridHookModifiers.register();
        modContainer.registerConfig(ModConfig.Type.COMMON, CompatConfig.SPEC);
        modEventBus.addListener(TideyingUpCompat::addPack);

        // Both conditions must hold. A dedicated server, or a client without fancytabsections,
        // skips the tab setup entirely.
        if (FMLEnvironment.dist == Dist.CLIENT
                && ModList.get().isLoaded("fancytabsections")) {
            ModCreativeTabs.register();
        }
    }
}
