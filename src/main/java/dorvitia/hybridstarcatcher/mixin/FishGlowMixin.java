/*
 * After starcatcher's FishRenderer finishes drawing a fish item, draws a glowing mask over five
 * Hybrid Aquatic fish. The item's registry id selects the fish. The model must also be that fish's
 * model class before its emissive parts are drawn with that fish's glowmask texture. Items that
 * match none of the five ids, or whose model class does not match, get no extra layer.
 */
package dorvitia.hybridstarcatcher.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.wdiscute.starcatcher.fishentity.FishRenderer;

import java.util.Map;

import dorvitia.hybridstarcatcher.model.Anglerfish;
import dorvitia.hybridstarcatcher.model.Barreleye;
import dorvitia.hybridstarcatcher.model.Dragonfish;
import dorvitia.hybridstarcatcher.model.Flashlightfish;
import dorvitia.hybridstarcatcher.model.Oarfish;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FishRenderer.class)
public class FishGlowMixin {
    /**
     * Mask textures live in this compat namespace, one per glowing fish.
     */
    private static final ResourceLocation ANGLERFISH_GLOWMASK = ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat","textures/entity/fishes/anglerfish_glowmask.png");
    private static final ResourceLocation BARRELEYE_GLOWMASK = ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat","textures/entity/fishes/barreleye_glowmask.png");
    private static final ResourceLocation OARFISH_GLOWMASK = ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat","textures/entity/fishes/oarfish_glowmask.png");
    private static final ResourceLocation FLASHLIGHTFISH_GLOWMASK = ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat","textures/entity/fishes/flashlight_fish_glowmask.png");
    private static final ResourceLocation DRAGONFISH_GLOWMASK = ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat","textures/entity/fishes/dragonfish_glowmask.png");

    /**
     * Item ids in the hybrid_aquatic namespace, compared with the rendered stack's item key.
     */
    private static final ResourceLocation ANGLERFISH_ID = ResourceLocation.fromNamespaceAndPath("hybrid_aquatic", "anglerfish");
    private static final ResourceLocation BARRELEYE_ID = ResourceLocation.fromNamespaceAndPath("hybrid_aquatic", "barreleye");
    private static final ResourceLocation OARFISH_ID = ResourceLocation.fromNamespaceAndPath("hybrid_aquatic", "oarfish");
    private static final ResourceLocation FLASHLIGHTFISH_ID = ResourceLocation.fromNamespaceAndPath("hybrid_aquatic", "flashlight_fish");
    private static final ResourceLocation DRAGONFISH_ID = ResourceLocation.fromNamespaceAndPath("hybrid_aquatic", "dragonfish");

    /**
     * A RETURN injection runs before every return of the target method, so the glow is added on
     * each exit path.
     */
    @Inject(
            method = "renderFishFromItem",
            at = @At("RETURN")
    )
    private static void hybridStarcatcher$renderGlowmask(ItemRenderer itemRenderer, Map<Item, EntityModel<?>> modelMap, ItemStack stack, MultiBufferSource buffer, PoseStack poseStack, int packedLight, int packedOverlay, Level level, CallbackInfo ci) {
        // Item ids are found by registry key, while models come from the map, so both must agree
        // before anything draws.
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        EntityModel<?> model = modelMap.get(stack.getItem());

        // Glowmasks are drawn at full brightness on top of the regular model
        if (itemId.equals(ANGLERFISH_ID)) {
            if (model instanceof Anglerfish<?> anglerfishModel) {
                // FULL_BRIGHT is packed light with block and sky light both at 15. The colour
                // 0xFFFFFFFF is opaque white, so there is no tint.
                VertexConsumer glowConsumer = buffer.getBuffer(RenderType.entityTranslucentEmissive(ANGLERFISH_GLOWMASK));
                anglerfishModel.renderEmissive(poseStack, glowConsumer, LightTexture.FULL_BRIGHT, packedOverlay, 0xFFFFFFFF);
            }
            return;
        }

        // The barreleye and oarfish branches have no return after drawing. The later checks cannot
        // match, because the ids are distinct.
        if (itemId.equals(BARRELEYE_ID)) {
            if (!(model instanceof Barreleye<?> barreleyeModel)) {
                return;
            }
            // packedOverlay is passed through unchanged, so the mask uses the same overlay as the
            // base model.
            VertexConsumer glowConsumer = buffer.getBuffer(RenderType.entityTranslucentEmissive(BARRELEYE_GLOWMASK));
            barreleyeModel.renderEmissive(poseStack, glowConsumer, LightTexture.FULL_BRIGHT, packedOverlay, 0xFFFFFFFF);
        }

        if (itemId.equals(OARFISH_ID)) {
            if (!(model instanceof Oarfish<?> oarfishModel)) {
                return;
            }
            VertexConsumer glowConsumer = buffer.getBuffer(RenderType.entityTranslucentEmissive(OARFISH_GLOWMASK));
            oarfishModel.renderEmissive(poseStack, glowConsumer, LightTexture.FULL_BRIGHT, packedOverlay, 0xFFFFFFFF);
        }

        // A flashlight fish whose model is not Flashlightfish draws nothing and returns, like the
        // other branches.
        if (itemId.equals(FLASHLIGHTFISH_ID)) {
            if (model instanceof Flashlightfish<?> flashlightModel) {
                VertexConsumer glowConsumer = buffer.getBuffer(RenderType.entityTranslucentEmissive(FLASHLIGHTFISH_GLOWMASK));
                flashlightModel.renderEmissive(poseStack, glowConsumer, LightTexture.FULL_BRIGHT, packedOverlay, 0xFFFFFFFF);
            }
            return;
        }

        if (itemId.equals(DRAGONFISH_ID)) {
            if (model instanceof Dragonfish<?> dragonfishModel) {
                VertexConsumer glowConsumer = buffer.getBuffer(RenderType.entityTranslucentEmissive(DRAGONFISH_GLOWMASK));
                dragonfishModel.renderEmissive(poseStack, glowConsumer, LightTexture.FULL_BRIGHT, packedOverlay, 0xFFFFFFFF);
            }
            return;
        }
    }
}
