/*
 * Defines a client model for the SoulerMiteEntity: a part tree built once in createBodyLayer, the
 * same tree bound by name in the constructor, and a per-frame pose step. Each frame the pose step
 * first runs a per-part call over everything below the root, then turns the bodyo part toward the
 * entity's head yaw and pitch, then plays a walk animation driven by limb swing and an idle
 * animation driven by the entity's idleAnimationState. Rendering and the hierarchy both start from
 * the single soulermite root, so every other part moves with it.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.SoulerMiteEntity;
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

public class SoulermiteModel<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Root of the tree; rendering and the root accessor both return or draw from this part.
	 */
	private final ModelPart soulermite;
	private final ModelPart rightleg;
	private final ModelPart bodyo;
	private final ModelPart leftleg;

	/**
	 * The root passed in must hold a child "soulermite" whose children include "rightleg",
	 * "leftleg" and "bodyo", the names createBodyLayer registers; renaming a part in one place but
	 * not the other breaks this lookup.
	 */
	public SoulermiteModel(ModelPart root) {
		this.soulermite = root.m_171324_("soulermite");
		this.rightleg = this.soulermite.m_171324_("rightleg");
		this.leftleg = this.soulermite.m_171324_("leftleg");
		this.bodyo = this.soulermite.m_171324_("bodyo");

	}
	/**
	 * Each PartPose of five numbers places a pivot; those of six also set rotations in radians,
	 * such as -1.5708 for -90 degrees, 0.5236 for 30, -0.7854 for -45 and 3.1416 for 180.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Every other part hangs below this one, so its offset of (0, 15, -3.5) shifts the whole
		// body.
		PartDefinition soulermite = partdefinition.m_171599_("soulermite", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 15.0F, -3.5F));

		PartDefinition bodyf = soulermite.m_171599_("bodyf", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.0462F, 11.3759F));

		PartDefinition bodyf_r1 = bodyf.m_171599_("bodyf_r1", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-0.5F, -1.5F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.4966F, -0.058F, -1.1345F, 0.0F, 0.0F));

		// Two cubes share this part: a 6x3x5 block starting at y 1 and a 5x1x5 slab directly above
		// it from y 0, both tilted by -0.1745 rad, about -10 degrees.
		PartDefinition bodytw = soulermite.m_171599_("bodytw", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, 1.0F, -2.5F, 6.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(1, 6).m_171488_(-2.5F, 0.0F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 1.5F, -0.1745F, 0.0F, 0.0F));

		PartDefinition bodyt = soulermite.m_171599_("bodyt", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 6.5F));

		PartDefinition bodyt3_r1 = bodyt.m_171599_("bodyt3_r1", CubeListBuilder.m_171558_().m_171514_(22, 24).m_171488_(-1.0F, -1.0F, 4.5F, 1.8F, 1.3F, 2.5F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.5F, -3.0F, 0.2182F, 0.0F, 0.0F));

		PartDefinition bodyt2_r1 = bodyt.m_171599_("bodyt2_r1", CubeListBuilder.m_171558_().m_171514_(19, 23).m_171488_(-1.4F, -2.0F, 1.5F, 2.8F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, -2.0F, 0.2182F, 0.0F, 0.0F));

		PartDefinition bodyt_r1 = bodyt.m_171599_("bodyt_r1", CubeListBuilder.m_171558_().m_171514_(18, 23).m_171488_(-1.5F, -3.0F, 1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, -5.0F, -0.0436F, 0.0F, 0.0F));

		// Only a pivot with no cubes of its own; its two children carry the mouth and front body,
		// so rotating bodyo in applyHeadRotation turns both together.
		PartDefinition bodyo = soulermite.m_171599_("bodyo", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition teeths_r1 = bodyo.m_171599_("teeths_r1", CubeListBuilder.m_171558_().m_171514_(53, 31).m_171488_(-2.0F, -1.5F, -4.5F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 25).m_171488_(-2.0F, -0.5F, -4.5F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 0.5F, 0.1745F, 0.0F, 0.0F));

		PartDefinition bodyone_r1 = bodyo.m_171599_("bodyone_r1", CubeListBuilder.m_171558_().m_171514_(15, 13).m_171488_(-2.0F, -3.3F, -4.5F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 0.5F, -0.0873F, 0.0F, 0.0F));

		// Empty pivot at z -3; its three leg cubes and the nested rightleg2 subtree all follow any
		// rotation set on rightleg.
		PartDefinition rightleg = soulermite.m_171599_("rightleg", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, -3.0F));

		PartDefinition rlbone_r1 = rightleg.m_171599_("rlbone_r1", CubeListBuilder.m_171558_().m_171514_(2, 13).m_171488_(-5.483F, -1.0F, -0.5F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.7F, 3.5F, 4.5F, 0.0F, 0.0F, -1.5708F));

		PartDefinition rlgt_r1 = rightleg.m_171599_("rlgt_r1", CubeListBuilder.m_171558_().m_171514_(6, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 4.0F, 3.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition rlgo_r1 = rightleg.m_171599_("rlgo_r1", CubeListBuilder.m_171558_().m_171514_(5, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 3.0F, 3.0F, 0.0F, 0.0F, -0.7854F));

		// Nested under rightleg, so its offset of (3.1618, 3.9057, 8.5171) is measured from
		// rightleg's pivot, not from the root.
		PartDefinition rightleg2 = rightleg.m_171599_("rightleg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.1618F, 3.9057F, 8.5171F, -3.1416F, 0.1745F, 3.1416F));

		PartDefinition rlbone_r2 = rightleg2.m_171599_("rlbone_r2", CubeListBuilder.m_171558_().m_171514_(2, 13).m_171488_(-5.5F, -1.0F, -0.5F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3448F, -0.4057F, -0.0171F, 0.0F, 0.0F, -1.5708F));

		PartDefinition rlgt_r2 = rightleg2.m_171599_("rlgt_r2", CubeListBuilder.m_171558_().m_171514_(6, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.4634F, 0.0943F, -1.5F, 0.0F, 0.0F, 0.5236F));

		PartDefinition rlgo_r2 = rightleg2.m_171599_("rlgo_r2", CubeListBuilder.m_171558_().m_171514_(5, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.4634F, -0.9057F, -1.5F, 0.0F, 0.0F, -0.7854F));

		// Turned 3.1416 rad, half a turn, about Y, so its children, whose cubes match the right
		// leg's, face the opposite way.
		PartDefinition leftleg = soulermite.m_171599_("leftleg", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.8964F, 4.75F, 1.0F, 0.0F, 3.1416F, 0.0F));

		PartDefinition rlbone_r3 = leftleg.m_171599_("rlbone_r3", CubeListBuilder.m_171558_().m_171514_(2, 13).m_171488_(-5.483F, -1.0F, -0.5F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.8964F, -1.25F, 0.5F, 0.0F, 0.0F, -1.5708F));

		PartDefinition lgt_r1 = leftleg.m_171599_("lgt_r1", CubeListBuilder.m_171558_().m_171514_(6, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.2713F, -0.75F, -0.9829F, 0.0F, 0.0F, 0.5236F));

		PartDefinition lgo_r1 = leftleg.m_171599_("lgo_r1", CubeListBuilder.m_171558_().m_171514_(5, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.7287F, -1.75F, -0.9829F, 0.0F, 0.0F, -0.7854F));

		PartDefinition leftleg2 = leftleg.m_171599_("leftleg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(7.2653F, -0.8443F, -4.4829F, 0.0F, -2.8798F, 0.0F));

		PartDefinition rlbone_r4 = leftleg2.m_171599_("rlbone_r4", CubeListBuilder.m_171558_().m_171514_(2, 13).m_171488_(-5.5F, -1.0F, -0.5F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3448F, -0.4057F, -0.0171F, 0.0F, 0.0F, -1.5708F));

		PartDefinition logt_r1 = leftleg2.m_171599_("logt_r1", CubeListBuilder.m_171558_().m_171514_(6, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.4634F, 0.0943F, -1.5F, 0.0F, 0.0F, 0.5236F));

		PartDefinition lgo_r2 = leftleg2.m_171599_("lgo_r2", CubeListBuilder.m_171558_().m_171514_(5, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.4634F, -0.9057F, -1.5F, 0.0F, 0.0F, -0.7854F));

		// The last two arguments, 67 and 35, give the texture size that the texture offsets above
		// index into.
		return LayerDefinition.m_171565_(meshdefinition, 67, 35);
	}
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs before the rotation and both animations so those steps start from what this
		// per-part pass leaves behind.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.applyHeadRotation(netHeadYaw, headPitch, ageInTicks);
		// Walk animation scaled by limbSwing and limbSwingAmount, with the two extra factors 1.5
		// and 2.5 passed through unchanged.
		this.m_267799_(ModAnimationDefinier.SOULERMITE_WALK, limbSwing, limbSwingAmount, 1.5f, 2.5f);
		// Idle animation timed by ageInTicks at speed 1, read from the entity's own
		// idleAnimationState.
		this.m_233385_(((SoulerMiteEntity) entity).idleAnimationState, ModAnimationDefinier.SOULERMITE_IDLE, ageInTicks, 1f);
	}

	/**
	 * pAgeInTicks is accepted but not read here.
	 */
	private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
		// Yaw is passed with bounds -30 and 30 degrees, pitch below with -25 and 45, before any
		// conversion.
		pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F);
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);

		// Degrees become radians by multiplying by pi/180, so a yaw of 30 becomes about 0.5236
		// rad; this value goes to one rotation field of bodyo and pitch to the other.
		this.bodyo.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
		this.bodyo.f_104203_ = pHeadPitch * ((float)Math.PI / 180F);
	}
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		soulermite.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		return soulermite;
	}
}
