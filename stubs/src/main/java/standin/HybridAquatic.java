// Stand-in for Hybrid Aquatic's content: only what this mod names by id. An item for each fish,
// catch and treasure; a block and item for each aquarium decoration (stackable ones with their
// "_plant" lower block, tall ones two blocks high with a HALF) and each substrate.
package standin;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class HybridAquatic {
    public static final List<String> FISH = List.of("african_butterflyfish", "anglerfish", "barreleye", "betta", "blobfish", "blowfish",
            "boxfish", "carp", "cichlid", "clownfish", "coelacanth", "damselfish", "danio", "discus", "dragonfish", "flashlight_fish",
            "flying_fish", "golden_dorado", "goldfish", "gourami", "hagfish", "herring", "john_dory", "lionfish", "mackerel", "mahi",
            "moray_eel", "needlefish", "oarfish", "ocean_sunfish", "opah", "parrotfish", "pearlfish", "piranha", "pleco", "ratfish",
            "rockfish", "sea_bass", "seahorse", "sheepshead_wrasse", "snailfish", "squirrelfish", "stingray", "stonefish", "sunfish",
            "surgeonfish", "tetra", "tiger_barb", "trevally", "triggerfish", "trout", "tuna");
    public static final List<String> OTHER_ITEMS = List.of("coral_chunk", "cuttlebone", "sea_urchin_spine", "starfish", "raw_shrimp",
            "raw_crab", "raw_crayfish", "raw_tentacle", "glowslime", "hagslime", "sulfur", "hybrid_crate", "crab_pot", "pearl",
            "black_pearl", "comically_large_nautilus_shell", "shark_tooth", "manglerfish_fin", "manglerfish_lure", "basking_shark_plushie",
            "bull_shark_plushie", "frilled_shark_plushie", "great_white_shark_plushie", "hammerhead_shark_plushie",
            "thresher_shark_plushie", "tiger_shark_plushie", "whale_shark_plushie");
    public static final List<String> DECORATIONS = List.of("rose_coral", "sun_coral", "thorn_coral", "leaf_coral", "lophelia_coral",
            "zigzag_coral", "button_coral", "bamboo_coral", "bleached_rose_coral", "bleached_sun_coral", "bleached_thorn_coral",
            "bleached_leaf_coral", "bleached_lophelia_coral", "bleached_zigzag_coral", "bleached_button_coral", "bleached_bamboo_coral",
            "bleached_fire_coral", "bleached_tube_coral", "bleached_horn_coral", "bleached_brain_coral", "bleached_bubble_coral",
            "dead_rose_coral", "dead_sun_coral", "dead_thorn_coral", "dead_leaf_coral", "dead_lophelia_coral", "dead_zigzag_coral",
            "dead_button_coral", "dead_bamboo_coral", "anemone", "strawberry_anemone", "giant_green_anemone", "glass_sponge",
            "harp_sponge", "ping_pong_sponge", "tube_sponge", "sea_lettuce", "short_red_algae", "red_algae", "giant_clam");
    public static final List<String> STACKABLE_DECORATIONS = List.of("delesseria", "sargassum", "bull_kelp");
    public static final List<String> TALL_DECORATIONS = List.of("tall_sea_lettuce", "tall_red_algae");
    public static final List<String> SUBSTRATES = List.of("white_sand", "aerated_sand", "coralstone", "shorestone", "grassy_sand",
            "red_brinestone", "orange_brinestone", "yellow_brinestone", "barnacle_shorestone", "schist", "chimneystone",
            "crystalline_sulfur", "marine_snow");

    static {
        // All content is registered directly into the built-in registries when this class
        // initializes, which the empty init() triggers, rather than during a RegisterEvent as
        // NeoForge mods do.
        FISH.forEach(HybridAquatic::item);
        OTHER_ITEMS.forEach(HybridAquatic::item);
        DECORATIONS.forEach(name -> block(name, new Block(plant())));
        SUBSTRATES.forEach(name -> block(name, new Block(BlockBehaviour.Properties.of())));
        STACKABLE_DECORATIONS.forEach(name -> {
            block(name, new Block(plant()));
            Registry.register(BuiltInRegistries.BLOCK, id(name + "_plant"), new Block(plant()));
        });
        TALL_DECORATIONS.forEach(name -> block(name, new DoublePlantBlock(plant())));
    }

    private HybridAquatic() {
    }

    /** Registers the content, once. */
    public static void init() {
    }

    private static BlockBehaviour.Properties plant() {
        return BlockBehaviour.Properties.of().noOcclusion();
    }

    private static ResourceLocation id(String name) {
        return ResourceLocation.fromNamespaceAndPath("hybrid_aquatic", name);
    }

    private static void item(String name) {
        Registry.register(BuiltInRegistries.ITEM, id(name), new Item(new Item.Properties()));
    }

    private static void block(String name, Block block) {
        Registry.register(BuiltInRegistries.BLOCK, id(name), block);
        Registry.register(BuiltInRegistries.ITEM, id(name), new BlockItem(block, new Item.Properties()));
    }
}
