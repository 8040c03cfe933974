/*
 * Builds and poses a sunfish model: a tall, thin torso box with flat plane fins on its top,
 * bottom, sides and rear, all children of the torso under an empty body root. The constructor
 * looks the animated parts up by name, and renderToBuffer either runs a clock-driven swim cycle or
 * zeroes every rotation before drawing from body. The side and belly fins keep fixed angles on
 * extra *_r1 child parts, so zeroing their parents still leaves those angles in place.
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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * Works for any entity type because no method here reads the entity.
 */
public class OceanSunfish<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat", "ocean_sunfish"), "main");
	private final ModelPart body;
	private final ModelPart torso;
	private final ModelPart left_fin;
	private final ModelPart right_fin;
	private final ModelPart tail;
	private final ModelPart dorsal_fin;
	private final ModelPart pelvic_fin;

	/**
	 * Only the parts that animate are looked up; the *_r1 children from createBodyLayer hold fixed
	 * angles and are drawn through their parents without being stored.
	 */
	public OceanSunfish(ModelPart root) {
		this.body = root.getChild("body");
		this.torso = this.body.getChild("torso");
		this.left_fin = this.torso.getChild("left_fin");
		this.right_fin = this.torso.getChild("right_fin");
		this.tail = this.torso.getChild("tail");
		this.dorsal_fin = this.torso.getChild("dorsal_fin");
		this.pelvic_fin = this.torso.getChild("pelvic_fin");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshDefinition = new MeshDefinition();
		PartDefinition partDefinition = meshDefinition.getRoot();

		PartDefinition body = partDefinition.addOrReplaceChild("body", CubeListBuilder.create(),
		                                                       PartPose.offset(0.0F, 8.0F, 0.5F));

		// The main box spans y -16..16 and z -16..16 around the torso pivot; the two 8x14x1 plates
		// sit just in front of it (z -17) at y -16..-2 and 2..16, leaving a 4-tall gap between
		// them.
		PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(0, 0)
		                                                                      .addBox(-4.0F, -16.0F, -16.0F, 8.0F, 32.0F, 32.0F,
		                                                                              new CubeDeformation(0.0F)).texOffs(80, 0)
		                                                                      .addBox(-4.0F, -16.0F, -17.0F, 8.0F, 14.0F, 1.0F,
		                                                                              new CubeDeformation(0.0F)).texOffs(80, 15)
		                                                                      .addBox(-4.0F, 2.0F, -17.0F, 8.0F, 14.0F, 1.0F,
		                                                                              new CubeDeformation(0.0F)),
		                                               PartPose.offset(0.0F, 0.0F, 0.0F));

		PartDefinition left_fin = torso.addOrReplaceChild("left_fin", CubeListBuilder.create(),
		                                                  PartPose.offset(4.0F, 1.5F, -4.0F));

		// The 45° yaw (-0.7854 rad) lives on this child, so animating left_fin swings the already
		// angled plane about its pivot on the torso's side face (x 4); right_fin mirrors it with
		// +0.7854 and a box that extends toward -x.
		left_fin.addOrReplaceChild("left_fin_r1", CubeListBuilder.create().texOffs(80, 30)
		                                                         .addBox(0.0F, -4.5F, 0.0F, 8.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)),
		                           PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		PartDefinition right_fin = torso.addOrReplaceChild("right_fin", CubeListBuilder.create(),
		                                                   PartPose.offset(-4.0F, 1.5F, -4.0F));

		right_fin.addOrReplaceChild("right_fin_r1", CubeListBuilder.create().texOffs(80, 30).mirror()
		                                                           .addBox(-8.0F, -4.5F, 0.0F, 8.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)).mirror(false),
		                            PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		// A zero-width plane starting at the torso's rear face (z 16), 36 tall and 22 long.
		torso.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 64)
		                                               .addBox(0.0F, -18.0F, 0.0F, 0.0F, 36.0F, 22.0F,
		                                                       new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 16.0F));

		// The group's x -1 and the box's x 1 cancel, so the dorsal plane lies on the centre line
		// with its pivot on the top face (y -16); the pelvic group below uses y 16 on the bottom
		// face.
		torso.addOrReplaceChild("dorsal_fin", CubeListBuilder.create().texOffs(44, 64)
		                                                     .addBox(1.0F, -23.75F, -5.5F, 0.0F, 24.0F, 14.0F, new CubeDeformation(0.0F)),
		                        PartPose.offset(-1.0F, -16.0F, 14.5F));

		PartDefinition pelvic_fin = torso.addOrReplaceChild("pelvic_fin", CubeListBuilder.create(),
		                                                    PartPose.offset(-1.0F, 16.0F, 14.5F));

		// A PI turn about x flips this plane upside down so the belly fin hangs downward opposite
		// the dorsal fin; the x offset of 1 cancels the group's -1 to keep it on the centre line.
		pelvic_fin.addOrReplaceChild("pelvic_fin_r1", CubeListBuilder.create().texOffs(72, 64)
		                                                             .addBox(0.0F, -12.5F, -7.0F, 0.0F, 24.0F, 14.0F, new CubeDeformation(0.0F)),
		                             PartPose.offsetAndRotation(1.0F, 11.25F, 1.5F, 3.1416F, 0.0F, 0.0F));

		return LayerDefinition.create(meshDefinition, 128, 128);
	}

	/**
	 * Left empty so no entity or limb value ever reaches the pose.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Animation is handled in renderToBuffer
	}

	/**
	 * Torso rotations also turn every fin, since all are its children; body itself is never
	 * rotated here.
	 */
	private void animateSwimming(float time) {
		float movement = time * 1.15F;
		float mainStroke = (float) Math.sin(movement * 1.55F);
		// Adding HALF_PI makes this the cosine of the main stroke, so each fin's x tilt peaks as
		// its z swing crosses zero: at movement * 1.55 = PI/2 the dorsal fin is at zRot 0.24 rad
		// with xRot 0.
		float mainStrokeQuarter = (float) Math.sin(movement * 1.55F + Mth.HALF_PI);

		// Torso - gentle, fluid motion
		this.torso.yRot = (float) Math.sin(movement * 0.55F) * 0.012F;
		this.torso.xRot = (float) Math.sin(movement * 0.4F) * 0.008F;
		this.torso.zRot = (float) Math.sin(movement * 0.55F + 0.8F) * 0.010F;

		// Paired fins (dorsal-pelvic) - alternating "wing flap" motion
		this.dorsal_fin.zRot = mainStroke * 0.24F;
		// Negated so the dorsal and pelvic fins always swing to opposite sides, mirroring each
		// other.
		this.pelvic_fin.zRot = -mainStroke * 0.24F;
		this.dorsal_fin.xRot = mainStrokeQuarter * 0.065F;
		this.pelvic_fin.xRot = -mainStrokeQuarter * 0.065F;

		// Pectoral fins - gentle, quick fluttering
		float pectoralStroke = (float) Math.sin(movement * 1.05F + 0.35F);
		// Both pectoral fins share one stroke with opposite signs on both axes, so they move as
		// mirror images at a rate between the torso sway and the main stroke (1.05 against 0.55
		// and 1.55).
		this.left_fin.zRot = pectoralStroke * 0.045F;
		this.right_fin.zRot = -pectoralStroke * 0.045F;
		this.left_fin.xRot = pectoralStroke * 0.020F;
		this.right_fin.xRot = -pectoralStroke * 0.020F;

		// Tail - minimal, fluid undulation
		this.tail.yRot = (float) Math.sin(movement * 0.7F - 0.75F) * 0.020F;
	}

	/**
	 * Every stored part was built with zero rotation, so zeroing all three axes restores the build
	 * pose exactly while the fixed fin angles on the *_r1 children stay untouched.
	 */
	private void resetToIdle() {
		this.body.xRot = 0.0F;
		this.body.yRot = 0.0F;
		this.body.zRot = 0.0F;
		this.torso.xRot = 0.0F;
		this.torso.yRot = 0.0F;
		this.torso.zRot = 0.0F;
		this.left_fin.xRot = 0.0F;
		this.left_fin.yRot = 0.0F;
		this.left_fin.zRot = 0.0F;
		this.right_fin.xRot = 0.0F;
		this.right_fin.yRot = 0.0F;
		this.right_fin.zRot = 0.0F;
		this.tail.xRot = 0.0F;
		this.tail.yRot = 0.0F;
		this.tail.zRot = 0.0F;
		this.dorsal_fin.xRot = 0.0F;
		this.dorsal_fin.yRot = 0.0F;
		this.dorsal_fin.zRot = 0.0F;
		this.pelvic_fin.xRot = 0.0F;
		this.pelvic_fin.yRot = 0.0F;
		this.pelvic_fin.zRot = 0.0F;
	}

	/**
	 * The pose is rewritten on every draw from the system clock, so all sunfish drawn while
	 * swimming share one phase, and the persistent ModelPart fields return to rest on any
	 * non-swimming draw.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight,
	                           int packedOverlay, int color) {
		// Check if the aquarium context reports swimming
		boolean swimming = AquariumAnimationContext.isSwimming();

		// Time is folded to one period of the swim before the float conversion to keep millisecond
		// precision. Every wave turns at a whole multiple of 1.15 * 0.05 rad/s, so the pose repeats
		// after 2 * PI / (1.15 * 0.05) s (about 109 s) and the fold does not jump.
		if (swimming) {
			// Pass real elapsed time (seconds)
			float time = (float) (System.currentTimeMillis() / 1000.0 % (2.0 * Math.PI / (1.15 * 0.05)));
			// Example: a clock reading of 150 s folds to 150 - 109.27 ≈ 40.73 s, so movement
			// becomes 40.73 * 1.15 ≈ 46.84.
			animateSwimming(time);
		} else {
			resetToIdle();
		}

		// Drawing body draws the torso and every fin through the part tree.
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
