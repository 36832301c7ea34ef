/*
 * Defines and drives a client-side entity model for BrokenCataclysmEntity. createBodyLayer builds
 * one part tree under a single "cataclysm" part on a 512 by 512 texture. That tree holds three
 * phase groups of flat panels and small dust cubes, a tentacle group of three jointed arms, and a
 * cloud group. The constructor receives the baked root and resolves named parts from it, so every
 * name it asks for must exist at the same place in the tree that createBodyLayer builds. Each
 * frame the animation override resets every pose and plays the idle animation from the entity's
 * idleAnimationState, and rendering draws the cataclysm part, which carries every other part with
 * it.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.boss.BrokenCataclysmEntity;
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

/**
 * Generic over any Entity, yet the animation override casts its argument to BrokenCataclysmEntity,
 * so pairing this model with a renderer for any other entity type fails with a ClassCastException
 * on the first animated frame.
 */
public class BrokenCataclysmModel<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Final references resolved once in the constructor; cataclysm is the one read again, by
	 * rendering and by the root accessor.
	 */
	private final ModelPart cataclysm;
	private final ModelPart phase1;
	private final ModelPart phase3;
	private final ModelPart phase2;
	private final ModelPart tentacles;
	private final ModelPart tentacle1;
	private final ModelPart sub;
	private final ModelPart sub2;
	private final ModelPart tentacle2;
	private final ModelPart sub3;
	private final ModelPart sub4;
	private final ModelPart tentacle3;
	private final ModelPart sub5;
	private final ModelPart sub6;
	private final ModelPart clouds;
	public BrokenCataclysmModel(ModelPart root) {
		// Lookups follow the parent chain built in createBodyLayer: cataclysm comes from the root,
		// and each later part is read from the parent that defined it, for example sub2 from sub
		// and sub from tentacle1. Renaming or re-parenting a part in createBodyLayer without the
		// same change here breaks construction.
		this.cataclysm = root.m_171324_("cataclysm");
		this.phase1 = cataclysm.m_171324_("phase1");
		this.phase3 = cataclysm.m_171324_("phase3");
		this.phase2 = cataclysm.m_171324_("phase2");
		this.tentacles = cataclysm.m_171324_("tentacles");
		this.tentacle1 = tentacles.m_171324_("tentacle1");
		this.sub = tentacle1.m_171324_("sub");
		this.sub2 = sub.m_171324_("sub2");
		this.tentacle2 = tentacles.m_171324_("tentacle2");
		this.sub3 = tentacle2.m_171324_("sub3");
		this.sub4 = sub3.m_171324_("sub4");
		this.tentacle3 = tentacles.m_171324_("tentacle3");
		this.sub5 = tentacle3.m_171324_("sub5");
		this.sub6 = sub5.m_171324_("sub6");
		// clouds is resolved straight from cataclysm, not from tentacles, matching where
		// createBodyLayer attaches it.
		this.clouds = cataclysm.m_171324_("clouds");
	}

	/**
	 * Builds the whole mesh in code and returns it with a 512 by 512 texture size. Children are
	 * placed relative to their parent's pose, so offsets add up down the tree. For example, the
	 * tentacle1 pivot lands at cataclysm (-3, -218, 0) plus tentacles (0, -58, 0) plus tentacle1
	 * (-4, 8, 41), which gives (-7, -268, 41) before rotations.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// cataclysm is the only part placed directly on this mesh root, which is why rendering and
		// the root accessor can work through cataclysm alone.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Carries no cubes of its own and uses the offset-only pose form, so it serves only as the
		// common pivot that places the whole model.
		PartDefinition cataclysm = partdefinition.m_171599_("cataclysm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.0F, -218.0F, 0.0F));

		// phase1 adds no geometry and only offsets and yaws its children: fifteen dust cubes and
		// six sky panels. Changing this pose moves and turns all of them together.
		PartDefinition phase1 = cataclysm.m_171599_("phase1", CubeListBuilder.m_171558_(), PartPose.m_171423_(5.0F, -17.43F, -3.395F, 0.0F, -0.829F, 0.0F));

		// Each dust cube spans 4 units per axis starting at (-3, -4, -3). With the standard box UV
		// layout its texture footprint is 2 × (4 + 4) = 16 wide and 4 + 4 = 8 tall, starting at
		// (48, 0).
		phase1.m_171599_("dust14_r1", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-3.0F, -4.0F, -3.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(62.0F, 107.0F, 26.0F, 0.2322F, -0.1731F, 0.0844F));

		phase1.m_171599_("dust13_r1", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-3.0F, -4.0F, -3.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 68.0F, 26.0F, -0.1169F, -0.1731F, 0.0844F));

		phase1.m_171599_("dust12_r1", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-3.0F, -4.0F, -3.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 31.0F, -119.0F, -0.1169F, -0.1731F, 0.0844F));

		phase1.m_171599_("dust11_r1", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-3.0F, -4.0F, -3.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(73.0F, 31.0F, 93.0F, 0.261F, -0.8942F, -0.3538F));

		phase1.m_171599_("dust10_r1", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-3.0F, -4.0F, -3.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.0F, 6.0F, 93.0F, 0.261F, -0.8942F, -0.3538F));

		phase1.m_171599_("dust9_r1", CubeListBuilder.m_171558_().m_171514_(-4, -2).m_171488_(-3.0F, -4.0F, -3.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.0F, 6.0F, -17.0F, 0.261F, -0.8942F, -0.3538F));

		phase1.m_171599_("dust8_r1", CubeListBuilder.m_171558_().m_171514_(-4, -2).m_171488_(-3.0F, -4.0F, -3.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.0F, 66.0F, -17.0F, -0.1876F, -0.9075F, 0.2127F));

		phase1.m_171599_("dust7_r1", CubeListBuilder.m_171558_().m_171514_(-4, -2).m_171488_(-3.0F, -4.0F, -3.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.0F, 102.0F, 32.0F, -0.1876F, -0.9075F, 0.2127F));

		// From here the dust cubes shrink to 2 units per axis, starting at (-1, -2, -1), and
		// sample texture offset (0, 0).
		phase1.m_171599_("dust7_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-33.0F, 82.0F, -20.0F, 0.4531F, -0.8328F, -0.6058F));

		phase1.m_171599_("dust6_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.0F, 82.0F, 68.0F, -0.1876F, -0.9075F, 0.2127F));

		phase1.m_171599_("dust5_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.0F, 82.0F, -32.0F, 0.4949F, -0.8129F, -0.6629F));

		phase1.m_171599_("dust4_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-34.0F, 67.0F, -7.0F, 0.3527F, -0.3326F, -0.4089F));

		phase1.m_171599_("dust3_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(50.0F, 60.0F, 22.0F, 0.0F, -0.48F, 0.4363F));

		phase1.m_171599_("dust2_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 29.0F, 54.0F, 0.0F, 0.0F, 0.4363F));

		phase1.m_171599_("dust1_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 39.0F, -14.0F, 0.0F, 0.0F, 0.4363F));

		// The sky boxes have a third size of 0, which makes them flat quads of 37.8 by 22.47. The
		// six differ only in their poses and a one-texel change in texture offset.
		phase1.m_171599_("sky3_r1", CubeListBuilder.m_171558_().m_171514_(109, 252).m_171488_(-16.485F, -7.665F, -0.105F, 37.8F, 22.47F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-21.63F, 30.0F, 5.355F, 0.0F, -1.5708F, 0.5672F));

		phase1.m_171599_("sky4_r1", CubeListBuilder.m_171558_().m_171514_(110, 252).m_171488_(-16.485F, -7.665F, -0.105F, 37.8F, 22.47F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-23.805F, 29.0F, 30.355F, 0.3197F, -0.6949F, 0.0264F));

		phase1.m_171599_("sky3_r2", CubeListBuilder.m_171558_().m_171514_(110, 252).m_171488_(-16.485F, -7.665F, -0.105F, 37.8F, 22.47F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(27.195F, 30.0F, -21.645F, -0.3784F, -0.6949F, 0.0264F));

		phase1.m_171599_("sky2_r1", CubeListBuilder.m_171558_().m_171514_(110, 252).m_171488_(-16.485F, -7.665F, -0.105F, 37.8F, 22.47F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(27.195F, 30.0F, 5.355F, 0.0F, -1.5708F, -0.6545F));

		phase1.m_171599_("sky4_r2", CubeListBuilder.m_171558_().m_171514_(110, 253).m_171488_(-16.485F, -7.665F, -0.105F, 37.8F, 22.47F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 29.58F, 32.235F, 0.6545F, 0.0F, 0.0F));

		phase1.m_171599_("sky1_r1", CubeListBuilder.m_171558_().m_171514_(109, 253).m_171488_(-16.485F, -7.665F, -0.105F, 37.8F, 22.47F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 29.58F, -16.695F, -0.6981F, 0.0F, 0.0F));

		// phase3 repeats the phase1 idea with larger flat boxes (82.215 by 48.87) spread further
		// out. Its twelve children inherit its yaw and its offset of (11.76, -68.88, -8.505).
		PartDefinition phase3 = cataclysm.m_171599_("phase3", CubeListBuilder.m_171558_(), PartPose.m_171423_(11.76F, -68.88F, -8.505F, 0.0F, -1.309F, 0.0F));

		// Child names must stay unique under one parent, because parts are resolved by name.
		// Similar names such as sky5_r1 and sky5_r2 therefore carry distinct suffixes.
		phase3.m_171599_("sky5_r1", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-35.8549F, 8.6304F, -16.3474F, 82.215F, 48.8722F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-47.0452F, 0.0F, 11.6471F, 0.0F, -1.5708F, 0.5672F));

		phase3.m_171599_("sky4_r3", CubeListBuilder.m_171558_().m_171514_(0, 51).m_171488_(-35.8549F, 7.1292F, 18.0345F, 82.215F, 48.8722F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(59.1491F, 0.0F, 11.6471F, 0.0F, -1.5708F, -0.6545F));

		phase3.m_171599_("sky6_r1", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-35.8549F, 7.1292F, -18.4912F, 82.215F, 48.8722F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.9135F, 70.1111F, 0.6545F, 0.0F, 0.0F));

		phase3.m_171599_("sky7_r1", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-36.3038F, 12.7874F, 5.4268F, 82.215F, 48.8722F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(78.85F, -0.9135F, 72.8384F, 2.9306F, -0.9591F, -3.1155F));

		phase3.m_171599_("sky10_r1", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-36.3038F, 12.4173F, -7.5528F, 82.215F, 48.8722F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.355F, 0.0865F, -88.7416F, -3.0113F, 0.0058F, 3.1334F));

		phase3.m_171599_("sky9_r1", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-36.3038F, 12.4173F, -7.5528F, 82.215F, 48.8722F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.355F, 3.0865F, 95.2584F, 2.9664F, 0.0058F, 3.1334F));

		phase3.m_171599_("sky8_r1", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-36.3038F, 12.4173F, -7.5528F, 82.215F, 48.8722F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(86.355F, -0.9135F, 9.2584F, -1.7031F, -1.5279F, 1.5208F));

		phase3.m_171599_("sky7_r2", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-36.3038F, 12.4173F, -7.5528F, 82.215F, 48.8722F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-87.645F, -0.9135F, 9.2584F, -1.3104F, -1.5279F, 1.5208F));

		phase3.m_171599_("sky6_r2", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-36.3038F, 12.4173F, -7.5528F, 82.215F, 48.8722F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-61.645F, -0.9135F, -64.7416F, -2.9163F, -0.9591F, -3.1155F));

		phase3.m_171599_("sky5_r2", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-34.0965F, 10.0313F, -13.7885F, 82.215F, 48.8722F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-66.645F, -0.9135F, 74.6534F, 0.3759F, -1.0117F, 0.1107F));

		phase3.m_171599_("sky4_r4", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-34.0965F, 10.8804F, 11.5108F, 82.215F, 48.8723F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(78.075F, -0.9135F, -61.0316F, -0.3222F, -1.0117F, 0.1107F));

		phase3.m_171599_("sky3_r3", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-35.8549F, 6.31F, 19.0553F, 82.215F, 48.8722F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.9135F, -36.3116F, -0.6981F, 0.0F, 0.0F));

		// phase2 holds four flat boxes of 54.81 by 32.58, a size between the phase1 and phase3
		// panels, under a smaller yaw of its own.
		PartDefinition phase2 = cataclysm.m_171599_("phase2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -54.39F, -10.395F, 0.0F, -0.5236F, 0.0F));

		phase2.m_171599_("sky4_r5", CubeListBuilder.m_171558_().m_171514_(0, 229).m_171488_(-23.9032F, 14.1875F, -16.2712F, 54.81F, 32.5815F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-31.3635F, 0.0F, 7.7648F, 0.0F, -1.5708F, 0.5672F));

		phase2.m_171599_("sky3_r4", CubeListBuilder.m_171558_().m_171514_(0, 227).m_171488_(-23.9033F, 12.6864F, 18.1106F, 54.81F, 32.5815F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(39.4327F, 0.0F, 7.7648F, 0.0F, -1.5708F, -0.6545F));

		phase2.m_171599_("sky5_r3", CubeListBuilder.m_171558_().m_171514_(0, 227).m_171488_(-23.9032F, 12.6864F, -18.4151F, 54.81F, 32.5815F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.609F, 46.7407F, 0.6545F, 0.0F, 0.0F));

		phase2.m_171599_("sky2_r2", CubeListBuilder.m_171558_().m_171514_(0, 228).m_171488_(-23.9032F, 11.8671F, 19.1314F, 54.81F, 32.5815F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.609F, -24.2077F, -0.6981F, 0.0F, 0.0F));

		// The tentacles group lifts all three arms by 58 units relative to cataclysm, so adjusting
		// this offset moves every arm at once.
		PartDefinition tentacles = cataclysm.m_171599_("tentacles", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -58.0F, 0.0F));

		// Each tentacle is a three-level chain: the arm itself, a sub segment and a deeper sub
		// segment. Rotating a level also turns every segment below it.
		PartDefinition tentacle1 = tentacles.m_171599_("tentacle1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 8.0F, 41.0F));

		// The 24 by 48 by 24 box takes a UV footprint of 2 × (24 + 24) = 96 wide from x = 416,
		// ending exactly at the 512 texture edge, and 24 + 48 = 72 tall.
		tentacle1.m_171599_("tentacle_r1", CubeListBuilder.m_171558_().m_171514_(416, 0).m_171488_(-17.0F, -9.0F, -27.0F, 24.0F, 48.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 47.0F, 32.0F, 0.48F, 0.0F, 0.0F));

		tentacle1.m_171599_("tentacle_r2", CubeListBuilder.m_171558_().m_171514_(416, 0).m_171488_(-17.0F, -9.0F, -27.0F, 24.0F, 48.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 5.0F, 17.0F, 0.3491F, 0.0F, 0.0F));

		// The sub pivot sits at (-1, 78.6475, 27.8347) inside tentacle1. The same numbers reappear
		// for sub3 and sub5, so the three arms share one joint layout.
		PartDefinition sub = tentacle1.m_171599_("sub", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 78.6475F, 27.8347F));

		sub.m_171599_("tentacle_r3", CubeListBuilder.m_171558_().m_171514_(418, 1).m_171488_(-16.0F, -9.0F, -26.0F, 22.0F, 61.0F, 23.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -4.6475F, 19.1653F, 0.8727F, 0.0F, 0.0F));

		// sub2 adds a 0.48 pitch on top of its offset, which bends the tip segments relative to
		// sub.
		PartDefinition sub2 = sub.m_171599_("sub2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 38.0F, 55.0F, 0.48F, 0.0F, 0.0F));

		sub2.m_171599_("tentacle_r4", CubeListBuilder.m_171558_().m_171514_(449, 19).m_171488_(-3.0F, -14.0F, -21.0F, 5.0F, 34.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -45.6475F, 74.1653F, 3.0538F, 0.0044F, 0.0056F));

		sub2.m_171599_("tentacle_r5", CubeListBuilder.m_171558_().m_171514_(439, 14).m_171488_(-8.0F, -14.0F, -21.0F, 10.0F, 44.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -21.6475F, 60.1653F, 2.3993F, 0.0044F, 0.0056F));

		sub2.m_171599_("tentacle_r6", CubeListBuilder.m_171558_().m_171514_(430, 9).m_171488_(-12.0F, -14.0F, -18.0F, 14.0F, 44.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -8.6475F, 34.1653F, 1.7448F, 0.0044F, 0.0056F));

		sub2.m_171599_("tentacle_r7", CubeListBuilder.m_171558_().m_171514_(430, 9).m_171488_(-12.0F, -14.0F, -18.0F, 14.0F, 44.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -11.6475F, 5.1653F, 1.309F, 0.0F, 0.0F));

		// tentacle2 repeats tentacle1's child geometry exactly. Only this root pose (a new offset
		// and a yaw of -2.0944) sets it apart, so a shape change to one arm has to be copied into
		// all three blocks to keep them matching.
		PartDefinition tentacle2 = tentacles.m_171599_("tentacle2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-29.0F, 8.0F, -31.0F, 0.0F, -2.0944F, 0.0F));

		tentacle2.m_171599_("tentacle_r8", CubeListBuilder.m_171558_().m_171514_(416, 0).m_171488_(-17.0F, -9.0F, -27.0F, 24.0F, 48.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 47.0F, 32.0F, 0.48F, 0.0F, 0.0F));

		tentacle2.m_171599_("tentacle_r9", CubeListBuilder.m_171558_().m_171514_(416, 0).m_171488_(-17.0F, -9.0F, -27.0F, 24.0F, 48.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 5.0F, 17.0F, 0.3491F, 0.0F, 0.0F));

		PartDefinition sub3 = tentacle2.m_171599_("sub3", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 78.6475F, 27.8347F));

		sub3.m_171599_("tentacle_r10", CubeListBuilder.m_171558_().m_171514_(418, 1).m_171488_(-16.0F, -9.0F, -26.0F, 22.0F, 61.0F, 23.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -4.6475F, 19.1653F, 0.8727F, 0.0F, 0.0F));

		PartDefinition sub4 = sub3.m_171599_("sub4", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 38.0F, 55.0F, 0.48F, 0.0F, 0.0F));

		sub4.m_171599_("tentacle_r11", CubeListBuilder.m_171558_().m_171514_(449, 19).m_171488_(-3.0F, -14.0F, -21.0F, 5.0F, 34.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -45.6475F, 74.1653F, 3.0538F, 0.0044F, 0.0056F));

		sub4.m_171599_("tentacle_r12", CubeListBuilder.m_171558_().m_171514_(439, 14).m_171488_(-8.0F, -14.0F, -21.0F, 10.0F, 44.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -21.6475F, 60.1653F, 2.3993F, 0.0044F, 0.0056F));

		sub4.m_171599_("tentacle_r13", CubeListBuilder.m_171558_().m_171514_(430, 9).m_171488_(-12.0F, -14.0F, -18.0F, 14.0F, 44.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -8.6475F, 34.1653F, 1.7448F, 0.0044F, 0.0056F));

		sub4.m_171599_("tentacle_r14", CubeListBuilder.m_171558_().m_171514_(430, 9).m_171488_(-12.0F, -14.0F, -18.0F, 14.0F, 44.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -11.6475F, 5.1653F, 1.309F, 0.0F, 0.0F));

		// tentacle3 uses the same child geometry again, and its pose rotates it about all three
		// axes.
		PartDefinition tentacle3 = tentacles.m_171599_("tentacle3", CubeListBuilder.m_171558_(), PartPose.m_171423_(68.0F, 8.0F, 11.0F, 2.7053F, 0.7418F, 3.1416F));

		tentacle3.m_171599_("tentacle_r15", CubeListBuilder.m_171558_().m_171514_(416, 0).m_171488_(-17.0F, -9.0F, -27.0F, 24.0F, 48.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 47.0F, 32.0F, 0.48F, 0.0F, 0.0F));

		tentacle3.m_171599_("tentacle_r16", CubeListBuilder.m_171558_().m_171514_(416, 0).m_171488_(-17.0F, -9.0F, -27.0F, 24.0F, 48.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 5.0F, 17.0F, 0.3491F, 0.0F, 0.0F));

		PartDefinition sub5 = tentacle3.m_171599_("sub5", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 78.6475F, 27.8347F));

		sub5.m_171599_("tentacle_r17", CubeListBuilder.m_171558_().m_171514_(418, 1).m_171488_(-16.0F, -9.0F, -26.0F, 22.0F, 61.0F, 23.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -4.6475F, 19.1653F, 0.8727F, 0.0F, 0.0F));

		PartDefinition sub6 = sub5.m_171599_("sub6", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 38.0F, 55.0F, 0.48F, 0.0F, 0.0F));

		sub6.m_171599_("tentacle_r18", CubeListBuilder.m_171558_().m_171514_(449, 19).m_171488_(-3.0F, -14.0F, -21.0F, 5.0F, 34.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -45.6475F, 74.1653F, 3.0538F, 0.0044F, 0.0056F));

		sub6.m_171599_("tentacle_r19", CubeListBuilder.m_171558_().m_171514_(439, 14).m_171488_(-8.0F, -14.0F, -21.0F, 10.0F, 44.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -21.6475F, 60.1653F, 2.3993F, 0.0044F, 0.0056F));

		sub6.m_171599_("tentacle_r20", CubeListBuilder.m_171558_().m_171514_(430, 9).m_171488_(-12.0F, -14.0F, -18.0F, 14.0F, 44.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -8.6475F, 34.1653F, 1.7448F, 0.0044F, 0.0056F));

		sub6.m_171599_("tentacle_r21", CubeListBuilder.m_171558_().m_171514_(430, 9).m_171488_(-12.0F, -14.0F, -18.0F, 14.0F, 44.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -11.6475F, 5.1653F, 1.309F, 0.0F, 0.0F));

		// Unlike the other group parts, clouds carries its own large box (101 by 46 by 150)
		// besides its seven children. Its UV block from (8, 311) covers 2 × (150 + 101) = 502
		// wide, ending at 510, and 150 + 46 = 196 tall, ending at 507, which keeps it inside the
		// 512 texture.
		PartDefinition clouds = cataclysm.m_171599_("clouds", CubeListBuilder.m_171558_().m_171514_(8, 311).m_171488_(-100.0F, -46.0F, -1.0F, 101.0F, 46.0F, 150.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -70.0F, 0.0F));

		// These cloud children are placed far from the cloud pivot (up to about 212 units), which
		// makes the model's visible extent much larger than its parts' boxes suggest.
		clouds.m_171599_("cloud7_r1", CubeListBuilder.m_171558_().m_171514_(124, 393).m_171488_(-27.73F, -12.58F, -40.5F, 55.0F, 25.0F, 81.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.37F, 21.38F, 207.36F, 0.0F, 1.5272F, 0.0F));

		clouds.m_171599_("cloud6_r1", CubeListBuilder.m_171558_().m_171514_(122, 393).m_171488_(-27.73F, -12.58F, -40.5F, 55.0F, 25.0F, 81.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(212.63F, -37.62F, 57.36F, 0.0F, 1.5272F, 0.0F));

		clouds.m_171599_("cloud5_r1", CubeListBuilder.m_171558_().m_171514_(123, 394).m_171488_(-27.73F, -12.58F, -40.5F, 55.0F, 25.0F, 81.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(78.63F, -63.62F, -204.64F, 0.0F, 3.098F, 0.0F));

		clouds.m_171599_("cloud4_r1", CubeListBuilder.m_171558_().m_171514_(34, 330).m_171488_(-45.55F, -20.3F, -67.5F, 91.0F, 41.0F, 135.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(129.05F, 19.3F, -34.4F, 0.0F, 3.098F, 0.0F));

		clouds.m_171599_("cloud3_r1", CubeListBuilder.m_171558_().m_171514_(34, 330).m_171488_(-45.55F, -20.3F, -67.5F, 91.0F, 41.0F, 135.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.95F, -14.7F, -41.4F, 0.0F, -1.5708F, 0.0F));

		clouds.m_171599_("cloud3_r2", CubeListBuilder.m_171558_().m_171514_(8, 311).m_171488_(-50.5F, -23.0F, -75.0F, 101.0F, 46.0F, 150.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-55.5F, 4.0F, -108.0F, 0.0F, 3.1416F, 0.0F));

		clouds.m_171599_("cloud2_r1", CubeListBuilder.m_171558_().m_171514_(8, 311).m_171488_(-50.5F, -23.0F, -75.0F, 101.0F, 46.0F, 150.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(87.5F, -4.0F, 34.0F, 0.0F, -1.5708F, 0.0F));
		// The 512 by 512 size must match the texture bound by the renderer, because every UV
		// offset above is laid out against it.
		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
	}

	/**
	 * Runs per frame with the entity's animation inputs. The order matters: poses are cleared
	 * first, and then both animation sources write onto that clean state.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// m_142109_ returns cataclysm, so this walks that part and all its descendants and resets
		// each one. Skipping this would let last frame's animated transforms stay on parts that
		// this frame's animation does not touch.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// Feeds limbSwing and limbSwingAmount into the idle definition together with the two fixed
		// factors 1f and 2.5f, so movement as well as time affects this animation.
		this.m_267799_(ModAnimationDefinier.BROKEN_CATACLYSM_IDLE,limbSwing,limbSwingAmount,1f,2.5f);
		// The cast requires the entity to be a BrokenCataclysmEntity. ageInTicks drives playback
		// of its idleAnimationState at a speed factor of 1f.
		this.m_233385_(((BrokenCataclysmEntity)entity).idleAnimationState, ModAnimationDefinier.BROKEN_CATACLYSM_IDLE, ageInTicks, 1f);
	}

	/**
	 * Draws the whole model by rendering cataclysm, which recurses into every child. Light,
	 * overlay and colour values pass through unchanged.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		cataclysm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Returning cataclysm here makes it the root used for the pose reset in the animation override
	 * and for part lookups by animation code that works from the root.
	 */
	@Override
	public ModelPart m_142109_() {
		return this.cataclysm;
	}
}
