/*
 * Set of hybrid_aquatic blocks accepted as aquarium substrates, queried by full namespaced id.
 */
package dorvitia.hybridstarcatcher.compat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class HybridAquaticAquariumSubstrates {

    /**
     * Has no fields, so an entry only marks an id as supported.
     */
    public record Settings() {
    }

    private static final Map<ResourceLocation, Settings> SUBSTRATES =
            new HashMap<>();

    static {
        add("white_sand");
        add("aerated_sand");

        add("coralstone");
        add("shorestone");

        add("grassy_sand");

        add("red_brinestone");
        add("orange_brinestone");
        add("yellow_brinestone");

        add("barnacle_shorestone");

        add("schist");
        add("chimneystone");

        add("crystalline_sulfur");
        add("marine_snow");
    }

    private static void add(String path) {
        SUBSTRATES.put(
                ResourceLocation.fromNamespaceAndPath(
                        "hybrid_aquatic",
                        path
                ),
                new Settings()
        );
    }

    public static boolean isSupported(ResourceLocation id) {
        return SUBSTRATES.containsKey(id);
    }

    /**
     * Returns null for ids that were not added.
     */
    public static Settings getSettings(ResourceLocation id) {
        return SUBSTRATES.get(id);
    }

    private HybridAquaticAquariumSubstrates() {
    }
}
