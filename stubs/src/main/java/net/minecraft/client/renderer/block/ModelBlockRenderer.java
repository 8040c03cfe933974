// Stand-in for Minecraft's ModelBlockRenderer: records the baked model it is asked to draw, for
// running the mod off its host without a renderer.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;

public class ModelBlockRenderer {
    /** Lighting comes from the level at pos: the host's levels are unlit, so full light. */
    public void tesselateBlock(BlockGetter level, BakedModel model, BlockState state, BlockPos pos, PoseStack poseStack, VertexConsumer consumer, boolean checkSides, RandomSource random, long seed, int packedOverlay, ModelData modelData, RenderType renderType) {
        consumer.addElement("model " + model.source() + " as " + state, poseStack.last(), LightTexture.FULL_BRIGHT, packedOverlay, -1);
    }
}
