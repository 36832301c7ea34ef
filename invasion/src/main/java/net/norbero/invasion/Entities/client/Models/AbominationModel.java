/*
 * Builds and animates the client-side model for AbominationEntity: a head, a single left arm, and
 * a body split into up and down groups. createBodyLayer defines the part tree on a 96 by 64
 * texture, and the constructor fetches named parts from the baked tree. On each frame, m_6973_
 * resets and then poses the parts, and m_7695_ draws everything from the Abomination root.
 */
package net.norbero.invasion.Entities.client.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.CAI.AbominationEntity;
import net.norbero.invasion.Entities.animations.ModAnimationDefinier;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class AbominationModel<T extends Entity> extends HierarchicalModel<T> {
	private final ModelPart Abomination;
	private final ModelPart head;
	private final ModelPart left_arm;
	private final ModelPart body;
	private final ModelPart down;
	private final ModelPart up;

	/**
	 * Lookups go down a single level, so down and up are fetched from body, not from the root.
	 * Each name must match one used in createBodyLayer.
	 */
	public AbominationModel(ModelPart root) {
		this.Abomination = root.m_171324_("Abomination");
		this.head = Abomination.m_171324_("head");
		this.left_arm = Abomination.m_171324_("left_arm");
		this.body = Abomination.m_171324_("body");
		this.down = body.m_171324_("down");
		this.up = body.m_171324_("up");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition Abomination = partdefinition.m_171599_("Abomination", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// This head pivot has no geometry of its own. The neck, spike and head boxes hang from it
		// as rotated _r1 parts, so turning the pivot swings all of them together.
		PartDefinition head = Abomination.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -25.0F, 2.0F));

		PartDefinition spike2_r1 = head.m_171599_("spike2_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.0F, -4.0F, -1.0F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 0.0F, 3.8F, 0.2182F, 0.0F, 0.0F));

		PartDefinition neck2_r1 = head.m_171599_("neck2_r1", CubeListBuilder.m_171558_().m_171514_(89, 1).m_171488_(-1.0F, -3.0F, 0.0F, 2.0F, 8.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -3.0F, 0.6545F, 0.0F, 0.0F));

		PartDefinition neck_r1 = head.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(88, 0).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.2182F, 0.0F, 0.0F));

		PartDefinition head_r1 = head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.9734F, -1.2213F, 0.0436F, 0.0F, 0.0F));

		PartDefinition left_arm = Abomination.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, 0.0F, 1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(5.0F, -19.0F, 0.0F));

		PartDefinition body = Abomination.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -14.0F, 0.0F));

		PartDefinition down = body.m_171599_("down", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// A single part can hold several boxes. Each texOffs sets the texture origin for the
		// addBox that follows it, so this part draws two boxes taken from two regions of the
		// texture.
		PartDefinition body2_r1 = down.m_171599_("body2_r1", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(-4.0F, -3.5F, -2.0F, 8.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(58, 7).m_171488_(-5.0F, 1.5F, -4.0F, 11.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.3459F, -1.4069F, 0.0436F, 0.0F, 0.0F));

		PartDefinition body4_r1 = down.m_171599_("body4_r1", CubeListBuilder.m_171558_().m_171514_(53, 20).m_171488_(-6.0F, 3.5F, -5.0F, 11.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.3459F, -1.4069F, 0.0005F, 0.0026F, -0.0058F));

		PartDefinition spike1_r1 = down.m_171599_("spike1_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.0F, -4.0F, -1.0F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 7.0F, 1.0F, -0.2618F, 0.0F, 0.0F));

		PartDefinition up = body.m_171599_("up", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition spike_r1 = up.m_171599_("spike_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.0F, -4.0F, -1.0F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 0.0F, 3.0F, -0.2618F, 0.0F, 0.0F));

		PartDefinition body_r1 = up.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, -6.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2182F, 0.0F, 0.0F));

		// The texture is 96 wide and 64 tall. Offsets such as texOffs(89, 1) only fit within this
		// wider sheet.
		return LayerDefinition.m_171565_(meshdefinition, 96, 64);
	}

	/**
	 * Parts are reset before posing so that rotations from the previous frame do not carry over.
	 * The cast assumes the model is only paired with AbominationEntity.
	 */
	@Override
	public void m_6973_(Entity pEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.m_142109_().m_171331_().forEach((modelPart -> modelPart.m_233569_()));
		this.applyHeadRotation(netHeadYaw, headPitch, ageInTicks);

		// With speed factor 2.0, this walk advances twice as far per unit of limbSwing as one at
		// 1.0. Its strength is limbSwingAmount times 2.5, capped at 1. The next line plays the
		// same DEVOURERWALK definition through the idle state, timed by ageInTicks instead of limb
		// movement, whenever that state is started.
		this.m_267799_(ModAnimationDefinier.DEVOURERWALK, limbSwing, limbSwingAmount, 2.0F, 2.5F);
		this.m_233385_(((AbominationEntity) pEntity).idleAnimationState, ModAnimationDefinier.DEVOURERWALK, ageInTicks, 1f);
	}

	/**
	 * Clamps yaw to between -30 and 30 degrees and pitch to between -25 and 45, then converts both
	 * to radians. Both values replace the head's rotations outright; the head pivot is built with
	 * no rotation, so nothing is lost. For example, a pitch of -40 becomes -25, about -0.4363 rad.
	 */
	private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
		pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F);
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);

		this.head.f_104204_ = pNetHeadYaw * ((float) Math.PI / 180F);
		this.head.f_104203_ = pHeadPitch * ((float) Math.PI / 180F);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Abomination.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * This root is used for the pose reset and as the tree the keyframe animations search for
	 * parts by name.
	 */
	@Override
	public ModelPart m_142109_() {
		return Abomination;
	}
}
