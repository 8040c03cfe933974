// Stand-in for Minecraft's CubeListBuilder, for running the mod off its host.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<ModelPart.Cube> cubes = new ArrayList<>();
    private int u;
    private int v;
    private boolean mirror;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder mirror() {
        return mirror(true);
    }

    public CubeListBuilder mirror(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    /** The deformation grows the box on every side. */
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        float grow = deformation.grow();
        // Only the grown size is passed on, while Minecraft lays out the texture from the ungrown
        // box and applies the growth only to the corners.
        cubes.add(new ModelPart.Cube(x - grow, y - grow, z - grow, width + 2 * grow, height + 2 * grow, depth + 2 * grow, u, v, mirror));
        return this;
    }

    List<ModelPart.Cube> cubes() {
        return cubes;
    }
}
