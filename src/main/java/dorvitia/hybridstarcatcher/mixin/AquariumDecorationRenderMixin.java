/*
 * Extends the aquarium renderer. At the head of render it registers the aquarium with
 * AquariumAnimationContext so fish models can read it. At the tail it draws the substrate, then
 * the decoration, and ends that context. The substrate is drawn only for the bottom aquarium of a
 * stack, and only when settings, model and block all resolve. The decoration is resolved to a
 * block state, scaled around the horizontal centre and raised by its configured offset.
 */
package dorvitia.hybridstarcatcher.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.wdiscute.starcatcher.blocks.aquarium.AquariumBlock;
import com.wdiscute.starcatcher.blocks.aquarium.AquariumBlockEntity;
import com.wdiscute.starcatcher.blocks.aquarium.AquariumRenderer;

import dorvitia.hybridstarcatcher.client.AquariumSubstrateModels;
import dorvitia.hybridstarcatcher.compat.AquariumAnimationContext;
import dorvitia.hybridstarcatcher.compat.HybridAquaticAquariumDecorations;
import dorvitia.hybridstarcatcher.compat.HybridAquaticAquariumSubstrates;
import dorvitia.hybridstarcatcher.compat.HybridAquaticDecorationHolder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AquariumRenderer.class, remap = false)
public class AquariumDecorationRenderMixin {
    /**
     * The block registry returns air for an unregistered id, so comparing a looked-up block's key
     * to this id detects ids that match no block.
     */
    private static final ResourceLocation AIR = ResourceLocation.fromNamespaceAndPath("minecraft", "air");

    /**
     * The fish models read the aquarium being drawn (swimming, blowfish puff) from this context.
     */
    @Inject(method = "render", at = @At("HEAD"))
    private void hybridStarcatcher$beginAquariumRender(AquariumBlockEntity aquarium, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay, CallbackInfo ci) {
        AquariumAnimationContext.beginAquariumRender(aquarium);
    }

    /**
     * Drawing at TAIL places the added content after everything the original render has drawn;
     * endAquariumRender here closes the context opened at HEAD.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void hybridStarcatcher$renderHybridAquariumContent(AquariumBlockEntity aquarium, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay, CallbackInfo ci) {
        HybridAquaticDecorationHolder holder = (HybridAquaticDecorationHolder) aquarium;
        hybridStarcatcher$renderSubstrate(aquarium, holder, poseStack, buffer);
        hybridStarcatcher$renderDecoration(holder, poseStack, buffer, packedLight);
        AquariumAnimationContext.endAquariumRender(aquarium);
    }

    private static void hybridStarcatcher$renderSubstrate(AquariumBlockEntity aquarium, HybridAquaticDecorationHolder holder, PoseStack poseStack, MultiBufferSource buffer) {
        ResourceLocation substrateId = holder.hybridStarcatcher$getSubstrate();
        if (substrateId == null) {
            return;
        }
        // A substrate id without a settings entry is not drawn, even if a model exists for it.
        if (HybridAquaticAquariumSubstrates.getSettings(substrateId) == null) {
            return;
        }
        Level level = aquarium.getLevel();
        if (level == null) {
            return;
        }
        BlockPos pos = aquarium.getBlockPos();
        // Substrate is only drawn in the bottom aquarium of a stack
        if (level.getBlockState(pos.below()).getBlock() instanceof AquariumBlock) {
            return;
        }
        ModelResourceLocation modelLocation = AquariumSubstrateModels.getModel(substrateId);
        if (modelLocation == null) {
            return;
        }
        BakedModel model = Minecraft.getInstance().getModelManager().getModel(modelLocation);
        // The model manager hands back its missing model instead of null for an unbaked location,
        // so this check stops the placeholder model from being drawn.
        if (model == Minecraft.getInstance().getModelManager().getMissingModel()) {
            return;
        }
        Block substrateBlock = BuiltInRegistries.BLOCK.get(substrateId);
        if (AIR.equals(BuiltInRegistries.BLOCK.getKey(substrateBlock))) {
            return;
        }
        BlockState substrateState = substrateBlock.defaultBlockState();
        // Tesselated with the level and position so world lighting applies. The false argument
        // turns off face culling against neighbours, so every face of the model is emitted.
        RenderType renderType = RenderType.solid();
        VertexConsumer consumer = buffer.getBuffer(renderType);
        RandomSource random = RandomSource.create();
        // Seeding from the state and position keeps any random model variant the same from frame
        // to frame.
        long seed = substrateState.getSeed(pos);
        random.setSeed(seed);
        // No transform is applied, so the model sits at the block entity's origin; push and pop
        // keep the caller's pose unchanged.
        poseStack.pushPose();
        Minecraft.getInstance().getBlockRenderer().getModelRenderer().tesselateBlock(level, model, substrateState, pos, poseStack, consumer, false, random, seed, OverlayTexture.NO_OVERLAY, ModelData.EMPTY, renderType);
        poseStack.popPose();
    }

    private static void hybridStarcatcher$renderDecoration(HybridAquaticDecorationHolder holder, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        ResourceLocation decorationId = holder.hybridStarcatcher$getDecoration();
        if (decorationId == null) {
            return;
        }
        HybridAquaticAquariumDecorations.Settings settings = HybridAquaticAquariumDecorations.getSettings(decorationId);
        if (settings == null) {
            return;
        }
        ResourceLocation blockId = decorationId;
        // Lower segments of stackable decorations use the "_plant" variant block
        if (settings.stackable() && !holder.hybridStarcatcher$isDecorationTop()) {
            // Example: a stackable "ns:weed" that is not the top segment draws block
            // "ns:weed_plant"; if that id is unregistered, the air check below skips drawing.
            blockId = ResourceLocation.fromNamespaceAndPath(decorationId.getNamespace(), decorationId.getPath() + "_plant");
        }
        Block block = BuiltInRegistries.BLOCK.get(blockId);
        if (AIR.equals(BuiltInRegistries.BLOCK.getKey(block))) {
            return;
        }
        BlockState decorationState = block.defaultBlockState();
        // The property check avoids setValue failing on a block without HALF. The top flag selects
        // UPPER, otherwise LOWER.
        if (settings.doubleHeight() && decorationState.hasProperty(DoublePlantBlock.HALF)) {
            decorationState = decorationState.setValue(DoublePlantBlock.HALF, holder.hybridStarcatcher$isDecorationTop() ? DoubleBlockHalf.UPPER : DoubleBlockHalf.LOWER);
        }
        poseStack.pushPose();
        // Scales about the horizontal centre. With scale 0.5, x and z run from 0.25 to 0.75, and y
        // runs from yOffset to yOffset + 0.5.
        poseStack.translate(0.5D, settings.yOffset(), 0.5D);
        float scale = settings.scale();
        poseStack.scale(scale, scale, scale);
        poseStack.translate(-0.5D, 0.0D, -0.5D);
        // Uses the aquarium's own packed light, so the decoration is lit like the tank it sits in.
        Minecraft.getInstance().getBlockRenderer().renderSingleBlock(decorationState, poseStack, buffer, packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
    }
}
