// The start: plays NeoForge's loader for the mod on the stand-in host (stubs/), as a client of a
// modpack with all of the mod's partners, and prints what the mod registered. With "data <folder>"
// it does NeoForge's data run instead (standin.DataRun), writing the mod's generated data under the
// folder.
package standin.start;

import com.wdiscute.starcatcher.Starcatcher;
import com.wdiscute.starcatcher.blocks.aquarium.AquariumBlockEntity;
import com.wdiscute.starcatcher.fishentity.FishRenderer;
import com.wdiscute.starcatcher.modifiers.Modifier;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dorvitia.hybridstarcatcher.compat.HybridAquaticDecorationHolder;

import net.mcexpanded.fancytabsections.FancyTabSections;
import net.mcexpanded.fancytabsections.Section;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.ModConfigSpec;

import standin.DataPacks;
import standin.DataRun;
import standin.Host;

/**
 * Entry class, never instantiated: main picks the data run or the client run from the arguments,
 * and the client run prints one titled section per kind of registration through section and line.
 */
public final class Start {
    /**
     * Namespace used both to filter registry entries down to this mod's own and as the first
     * argument passed to DataRun.
     */
    private static final String MOD_ID = "hybrid_aquatic_starcatcher_compat";

    private Start() {
    }

    /**
     * For example, the arguments "data out" call DataRun.main with
     * "hybrid_aquatic_starcatcher_compat" and "out"; any other arguments, including "data" alone
     * or three arguments, start the client.
     */
    public static void main(String[] args) throws IOException {
        if (args.length == 2 && args[0].equals("data")) {
            DataRun.main(new String[]{MOD_ID, args[1]});
        } else {
            client();
        }
    }

    private static void client() {
        // The host is started first because every later step reads state it sets up: registries,
        // the mod container, pack finders, layer definitions and models.
        Host host = Host.startClient(MOD_ID, Path.of("config"));
        // Prints true only when AquariumBlockEntity has been made a subtype of
        // HybridAquaticDecorationHolder at load time.
        System.out.println("Mixins applied: aquarium block entities are decoration holders: " + HybridAquaticDecorationHolder.class.isAssignableFrom(AquariumBlockEntity.class));
        section("Blocks");
        // Only ids in the mod's namespace are listed, each with the simple class name of the
        // registered block.
        BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.getNamespace().equals(MOD_ID)).forEach(id -> line(id + " -> " + BuiltInRegistries.BLOCK.get(id).getClass().getSimpleName()));
        section("Items");
        BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(MOD_ID)).forEach(id -> line(id + " -> " + BuiltInRegistries.ITEM.get(id).getClass().getSimpleName()));
        section("Fish restrictions");
        Starcatcher.FISH_RESTRICTIONS.keySet().forEach(id -> line(id + " -> " + Starcatcher.FISH_RESTRICTIONS.get(id).getClass().getSimpleName()));
        section("Modifier codecs");
        // Modifier ids are sorted so the listing has a stable order.
        Modifier.MODIFIERS.keySet().stream().sorted().forEach(id -> line(id.toString()));
        section("Config");
        // For each registered config, prints its type and file name, then every value as its
        // dotted path and current value.
        host.container.getConfigs().forEach(config -> {
            line(config.getType() + " config " + config.getFileName());
            for (ModConfigSpec.ConfigValue<?> value : config.getSpec().getValues()) {
                line("  " + String.join(".", value.getPath()) + " = " + value.get());
            }
        });
        // Prints only when the container has a config screen factory; the screen is built with a
        // null parent just to report its class name.
        host.container.getCustomExtension(IConfigScreenFactory.class)
                .ifPresent(factory -> line("config screen: " + factory.createScreen(host.container, null).getClass().getSimpleName()));
        section("Creative sections");
        FancyTabSections.getSections().forEach((tab, sections) -> {
            for (Section section : sections) {
                // The banner is shown only for colored sections, as eight zero-padded hex digits,
                // so 0xFF3366 prints as 00FF3366.
                String banner = section instanceof Section.SectionColored colored ? String.format(" banner %08X", colored.getBannerColor()) : "";
                line(tab + ": \"" + section.getTitle().getString() + "\" (" + section.getId() + ")" + banner + " holding " + section.getItems().stream().map(item -> item.asItem().toString()).toList());
            }
        });
        section("Server data packs added");
        // Loads the fish registry twice, once with no packs and once with the packs the pack
        // finders add, so the two id sets can be compared.
        List<Pack> packs = host.addPackFinders(PackType.SERVER_DATA);
        Set<ResourceLocation> without = fishIds(List.of());
        Set<ResourceLocation> with = fishIds(packs);
        for (Pack pack : packs) {
            line(pack.id() + " \"" + pack.title().getString() + "\" " + pack.position() + (pack.required() ? ", always on" : ""));
        }
        // Leaves in without only the ids that disappear once the packs load; for example without
        // {a,b,c} and with {a,c} prints [b] and "2 stay". Ids that only the packs add are not
        // reported.
        without.removeAll(with);
        line("fish entries turned off: " + without.stream().sorted().toList() + "; " + with.size() + " stay");
        section("Layer definitions (" + host.layerDefinitions().size() + ")");
        host.layerDefinitions().keySet().forEach(layer -> line(layer.toString()));
        section("Fish models in Starcatcher's FishRenderer.map (" + FishRenderer.map.size() + " items, "
                + FishRenderer.map.keySet().stream().filter(item -> BuiltInRegistries.ITEM.getKey(item).getNamespace().equals("hybrid_aquatic")).count() + " of hybrid_aquatic)");
        FishRenderer.map.forEach((item, model) -> line(item + " -> " + model.getClass().getSimpleName()));
        section("Extra models (" + host.extraModels().size() + ")");
        // Each extra model is looked up in the model manager so its source can be printed.
        host.extraModels().forEach(model -> line(model + " <- " + Minecraft.getInstance().getModelManager().getModel(model).source()));
    }

    /**
     * Loads the fish data with the given packs and collects the id of every element in
     * Starcatcher's fish registry; an empty list gives the ids present without extra packs.
     */
    private static Set<ResourceLocation> fishIds(List<Pack> packs) {
        Set<ResourceLocation> ids = new HashSet<>();
        DataPacks.loadFish(packs).lookupOrThrow(Starcatcher.FISH_REGISTRY_KEY).listElements().forEach(entry -> ids.add(entry.key().location()));
        return ids;
    }

    /**
     * Prints a blank line and then the heading, so sections stay apart in the output.
     */
    private static void section(String title) {
        System.out.println();
        System.out.println("== " + title);
    }

    /**
     * Indents each entry by two spaces under its section heading.
     */
    private static void line(String text) {
        System.out.println("  " + text);
    }
}
