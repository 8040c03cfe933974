/*
 * Builds and animates a coelacanth model. createBodyLayer defines a body pivot holding a torso,
 * and from the torso hang a head, dorsal and pelvic fins, two side fins and a tail carrying the
 * tail fin. The constructor fetches those parts by the same names. Posing is done per draw in
 * renderToBuffer while setupAnim stays empty: a swimming fish gets clock-driven rotations from
 * animateSwimming and any other fish is zeroed by resetToIdle. Rotations are stored on the model's
 * ModelPart fields, so the reset step is what clears an earlier swim pose.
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

import org.jetbrains.annotations.NotNull;

public class Coelacanth<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat", "coelacanth"), "main");
	private final ModelPart body;
	private final ModelPart torso;
	private final ModelPart dorsal_fin;
	private final ModelPart head;
	private final ModelPart left_fin;
	private final ModelPart pelvic_fin;
	private final ModelPart right_fin;
	private final ModelPart tail;
	private final ModelPart tail_fin;

	/**
	 * Part names must match those added in createBodyLayer; tail_fin is fetched from tail, its
	 * parent there, not from torso.
	 */
	public Coelacanth(final ModelPart root) {
		this.body = root.getChild("body");
		this.torso = this.body.getChild("torso");
		this.dorsal_fin = torso.getChild("dorsal_fin");
		this.head = torso.getChild("head");
		this.left_fin = torso.getChild("left_fin");
		this.pelvic_fin = torso.getChild("pelvic_fin");
		this.right_fin = torso.getChild("right_fin");
		this.tail = torso.getChild("tail");
		this.tail_fin = tail.getChild("tail_fin");
	}

	public static LayerDefinition createBodyLayer() {
		final MeshDefinition meshdefinition = new MeshDefinition();
		final PartDefinition partdefinition = meshdefinition.getRoot();

		// An empty pivot at y 13.5, z -1.349 with no cubes, carrying every other part.
		final PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 13.5F, -1.349F));

		// The 5x7x12 torso box spans z -5.651 to 6.349 and has its top face at y -4.2835. The
		// second box is a flat plane at x 0 reaching from y -8.2835 up to that top face.
		final PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(0, 0).addBox(-2.5F, -4.2835F, -5.651F, 5.0F, 7.0F, 12.0F, new CubeDeformation(0.0F))
				.texOffs(0, 35).addBox(0.0F, -8.2835F, -1.651F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// This child is neither stored nor animated, so its -0.6109 rad tilt, about -35 degrees,
		// never changes.
		torso.addOrReplaceChild("torso_r1", CubeListBuilder.create().texOffs(38, 39).addBox(0.0F, -0.75F, 1.75F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.texOffs(18, 39).addBox(-0.5F, -0.25F, 0.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 1.9665F, -2.401F, -0.6109F, 0.0F, 0.0F));

		// The dorsal pivot sits on the torso's top face near the back. Its child carries a fixed
		// 0.7854 rad, 45-degree, pitch beneath the animated pivot rotation.
		final PartDefinition dorsal_fin = torso.addOrReplaceChild("dorsal_fin", CubeListBuilder.create(), PartPose.offset(0.0F, -4.2835F, 5.099F));

		dorsal_fin.addOrReplaceChild("dorsal_fin_r1", CubeListBuilder.create().texOffs(26, 39).addBox(0.0F, -1.5F, 1.75F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(10, 35)
						.addBox(-0.5F, -1.0F, 0.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 1.0F, 0.5F, 0.7854F, 0.0F, 0.0F));

		// Worked from the numbers, the head box lands at x -2 to 2 and z -11.651 to -5.651 in
		// torso space, ending at the torso's front face. The two flat side planes at x 3.05 and
		// -1.05 become ±2.05, just outside the head's sides.
		torso.addOrReplaceChild("head", CubeListBuilder.create().texOffs(34, 0).addBox(-1.0F, -7.5F, 4.0F, 4.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)).texOffs(18, 35)
						.addBox(3.05F, -5.25F, 6.25F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(18, 35).mirror().addBox(-1.05F, -5.25F, 6.25F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.mirror(false),
				PartPose.offset(-1.0F, 3.2165F, -15.651F));

		// Side pivots at x ±2.5 are the torso's side faces. Each child is yawed 1.1781 rad, 67.5
		// degrees, in opposite directions, and the right fin's boxes sit at negative x so they
		// reach outward.
		final PartDefinition left_fin = torso.addOrReplaceChild("left_fin", CubeListBuilder.create(), PartPose.offset(2.5F, 1.2165F, -5.151F));

		left_fin.addOrReplaceChild("left_fin_r1", CubeListBuilder.create().texOffs(40, 18).addBox(2.0F, -1.5F, 0.5F, 4.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).texOffs(34, 12)
						.addBox(0.0F, -1.0F, 0.0F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, -1.1781F, 0.0F));

		// The pelvic child is pitched -0.6981 rad, about -40 degrees.
		final PartDefinition pelvic_fin = torso.addOrReplaceChild("pelvic_fin", CubeListBuilder.create(), PartPose.offset(0.0F, 2.7165F, 5.599F));

		pelvic_fin.addOrReplaceChild("pelvic_fin_r1", CubeListBuilder.create().texOffs(32, 39).addBox(0.0F, -0.75F, 1.75F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(10, 39)
						.addBox(-0.5F, -0.25F, 0.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.75F, 0.0F, -0.6981F, 0.0F, 0.0F));

		final PartDefinition right_fin = torso.addOrReplaceChild("right_fin", CubeListBuilder.create(), PartPose.offset(-2.5F, 1.2165F, -5.151F));

		right_fin.addOrReplaceChild("right_fin_r1", CubeListBuilder.create().texOffs(40, 21).addBox(-6.0F, -1.5F, 0.5F, 4.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).texOffs(34, 15)
						.addBox(-4.0F, -1.0F, 0.0F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 1.1781F, 0.0F));

		// The tail pivot at z 6.349 is the torso's back face, and its 3x7x9 box runs back from
		// there.
		final PartDefinition tail = torso.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 19).addBox(-1.5F, -3.5F, 0.0F, 3.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -0.7835F, 6.349F));

		// The tail fin is a 0x12x8 plane attached 5.5 into the tail, so it spans z 5 to 13 and
		// reaches 4 past the tail's end at 9.
		tail.addOrReplaceChild("tail_fin", CubeListBuilder.create().texOffs(24, 19).addBox(0.0F, -6.0F, -0.5F, 0.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 5.5F));

		// The texture is 64x64, so the texOffs values above address pixels in that sheet.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * Left empty, because posing is decided in renderToBuffer from the aquarium context.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Animação sutil e lenta de nado
	 */
	private void animateSwimming(float seconds) {
		// The 1.6 factor sets the overall pace. For example the tail wave turns at 1.6 * 1.8 =
		// 2.88 rad/s, one sway in about 2.18 s, slower than the boxfish's.
		final float time = seconds * 1.6F;

		this.torso.yRot = (float) Math.sin(time * 1.1F) * 0.035F;
		this.torso.xRot = (float) Math.sin(time * 0.55F) * 0.012F;

		// The tail fin lags the tail by 0.7 rad so the sway runs backward. At seconds 0, tail.yRot
		// is sin(-0.5) * 0.16, about -0.077, and tail_fin.yRot is sin(-1.2) * 0.25, about -0.233.
		this.tail.yRot = (float) Math.sin(time * 1.8F - 0.5F) * 0.16F;
		this.tail_fin.yRot = (float) Math.sin(time * 1.8F - 1.2F) * 0.25F;

		// Side fins roll in opposite z directions with equal 0.08 rad amplitude, but pitch
		// together about x.
		this.left_fin.zRot = (float) Math.sin(time * 1.1F) * 0.08F;
		this.right_fin.zRot = -(float) Math.sin(time * 1.1F) * 0.08F;
		this.left_fin.xRot = (float) Math.sin(time * 0.9F) * 0.045F;
		this.right_fin.xRot = (float) Math.sin(time * 0.9F) * 0.045F;

		this.dorsal_fin.xRot = (float) Math.sin(time * 0.8F) * 0.03F;
		// The pelvic fin runs 1.0 rad ahead of the dorsal fin at the same rate, so the two never
		// peak together.
		this.pelvic_fin.xRot = (float) Math.sin(time * 0.8F + 1.0F) * 0.025F;

		// The head sways at most 0.012 rad, under one degree, against the torso's own 0.035 rad
		// yaw.
		this.head.yRot = (float) Math.sin(time * 0.7F) * 0.012F;
	}

	/**
	 * Posição de repouso (idle)
	 */
	private void resetToIdle() {
		// Clears every axis of every stored part, including axes animateSwimming never sets, so no
		// earlier swim pose survives on the parts.
		this.body.xRot = 0.0F;
		this.body.yRot = 0.0F;
		this.body.zRot = 0.0F;

		this.torso.xRot = 0.0F;
		this.torso.yRot = 0.0F;
		this.torso.zRot = 0.0F;

		this.dorsal_fin.xRot = 0.0F;
		this.dorsal_fin.yRot = 0.0F;
		this.dorsal_fin.zRot = 0.0F;

		this.head.xRot = 0.0F;
		this.head.yRot = 0.0F;
		this.head.zRot = 0.0F;

		this.left_fin.xRot = 0.0F;
		this.left_fin.yRot = 0.0F;
		this.left_fin.zRot = 0.0F;
		this.pelvic_fin.xRot = 0.0F;
		this.pelvic_fin.yRot = 0.0F;
		this.pelvic_fin.zRot = 0.0F;
		this.right_fin.xRot = 0.0F;
		this.right_fin.yRot = 0.0F;
		this.right_fin.zRot = 0.0F;

		this.tail.xRot = 0.0F;
		this.tail.yRot = 0.0F;
		this.tail.zRot = 0.0F;
		this.tail_fin.xRot = 0.0F;
		this.tail_fin.yRot = 0.0F;
		this.tail_fin.zRot = 0.0F;
	}

	/**
	 * The cast to float happens after the fold, keeping the value below about 79, where a float
	 * still resolves milliseconds. Raw epoch seconds would lose sub-second steps.
	 */
	@Override
	public void renderToBuffer(final @NotNull PoseStack poseStack, final @NotNull VertexConsumer vertexConsumer, final int packedLight, final int packedOverlay, final int color) {
		// Verificar se está nadando
		boolean isSwimming = AquariumAnimationContext.isSwimming();

		// Seconds taken from the clock modulo one period of the swim and shared by all instances.
		// Every wave turns at a whole multiple of 1.6 * 0.05 rad/s, so the pose repeats after
		// 2 * PI / (1.6 * 0.05) s (about 79 s) and the fold does not jump.
		if (isSwimming) {
			// Gerar tempo de animação baseado em System.currentTimeMillis()
			float seconds = (float) (System.currentTimeMillis() / 1000.0 % (2.0 * Math.PI / (1.6 * 0.05)));
			// Usar animateSwimming com o tempo gerado
			animateSwimming(seconds);
		} else {
			// Runs on each draw that is not swimming, so the fish snaps straight to its rest pose.
			this.resetToIdle();
		}
		// Renderizar o modelo
		this.body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
