/*
 * Builds and animates a larger fish model. Its part tree runs from body to torso and then along a
 * chain of torso_2, tail and tail_fin, with fins and mouth hanging off torso. The constructor
 * fetches parts by the names createBodyLayer gives them. renderToBuffer asks
 * AquariumAnimationContext whether to swim, writes either clock-driven sine rotations or the rest
 * pose, and draws body with all of its descendants. Unlike the other parts, the two side fins rest
 * at a roll of ±0.2618 rad from the layer, and both animation paths keep that value as their
 * centre.
 */
package dorvitia.hybridstarcatcher.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dorvitia.hybridstarcatcher.compat.AquariumAnimationContext;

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

public class Tuna<T extends Entity> extends EntityModel<T> {
	/**
	 * Key for this model's layer; the part tree baked for it must contain every name the
	 * constructor asks for.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat", "tuna"), "main");
	private final ModelPart body;
	private final ModelPart torso;
	private final ModelPart torso_2;
	private final ModelPart tail;
	private final ModelPart tail_fin;
	private final ModelPart dorsal_fin;
	private final ModelPart left_fin;
	private final ModelPart mouth;
	private final ModelPart item;
	private final ModelPart pelvic_fin;
	private final ModelPart right_fin;

	/**
	 * Lookups follow the chain, so tail comes from torso_2 and item from mouth; reparenting a part
	 * in createBodyLayer means changing its lookup here too.
	 */
	public Tuna(ModelPart root) {
		this.body = root.getChild("body");
		this.torso = this.body.getChild("torso");
		this.torso_2 = this.torso.getChild("torso_2");
		this.tail = this.torso_2.getChild("tail");
		this.tail_fin = this.tail.getChild("tail_fin");
		this.dorsal_fin = this.torso.getChild("dorsal_fin");
		this.left_fin = this.torso.getChild("left_fin");
		this.mouth = this.torso.getChild("mouth");
		this.item = this.mouth.getChild("item");
		this.pelvic_fin = this.torso.getChild("pelvic_fin");
		this.right_fin = this.torso.getChild("right_fin");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(-0.0001F, 14.7796F, -4.1593F));
		// The 7x12x17 box at (0,0) takes 2*(7+17) = 48 by 17+12 = 29 texels, which is why tail
		// starts at u 48 and tail_fin at v 29 on the 128x128 texture.
		PartDefinition torso = body.addOrReplaceChild("torso",
				CubeListBuilder.create().texOffs(0, 0).addBox(-3.4999F, -7.7796F, -8.0907F, 7.0F, 12.0F, 17.0F, new CubeDeformation(0.0F))
						.texOffs(24, 29).addBox(-2.9999F, -7.7796F, -15.0907F, 6.0F, 11.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 0.0F));
		// Two flat fins at one point with roll ±0.5236, the first with mirrored UV, form a
		// symmetric pair fixed to torso; they have no fields and move only with torso.
		torso.addOrReplaceChild("torso_r1",
				CubeListBuilder.create().texOffs(58, 38).mirror().addBox(0.0F, -0.5F, -1.5F, 0.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).mirror(false),
				PartPose.offsetAndRotation(0.0001F, 4.2204F, -3.5907F, 0.2618F, 0.0F, -0.5236F));
		torso.addOrReplaceChild("torso_r2",
				CubeListBuilder.create().texOffs(58, 38).addBox(0.0F, -0.5F, -1.5F, 0.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0001F, 4.2204F, -3.5907F, 0.2618F, 0.0F, 0.5236F));
		// Pivot z 8.9093 is the rear face of torso's main box (-8.0907 + 17). tail's 7.0 is
		// torso_2's box depth, and tail_fin's 6.0 is the tail box's far end (-1 + 7), so each
		// segment yaws from its joint with the one before.
		PartDefinition torso_2 = torso.addOrReplaceChild("torso_2",
				CubeListBuilder.create().texOffs(50, 46).addBox(0.0F, -6.5F, 0.0F, 0.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
						.texOffs(24, 47).addBox(-3.0F, -5.5F, 0.0F, 6.0F, 10.0F, 7.0F, new CubeDeformation(0.0F))
						.texOffs(50, 54).addBox(0.0F, 4.5F, 0.0F, 0.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0001F, -1.2796F, 8.9093F));
		PartDefinition tail = torso_2.addOrReplaceChild("tail",
				CubeListBuilder.create().texOffs(48, 0).addBox(-2.5F, -4.0F, -1.0F, 5.0F, 8.0F, 7.0F, new CubeDeformation(0.0F))
						.texOffs(14, 56).addBox(0.0F, -5.0F, 0.5F, 0.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(58, 32).addBox(0.0F, 4.0F, 0.5F, 0.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -0.5F, 7.0F));
		tail.addOrReplaceChild("tail_fin",
				CubeListBuilder.create().texOffs(0, 29).addBox(0.0F, -7.5F, 0.0F, 0.0F, 15.0F, 12.0F, new CubeDeformation(0.0F))
						.texOffs(14, 62).addBox(-1.0F, 0.5F, 0.5F, 2.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 6.0F));
		PartDefinition dorsal_fin = torso.addOrReplaceChild("dorsal_fin",
				CubeListBuilder.create().texOffs(48, 15).addBox(0.0F, -5.1263F, -10.9656F, 0.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0001F, -7.6533F, 4.8749F));
		// The half turn about z makes this 10-high box extend the other way from the pivot;
		// pelvic_fin_r1 reuses the same texture region without the flip.
		dorsal_fin.addOrReplaceChild("dorsal_fin_r1",
				CubeListBuilder.create().texOffs(50, 32).addBox(0.001F, -0.9551F, -0.4279F, 0.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.6109F, 0.0F, 3.1416F));
		// The 0.2618 roll set here is the rest value that resetToIdle restores and animateSwimming
		// oscillates around, so changing it means changing both methods.
		PartDefinition left_fin = torso.addOrReplaceChild("left_fin", CubeListBuilder.create(), PartPose.offsetAndRotation(3.5001F, 0.2204F, -5.7907F, 0.0F, 0.0F, 0.2618F));
		left_fin.addOrReplaceChild("left_fin_r1",
				CubeListBuilder.create().texOffs(50, 28).addBox(-2.0F, 0.0F, -2.0F, 8.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.517F, 0.1294F, 2.7F, 0.0F, -0.6109F, 0.0F));
		// Pivot z -15.0907 is the front face of torso's second box, so the mouth sits on the
		// snout.
		PartDefinition mouth = torso.addOrReplaceChild("mouth",
				CubeListBuilder.create().texOffs(0, 56).addBox(-3.0F, -5.5F, -1.0F, 6.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0001F, 2.7204F, -15.0907F));
		// Holds no boxes, so it draws nothing itself, and it keeps this fixed pose because neither
		// animation path writes it.
		mouth.addOrReplaceChild("item", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -5.0F, 0.0F, 0.0F, 0.0F, -0.3927F));
		PartDefinition pelvic_fin = torso.addOrReplaceChild("pelvic_fin", CubeListBuilder.create(), PartPose.offset(0.0001F, 4.2204F, 5.9093F));
		pelvic_fin.addOrReplaceChild("pelvic_fin_r1",
				CubeListBuilder.create().texOffs(50, 32).addBox(0.0F, -1.5F, -0.4279F, 0.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
		PartDefinition right_fin = torso.addOrReplaceChild("right_fin", CubeListBuilder.create(), PartPose.offsetAndRotation(-3.4999F, 0.2204F, -5.7907F, 0.0F, 0.0F, -0.2618F));
		right_fin.addOrReplaceChild("right_fin_r1",
				CubeListBuilder.create().texOffs(50, 28).mirror().addBox(-6.0F, 0.0F, -2.0F, 8.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false),
				PartPose.offsetAndRotation(-0.517F, 0.1294F, 2.7F, 0.0F, 0.6109F, 0.0F));
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Animation is driven from renderToBuffer instead.
	}

	/**
	 * Amplitudes rise along the chain (torso_2 0.10, tail 0.22, tail_fin 0.34 rad), and each
	 * segment lags the previous one by 0.55 rad, so the bend travels tailward. At time 1, movement
	 * is 2.6 and tail_fin.yRot = sin(5.2 - 1.55) * 0.34 = sin(3.65) * 0.34 ≈ -0.166 rad.
	 */
	private void animateSwimming(float time) {
		float movement = time * 2.6F;

		torso.yRot = (float)Math.sin(movement * 1.35F) * 0.025F;
		torso.xRot = (float)Math.sin(movement * 0.7F) * 0.008F;

		torso_2.yRot = (float)Math.sin(movement * 2.0F - 0.45F) * 0.10F;
		tail.yRot = (float)Math.sin(movement * 2.0F - 1.0F) * 0.22F;
		tail_fin.yRot = (float)Math.sin(movement * 2.0F - 1.55F) * 0.34F;

		// Side fins swing 0.035 rad around their rest roll, and the right side subtracts both
		// terms so it stays the mirror of the left. Their pitch terms are identical, so both fins
		// pitch together.
		left_fin.zRot = 0.2618F + (float)Math.sin(movement * 1.1F) * 0.035F;
		right_fin.zRot = -0.2618F - (float)Math.sin(movement * 1.1F) * 0.035F;
		left_fin.xRot = (float)Math.sin(movement * 0.9F) * 0.025F;
		right_fin.xRot = (float)Math.sin(movement * 0.9F) * 0.025F;

		dorsal_fin.xRot = (float)Math.sin(movement * 0.8F) * 0.02F;
		// Pelvic runs 0.8 rad behind dorsal on the same wave, so the two do not tilt in step.
		pelvic_fin.xRot = (float)Math.sin(movement * 0.8F + 0.8F) * 0.02F;
		mouth.xRot = (float)Math.sin(movement * 0.55F) * 0.012F;
	}

	/**
	 * Restores the layer's rest rotations, including the ±0.2618 fin roll. Writing zero there
	 * would flatten the fins at idle and make them jump at every switch between states.
	 */
	private void resetToIdle() {
		body.xRot = 0.0F;
		body.yRot = 0.0F;
		body.zRot = 0.0F;

		torso.xRot = 0.0F;
		torso.yRot = 0.0F;
		torso.zRot = 0.0F;

		torso_2.xRot = 0.0F;
		torso_2.yRot = 0.0F;
		torso_2.zRot = 0.0F;

		tail.xRot = 0.0F;
		tail.yRot = 0.0F;
		tail.zRot = 0.0F;

		tail_fin.xRot = 0.0F;
		tail_fin.yRot = 0.0F;
		tail_fin.zRot = 0.0F;

		dorsal_fin.xRot = 0.0F;
		dorsal_fin.yRot = 0.0F;
		dorsal_fin.zRot = 0.0F;

		left_fin.xRot = 0.0F;
		left_fin.yRot = 0.0F;
		left_fin.zRot = 0.2618F;

		right_fin.xRot = 0.0F;
		right_fin.yRot = 0.0F;
		right_fin.zRot = -0.2618F;

		mouth.xRot = 0.0F;
		mouth.yRot = 0.0F;
		mouth.zRot = 0.0F;

		pelvic_fin.xRot = 0.0F;
		pelvic_fin.yRot = 0.0F;
		pelvic_fin.zRot = 0.0F;
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Pose fields are shared by every draw with this model, so they must be written here
		// before body.render reads them.
		boolean swimming = AquariumAnimationContext.isSwimming();

		if (swimming) {
			// Seconds are wrapped to one period of the swim before the float conversion, which keeps
			// float precision. Every wave turns at a whole multiple of 2.6 * 0.05 rad/s, so the pose
			// repeats after 2 * PI / (2.6 * 0.05) s (about 48 s) and the wrap does not jump.
			float time = (float) (System.currentTimeMillis() / 1000.0 % (2.0 * Math.PI / (2.6 * 0.05)));
			animateSwimming(time);
		} else {
			resetToIdle();
		}

		// Rendering body draws torso and every descendant, so this one call covers all parts.
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
