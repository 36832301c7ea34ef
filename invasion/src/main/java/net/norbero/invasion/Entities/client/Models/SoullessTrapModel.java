/*
 * Builds and animates a client-side chest-shaped mesh for SoullessTrapEntity on a 64 by 64
 * texture. createBodyLayer declares a trappedchest root holding a base and a lid, with a knob and
 * a group of teeth under the lid. The constructor fetches the named parts back as fields. The
 * frame setup follows the same order as the player model: a per-part step over the tree, then look
 * angles written to the knob, then the walk and idle clips.
 */
package net.norbero.invasion.Entities.client.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.CAI.SoullessTrapEntity;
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

public class SoullessTrapModel<T extends Entity> extends HierarchicalModel<T> {
	private final ModelPart trappedchest;
	private final ModelPart base;
	private final ModelPart lid;
	private final ModelPart knob;
	private final ModelPart teeths;

	/**
	 * The names must match createBodyLayer. The teethN_r1 parts are not stored and move with
	 * teeths.
	 */
	public SoullessTrapModel(ModelPart root) {
		this.trappedchest = root.m_171324_("trappedchest");
		this.base = this.trappedchest.m_171324_("base");
		this.lid = this.trappedchest.m_171324_("lid");
		this.knob = this.lid.m_171324_("knob");
		this.teeths = this.lid.m_171324_("teeths");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition trappedchest = partdefinition.m_171599_("trappedchest", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 15.0F, 7.0F));

		// 3.1416 is about π, so the base is turned upside down about x. With the pivot x of -8,
		// the box from 1 to 15 spans -7..7, centred on the root.
		PartDefinition base = trappedchest.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171488_(1.0F, 0.0F, 1.0F, 14.0F, 10.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, 9.0F, 1.0F, 3.1416F, 0.0F, 0.0F));

		// The lid gets the same half-turn flip as the base and sits 9 units above it on y.
		PartDefinition lid = trappedchest.m_171599_("lid", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(1.0F, 0.0F, 0.0F, 14.0F, 5.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, 0.0F, 0.0F, 3.1416F, 0.0F, 0.0F));

		// The knob flips by π again inside the already flipped lid, so its total x rotation is
		// about a full turn.
		PartDefinition knob = lid.m_171599_("knob", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F,-2.0F, -0.5F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0F, 0.0F, 14.5F, 3.1416F, 0.0F, 0.0F));

		// The teeth group is tilted 0.1745 rad, about 10 degrees, about x.
		PartDefinition teeths = lid.m_171599_("teeths", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(2.0F, -2.0F, 12.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.75F, 0.0F, 0.1745F, 0.0F, 0.0F));

		PartDefinition teeth6_r1 = teeths.m_171599_("teeth6_r1", CubeListBuilder.m_171558_().m_171514_(1, 0).m_171488_(-1.0F, -1.25F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 0.25F, 8.5F, 0.1745F, 0.0F, 2.9671F));

		// A z rotation of 2.9671 is about 170 degrees, and teeth4_r1's -3.098 is about -177.5.
		// These teeth point nearly opposite to teeth3_r1 at -0.3927 (about -22.5 degrees) and
		// teeth2_r1 at 0.0436 (about 2.5 degrees).
		PartDefinition teeth5_r1 = teeths.m_171599_("teeth5_r1", CubeListBuilder.m_171558_().m_171514_(1, 0).m_171488_(-1.0F, -2.25F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(13.0F, 0.25F, 9.5F, 0.0F, 0.0F, 2.9671F));

		PartDefinition teeth4_r1 = teeths.m_171599_("teeth4_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -2.25F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(13.0F, 0.25F, 12.5F, 0.0F, 0.0F, -3.098F));

		PartDefinition teeth3_r1 = teeths.m_171599_("teeth3_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -2.25F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.0F, 0.25F, 12.5F, 0.0F, 0.0F, -0.3927F));

		PartDefinition teeth2_r1 = teeths.m_171599_("teeth2_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -3.25F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0F, 1.25F, 12.5F, 0.0F, 0.0F, 0.0436F));
	// The texture sheet is 64 by 64, half the player model's size.
	return LayerDefinition.m_171565_(meshdefinition, 64, 64);
}

	/**
	 * The entity is cast to SoullessTrapEntity, so any other Entity type throws
	 * ClassCastException. The walk factors are 1.5 and 2.5.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.applyHeadRotation(netHeadYaw, headPitch, ageInTicks);
		this.m_267799_(ModAnimationDefinier.SOULLESS_TRAP_WALK,limbSwing,limbSwingAmount,1.5F,2.5F);
		this.m_233385_(((SoullessTrapEntity) entity).idleAnimationState, ModAnimationDefinier.SOULLESS_TRAP_IDLE, ageInTicks, 1.0F);
	}

	/**
	 * Look angles go to the knob, not a head. For example, a pitch of -40 is held at -25, giving
	 * about -0.4363 rad added to the knob's x rotation.
	 */
	private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
		pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F);
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);
		this.knob.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
		this.knob.f_104203_ += pHeadPitch * ((float)Math.PI / 180F);
	}

	/**
	 * Passes all arguments unchanged to the trappedchest root.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		trappedchest.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Also walked by the setup step.
	 */
	@Override
	public ModelPart m_142109_() {
		return this.trappedchest;
	}
}
