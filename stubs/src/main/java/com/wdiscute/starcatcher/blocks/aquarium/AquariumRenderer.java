// Stand-in for Starcatcher's aquarium renderer: draws the held fish where it swims, for running the
// mod off its host without a renderer.
package com.wdiscute.starcatcher.blocks.aquarium;

import com.mojang.blaze3d.vertex.PoseStack;
import com.wdiscute.starcatcher.fishentity.FishRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemStack;

public class AquariumRenderer {
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public void render(AquariumBlockEntity aquarium, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        ItemStack fish = aquarium.getFish();
        if (fish != null) {
            poseStack.pushPose();
            poseStack.translate(0.5 + aquarium.x, aquarium.y, 0.5 + aquarium.z);
            FishRenderer.renderFishFromItem(itemRenderer, FishRenderer.map, fish, buffer, poseStack, packedLight, packedOverlay, aquarium.getLevel());
            poseStack.popPose();
        }
    }
}
