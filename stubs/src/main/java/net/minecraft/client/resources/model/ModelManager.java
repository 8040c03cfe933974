// Stand-in for Minecraft's ModelManager: standalone models are baked from their JSON file on the
// class path, or come back as the missing model, for running the mod off its host.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import standin.Resources;

public class ModelManager {
    private final BakedModel missingModel = new BakedModel("missing");
    private final Map<ModelResourceLocation, BakedModel> models = new HashMap<>();

    /** Bakes an additional model registered with ModelEvent.RegisterAdditional. */
    public void bake(ModelResourceLocation location) {
        String file = "assets/" + location.id().getNamespace() + "/models/" + location.id().getPath() + ".json";
        models.put(location, Resources.exists(file) ? new BakedModel(file) : missingModel);
    }

    public BakedModel getModel(ModelResourceLocation location) {
        return models.getOrDefault(location, missingModel);
    }

    public BakedModel getMissingModel() {
        return missingModel;
    }
}
