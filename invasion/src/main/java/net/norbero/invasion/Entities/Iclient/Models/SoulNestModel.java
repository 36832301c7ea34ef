/*
 * Describes and animates a jointed client-side model. createBodyLayer lays out a tree of boxes
 * under one root part, and the constructor fetches parts from the root it is given by those same
 * names, so a name changed in one place must change in the other. Each animation pass runs a
 * per-part step over the parts reached from the root, turns the head, then applies the walk and
 * idle animations. Drawing the root carries every child along.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.SoulNestEntity;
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

public class SoulNestModel<T extends Entity> extends HierarchicalModel<T> {


	private final ModelPart soul_nest;
	private final ModelPart down;
	private final ModelPart torso;
	private final ModelPart eyes;
	private final ModelPart eye3;
	private final ModelPart eye4;
	private final ModelPart eye5;
	private final ModelPart eye6;
	private final ModelPart eye;
	private final ModelPart eye2;
	private final ModelPart head;
	private final ModelPart right_leg;
	private final ModelPart left_leg;


	/**
	 * Follows the parent chain that createBodyLayer builds. eye4, eye6 and eye2 come from their
	 * own eye parts, not from eyes, and the legs come from the root rather than from down. The
	 * sand boxes under down have no field and follow down's transform as its children.
	 */
	public SoulNestModel(ModelPart root) {
		this.soul_nest = root.m_171324_("soul_nest");
		this.down = soul_nest.m_171324_("down");
		this.torso = down.m_171324_("torso");
		this.eyes = torso.m_171324_("eyes");
		this.eye3 = eyes.m_171324_("eye3");
		this.eye4 = eye3.m_171324_("eye4");
		this.eye5 = eyes.m_171324_("eye5");
		this.eye6 = eye5.m_171324_("eye6");
		this.eye = eyes.m_171324_("eye");
		this.eye2 = eye.m_171324_("eye2");
		this.head = torso.m_171324_("head");
		this.right_leg = soul_nest.m_171324_("right_leg");
		this.left_leg = soul_nest.m_171324_("left_leg");
	}



	/**
	 * Positions are in model units and rotations are in radians. Each child's pose is relative to
	 * its parent, so turning down also moves torso, eyes and head.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root has no boxes. Its x tilt of 0.0436 rad, about 2.5 degrees, leans the whole
		// model.
		PartDefinition soul_nest = partdefinition.m_171599_("soul_nest", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 16.0F, 1.0F, 0.0436F, 0.0F, 0.0F));

		PartDefinition down = soul_nest.m_171599_("down", CubeListBuilder.m_171558_().m_171514_(1, 2).m_171488_(-4.0F, -10.0F, -2.0F, 9.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 0.0F, 1.0F, 0.0873F, 0.0F, 0.0F));

		down.m_171599_("sand7_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(5.0F, -12.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -8.0F, -2.0F, -0.1742F, 0.0076F, -0.0876F));

		down.m_171599_("sand6_r1", CubeListBuilder.m_171558_().m_171514_(25, 1).m_171488_(5.0F, -15.0F, -2.0F, 1.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -7.0F, 3.0F, 0.0433F, 0.0057F, -0.1308F));

		down.m_171599_("sand5_r1", CubeListBuilder.m_171558_().m_171514_(9, 18).m_171488_(1.0F, -10.0F, -2.0F, 2.0F, 13.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -9.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// Torso sits 25.5 units above down's origin and tilts 0.1745 rad, about 10 degrees. Head
		// and eyes inherit this tilt.
		PartDefinition torso = down.m_171599_("torso", CubeListBuilder.m_171558_().m_171514_(-1, 0).m_171488_(-4.975F, -0.525F, -2.9325F, 10.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -25.5F, -1.25F, 0.1745F, 0.0F, 0.0F));

		PartDefinition eyes = torso.m_171599_("eyes", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, -3.5F, -3.75F));

		// The three eyes share the 2x2x2 texture area at 24,22 and differ only in placement and
		// rotation.
		PartDefinition eye3 = eyes.m_171599_("eye3", CubeListBuilder.m_171558_().m_171514_(24, 22).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.5F, 1.5F, -2.25F, -0.1757F, -0.5257F, 0.9728F));

		// The 1-unit pupil is centred 0.51 in front of its eye's centre. Its front face lands at
		// -1.01, just ahead of the eye's front face at -1.0, so the two faces never coincide.
		eye3.m_171599_("eye4", CubeListBuilder.m_171558_().m_171514_(28, 30).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.4F, -0.51F));

		PartDefinition eye5 = eyes.m_171599_("eye5", CubeListBuilder.m_171558_().m_171514_(24, 22).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, 0.5F, -2.25F, -0.5182F, 0.4532F, -1.3255F));

		eye5.m_171599_("eye6", CubeListBuilder.m_171558_().m_171514_(28, 30).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.4F, -0.51F));

		PartDefinition eye = eyes.m_171599_("eye", CubeListBuilder.m_171558_().m_171514_(24, 22).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -0.5F, -2.25F, 0.3491F, 0.0F, 0.0F));

		eye.m_171599_("eye2", CubeListBuilder.m_171558_().m_171514_(28, 30).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.4F, -0.51F));

		torso.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.975F, 0.975F, -2.1825F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -6.5F, -3.75F, 0.0436F, 0.0F, 0.0F));

		soul_nest.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(1, 2).m_171488_(-2.05F, -1.245F, -2.6602F, 4.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.45F, -4.4634F, 0.7888F, -0.0436F, 0.0F, 0.0F));

		// Both legs hang from the root, not from down, so torso and head motion does not move
		// them. They share the texture area at 1,2 with down.
		soul_nest.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(1, 2).m_171488_(-2.0F, 3.1049F, -2.5999F, 4.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, -8.8181F, 0.7746F, -0.0436F, 0.0F, 0.0F));

		// 32 by 32 must match the texture image for the box offsets above to map correctly.
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	/**
	 * Each pass runs in this order: per-part step, head turn, walk, then idle. idleAnimationState
	 * is read through a cast, so an entity other than a SoulNestEntity throws ClassCastException.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		//Animations
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.applyHeadRotation(netHeadYaw, headPitch, ageInTicks);
		this.m_267799_(ModAnimationDefinier.SOUL_NEST_WALK, limbSwing, limbSwingAmount, 1.5f, 2.5f);
		this.m_233385_(((SoulNestEntity) entity).idleAnimationState, ModAnimationDefinier.SOUL_NEST_IDLE, ageInTicks, 1.0f);
	}
	/**
	 * Clamps yaw to -30..30 degrees and pitch to -25..45 degrees, then converts them to radians.
	 * For example, a yaw of 50 becomes 30, which is about 0.5236 rad.
	 */
	private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
		pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F);
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);

		this.head.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
		// Unlike yaw, pitch is added to the current x rotation, so the result builds on what the
		// earlier steps left there. For example, a pitch of 10 adds about 0.1745 rad.
		this.head.f_104203_ += pHeadPitch * ((float)Math.PI / 180F);
	}

	/**
	 * Every stored part descends from soul_nest, so drawing it renders the whole tree with the
	 * given light, overlay and colour.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		soul_nest.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		return this.soul_nest;
	}
}
