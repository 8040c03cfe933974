/*
 * Starts the mod through Host three ways: on a dedicated server, on a client without
 * fancytabsections, and on a client of the whole modpack. It checks what each start leaves behind.
 * The server start shows the config default and registers no config screen, and neither of the
 * first two starts adds a creative section. The full client starts only after a config file is
 * written into the same temp directory, so its checks cover the registered content, the value read
 * from that file, the creative section and the config screen.
 */
package dorvitia.hybridstarcatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.wdiscute.starcatcher.Starcatcher;
import com.wdiscute.starcatcher.modifiers.Modifier;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import dorvitia.hybridstarcatcher.block.TrophyBlock;
import dorvitia.hybridstarcatcher.config.CompatConfig;
import dorvitia.hybridstarcatcher.modifier.BarbedHookModifier;
import dorvitia.hybridstarcatcher.modifier.GlowingHookModifier;
import dorvitia.hybridstarcatcher.restriction.AllHybridAquaticFishRestriction;

import net.mcexpanded.fancytabsections.FancyTabSections;
import net.mcexpanded.fancytabsections.Section;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

/**
 * Jobs 1 to 3: the mod starts on a client of the whole modpack as NeoForge's loader starts it.
 */
class ModStartTest {
    private static final String MOD_ID = HybridAquaticStarcatcherCompat.MOD_ID;

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    @Test
    void startsAsNeoForgeStartsItOnEachSide(@TempDir Path config) throws IOException {
        // A server, and a client without fancytabsections, get no creative section; without a
        // config file the default holds.
        Host server = Host.construct(MOD_ID, Dist.DEDICATED_SERVER, Host.MODPACK);
        // The temp directory is still empty, so TIDEYING_UP reads its default, true.
        server.loadConfigs(config);
        assertTrue(CompatConfig.TIDEYING_UP.get());
        assertTrue(server.container.getCustomExtension(IConfigScreenFactory.class).isEmpty());
        assertTrue(FancyTabSections.getSections().isEmpty());

        // Only these two mods are loaded, so the section check below covers a client without
        // fancytabsections.
        Host.construct(MOD_ID, Dist.CLIENT, Set.of("starcatcher", "hybrid_aquatic"));
        assertTrue(FancyTabSections.getSections().isEmpty());

        // A client of the whole modpack, with the toggle turned off in its config file.
        Files.writeString(config.resolve("hybrid_aquatic_starcatcher_compat-common.toml"), "[compatibility]\ntideyingUp = false\n");
        // The file has to exist before this start, because the start reads configs from the same
        // directory and the check below expects tideyingUp false from it.
        Host host = Host.startClient(MOD_ID, config);

        assertInstanceOf(TrophyBlock.class, BuiltInRegistries.BLOCK.get(id("trophy_hybridaquatic")));
        BlockItem trophyItem = assertInstanceOf(BlockItem.class, BuiltInRegistries.ITEM.get(id("trophy_hybridaquatic")));
        assertInstanceOf(AllHybridAquaticFishRestriction.class, Starcatcher.FISH_RESTRICTIONS.get(id("all_hybrid_aquatic_fish")));
        assertEquals(BarbedHookModifier.CODEC, Modifier.MODIFIERS.get(id("barbed_hook")));
        assertEquals(GlowingHookModifier.CODEC, Modifier.MODIFIERS.get(id("glowing_hook")));
        assertFalse(CompatConfig.TIDEYING_UP.get());

        // The mod's section is expected to be the first one under Starcatcher's own tab id.
        Section section = FancyTabSections.getSections().get(ResourceLocation.parse("starcatcher:starcatcher")).get(0);
        assertEquals("Hybrid Aquatic", section.getTitle().getString());
        // The cast is needed because only Section.SectionColored exposes a banner colour.
        assertEquals(0xFF344545, ((Section.SectionColored) section).getBannerColor());
        // Exactly one item, the trophy, may sit in the section; any other item fails the list
        // comparison.
        assertEquals(List.of(trophyItem), section.getItems().stream().map(item -> item.asItem()).toList());

        // The factory is given a null parent and must return NeoForge's ConfigurationScreen bound
        // to this mod's container.
        ConfigurationScreen screen = assertInstanceOf(ConfigurationScreen.class,
                host.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(host.container, null));
        assertEquals(host.container, screen.getMod());
    }
}
