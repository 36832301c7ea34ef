/*
 * Defines a client-side hierarchical mesh for the Soul Catcher mob and poses it from the entity
 * each frame. createBodyLayer builds a tree under the tilted root Bhoul on a 64 by 64 texture. The
 * tree holds a cube head with two sticks and two flat root planes, an upper group of four corner
 * sticks and a lower group of two angled sticks. The constructor fetches these parts by name.
 * m_6973_ adds the bounded head pitch to head and then runs walk and idle animations, and m_7695_
 * renders everything through Bhoul, which m_142109_ also returns.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.SoulCatcherEntity;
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

public class SoulCatcherModel<T extends Entity> extends HierarchicalModel<T> {
	private final ModelPart Bhoul;
	private final ModelPart head;
	private final ModelPart stick5;
	private final ModelPart stick7;
	private final ModelPart roots;
	private final ModelPart bones_up;
	private final ModelPart stick1;
	private final ModelPart stick2;
	private final ModelPart stick3;
	private final ModelPart stick4;
	private final ModelPart bones_down;
	private final ModelPart stick6;
	private final ModelPart stick8;

	/**
	 * Names and parents must match createBodyLayer: stick5, stick7 and roots under head, stick1 to
	 * stick4 under bones_up, and stick6 and stick8 under bones_down.
	 */
	public SoulCatcherModel(ModelPart root) {
		this.Bhoul = root.m_171324_("Bhoul");
		this.head = Bhoul.m_171324_("head");
		this.stick5 = head.m_171324_("stick5");
		this.stick7 = head.m_171324_("stick7");
		this.roots = head.m_171324_("roots");
		this.bones_up = Bhoul.m_171324_("bones_up");
		this.stick1 = bones_up.m_171324_("stick1");
		this.stick2 = bones_up.m_171324_("stick2");
		this.stick3 = bones_up.m_171324_("stick3");
		this.stick4 = bones_up.m_171324_("stick4");
		this.bones_down = Bhoul.m_171324_("bones_down");
		this.stick6 = bones_down.m_171324_("stick6");
		this.stick8 = bones_down.m_171324_("stick8");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Bhoul is pitched 0.2618 rad (15 degrees) about X, so every child, the head included,
		// inherits that tilt on top of its own rotation.
		PartDefinition Bhoul = partdefinition.m_171599_("Bhoul", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 8.0F, 4.0F, 0.2618F, 0.0F, 0.0F));

		// The head's own -0.1309 rad is also about X only, so it takes back half the root's tilt:
		// 0.2618 - 0.1309 = 0.1309 rad before any head pitch is added.
		PartDefinition head = Bhoul.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.6815F, -5.1764F, -0.1309F, 0.0F, 0.0F));

		PartDefinition stick5 = head.m_171599_("stick5", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-1.0F, -8.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 2.0F, 0.0F, 0.2182F, 0.0F, 0.0F));

		PartDefinition stick7 = head.m_171599_("stick7", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-1.0F, -9.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 3.0F, 0.0F, 0.2182F, 0.0F, 0.0F));

		PartDefinition roots = head.m_171599_("roots", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 4.0F, 0.0F));

		PartDefinition head_r1 = roots.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(18, 17).m_171488_(-2.0F, 1.0F, 0.0F, 4.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -1.0F, 0.5926F, 0.3744F, 0.2674F));

		PartDefinition head_r2 = roots.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(18, 17).m_171488_(-2.0F, 1.0F, 0.0F, 4.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -1.0F, 0.6109F, -0.4363F, -0.2618F));

		// bones_up holds only a pivot. Its four sticks sit at x plus or minus 7 and z -7.1764 or
		// 6.8236, and each box reaches outward from its pivot in x and z, away from the centre.
		PartDefinition bones_up = Bhoul.m_171599_("bones_up", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.0F, -5.0F));

		PartDefinition stick1 = bones_up.m_171599_("stick1", CubeListBuilder.m_171558_().m_171514_(9, 17).m_171488_(-2.0F, 0.0F, -2.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-7.0F, -2.6815F, -7.1764F));

		PartDefinition stick2 = bones_up.m_171599_("stick2", CubeListBuilder.m_171558_().m_171514_(9, 17).m_171488_(0.0F, 0.0F, -2.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(7.0F, -2.6815F, -7.1764F));

		PartDefinition stick3 = bones_up.m_171599_("stick3", CubeListBuilder.m_171558_().m_171514_(9, 17).m_171488_(0.0F, 0.0F, 0.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(7.0F, -2.6815F, 6.8236F));

		PartDefinition stick4 = bones_up.m_171599_("stick4", CubeListBuilder.m_171558_().m_171514_(9, 17).m_171488_(-2.0F, 0.0F, 0.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-7.0F, -2.6815F, 6.8236F));

		PartDefinition bones_down = Bhoul.m_171599_("bones_down", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 2.0F, -6.0F));

		// stick6 and stick8 are empty pivots whose child offsets cancel their x: stick6 at 5 plus
		// -5, and stick8 at -5 plus 5, both end at x 0. Both bones therefore sit on the centre
		// line but tilt opposite ways, 0.2182 and -0.3491 rad.
		PartDefinition stick6 = bones_down.m_171599_("stick6", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -4.6815F, -4.1764F));

		PartDefinition stick6_r1 = stick6.m_171599_("stick6_r1", CubeListBuilder.m_171558_().m_171514_(9, 17).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 4.0F, -2.0F, 0.2182F, 0.0F, 0.0F));

		PartDefinition stick8 = bones_down.m_171599_("stick8", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -4.6815F, 5.8236F));

		PartDefinition stick8_r1 = stick8.m_171599_("stick8_r1", CubeListBuilder.m_171558_().m_171514_(9, 17).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 4.0F, 2.0F, -0.3491F, 0.0F, 0.0F));

		// A 2 by 8 by 2 stick box at 0,28 uses 2+8 = 10 rows and ends at row 38, which needs this
		// 64-row sheet rather than 32.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * The cast means this model only works with SoulCatcherEntity. Steps run in order: m_233569_
	 * over every part, then the head pitch, then the walk with factors 2.0 and 2.5, then the idle
	 * animation from the entity's idleAnimationState.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.applyHeadRotation(headPitch);

		this.m_267799_(ModAnimationDefinier.BHOULWALK, limbSwing, limbSwingAmount, 2.0f, 2.5f);
		this.m_233385_(((SoulCatcherEntity) entity).idleAnimationState, ModAnimationDefinier.BHOULIDLE, ageInTicks, 1f);
	}

	/**
	 * headPitch arrives in degrees, is bounded to -25..45 by m_14036_, then scaled by pi/180. A
	 * pitch of 60 becomes 45, about 0.785 rad, which gives 0.785 - 0.1309 ≈ 0.654 rad on the
	 * head's X.
	 */
	private void applyHeadRotation(float pHeadPitch) {
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);
		// This adds to head's X rotation, so the -0.1309 rad set in createBodyLayer stays and a
		// pitch of 0 leaves the head there.
		this.head.f_104203_ += pHeadPitch * ((float)Math.PI / 180F);
	}

	/**
	 * Rendering Bhoul draws the whole tree, so a new part must sit under Bhoul to appear.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Bhoul.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		return Bhoul;
	}
}
