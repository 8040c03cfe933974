/*
 * Changes how starcatcher's FishRenderer draws a fish item when the item's model is Blowfish. The
 * golden render-type lookup is replaced for that model, and the Blowfish's own extra drawing runs
 * right after the main model is rendered. Items with any other model follow the renderer's normal
 * path unchanged.
 */
package dorvitia.hybridstarcatcher.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.wdiscute.starcatcher.fishentity.FishEntity;
import com.wdiscute.starcatcher.fishentity.FishRenderer;

import java.util.Map;

import dorvitia.hybridstarcatcher.model.Blowfish;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FishRenderer.class)
public class BlowfishRenderMixin {
    private static final ResourceLocation HYBRID_STARCATCHER$BLOWFISH_SMALL_TEXTURE = ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat", "textures/entity/fishes/blowfish_small.png");

    @Redirect(
        method = "renderFishFromItem",
        at = @At(value = "INVOKE", target = "Lcom/wdiscute/starcatcher/fishentity/FishRenderer;getGoldRendertype(Lnet/minecraft/resources/ResourceLocation;Lnet/minecraft/client/model/EntityModel;Lnet/minecraft/world/item/ItemStack;)Lnet/minecraft/client/renderer/RenderType;")
    )
    private static RenderType hybridStarcatcher$redirectBlowfishGoldRenderType(ResourceLocation texture, EntityModel<FishEntity> model, ItemStack stack) {
        // Every Blowfish model gets this cutout texture, whatever texture or stack was passed. Any
        // other model gets exactly what the original call would return.
        if (model instanceof Blowfish) {
            return RenderType.entityCutoutNoCull(HYBRID_STARCATCHER$BLOWFISH_SMALL_TEXTURE);
        }
        return FishRenderer.getGoldRendertype(texture, model, stack);
    }

    /**
     * With shift AFTER, this runs just after each matching renderToBuffer call in
     * renderFishFromItem, with the pose stack as it stands there.
     */
    @Inject(
        method = "renderFishFromItem",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/client/model/EntityModel;renderToBuffer(Lcom/mojang/blaze3d/vertex/PoseStack;Lcom/mojang/blaze3d/vertex/VertexConsumer;II)V", shift = At.Shift.AFTER)
    )
    private static void hybridStarcatcher$renderBlowfish(ItemRenderer itemRenderer, Map<Item, EntityModel<?>> modelMap, ItemStack stack, MultiBufferSource buffer, PoseStack poseStack, int packedLight, int packedOverlay, Level level, CallbackInfo ci) {
        // The model is looked up again from the same item-to-model map the renderer uses, since
        // the injected call's model is not passed in.
        EntityModel<?> model = modelMap.get(stack.getItem());
        if (model instanceof Blowfish<?> blowfish) {
            blowfish.renderBlowfish(buffer, poseStack, packedLight, packedOverlay, stack);
        }
    }
}
