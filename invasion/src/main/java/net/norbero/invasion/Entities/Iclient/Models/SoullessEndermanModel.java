/*
 * Defines the mesh, texture layout and animations for a stretched, bent humanoid model with bone
 * sticks attached to its limbs. createBodyLayer builds seven named groups under a single root,
 * "soulless_enderman", on a 100x50 texture, and the constructor resolves those same names from the
 * baked part. Each frame, the animation override resets all parts and then applies a walk
 * animation and an idle animation, the idle one read from the entity's idleAnimationState.
 * Rendering and the root accessor both use only the root part.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.SoullessEndermanEntity;
import net.norbero.invasion.Entities.animations.ModAnimationDefinier;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class SoullessEndermanModel<T extends Entity> extends HierarchicalModel<T> {
	private final ModelPart soulless_enderman;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart headwear;
	private final ModelPart right_arm;
	private final ModelPart left_arm;
	private final ModelPart right_leg;
	private final ModelPart left_leg;
	/**
	 * Only the seven top-level groups are fetched. The bone and head helper parts follow their
	 * parents, so animations can address them only through those groups.
	 */
	public SoullessEndermanModel(ModelPart root) {
		this.soulless_enderman = root.m_171324_("soulless_enderman");
		this.body = this.soulless_enderman.m_171324_("body");
		this.head = this.soulless_enderman.m_171324_("head");
		this.headwear = this.soulless_enderman.m_171324_("headwear");
		this.right_arm = this.soulless_enderman.m_171324_("right_arm");
		this.left_arm = this.soulless_enderman.m_171324_("left_arm");
		this.right_leg = this.soulless_enderman.m_171324_("right_leg");
		this.left_leg = this.soulless_enderman.m_171324_("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root pivot is at y 34 and z -7, rather than the usual y 24. Since every group is
		// placed relative to it, the whole figure is shifted 10 units down and 7 units forward.
		PartDefinition soulless_enderman = partdefinition.m_171599_("soulless_enderman", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 34.0F, -7.0F));

		// The body is rotated 1.4835 rad (about 85 degrees) about x, so the 14-tall torso box lies
		// nearly horizontal.
		PartDefinition body = soulless_enderman.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(32, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -36.0F, -1.0F, 1.4835F, 0.0F, 0.0F));

		PartDefinition head = soulless_enderman.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -39.0F, 0.0F));

		// The pose puts this part's rotation point 36 units below the head pivot, while the cube
		// starts 47 units above that point. The -0.1745 rad (10 degree) tilt therefore acts over a
		// lever of roughly 43 units and shifts the cube sideways by about 7.5 units.
		PartDefinition head_r1 = head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -47.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.0F, 36.0F, -5.0F, 0.0436F, 0.0F, -0.1745F));

		PartDefinition bone5_r1 = head.m_171599_("bone5_r1", CubeListBuilder.m_171558_().m_171514_(96, 37).m_171480_().m_171488_(-0.5F, -3.0F, -0.5F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, 0.0F, -1.0F, -0.4054F, -0.179F, 2.9305F));

		PartDefinition bone4_r1 = head.m_171599_("bone4_r1", CubeListBuilder.m_171558_().m_171514_(96, 37).m_171480_().m_171488_(-0.5F, -3.0F, -0.5F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, -4.0F, -3.0F, 0.4382F, 0.0531F, 0.0693F));

		PartDefinition headwear = soulless_enderman.m_171599_("headwear", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -36.0F, 0.0F));

		// The -0.5 deformation shrinks the 8x8x8 box by 0.5 on each side, giving a 7x7x7 shell. It
		// uses the same offsets and tilt pattern as the head cube, with its pivot one unit further
		// in x and four units lower.
		PartDefinition headwear_r1 = headwear.m_171599_("headwear_r1", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, -47.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(8.0F, 40.0F, -5.0F, 0.0436F, 0.0F, -0.1745F));

		// This is a single 2x22x2 arm cube, placed far from its pivot and rotated on all three
		// axes, which gives it the long twisted reach.
		PartDefinition right_arm = soulless_enderman.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171488_(-4.6849F, 4.533F, 3.1623F, 2.0F, 22.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -35.0F, 12.0F, 0.4222F, -0.7977F, -0.2482F));

		PartDefinition bone7_r1 = right_arm.m_171599_("bone7_r1", CubeListBuilder.m_171558_().m_171514_(96, 37).m_171480_().m_171488_(-0.5F, -6.0F, -0.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.6849F, 1.533F, 0.1623F, 0.6825F, -0.3172F, 0.3665F));

		// Two cubes share one builder here. The bone starts at y 16.3171, which is 4.3171 + 12,
		// exactly where the 12-tall arm ends. Its x of 2.5985 is 0.5 in from the arm's 2.0985,
		// which centres the 1-wide bone in the 2-wide arm.
		PartDefinition left_arm = soulless_enderman.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171480_().m_171488_(2.0985F, 4.3171F, -7.9321F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(96, 37).m_171480_().m_171488_(2.5985F, 16.3171F, -7.4321F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.4414F, -36.4927F, -0.9297F, -0.0873F, -0.6109F, 0.0F));

		PartDefinition bone6_r1 = left_arm.m_171599_("bone6_r1", CubeListBuilder.m_171558_().m_171514_(96, 37).m_171480_().m_171488_(-0.5F, -3.0F, -0.5F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0985F, 2.3171F, -2.9321F, -1.2821F, -0.6038F, 0.5331F));

		// The same stacking is used here, but the upper cube is 13 tall while the bone starts 12
		// lower, at 17.9385. The two cubes therefore overlap by one unit.
		PartDefinition right_leg = soulless_enderman.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171488_(-2.414F, 5.9385F, -6.686F, 2.0F, 13.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(96, 37).m_171480_().m_171488_(-1.914F, 17.9385F, -6.186F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.0F, -36.0F, 0.0F, -0.3317F, 0.3678F, -0.1407F));

		PartDefinition bone3_r1 = right_leg.m_171599_("bone3_r1", CubeListBuilder.m_171558_().m_171514_(96, 37).m_171480_().m_171488_(-0.5F, -3.0F, -0.5F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.414F, 1.9385F, -1.686F, -0.6527F, 0.0531F, 0.0693F));

		// The left leg is a single 26-tall cube, unlike the right leg, which is split into an
		// upper cube and a bone.
		PartDefinition left_leg = soulless_enderman.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171480_().m_171488_(2.0F, 2.3763F, 4.4626F, 2.0F, 26.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, -35.0F, 10.0F, 0.3491F, 0.0F, 0.0F));

		PartDefinition bone8_r1 = left_leg.m_171599_("bone8_r1", CubeListBuilder.m_171558_().m_171514_(96, 37).m_171480_().m_171488_(-0.5F, -5.0F, -0.5F, 1.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, 0.3763F, 2.4626F, 0.6286F, 0.4239F, -0.5148F));

		return LayerDefinition.m_171565_(meshdefinition, 100, 50);
	}

	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// All parts are reset before the animations are applied, so each frame starts from the
		// poses defined in createBodyLayer.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// The walk animation uses the same limb-swing inputs and constants as the cow model, so
		// both creatures scale their walk the same way with movement.
		this.m_267799_(ModAnimationDefinier.SOULLESS_ENDERMAN_WALK, limbSwing, limbSwingAmount, 2f, 2.5f);
		// The cast requires a SoullessEndermanEntity; any other entity makes setup throw
		// ClassCastException before the idle animation runs.
		this.m_233385_(((SoullessEndermanEntity)entity).idleAnimationState, ModAnimationDefinier.SOULLESS_ENDERMAN_IDLE, ageInTicks, 1f);

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing starts at the root, and the child groups render recursively beneath it.
		soulless_enderman.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		// This root is also the part whose descendants the animation override resets every frame.
		return this.soulless_enderman;
	}
}
