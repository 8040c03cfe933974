// Stand-in for NeoForge's ModelEvent (extra standalone models to bake), for running the mod off its
// host.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.neoforged.bus.api.Event;

public abstract class ModelEvent extends Event {
    public static class RegisterAdditional extends ModelEvent {
        private final Set<ModelResourceLocation> models = new LinkedHashSet<>();

        public void register(ModelResourceLocation model) {
            models.add(model);
        }

        public Set<ModelResourceLocation> getModels() {
            return models;
        }
    }
}
