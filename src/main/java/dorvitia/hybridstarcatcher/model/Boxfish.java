/*
 * Builds and animates a small boxfish model. createBodyLayer defines a part tree: body, then
 * torso, then the dorsal fin, pelvic fin, two side fins, mouth and a tail that carries the tail
 * fin. The constructor looks those parts up by the same names. Posing happens in renderToBuffer
 * rather than the empty setupAnim: each draw asks AquariumAnimationContext whether the fish swims,
 * then either drives part rotations from the wall clock in animateSwimming or zeroes them in
 * resetToIdle. Rotations live on the model's ModelPart objects, so each draw overwrites what the
 * previous draw left.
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

public class Boxfish<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat", "boxfish"), "main");
	private final ModelPart body;
	private final ModelPart torso;
	private final ModelPart dorsal_fin;
	private final ModelPart pelvic_fin;
	private final ModelPart left_fin;
	private final ModelPart right_fin;
	private final ModelPart tail;
	private final ModelPart tail_fin;
	private final ModelPart mouth;

	/**
	 * Expects the root baked from createBodyLayer, since every name here must match one added
	 * there; tail_fin is looked up under tail because that is where it was added.
	 */
	public Boxfish(final ModelPart root) {
		this.body = root.getChild("body");
		this.torso = this.body.getChild("torso");
		this.dorsal_fin = torso.getChild("dorsal_fin");
		this.pelvic_fin = torso.getChild("pelvic_fin");
		this.left_fin = torso.getChild("left_fin");
		this.right_fin = torso.getChild("right_fin");
		this.tail = torso.getChild("tail");
		this.tail_fin = tail.getChild("tail_fin");
		this.mouth = torso.getChild("mouth");
	}

	public static LayerDefinition createBodyLayer() {
		final MeshDefinition meshdefinition = new MeshDefinition();
		final PartDefinition partdefinition = meshdefinition.getRoot();

		// An empty pivot at y 16.3333, z -0.4553 with no cubes; every other part hangs from it, so
		// turning body turns the whole fish.
		final PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 16.3333F, -0.4553F));

		// The main 3x3x5 box spans z -2.0447 to 2.9553. The two flat 0x1x1 planes sit at x ±1.51,
		// 0.01 outside the box's side faces at ±1.5, and the right one is mirrored so its texture
		// is flipped.
		final PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(12, 8).addBox(-1.51F, -0.8333F, -1.5447F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(12, 8).mirror().addBox(1.51F, -0.8333F, -1.5447F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).mirror(false)
				.texOffs(0, 0).addBox(-1.5F, -1.3333F, -2.0447F, 3.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// Each fin is an empty pivot plus an _r1 child holding the fixed tilt, here -0.3927 rad,
		// about -22.5 degrees. Animation writes only the pivot's rotation, which starts at zero,
		// so this resting tilt stays underneath it.
		final PartDefinition dorsal_fin = torso.addOrReplaceChild("dorsal_fin", CubeListBuilder.create(), PartPose.offset(0.0F, -1.2742F, 1.9065F));

		dorsal_fin.addOrReplaceChild("dorsal_fin_r1", CubeListBuilder.create().texOffs(4, 8).addBox(0.0F, -1.8337F, -0.575F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2F, -0.3927F, 0.0F, 0.0F));

		final PartDefinition pelvic_fin = torso.addOrReplaceChild("pelvic_fin", CubeListBuilder.create(), PartPose.offset(0.0F, 1.6075F, 1.9065F));

		pelvic_fin.addOrReplaceChild("pelvic_fin_r1", CubeListBuilder.create().texOffs(4, 8).addBox(0.0F, -0.1663F, -0.575F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2F, 0.3927F, 0.0F, 0.0F));

		// Side fin pivots sit at x ±1.5, on the torso's side faces; their _r1 children are turned
		// 0.7854 rad, 45 degrees, about y in opposite directions, and the right one is mirrored.
		final PartDefinition left_fin = torso.addOrReplaceChild("left_fin", CubeListBuilder.create(), PartPose.offset(1.5F, 0.6667F, -0.0447F));

		left_fin.addOrReplaceChild("left_fin_r1", CubeListBuilder.create().texOffs(8, 8).addBox(0.0F, -1.0F, -1.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.5165F, 0.0F, 0.4944F, 0.0F, 0.7854F, 0.0F));

		final PartDefinition right_fin = torso.addOrReplaceChild("right_fin", CubeListBuilder.create(), PartPose.offset(-1.5F, 0.6667F, -0.0447F));

		right_fin.addOrReplaceChild("right_fin_r1", CubeListBuilder.create().texOffs(8, 8).mirror().addBox(0.0F, -1.0F, -1.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false),
				PartPose.offsetAndRotation(-0.5165F, 0.0F, 0.4944F, 0.0F, -0.7854F, 0.0F));

		// The tail pivot at z 2.9553 is the torso's back face. Its one-long cube ends at z 1,
		// where tail_fin is attached, so turning tail also swings tail_fin.
		final PartDefinition tail = torso.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(4, 12).addBox(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -0.3333F, 2.9553F));

		tail.addOrReplaceChild("tail_fin", CubeListBuilder.create().texOffs(0, 8).addBox(0.0F, -1.5F, 0.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 1.0F));

		// The mouth pivot at z -2.0447 is the torso's front face, and its child is pitched -1.2217
		// rad, about -70 degrees.
		final PartDefinition mouth = torso.addOrReplaceChild("mouth", CubeListBuilder.create(), PartPose.offset(0.0F, 1.1667F, -2.0447F));

		mouth.addOrReplaceChild("mouth_r1", CubeListBuilder.create().texOffs(8, 12).addBox(-0.5F, -0.75F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.1409F, -0.2988F, -1.2217F, 0.0F, 0.0F));

		// The texture is 16x16, so every texOffs above addresses pixels in that sheet.
		return LayerDefinition.create(meshdefinition, 16, 16);
	}

	/**
	 * Left empty: the pose is set at draw time in renderToBuffer from the aquarium context, not
	 * from entity movement.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Animação sutil e lenta de nado
	 */
	private void animateSwimming(float seconds) {
		// Doubling seconds speeds every wave. For example tail.yRot uses time * 2.0, so it turns
		// at 4 rad/s and completes one sway in about 1.57 s.
		final float time = seconds * 2.0F;

		this.torso.yRot = (float) Math.sin(time * 1.2F) * 0.025F;
		this.torso.xRot = (float) Math.sin(time * 0.7F) * 0.01F;

		// Side fins flap in opposite z directions with the same 0.13 rad amplitude, so they mirror
		// each other, while their x pitch has the same sign on both.
		this.left_fin.zRot = (float) Math.sin(time * 3.0F) * 0.13F;
		this.right_fin.zRot = -(float) Math.sin(time * 3.0F) * 0.13F;
		this.left_fin.xRot = (float) Math.sin(time * 2.2F) * 0.06F;
		this.right_fin.xRot = (float) Math.sin(time * 2.2F) * 0.06F;

		this.dorsal_fin.xRot = (float) Math.sin(time * 2.0F) * 0.045F;
		this.pelvic_fin.xRot = -(float) Math.sin(time * 2.0F) * 0.045F;

		// The tail fin lags the tail by 0.8 rad, so the sway travels backward. At seconds 0,
		// tail.yRot is sin(-0.4) * 0.1, about -0.039, and tail_fin.yRot is sin(-1.2) * 0.16, about
		// -0.149.
		this.tail.yRot = (float) Math.sin(time * 2.0F - 0.4F) * 0.1F;
		this.tail_fin.yRot = (float) Math.sin(time * 2.0F - 1.2F) * 0.16F;

		this.mouth.xRot = (float) Math.sin(time * 0.9F) * 0.025F;
	}

	/**
	 * Posição de repouso (idle)
	 */
	private void resetToIdle() {
		// Zeroes all three axes of every part, including axes animateSwimming never writes, so a
		// fish that stops swimming drops its last swim pose instead of keeping it on the parts.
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

		this.dorsal_fin.xRot = 0.0F;
		this.dorsal_fin.yRot = 0.0F;
		this.dorsal_fin.zRot = 0.0F;
		this.pelvic_fin.xRot = 0.0F;
		this.pelvic_fin.yRot = 0.0F;
		this.pelvic_fin.zRot = 0.0F;

		this.tail.xRot = 0.0F;
		this.tail.yRot = 0.0F;
		this.tail.zRot = 0.0F;
		this.tail_fin.xRot = 0.0F;
		this.tail_fin.yRot = 0.0F;
		this.tail_fin.zRot = 0.0F;

		this.mouth.xRot = 0.0F;
		this.mouth.yRot = 0.0F;
		this.mouth.zRot = 0.0F;
	}

	/**
	 * The clock is folded in double before the cast to float. Raw seconds since the epoch run to
	 * ten digits, beyond the roughly seven a float holds, so without the fold sub-second steps
	 * would be lost. All boxfish drawn at the same instant share one pose, since time comes only
	 * from the clock.
	 */
	@Override
	public void renderToBuffer(final @NotNull PoseStack poseStack, final @NotNull VertexConsumer vertexConsumer, final int packedLight, final int packedOverlay, final int color) {
		// Verificar se está nadando
		boolean isSwimming = AquariumAnimationContext.isSwimming();

		// Time is the clock in seconds, not ticks, modulo one period of the swim. Every wave turns
		// at a whole multiple of 2.0 * 0.1 rad/s, so the pose repeats after 2 * PI / (2.0 * 0.1) s
		// (about 31 s) and the fold does not jump.
		if (isSwimming) {
			// Gerar tempo de animação baseado em System.currentTimeMillis()
			float seconds = (float) (System.currentTimeMillis() / 1000.0 % (2.0 * Math.PI / (2.0 * 0.1)));
			// Usar animateSwimming com o tempo gerado
			animateSwimming(seconds);
		} else {
			// Runs on every draw that is not swimming, overwriting any swim pose left from an
			// earlier frame.
			this.resetToIdle();
		}
		// Renderizar o modelo
		this.body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
