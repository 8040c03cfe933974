/*
 * Static table of the hybrid_aquatic decorations that aquariums accept, each with render settings.
 * Callers test isSupported, read getSettings for scale, vertical offset, stacking and two-block
 * height, and use getBonemealResult to find what a decoration grows into.
 */
package dorvitia.hybridstarcatcher.compat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class HybridAquaticAquariumDecorations {

    /**
     * The yOffset field shifts the model vertically; doubleHeight marks decorations drawn as a
     * two-block plant.
     */
    public record Settings(
            float scale,
            double yOffset,
            boolean stackable,
            boolean doubleHeight
    ) {
    }

    private static final Map<ResourceLocation, Settings> DECORATIONS =
            new HashMap<>();

    static {
        // Every entry uses scale 1.0 and offset 0.02. Only delesseria, sargassum and bull_kelp are
        // stackable, and only the two tall plants are double height.
        add("rose_coral", 1.0F, 0.02D, false);
        add("sun_coral", 1.0F, 0.02D, false);
        add("thorn_coral", 1.0F, 0.02D, false);
        add("leaf_coral", 1.0F, 0.02D, false);
        add("lophelia_coral", 1.0F, 0.02D, false);
        add("zigzag_coral", 1.0F, 0.02D, false);
        add("button_coral", 1.0F, 0.02D, false);
        add("bamboo_coral", 1.0F, 0.02D, false);

        add("bleached_rose_coral", 1.0F, 0.02D, false);
        add("bleached_sun_coral", 1.0F, 0.02D, false);
        add("bleached_thorn_coral", 1.0F, 0.02D, false);
        add("bleached_leaf_coral", 1.0F, 0.02D, false);
        add("bleached_lophelia_coral", 1.0F, 0.02D, false);
        add("bleached_zigzag_coral", 1.0F, 0.02D, false);
        add("bleached_button_coral", 1.0F, 0.02D, false);
        add("bleached_bamboo_coral", 1.0F, 0.02D, false);

        add("bleached_fire_coral", 1.0F, 0.02D, false);
        add("bleached_tube_coral", 1.0F, 0.02D, false);
        add("bleached_horn_coral", 1.0F, 0.02D, false);
        add("bleached_brain_coral", 1.0F, 0.02D, false);
        add("bleached_bubble_coral", 1.0F, 0.02D, false);

        add("dead_rose_coral", 1.0F, 0.02D, false);
        add("dead_sun_coral", 1.0F, 0.02D, false);
        add("dead_thorn_coral", 1.0F, 0.02D, false);
        add("dead_leaf_coral", 1.0F, 0.02D, false);
        add("dead_lophelia_coral", 1.0F, 0.02D, false);
        add("dead_zigzag_coral", 1.0F, 0.02D, false);
        add("dead_button_coral", 1.0F, 0.02D, false);
        add("dead_bamboo_coral", 1.0F, 0.02D, false);

        add("anemone", 1.0F, 0.02D, false);
        add("strawberry_anemone", 1.0F, 0.02D, false);
        add("giant_green_anemone", 1.0F, 0.02D, false);

        add("glass_sponge", 1.0F, 0.02D, false);
        add("harp_sponge", 1.0F, 0.02D, false);
        add("ping_pong_sponge", 1.0F, 0.02D, false);
        add("tube_sponge", 1.0F, 0.02D, false);
        add("sea_lettuce", 1.0F, 0.02D, false);
        add("short_red_algae", 1.0F, 0.02D, false);
        add("red_algae", 1.0F, 0.02D, false);
        add("delesseria", 1.0F, 0.02D, true);
        add("sargassum", 1.0F, 0.02D, true);
        // Double-height entries are always registered as non-stackable.
        addDoubleHeight("tall_sea_lettuce", 1.0F, 0.02D);
        addDoubleHeight("tall_red_algae", 1.0F, 0.02D);

        add("giant_clam", 1.0F, 0.02D, false);
        add("bull_kelp", 1.0F, 0.02D, true);
    }

    /**
     * These constants are assigned after the static block runs, because static initializers
     * execute in textual order. The block must therefore call id directly; reading them there
     * would give null.
     */
    public static final ResourceLocation SEA_LETTUCE =
            id("sea_lettuce");

    public static final ResourceLocation TALL_SEA_LETTUCE =
            id("tall_sea_lettuce");

    public static final ResourceLocation SHORT_RED_ALGAE =
            id("short_red_algae");

    public static final ResourceLocation RED_ALGAE =
            id("red_algae");

    public static final ResourceLocation TALL_RED_ALGAE =
            id("tall_red_algae");

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(
                "hybrid_aquatic",
                path
        );
    }

    private static void add(
            String path,
            float scale,
            double yOffset,
            boolean stackable
    ) {
        DECORATIONS.put(
                id(path),
                new Settings(scale, yOffset, stackable, false)
        );
    }

    private static void addDoubleHeight(
            String path,
            float scale,
            double yOffset
    ) {
        DECORATIONS.put(
                id(path),
                new Settings(scale, yOffset, false, true)
        );
    }

    /**
     * Lookups match the full namespaced id, so only hybrid_aquatic ids can match.
     */
    public static boolean isSupported(ResourceLocation id) {
        return DECORATIONS.containsKey(id);
    }

    /**
     * Returns null for unsupported ids.
     */
    public static Settings getSettings(ResourceLocation id) {
        return DECORATIONS.get(id);
    }

    /**
     * Chain: short_red_algae becomes red_algae, which becomes tall_red_algae, and sea_lettuce
     * becomes tall_sea_lettuce. Tall forms and every other id return null, meaning bonemeal has no
     * effect.
     */
    public static ResourceLocation getBonemealResult(
            ResourceLocation decorationId
    ) {

        if (SHORT_RED_ALGAE.equals(decorationId)) {
            return RED_ALGAE;
        }

        if (SEA_LETTUCE.equals(decorationId)) {
            return TALL_SEA_LETTUCE;
        }

        if (RED_ALGAE.equals(decorationId)) {
            return TALL_RED_ALGAE;
        }

        return null;
    }

    private HybridAquaticAquariumDecorations() {
    }
}
