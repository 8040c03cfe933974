// Stand-in for NeoForge's EntityRenderersEvent (layer definitions, then baked layers), for running
// the mod off its host.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.neoforged.bus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();

        public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> supplier) {
            if (layers.putIfAbsent(location, supplier) != null) {
                throw new IllegalArgumentException("Duplicate layer definition " + location);
            }
        }

        public Map<ModelLayerLocation, Supplier<LayerDefinition>> getLayers() {
            return layers;
        }
    }

    public static class AddLayers extends EntityRenderersEvent {
        private final EntityModelSet entityModels;

        public AddLayers(EntityModelSet entityModels) {
            this.entityModels = entityModels;
        }

        public EntityModelSet getEntityModels() {
            return entityModels;
        }
    }
}
