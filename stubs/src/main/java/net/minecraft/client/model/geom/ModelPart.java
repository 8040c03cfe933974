// Stand-in for Minecraft's ModelPart: a posed part with cubes and named children; rendering hands
// each cube, with its part's rotation, to the vertex consumer, for running the mod off its host
// without a renderer.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
        render(poseStack, consumer, packedLight, packedOverlay, -1);
    }

    /**
     * Minecraft's ModelPart also turns the pose by zRot, yRot and xRot after translating, so
     * children inherit it; this stub leaves the pose unrotated and only writes the rotation into
     * each cube's text.
     */
    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, int color) {
        render(poseStack, consumer, packedLight, packedOverlay, color, "root");
    }

    private void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, int color, String path) {
        if (!visible) {
            return;
        }
        poseStack.pushPose();
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        String rotation = String.format("rot(%.4f, %.4f, %.4f)", xRot, yRot, zRot);
        for (Cube cube : cubes) {
            consumer.addElement("cube " + path + " " + cube + " " + rotation, poseStack.last(), packedLight, packedOverlay, color);
        }
        children.forEach((name, child) -> child.render(poseStack, consumer, packedLight, packedOverlay, color, path + "/" + name));
        poseStack.popPose();
    }

    public record Cube(float minX, float minY, float minZ, float width, float height, float depth, int u, int v, boolean mirror) {
        @Override
        public String toString() {
            return String.format("[%.2f %.2f %.2f | %.2f x %.2f x %.2f | uv %d,%d%s]", minX, minY, minZ, width, height, depth, u, v, mirror ? " mirrored" : "");
        }
    }
}
