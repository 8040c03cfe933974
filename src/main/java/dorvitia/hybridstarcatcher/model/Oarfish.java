/*
 * Builds and poses a flat-shaded oarfish model whose spine is a chain of four segments and a tail,
 * each nested in the one before, with fins and head hung off them. createBodyLayer defines the
 * geometry, the constructor looks the same parts up by name, and renderToBuffer picks each frame
 * between a clock-driven swim cycle and the rest pose before drawing the whole tree from body. The
 * pose lives in the ModelPart rotation fields, so every render rewrites them and renderEmissive
 * reuses whatever the last one left. No entity state is read; the swim flag comes from
 * AquariumAnimationContext.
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

/**
 * Works for any entity type because no method here reads the entity.
 */
public class Oarfish<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat", "oarfish"), "main");
	/**
	 * Pivot of the whole fish at (0, 13, -16); resetToIdle zeroes it but animateSwimming never
	 * turns it, so the fish never tilts as one piece.
	 */
	private final ModelPart body;
	private final ModelPart torso;
	private final ModelPart segment_1;
	private final ModelPart segment_2;
	private final ModelPart segment_3;
	private final ModelPart segment_4;
	private final ModelPart dorsal_fin_4;
	private final ModelPart tail;
	private final ModelPart dorsal_fin_5;
	private final ModelPart dorsal_fin_3;
	private final ModelPart dorsal_fin_2;
	private final ModelPart dorsal_fin_1;
	private final ModelPart left_fin;
	private final ModelPart left_pectoral_fin;
	private final ModelPart right_pectoral_fin;
	private final ModelPart right_fin;
	private final ModelPart head;
	private final ModelPart mouth;
	private final ModelPart head_fin;

	/**
	 * Walks the tree in the same parent order that createBodyLayer builds, so each name here must
	 * match one added there under the same parent; segment_1 carries the head, the side and
	 * pectoral fins and dorsal_fin_1, while each later spine part carries one dorsal fin.
	 */
	public Oarfish(ModelPart root) {
		this.body = root.getChild("body");
		this.torso = this.body.getChild("torso");
		this.segment_1 = this.torso.getChild("segment_1");
		this.segment_2 = this.segment_1.getChild("segment_2");
		this.segment_3 = this.segment_2.getChild("segment_3");
		this.segment_4 = this.segment_3.getChild("segment_4");
		this.dorsal_fin_4 = this.segment_4.getChild("dorsal_fin_4");
		this.tail = this.segment_4.getChild("tail");
		this.dorsal_fin_5 = this.tail.getChild("dorsal_fin_5");
		this.dorsal_fin_3 = this.segment_3.getChild("dorsal_fin_3");
		this.dorsal_fin_2 = this.segment_2.getChild("dorsal_fin_2");
		this.dorsal_fin_1 = this.segment_1.getChild("dorsal_fin_1");
		this.left_fin = this.segment_1.getChild("left_fin");
		this.left_pectoral_fin = this.segment_1.getChild("left_pectoral_fin");
		this.right_pectoral_fin = this.segment_1.getChild("right_pectoral_fin");
		this.right_fin = this.segment_1.getChild("right_fin");
		this.head = this.segment_1.getChild("head");
		this.mouth = this.head.getChild("mouth");
		this.head_fin = this.head.getChild("head_fin");
	}

	/**
	 * Each segment sits at the rear face of its parent with its top edge level with the parent's
	 * top. segment_1 spans z -8..8, so segment_2 starts at z 8; segment_2's box runs y 0..8 from
	 * an offset of y -4, so its top is at -4 in segment_1, the same as segment_1's top; segment_3
	 * at y 3.5 with a -3.5..3.5 box again tops out at segment_2's y 0. Because the parts nest,
	 * turning one segment carries everything behind it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshDefinition = new MeshDefinition();
		PartDefinition partDefinition = meshDefinition.getRoot();

		// Body and torso are empty grouping parts; body's offset places the whole fish, and
		// segment_1 then moves the spine 8 further forward.
		PartDefinition body = partDefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 13.0F, -16.0F));

		PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

		PartDefinition segment_1 = torso.addOrReplaceChild("segment_1", CubeListBuilder.create().texOffs(66, 0)
		                                                                               .addBox(-2.0F, -4.0F, -8.0F, 4.0F, 8.0F, 16.0F,
		                                                                                       new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, -8.0F));

		PartDefinition segment_2 = segment_1.addOrReplaceChild("segment_2", CubeListBuilder.create().texOffs(66, 24)
		                                                                                   .addBox(-2.0F, 0.0F, 0.0F, 4.0F, 8.0F, 16.0F,
		                                                                                           new CubeDeformation(0.0F)), PartPose.offset(0.0F, -4.0F, 8.0F));

		PartDefinition segment_3 = segment_2.addOrReplaceChild("segment_3", CubeListBuilder.create().texOffs(72, 48)
		                                                                                   .addBox(-2.0F, -3.5F, 0.0F, 4.0F, 7.0F, 16.0F,
		                                                                                           new CubeDeformation(0.0F)), PartPose.offset(0.0F, 3.5F, 16.0F));

		PartDefinition segment_4 = segment_3.addOrReplaceChild("segment_4", CubeListBuilder.create().texOffs(72, 71)
		                                                                                   .addBox(-1.5F, -3.0F, 0.0F, 3.0F, 6.0F, 16.0F,
		                                                                                           new CubeDeformation(0.0F)), PartPose.offset(0.0F, -0.5F, 16.0F));

		// Boxes with a width of 0 are flat planes; each dorsal fin sits on its segment's top face
		// (y -3 here, the top of segment_4's -3..3 box) and is centred along it by z 8 with a
		// -8..8 box.
		segment_4.addOrReplaceChild("dorsal_fin_4", CubeListBuilder.create().texOffs(36, 93)
		                                                                                          .addBox(0.0F, -3.0F, -8.0F, 0.0F, 3.0F, 16.0F,
		                                                                                                  new CubeDeformation(0.0F)), PartPose.offset(0.0F, -3.0F,
		                                                                                                                                              8.0F));

		PartDefinition tail = segment_4.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 93)
		                                                                         .addBox(-1.0F, -2.0F, 0.0F, 2.0F, 4.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -1.0F, 16.0F));

		tail.addOrReplaceChild("dorsal_fin_5", CubeListBuilder.create().texOffs(68, 93)
		                                                                                    .addBox(0.0F, -3.0F, -8.0F, 0.0F, 3.0F, 16.0F,
		                                                                                            new CubeDeformation(0.0F)), PartPose.offset(0.0F, -2.0F, 8.0F));

		segment_3.addOrReplaceChild("dorsal_fin_3", CubeListBuilder.create().texOffs(100, 93)
		                                                                                         .addBox(0.0F, -3.0F, -8.0F, 0.0F, 3.0F, 16.0F,
		                                                                                                 new CubeDeformation(0.0F)), PartPose.offset(0.0F, -3.5F,
		                                                                                                                                             8.0F));

		// Offset y is 0 here rather than negative because segment_2's box runs downward from y 0,
		// so its top face is at its own origin.
		segment_2.addOrReplaceChild("dorsal_fin_2", CubeListBuilder.create().texOffs(106, 0)
		                                                                                         .addBox(0.0F, -3.0F, -8.0F, 0.0F, 3.0F, 16.0F,
		                                                                                                 new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F,
		                                                                                                                                             8.0F));

		segment_1.addOrReplaceChild("dorsal_fin_1", CubeListBuilder.create().texOffs(110, 71)
		                                                                                         .addBox(0.0F, -3.0F, -4.0F, 0.0F, 3.0F, 12.0F,
		                                                                                                 new CubeDeformation(0.0F)), PartPose.offset(0.0F, -4.0F,
		                                                                                                                                             0.0F));

		// The side fins' 0.3927 rad yaw is set on the part's own pose, so resetToIdle and
		// animateSwimming must restore or centre on that same value, with the right fin using its
		// negation.
		segment_1.addOrReplaceChild("left_fin", CubeListBuilder.create().texOffs(106, 36)
		                                                                                 .addBox(0.0F, -1.5F, 0.0F, 0.0F, 3.0F, 3.0F,
		                                                                                         new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, 1.0F,
		                                                                                                                                                -7.0F,
		                                                                                                                                                0.0F, 0.3927F,
		                                                                                                                                                0.0F));

		// The pectoral fins hang from segment_1's underside (y 4, the bottom of its -4..4 box) and
		// stretch 36 back; the left one uses the same texture area mirrored.
		segment_1.addOrReplaceChild("left_pectoral_fin",
		                                                               CubeListBuilder.create().texOffs(0, 52).mirror().addBox(0.0383F, -0.092F, -0.0081F, 0.0F, 5.0F, 36.0F,
		                                                                                                                       new CubeDeformation(0.0F)).mirror(false),
		                                                               PartPose.offset(1.5F, 4.0F, -7.0F));

		segment_1.addOrReplaceChild("right_pectoral_fin",
		                                                                CubeListBuilder.create().texOffs(0, 52).addBox(-0.0383F, -0.092F, -0.0081F, 0.0F, 5.0F, 36.0F,
		                                                                                                               new CubeDeformation(0.0F)),
		                                                                PartPose.offset(-1.5F, 4.0F, -7.0F));

		segment_1.addOrReplaceChild("right_fin", CubeListBuilder.create().texOffs(106, 36)
		                                                                                   .addBox(0.0F, -1.5F, 0.0F, 0.0F, 3.0F, 3.0F,
		                                                                                           new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F,
		                                                                                                                                                  1.0F,
		                                                                                                                                                  -7.0F, 0.0F,
		                                                                                                                                                  -0.3927F, 0.0F));

		// The head pivots at segment_1's front face (z -8) and extends 9 forward; the two
		// zero-width 1x1 boxes lie 0.01 outside the head's side faces at x ±2, the first with
		// mirrored texture.
		PartDefinition head = segment_1.addOrReplaceChild("head", CubeListBuilder.create().texOffs(106, 19)
		                                                                         .addBox(-2.0F, -4.75F, -9.0F, 4.0F, 8.0F, 9.0F,
		                                                                                 new CubeDeformation(0.0F)).texOffs(110, 86).mirror()
		                                                                         .addBox(-2.01F, -1.25F, -6.5F, 0.0F, 1.0F, 1.0F,
		                                                                                 new CubeDeformation(0.0F)).mirror(false).texOffs(110, 86)
		                                                                         .addBox(2.01F, -1.25F, -6.5F, 0.0F, 1.0F, 1.0F,
		                                                                                 new CubeDeformation(0.0F)),
		                                                  PartPose.offset(0.0F, 0.75F, -8.0F));

		// The mouth pivots at the head's lower front corner (y -4.75 + 8 = 3.25, z -9), and its
		// box reaches 3 up from there and 1 forward.
		head.addOrReplaceChild("mouth", CubeListBuilder.create().texOffs(66, 48)
		                                                                      .addBox(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
		                                              PartPose.offset(0.0F, 3.25F, -9.0F));

		// head_fin rises 19 from the head's top face (y -4.75) and runs 33 back, well past the
		// head's rear.
		head.addOrReplaceChild("head_fin", CubeListBuilder.create().texOffs(0, 0)
		                                                                            .addBox(0.0F, -19.0F, -3.0F, 0.0F, 19.0F, 33.0F,
		                                                                                    new CubeDeformation(0.0F)), PartPose.offset(0.0F, -4.75F, -4.0F));

		// UV offsets up to 110 with boxes 36 long need the 256 by 256 texture size given here.
		return LayerDefinition.create(meshDefinition, 256, 256);
	}

	/**
	 * Left empty so the pose depends only on the aquarium flag and the clock, never on the entity
	 * or limb values passed here.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Animation is handled in renderToBuffer
	}

	/**
	 * Sets each part to sin(movement * rate - phase) * amplitude with fixed rates and phases, so
	 * the pose is a pure function of time. Rotations it does not set, such as body, torso,
	 * segment_1's x and most z rotations, keep what they last had, which the shown code only sets
	 * through resetToIdle or the build pose.
	 */
	private void animateSwimming(float time) {
		float movement = time * 1.55F;
		// Spread waves across Y (yaw/lateral) and Z (roll/wing flap)
		// Tail has highest amplitude for undulation

		// Y rotation: lateral wave across body segments
		this.segment_1.yRot = (float) Math.sin(movement * 1.35F) * 0.035F;
		// Each later part lags the one before by about 0.7 rad and swings wider, and since a
		// parent's yaw carries to its children, the tail's heading is the sum of all five terms.
		// At movement * 1.35 = PI/2, segment_1 gives 0.035 rad while the tail's own term is
		// sin(1.571 - 2.85) * 0.23 ≈ -0.22 rad.
		this.segment_2.yRot = (float) Math.sin(movement * 1.35F - 0.75F) * 0.075F;
		this.segment_3.yRot = (float) Math.sin(movement * 1.35F - 1.45F) * 0.12F;
		this.segment_4.yRot = (float) Math.sin(movement * 1.35F - 2.15F) * 0.17F;
		this.tail.yRot = (float) Math.sin(movement * 1.35F - 2.85F) * 0.23F;

		// X rotation: subtle body curve for S-shape
		this.segment_2.xRot = (float) Math.sin(movement * 0.65F) * 0.012F;
		// Runs at about half the lateral rate (0.65 against 1.35), so the vertical bend and the
		// side sweep drift in and out of step over the cycle.
		this.segment_3.xRot = (float) Math.sin(movement * 0.65F - 0.5F) * 0.016F;
		this.segment_4.xRot = (float) Math.sin(movement * 0.65F - 1.0F) * 0.02F;
		this.tail.xRot = (float) Math.sin(movement * 0.65F - 1.4F) * 0.025F;

		// Z rotation: pectoral fins wing-like flap
		this.left_pectoral_fin.zRot = (float) Math.sin(movement * 0.9F) * 0.045F;
		// Negated so the two pectoral fins roll in opposite directions about their own z axes,
		// mirroring each other across the body.
		this.right_pectoral_fin.zRot = -(float) Math.sin(movement * 0.9F) * 0.045F;

		// X rotation: pectoral fins subtle forward/back motion
		this.left_pectoral_fin.xRot = (float) Math.sin(movement * 0.7F) * 0.025F;
		// Same sign on both sides, with the right fin 0.4 rad ahead, so the pair never moves in
		// exact lockstep.
		this.right_pectoral_fin.xRot = (float) Math.sin(movement * 0.7F + 0.4F) * 0.025F;

		// Y rotation: side fins sweep around their rest angle
		this.left_fin.yRot = 0.3927F + (float) Math.sin(movement * 1.0F) * 0.04F;
		// Centred on the build angle of ±0.3927 rad with opposite offsets, so each side fin sweeps
		// 0.04 rad either way around its rest yaw instead of jumping toward zero.
		this.right_fin.yRot = -0.3927F - (float) Math.sin(movement * 1.0F) * 0.04F;

		// X rotation: dorsal fins wave
		this.dorsal_fin_1.xRot = (float) Math.sin(movement * 1.4F) * 0.025F;
		// Each later dorsal fin lags 0.45 rad and gains 0.005 rad of amplitude, giving a ripple
		// that runs from head to tail.
		this.dorsal_fin_2.xRot = (float) Math.sin(movement * 1.4F - 0.45F) * 0.03F;
		this.dorsal_fin_3.xRot = (float) Math.sin(movement * 1.4F - 0.9F) * 0.035F;
		this.dorsal_fin_4.xRot = (float) Math.sin(movement * 1.4F - 1.35F) * 0.04F;
		this.dorsal_fin_5.xRot = (float) Math.sin(movement * 1.4F - 1.8F) * 0.045F;

		// Head: subtle Y movement, slower mouth and head fin motion
		this.head.yRot = -(float) Math.sin(movement * 1.35F) * 0.012F;
		// The head yaw just above is segment_1's wave negated; as a child of segment_1 the head
		// ends up at a net ±0.023 rad (0.035 - 0.012) at peak. The mouth and head fin run at the
		// slowest rates in the cycle.
		this.mouth.xRot = (float) Math.sin(movement * 0.45F) * 0.012F;
		this.head_fin.zRot = (float) Math.sin(movement * 0.55F) * 0.018F;
	}

	/**
	 * Writes all three rotations of every part back to the pose createBodyLayer builds, including
	 * the side fins' ±0.3927 rad yaw; because the ModelPart fields persist between renders,
	 * skipping this would freeze the fish in its last swim pose once swimming stops.
	 */
	private void resetToIdle() {
		this.body.xRot = 0.0F;
		this.body.yRot = 0.0F;
		this.body.zRot = 0.0F;
		this.torso.xRot = 0.0F;
		this.torso.yRot = 0.0F;
		this.torso.zRot = 0.0F;
		this.segment_1.xRot = 0.0F;
		this.segment_1.yRot = 0.0F;
		this.segment_1.zRot = 0.0F;
		this.segment_2.xRot = 0.0F;
		this.segment_2.yRot = 0.0F;
		this.segment_2.zRot = 0.0F;
		this.segment_3.xRot = 0.0F;
		this.segment_3.yRot = 0.0F;
		this.segment_3.zRot = 0.0F;
		this.segment_4.xRot = 0.0F;
		this.segment_4.yRot = 0.0F;
		this.segment_4.zRot = 0.0F;
		this.tail.xRot = 0.0F;
		this.tail.yRot = 0.0F;
		this.tail.zRot = 0.0F;
		this.dorsal_fin_1.xRot = 0.0F;
		this.dorsal_fin_1.yRot = 0.0F;
		this.dorsal_fin_1.zRot = 0.0F;
		this.dorsal_fin_2.xRot = 0.0F;
		this.dorsal_fin_2.yRot = 0.0F;
		this.dorsal_fin_2.zRot = 0.0F;
		this.dorsal_fin_3.xRot = 0.0F;
		this.dorsal_fin_3.yRot = 0.0F;
		this.dorsal_fin_3.zRot = 0.0F;
		this.dorsal_fin_4.xRot = 0.0F;
		this.dorsal_fin_4.yRot = 0.0F;
		this.dorsal_fin_4.zRot = 0.0F;
		this.dorsal_fin_5.xRot = 0.0F;
		this.dorsal_fin_5.yRot = 0.0F;
		this.dorsal_fin_5.zRot = 0.0F;
		this.left_fin.xRot = 0.0F;
		this.left_fin.yRot = 0.3927F;
		this.left_fin.zRot = 0.0F;
		this.right_fin.xRot = 0.0F;
		this.right_fin.yRot = -0.3927F;
		this.right_fin.zRot = 0.0F;
		this.left_pectoral_fin.xRot = 0.0F;
		this.left_pectoral_fin.yRot = 0.0F;
		this.left_pectoral_fin.zRot = 0.0F;
		this.right_pectoral_fin.xRot = 0.0F;
		this.right_pectoral_fin.yRot = 0.0F;
		this.right_pectoral_fin.zRot = 0.0F;
		this.head.xRot = 0.0F;
		this.head.yRot = 0.0F;
		this.head.zRot = 0.0F;
		this.mouth.xRot = 0.0F;
		this.mouth.yRot = 0.0F;
		this.mouth.zRot = 0.0F;
		this.head_fin.xRot = 0.0F;
		this.head_fin.yRot = 0.0F;
		this.head_fin.zRot = 0.0F;
	}

	/**
	 * Draws the same tree without setting a pose, so it shows whatever rotations the last
	 * renderToBuffer left; calling it after renderToBuffer in the same frame keeps both passes
	 * aligned. Light, overlay and colour go straight through.
	 */
	public void renderEmissive(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
	                           int color) {
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}

	/**
	 * The pose is set here once per draw; since the time comes from the system clock and not the
	 * entity, every oarfish drawn while swimming shares the same phase.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
	                           int color) {
		// Check if the aquarium context reports swimming
		boolean swimming = AquariumAnimationContext.isSwimming();

		// Time is wall-clock seconds folded into one period of the swim before the float
		// conversion, so the float keeps millisecond precision. Every wave turns at a whole
		// multiple of 1.55 * 0.05 rad/s, so the pose repeats after 2 * PI / (1.55 * 0.05) s (about
		// 81 s) and the fold does not jump.
		if (swimming) {
			// Pass real elapsed time (seconds)
			float time = (float) (System.currentTimeMillis() / 1000.0 % (2.0 * Math.PI / (1.55 * 0.05)));
			// Example: a clock reading of 100 s folds to 100 - 81.07 ≈ 18.93 s, and inside
			// animateSwimming movement becomes 18.93 * 1.55 ≈ 29.34.
			animateSwimming(time);
		} else {
			// Runs on every non-swimming draw, so the rest pose is restored even if the previous
			// frame was mid-stroke.
			resetToIdle();
		}

		// Rendering body alone draws the whole fish, since every other part is its descendant.
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
