// Stand-in for Minecraft's MultiBufferSource, for running the mod off its host.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);
}
