// Stand-in for Minecraft's LayerDefinition, for running the mod off its host.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition mesh;

    private LayerDefinition(MeshDefinition mesh) {
        this.mesh = mesh;
    }

    /** The texture size only matters to a renderer. */
    public static LayerDefinition create(MeshDefinition mesh, int textureWidth, int textureHeight) {
        return new LayerDefinition(mesh);
    }

    public ModelPart bakeRoot() {
        return mesh.getRoot().bake();
    }
}
