/*
 * Draws a blowfish in one of three puff sizes by handing the draw to one of three sub-models, each
 * paired with its own texture base. Callers use renderBlowfish rather than the inherited entry
 * points. getCurrentState reads AquariumAnimationContext to pick the size. renderModel then
 * chooses a golden or plain cutout render type from the item stack and passes the sub-model the
 * matching vertex buffer.
 */
package dorvitia.hybridstarcatcher.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.wdiscute.starcatcher.fish.Rarity;
import com.wdiscute.starcatcher.shaders.GoldRenderer;

import dorvitia.hybridstarcatcher.compat.AquariumAnimationContext;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class Blowfish<T extends Entity> extends EntityModel<T> {
    /**
     * These bases are not bound as they stand: renderModel either builds a golden render type from
     * one or resolves its texture through GoldRenderer.getTextureLoc.
     */
    private static final ResourceLocation SMALL_TEXTURE_BASE = ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat", "entity/fishes/blowfish_small");
    private static final ResourceLocation MEDIUM_TEXTURE_BASE = ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat", "entity/fishes/blowfish_medium");
    private static final ResourceLocation LARGE_TEXTURE_BASE = ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat", "entity/fishes/blowfish_large");

    /**
     * Sub-models come from the caller and are only drawn here, never posed.
     */
    private final BlowfishSmall<?> small;
    private final BlowfishMedium<?> medium;
    private final BlowfishLarge<?> large;

    public Blowfish(final BlowfishSmall<?> small, final BlowfishMedium<?> medium, final BlowfishLarge<?> large) {
        this.small = small;
        this.medium = medium;
        this.large = large;
    }

    /**
     * Does nothing: the size is chosen per draw in renderBlowfish from the aquarium context, not
     * from entity data.
     */
    @Override
    public void setupAnim(final @NotNull T entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch) {
    }

    /**
     * Draws nothing, because renderModel needs the buffer source and item stack to pick a render
     * type; drawing goes through renderBlowfish.
     */
    @Override
    public void renderToBuffer(final @NotNull PoseStack poseStack, final @NotNull VertexConsumer vertexConsumer, final int packedLight, final int packedOverlay, final int color) {
    }

    public void renderBlowfish(final MultiBufferSource buffer, final PoseStack poseStack, final int packedLight, final int packedOverlay, final ItemStack stack) {
        final BlowfishState state = this.getCurrentState();

        switch (state) {
            case SMALL -> this.renderModel(this.small, SMALL_TEXTURE_BASE, buffer, poseStack, packedLight, packedOverlay, stack);
            case MEDIUM -> this.renderModel(this.medium, MEDIUM_TEXTURE_BASE, buffer, poseStack, packedLight, packedOverlay, stack);
            case LARGE -> this.renderModel(this.large, LARGE_TEXTURE_BASE, buffer, poseStack, packedLight, packedOverlay, stack);
        }
    }

    /**
     * Golden stacks get a render type that GoldRenderer creates or reuses for the texture base,
     * with entityCutoutNoCull as its factory. Other stacks get a plain entityCutoutNoCull on the
     * resolved texture. Cutout drops fully transparent texels and no-cull keeps back faces.
     */
    private void renderModel(final EntityModel<?> model, final ResourceLocation textureBase, final MultiBufferSource buffer, final PoseStack poseStack, final int packedLight, final int packedOverlay, final ItemStack stack) {
        final RenderType renderType;
        if (Rarity.isGolden(stack)) {
            renderType = GoldRenderer.INSTANCE.getOrCreateEntity(textureBase, RenderType::entityCutoutNoCull).renderType;
        } else {
            renderType = RenderType.entityCutoutNoCull(GoldRenderer.getTextureLoc(textureBase));
        }

        final VertexConsumer vertexConsumer = buffer.getBuffer(renderType);
        // The colour argument has every bit set, white at full alpha in ARGB.
        model.renderToBuffer(poseStack, vertexConsumer, packedLight, packedOverlay, 0xFFFFFFFF);
    }

    /**
     * Outside an aquarium the fish is always small. Inside, each puff state maps one-to-one onto
     * the local enum, and a null puff state makes the switch throw a NullPointerException.
     */
    private BlowfishState getCurrentState() {
        if (!AquariumAnimationContext.isInAquarium()) {
            return BlowfishState.SMALL;
        }

        final AquariumAnimationContext.BlowfishPuffState puffState = AquariumAnimationContext.getBlowfishPuffState();

        return switch (puffState) {
            case SMALL -> BlowfishState.SMALL;
            case MEDIUM -> BlowfishState.MEDIUM;
            case LARGE -> BlowfishState.LARGE;
        };
    }

    private enum BlowfishState {SMALL, MEDIUM, LARGE}
}
