/*
 * Builds and drives a hierarchical model of named parts for a SoullessEvokerEntity.
 * createBodyLayer declares the part tree, and the constructor walks the same tree by name to keep
 * references to the parts that need them. m_6973_ runs once per call: it first runs a pass over
 * every part gathered from the root, then adds the head turn, then applies the idle keyframe
 * animation twice, from limb swing and from the entity's idle animation state. m_7695_ and
 * m_142109_ both work only through the single top part, SoullessEvoker, under which everything
 * else is nested.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.SoullessEvokerEntity;
import net.norbero.invasion.Entities.animations.SoullessAnimations2;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

/**
 * T may be any Entity, but m_6973_ casts its entity to SoullessEvokerEntity, so this model may
 * only be given entities of that type.
 */
public class SoullessEvokerModel<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Top of the kept part tree; m_142109_ returns it and m_7695_ draws through it, so every other
	 * part must sit beneath it.
	 */
	private final ModelPart SoullessEvoker;
	private final ModelPart body;
	private final ModelPart lowertorso;
	private final ModelPart Roots;
	private final ModelPart RootBone1;
	private final ModelPart RootBone2;
	private final ModelPart RootBone3;
	/**
	 * Parent of right_arm, head and bell, so all three follow any change made to it.
	 */
	private final ModelPart uppertorso;
	private final ModelPart right_arm;
	private final ModelPart below;
	private final ModelPart head;
	private final ModelPart nose;
	private final ModelPart bell;
	/**
	 * Taken from bell rather than from uppertorso, matching where createBodyLayer declares it.
	 */
	private final ModelPart bellmodel;

	/**
	 * Each lookup uses a field assigned on an earlier line as its parent, so the order of these
	 * assignments follows the tree from the top down. The strings must match the names declared in
	 * createBodyLayer exactly, including case ("Roots", "RootBone1"). Pieces with suffixes such as
	 * "_r1" are not kept, so they can only move with the part they hang from.
	 */
	public SoullessEvokerModel(ModelPart root) {
		this.SoullessEvoker = root.m_171324_("SoullessEvoker");
		this.body = this.SoullessEvoker.m_171324_("body");
		this.lowertorso = this.body.m_171324_("lowertorso");
		this.Roots = this.lowertorso.m_171324_("Roots");
		this.RootBone1 = this.Roots.m_171324_("RootBone1");
		this.RootBone2 = this.Roots.m_171324_("RootBone2");
		this.RootBone3 = this.Roots.m_171324_("RootBone3");
		this.uppertorso = this.body.m_171324_("uppertorso");
		this.right_arm = this.uppertorso.m_171324_("right_arm");
		this.below = this.right_arm.m_171324_("below");
		this.head = this.uppertorso.m_171324_("head");
		this.nose = this.head.m_171324_("nose");
		this.bell = this.uppertorso.m_171324_("bell");
		this.bellmodel = this.bell.m_171324_("bellmodel");
	}
	/**
	 * Every part kept in a local variable is a parent that receives further parts; calls whose
	 * result is dropped add leaf pieces only. The five groups built with an empty m_171558_() list
	 * (body, Roots, RootBone1 to RootBone3, right_arm, below, nose, bell) carry no cubes of their
	 * own and exist only to group and position their children.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// The mesh's own top gets exactly one child, SoullessEvoker, which matches the single
		// lookup on root in the constructor.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition SoullessEvoker = partdefinition.m_171599_("SoullessEvoker", CubeListBuilder.m_171558_().m_171514_(33, 0).m_171488_(-7.0F, 6.0F, -7.0F, 15.0F, 0.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 18.0F, 0.0F));

		// body holds both halves of the figure, lowertorso and uppertorso, so anything applied to
		// it moves the whole figure above the base.
		PartDefinition body = SoullessEvoker.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

		PartDefinition lowertorso = body.m_171599_("lowertorso", CubeListBuilder.m_171558_().m_171514_(16, 27).m_171488_(-4.0F, -21.0F, -3.0F, 8.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(0, 51).m_171488_(-4.0F, -20.0F, -3.0F, 8.0F, 17.0F, 6.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Roots groups three kept children, RootBone1 to RootBone3, plus two loose pieces declared
		// directly on it.
		PartDefinition Roots = lowertorso.m_171599_("Roots", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -11.0F, 0.0F));

		// This piece and the next are not stored in fields, so their placement can only change
		// through Roots or its parents.
		Roots.m_171599_("rootedBone1_r1", CubeListBuilder.m_171558_().m_171514_(76, 0).m_171488_(-1.1637F, -4.9926F, 0.0F, 5.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 9.0F, 1.0F, -3.1346F, 0.564F, 2.9921F));

		Roots.m_171599_("rootedBone_r1", CubeListBuilder.m_171558_().m_171514_(76, 0).m_171480_().m_171488_(-1.1637F, -4.9926F, 0.0F, 5.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, 3.0F, 0.0F, 0.2182F, 0.2618F, 0.6109F));

		// RootBone1, RootBone2 and RootBone3 each carry four pieces built from the same cube
		// lists, with different poses, so a change to one copy's cubes is not mirrored in the
		// others.
		PartDefinition RootBone1 = Roots.m_171599_("RootBone1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		RootBone1.m_171599_("bone_r1", CubeListBuilder.m_171558_().m_171514_(120, 45).m_171480_().m_171488_(-1.4483F, -0.6533F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.8353F, 5.1533F, 1.0F, 0.3816F, 1.0312F, 0.3554F));

		RootBone1.m_171599_("bone_r2", CubeListBuilder.m_171558_().m_171514_(120, 45).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.2197F, 10.3801F, 2.044F, 0.2838F, 1.1302F, 0.1056F));

		RootBone1.m_171599_("bone_r3", CubeListBuilder.m_171558_().m_171514_(120, 45).m_171488_(-1.4483F, -0.6533F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1647F, 0.6533F, 0.0F, 0.2456F, 0.3042F, 0.3533F));

		RootBone1.m_171599_("bone_r4", CubeListBuilder.m_171558_().m_171514_(83, 74).m_171488_(-1.0F, -7.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 0.0F, 0.0F, 0.0F, 0.1309F));

		// Unlike RootBone1, this group and RootBone3 are declared with the six-argument pose form,
		// turning the repeated pieces to a different direction.
		PartDefinition RootBone2 = Roots.m_171599_("RootBone2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, -1.0F, 0.0F, 0.829F, 0.0F));

		RootBone2.m_171599_("bone_r5", CubeListBuilder.m_171558_().m_171514_(120, 45).m_171480_().m_171488_(-1.4483F, -0.6533F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.8353F, 5.1533F, 1.0F, 0.3816F, 1.0312F, 0.3554F));

		RootBone2.m_171599_("bone_r6", CubeListBuilder.m_171558_().m_171514_(120, 45).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.2197F, 10.3801F, 2.044F, -0.0216F, 1.1302F, 0.1056F));

		RootBone2.m_171599_("bone_r7", CubeListBuilder.m_171558_().m_171514_(120, 45).m_171488_(-1.4483F, -0.6533F, -0.8F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1647F, 0.6533F, 0.0F, 0.2392F, -0.2047F, 0.2288F));

		RootBone2.m_171599_("bone_r8", CubeListBuilder.m_171558_().m_171514_(83, 74).m_171488_(-1.0F, -7.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 0.0F, 0.0F, -0.5672F, -0.0873F));

		PartDefinition RootBone3 = Roots.m_171599_("RootBone3", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.0F, 0.0F, -1.0F, 0.0F, 1.7453F, 0.0F));

		RootBone3.m_171599_("bone_r9", CubeListBuilder.m_171558_().m_171514_(120, 45).m_171480_().m_171488_(-1.4483F, -0.6533F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.8353F, 5.1533F, 1.0F, 0.2924F, 1.0666F, 0.102F));

		RootBone3.m_171599_("bone_r10", CubeListBuilder.m_171558_().m_171514_(120, 45).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.2197F, 10.3801F, 2.044F, -0.0075F, 0.0398F, 0.1684F));

		RootBone3.m_171599_("bone_r11", CubeListBuilder.m_171558_().m_171514_(120, 45).m_171488_(-1.4483F, -0.6533F, -0.8F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1647F, -0.3467F, 0.0F, 0.2392F, -0.2047F, 0.2288F));

		RootBone3.m_171599_("bone_r12", CubeListBuilder.m_171558_().m_171514_(83, 74).m_171488_(-1.0F, -7.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 0.0F, -0.2235F, -0.4506F, -0.1717F));

		// Declared with an offset of -21 on its middle coordinate, the same value used as the
		// first cube's start in lowertorso, placing this group at that height within body.
		PartDefinition uppertorso = body.m_171599_("uppertorso", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -21.0F, 0.0F, 0.0F, 0.0436F, 0.0F));

		uppertorso.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(16, 20).m_171488_(-4.0F, -3.5F, -3.5F, 8.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.5F, -1.0F, 0.2618F, 0.0F, 0.0F));

		uppertorso.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171488_(-4.0F, -5.0F, -3.0F, 8.0F, 10.0F, 6.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, -4.8935F, -1.4404F, 0.2618F, 0.0F, 0.0F));

		uppertorso.m_171599_("bone_r13", CubeListBuilder.m_171558_().m_171514_(83, 74).m_171488_(-1.0F, -7.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3491F));

		// right_arm is a group; its visible pieces are its own children, and "below" is nested
		// further under it so it follows the arm.
		PartDefinition right_arm = uppertorso.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -7.0F, 0.0F));

		right_arm.m_171599_("rootedBone_r2", CubeListBuilder.m_171558_().m_171514_(76, 0).m_171488_(-4.0F, -2.0F, 1.0F, 5.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 3.0F, -2.0F, 0.0F, 0.0F, 0.6545F));

		right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(40, 46).m_171488_(-2.0F, -6.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 6.0F, -1.0F, 0.0429F, -0.0058F, 0.1365F));

		// Declared with the same three values (-2, 6, -1) that right_arm_r1 uses in its pose
		// above, so this group starts where that piece is placed.
		PartDefinition below = right_arm.m_171599_("below", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 6.0F, -1.0F));

		below.m_171599_("rootedBone_r3", CubeListBuilder.m_171558_().m_171514_(77, 7).m_171488_(-4.0F, -2.0F, 1.0F, 5.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 9.0F, -2.0F, 0.121F, -0.6003F, -0.1684F));

		below.m_171599_("rootedBone_r4", CubeListBuilder.m_171558_().m_171514_(77, 7).m_171488_(-4.0F, -2.0F, 1.0F, 5.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 7.0F, -1.0F, 0.0F, 0.0F, 0.0436F));

		below.m_171599_("bone_connector_r1", CubeListBuilder.m_171558_().m_171514_(36, 0).m_171480_().m_171488_(-1.7156F, -1.8741F, 0.1719F, 3.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 1.75F, -0.25F, 0.0044F, 1.2599F, 0.1275F));

		below.m_171599_("bone_connector_r2", CubeListBuilder.m_171558_().m_171514_(36, 0).m_171488_(-1.5F, -3.0F, 1.0F, 3.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 3.0F, -1.0F, 0.0429F, -0.0058F, 0.1365F));

		below.m_171599_("right_below_r1", CubeListBuilder.m_171558_().m_171514_(40, 56).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 3.0F, 0.0F, 0.0433F, -0.0001F, 0.0057F));

		// head is the part the constructor keeps and m_6973_ turns with yaw and pitch; nose and
		// its two extra pieces move with it.
		PartDefinition head = uppertorso.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -16.0F, -5.0F, 0.0873F, 0.0F, 0.0F));

		head.m_171599_("bone_r14", CubeListBuilder.m_171558_().m_171514_(83, 74).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.0F, 0.0F, 0.2873F, 0.6855F, -0.1064F));

		head.m_171599_("bone_r15", CubeListBuilder.m_171558_().m_171514_(83, 74).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.0F, 1.0F, 0.4363F, 0.0F, 0.0F));

		PartDefinition nose = head.m_171599_("nose", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 4.0F, 0.0F));

		nose.m_171599_("nose_r1", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -5.0F, -0.2182F, 0.0F, 0.0F));

		// bell hangs from uppertorso, so it follows the upper body rather than the head.
		PartDefinition bell = uppertorso.m_171599_("bell", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -11.0F, -1.0F, -0.1745F, 0.0F, 3.1416F));

		bell.m_171599_("bones2_r1", CubeListBuilder.m_171558_().m_171514_(47, 2).m_171488_(1.0F, -6.0F, -11.0F, 0.0F, 10.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -2.4869F, 7.995F, 0.0F, -0.1745F, 0.0F));

		bell.m_171599_("bones1_r1", CubeListBuilder.m_171558_().m_171514_(47, 2).m_171488_(1.0F, -6.0F, -11.0F, 0.0F, 10.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.4869F, 7.995F, 0.0F, 0.1745F, 0.0F));

		// bellmodel is the last declaration and gets no children, so its result is not kept here;
		// the constructor still finds it under bell by this name.
		bell.m_171599_("bellmodel", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-3.0F, -8.0F, -3.0F, 6.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(96, 13).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.4869F, 7.995F));

		// The finished mesh is returned as a LayerDefinition; the constructor later receives the
		// root part built from it.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The head lines below add to the head's values with += instead of assigning them.
		// Whatever this pass leaves in those values is the base they add to, so this pass must
		// stay ahead of them.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The yaw and pitch arguments turn the head here. They are applied before the keyframe
		// animations, which may then change the head further.
		this.head.f_104204_ += netHeadYaw * ((float)Math.PI / 180F);
		// Worked example: a headPitch of 90 adds 90 * π / 180 ≈ 1.5708, and a netHeadYaw of 45
		// adds about 0.7854.
		this.head.f_104203_ += headPitch * ((float)Math.PI / 180F);
		// animations
		this.m_267799_(SoullessAnimations2.SOULLESSEVOKERIDLE, limbSwing, limbSwingAmount, 2.0F, 2.5F);
		// The idleAnimationState is read from the entity on every call, so the entity, not the
		// model, owns whether and when the idle animation runs.
		this.m_233385_(((SoullessEvokerEntity) entity).idleAnimationState, SoullessAnimations2.SOULLESSEVOKERIDLE, ageInTicks, 1.0F);
	}
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		SoullessEvoker.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	@Override
	public ModelPart m_142109_() {
		return SoullessEvoker;
	}
}
