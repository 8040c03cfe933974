// Stand-in for Mojang's VertexConsumer: takes whole drawn elements (a model cube, a block model)
// instead of vertices, for running the mod off its host without a renderer.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void addElement(String element, PoseStack.Pose pose, int packedLight, int packedOverlay, int color);
}
