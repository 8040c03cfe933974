/*
 * Builds and animates a small fish model. createBodyLayer describes a part tree with body at the
 * root, torso under it, and the fins and tail under torso. The constructor looks those parts up by
 * the same names, and renderToBuffer poses and draws them. Posing happens at draw time rather than
 * in setupAnim: each render asks AquariumAnimationContext whether to swim, then either writes
 * sine-wave rotations taken from the wall clock or zeroes every rotation, and finally renders
 * body, which carries all of its children. Since the pose depends only on the clock, swimming
 * instances drawn at the same moment move in step.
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

public class Squirrelfish<T extends Entity> extends EntityModel<T> {
	/**
	 * Key for this model's layer; the part tree baked for it must contain every name the
	 * constructor asks for.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat", "squirrelfish"), "main");
	private final ModelPart body;
	private final ModelPart torso;
	private final ModelPart dorsal_fin;
	private final ModelPart left_fin;
	private final ModelPart left_pectoral_fin;
	private final ModelPart right_pectoral_fin;
	private final ModelPart pelvic_fin;
	private final ModelPart right_fin;
	private final ModelPart tail;
	private final ModelPart tail_fin;

	/**
	 * Each getChild name must match a name from createBodyLayer under the same parent, so tail_fin
	 * is taken from tail, not torso; ModelPart.getChild throws when a name is missing.
	 */
	public Squirrelfish(ModelPart root) {
		this.body = root.getChild("body");
		this.torso = this.body.getChild("torso");
		this.dorsal_fin = this.torso.getChild("dorsal_fin");
		this.left_fin = this.torso.getChild("left_fin");
		this.left_pectoral_fin = this.torso.getChild("left_pectoral_fin");
		this.right_pectoral_fin = this.torso.getChild("right_pectoral_fin");
		this.pelvic_fin = this.torso.getChild("pelvic_fin");
		this.right_fin = this.torso.getChild("right_fin");
		this.tail = this.torso.getChild("tail");
		this.tail_fin = this.tail.getChild("tail_fin");
	}

	/**
	 * Parts ending in _r1 carry a fixed tilt at zero offset below an empty pivot part. The pivot's
	 * rotation starts at zero, so angles written by animateSwimming rotate on top of the tilt
	 * instead of replacing it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 16.5F, -2.3965F));
		// Box UVs use the standard layout, a footprint of 2*(width+depth) by depth+height texels.
		// The 2x3x4 box at (0,0) spans u 0-12 and v 0-7, which is why other boxes start at u 12 or
		// v 7. mirror() flips the UV of the left copy, and mirror(false) turns it off again so the
		// large box after it is not flipped.
		PartDefinition torso = body.addOrReplaceChild("torso",
				CubeListBuilder.create()
						.texOffs(12, 0).addBox(-1.0F, -0.5F, -1.375F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
						.texOffs(12, 10).addBox(1.01F, 0.0F, -0.875F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.texOffs(12, 10).mirror().addBox(-1.01F, 0.0F, -0.875F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).mirror(false)
						.texOffs(0, 0).addBox(-1.0F, -1.5F, -0.375F, 2.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 0.0F));
		torso.addOrReplaceChild("dorsal_fin",
				CubeListBuilder.create()
						.texOffs(12, 3).addBox(0.0F, -1.5F, -0.0215F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(6, 7).addBox(0.0F, -2.0F, -3.2715F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -1.5F, 2.8965F));
		// Side fins pivot at x = ±1, the torso box's side faces, with opposite fixed yaw on their
		// _r1 children so the pair is symmetric.
		PartDefinition left_fin = torso.addOrReplaceChild("left_fin", CubeListBuilder.create(), PartPose.offset(1.0F, 0.5F, 0.375F));
		left_fin.addOrReplaceChild("left_fin_r1",
				CubeListBuilder.create().texOffs(12, 7).addBox(0.0F, -0.5F, 0.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.3927F, 0.0F));
		PartDefinition left_pectoral_fin = torso.addOrReplaceChild("left_pectoral_fin", CubeListBuilder.create(), PartPose.offset(0.15F, 1.5F, -0.025F));
		left_pectoral_fin.addOrReplaceChild("left_pectoral_fin_r1",
				CubeListBuilder.create().texOffs(6, 12).addBox(-0.0351F, -0.1541F, -0.051F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.1615F, 0.0665F, -0.3873F));
		PartDefinition right_pectoral_fin = torso.addOrReplaceChild("right_pectoral_fin", CubeListBuilder.create(), PartPose.offset(-0.15F, 1.5F, -0.025F));
		right_pectoral_fin.addOrReplaceChild("right_pectoral_fin_r1",
				CubeListBuilder.create().texOffs(6, 12).mirror().addBox(0.0351F, -0.1541F, -0.051F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.1615F, -0.0665F, 0.3873F));
		torso.addOrReplaceChild("pelvic_fin",
				CubeListBuilder.create().texOffs(6, 12).addBox(0.0F, -0.5855F, -0.7349F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 1.5F, 3.625F));
		PartDefinition right_fin = torso.addOrReplaceChild("right_fin", CubeListBuilder.create(), PartPose.offset(-1.0F, 0.5F, 0.375F));
		right_fin.addOrReplaceChild("right_fin_r1",
				CubeListBuilder.create().texOffs(12, 7).addBox(0.0F, -0.5F, 0.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, -0.3927F, 0.0F));
		// Pivot z 3.6465 plus the box start -0.0214 puts the tail box at z 3.625, the rear face of
		// the torso's 4-deep box (-0.375 + 4). tail_fin's 0.9785 likewise reaches the tail box's
		// far face, so each yaw swings from a joint.
		PartDefinition tail = torso.addOrReplaceChild("tail",
				CubeListBuilder.create().texOffs(10, 12).addBox(-0.5F, -1.0F, -0.0214F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 3.6465F));
		PartDefinition tail_fin = tail.addOrReplaceChild("tail_fin", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.9785F));
		tail_fin.addOrReplaceChild("tail_fin_r1",
				CubeListBuilder.create().texOffs(0, 7).addBox(-1.0F, -2.2374F, -0.7626F, 0.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, 0.0F, 0.0F, -0.7854F, 0.0F, 0.0F));
		// Texture is 32x32; the UV footprints above must stay inside it.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Animation is driven from renderToBuffer instead.
	}

	/**
	 * Amplitude grows toward the rear (torso 0.04, tail 0.18, tail_fin 0.30 rad), and each later
	 * segment lags in phase (-0.45, then -1.15), so a wave travels back along the body. At time 1,
	 * movement is 2.35 and tail.yRot = sin(4.8375) * 0.18 ≈ -0.179 rad. Axes not written here keep
	 * their last value, which the layer pose and resetToIdle leave at zero.
	 */
	private void animateSwimming(float time) {
		float movement = time * 2.35F;

		torso.yRot = (float)Math.sin(movement * 1.55F) * 0.04F;
		torso.xRot = (float)Math.sin(movement * 0.8F) * 0.012F;

		tail.yRot = (float)Math.sin(movement * 2.25F - 0.45F) * 0.18F;
		tail_fin.yRot = (float)Math.sin(movement * 2.25F - 1.15F) * 0.30F;

		left_fin.xRot = (float)Math.sin(movement * 1.9F) * 0.05F;
		// The right fin's roll is negated so the pair rolls in opposite directions, and its pitch
		// is shifted 0.3 rad so the two strokes do not coincide.
		right_fin.xRot = (float)Math.sin(movement * 1.9F + 0.3F) * 0.05F;
		left_fin.zRot = (float)Math.sin(movement * 2.0F) * 0.07F;
		right_fin.zRot = -(float)Math.sin(movement * 2.0F) * 0.07F;

		// Pectoral pair follows the same pattern, with a 0.35 rad shift on pitch and negated roll.
		left_pectoral_fin.xRot = (float)Math.sin(movement * 2.25F) * 0.06F;
		right_pectoral_fin.xRot = (float)Math.sin(movement * 2.25F + 0.35F) * 0.06F;
		left_pectoral_fin.zRot = (float)Math.sin(movement * 2.10F) * 0.05F;
		right_pectoral_fin.zRot = -(float)Math.sin(movement * 2.10F) * 0.05F;

		// Dorsal and pelvic share one wave with opposite signs, so they tilt against each other.
		dorsal_fin.xRot = (float)Math.sin(movement * 1.15F) * 0.025F;
		pelvic_fin.xRot = -(float)Math.sin(movement * 1.15F) * 0.025F;
	}

	/**
	 * Every rotation of the animated parts rests at zero in the layer, so zeroing them all returns
	 * exactly to the rest pose when swimming stops.
	 */
	private void resetToIdle() {
		body.xRot = 0.0F;
		body.yRot = 0.0F;
		body.zRot = 0.0F;

		torso.xRot = 0.0F;
		torso.yRot = 0.0F;
		torso.zRot = 0.0F;

		dorsal_fin.xRot = 0.0F;
		dorsal_fin.yRot = 0.0F;
		dorsal_fin.zRot = 0.0F;

		left_fin.xRot = 0.0F;
		left_fin.yRot = 0.0F;
		left_fin.zRot = 0.0F;

		right_fin.xRot = 0.0F;
		right_fin.yRot = 0.0F;
		right_fin.zRot = 0.0F;

		left_pectoral_fin.xRot = 0.0F;
		left_pectoral_fin.yRot = 0.0F;
		left_pectoral_fin.zRot = 0.0F;

		right_pectoral_fin.xRot = 0.0F;
		right_pectoral_fin.yRot = 0.0F;
		right_pectoral_fin.zRot = 0.0F;

		pelvic_fin.xRot = 0.0F;
		pelvic_fin.yRot = 0.0F;
		pelvic_fin.zRot = 0.0F;

		tail.xRot = 0.0F;
		tail.yRot = 0.0F;
		tail.zRot = 0.0F;

		tail_fin.xRot = 0.0F;
		tail_fin.yRot = 0.0F;
		tail_fin.zRot = 0.0F;
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Pose fields are shared by every draw with this model, so they must be written here
		// before body.render reads them.
		boolean swimming = AquariumAnimationContext.isSwimming();

		if (swimming) {
			// Seconds are wrapped to one period of the swim before the float conversion, which keeps
			// float precision. Every wave turns at a whole multiple of 2.35 * 0.05 rad/s, so the pose
			// repeats after 2 * PI / (2.35 * 0.05) s (about 53 s) and the wrap does not jump.
			float time = (float) (System.currentTimeMillis() / 1000.0 % (2.0 * Math.PI / (2.35 * 0.05)));
			animateSwimming(time);
		} else {
			resetToIdle();
		}

		// Rendering body draws torso and every descendant, so this one call covers all parts.
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
