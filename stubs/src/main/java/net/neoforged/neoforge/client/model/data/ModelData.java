// Stand-in for NeoForge's ModelData, for running the mod off its host.
package net.neoforged.neoforge.client.model.data;

public final class ModelData {
    public static final ModelData EMPTY = new ModelData();

    private ModelData() {
    }
}
