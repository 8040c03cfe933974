/*
 * Maps each supported hybrid_aquatic substrate id to a standalone model in this mod's namespace.
 * It registers those models with the baker so renderers can look them up through getModel.
 */
package dorvitia.hybridstarcatcher.client;

import java.util.HashMap;
import java.util.Map;

import dorvitia.hybridstarcatcher.HybridAquaticStarcatcherCompat;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ModelEvent;

@EventBusSubscriber(modid = HybridAquaticStarcatcherCompat.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class AquariumSubstrateModels {

    /**
     * Filled once in the static block, before the model event can run; after that it is only read.
     */
    private static final Map<ResourceLocation, ModelResourceLocation> MODELS = new HashMap<>();

    static {
        register("white_sand");
        register("aerated_sand");
        register("coralstone");
        register("shorestone");
        register("grassy_sand");
        register("red_brinestone");
        register("orange_brinestone");
        register("yellow_brinestone");
        register("barnacle_shorestone");
        register("schist");
        register("chimneystone");
        register("crystalline_sulfur");
        register("marine_snow");
    }

    /**
     * Example: "schist" maps hybrid_aquatic:schist to the standalone model
     * hybrid_aquatic_starcatcher_compat:block/aquarium_substrate/schist.
     */
    private static void register(String name) {
        ResourceLocation substrateId =
                ResourceLocation.fromNamespaceAndPath(
                        "hybrid_aquatic",
                        name
                );

        ResourceLocation modelId =
                ResourceLocation.fromNamespaceAndPath(
                        HybridAquaticStarcatcherCompat.MOD_ID,
                        "block/aquarium_substrate/" + name
                );

        MODELS.put(substrateId, ModelResourceLocation.standalone(modelId));
    }

    /**
     * Returns null for any substrate not in the static list, so callers must handle a missing
     * model.
     */
    public static ModelResourceLocation getModel(ResourceLocation substrate) {
        return MODELS.get(substrate);
    }

    /**
     * Standalone models are not baked unless listed here. Skipping this would leave getModel
     * pointing at models that were never loaded.
     */
    @SubscribeEvent
    public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
        for (ModelResourceLocation model : MODELS.values()) {
            event.register(model);
        }
    }

    private AquariumSubstrateModels() {
    }
}
