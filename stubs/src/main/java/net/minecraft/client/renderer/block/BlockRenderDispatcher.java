// Stand-in for Minecraft's BlockRenderDispatcher: records the block it is asked to draw, for
// running the mod off its host without a renderer.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();

    public ModelBlockRenderer getModelRenderer() {
        return modelRenderer;
    }

    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        buffer.getBuffer(RenderType.cutout()).addElement("block " + state, poseStack.last(), packedLight, packedOverlay, -1);
    }
}
