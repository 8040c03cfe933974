package dorvitia.hybridstarcatcher.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.NotNull;

/**
 * Shared base of the fish models whose geometry is not drawn yet: one plain body box, posed still.
 * Each species keeps its own class and LAYER_LOCATION, so its real geometry can replace this one
 * without touching ClientEvents.
 */
public abstract class PlaceholderFishModel<T extends Entity> extends EntityModel<T> {
	private final ModelPart body;

	protected PlaceholderFishModel(final ModelPart root) {
		this.body = root.getChild("body");
	}

	protected static ModelLayerLocation layer(final String name) {
		return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat", name), "main");
	}

	protected static LayerDefinition createPlaceholderLayer() {
		final MeshDefinition meshdefinition = new MeshDefinition();
		final PartDefinition partdefinition = meshdefinition.getRoot();

		partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, -2.0F, -3.0F, 2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 22.0F, 0.0F));

		return LayerDefinition.create(meshdefinition, 16, 16);
	}

	@Override
	public void setupAnim(final @NotNull T entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch) {
	}

	@Override
	public void renderToBuffer(final @NotNull PoseStack poseStack, final @NotNull VertexConsumer vertexConsumer, final int packedLight, final int packedOverlay, final int color) {
		this.body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}

	/**
	 * Draws the same body again, for the glowmask pass that FishGlowMixin runs after the model.
	 */
	public void renderEmissive(final PoseStack poseStack, final VertexConsumer vertexConsumer, final int packedLight, final int packedOverlay, final int color) {
		this.body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
