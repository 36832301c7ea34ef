/*
 * Defines the geometry, texture layout and per-frame idle pose of a layered creature model built
 * as one tree of named parts under a single root, body. createBodyLayer describes every part and
 * box with its offset, rotation and texture origin on a 120 by 88 texture, and the constructor
 * then picks the named parts back out of the baked tree by those same names. Each frame, m_6973_
 * first resets the whole tree to its default pose and then applies the idle animation timed by the
 * entity's idleAnimationState. m_7695_ draws only body, since every other part hangs beneath it.
 * m_142109_ hands body out as the root that the reset walks.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.EvolvedThreatEntity;
import net.norbero.invasion.Entities.animations.ModAnimationDefinier;
import net.minecraft.client.model.HierarchicalModel;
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

public class EvolvedThreatModel<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Layer key with namespace "modid", path "evolvedthreatmodel" and layer name "main". Whatever
	 * pairs this model with the definition from createBodyLayer must use this same key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new
			ResourceLocation("modid", "evolvedthreatmodel"), "main");

	/**
	 * Root of the whole tree. The reset in m_6973_, the root returned by m_142109_ and the draw
	 * call in m_7695_ all start from this part.
	 */
	private final ModelPart body;
	private final ModelPart down;
	private final ModelPart spine1;
	private final ModelPart spine2;
	private final ModelPart spine3;
	/**
	 * Upper skeleton rig holding right_arm, left_arm, head and up. It hangs at the end of the
	 * spine1, spine2, spine3 chain, so a rotation on any of those three moves it.
	 */
	private final ModelPart skeleton1;
	private final ModelPart right_arm;
	private final ModelPart left_arm;
	private final ModelPart head;
	private final ModelPart up;
	private final ModelPart spine9;
	private final ModelPart spine15;
	private final ModelPart spine16;
	private final ModelPart spine17;
	private final ModelPart spine18;
	private final ModelPart spine19;
	/**
	 * Second rig, a child of spine2 rather than spine3. Posing spine3 therefore moves skeleton1
	 * but leaves skeleton2 and its head2 and left_arm2 where they are.
	 */
	private final ModelPart skeleton2;
	private final ModelPart left_arm2;
	private final ModelPart head2;
	private final ModelPart spine4;
	private final ModelPart spine5;
	private final ModelPart spine8;
	private final ModelPart spine10;
	private final ModelPart spine11;
	private final ModelPart spine6;
	private final ModelPart spine7;
	private final ModelPart spine12;
	private final ModelPart spine13;
	private final ModelPart spine14;
	/**
	 * Hangs straight off body rather than off a skeleton rig. It follows only body, so bending the
	 * spine chain does not move it.
	 */
	private final ModelPart right_arm2;
	/**
	 * A part with no box and no children, stored only so it can be addressed by name.
	 */
	private final ModelPart skell;

	/**
	 * Takes the baked root built from createBodyLayer and looks up each named part from its
	 * parent. Every string here must match the name given in createBodyLayer exactly, and the
	 * parent used here must be the same one as there. Renaming or re-parenting a part in one place
	 * means changing the other as well.
	 */
	public EvolvedThreatModel(ModelPart root) {
		this.body = root.m_171324_("body");
		// Lookups run parent first, because each child is fetched from a field that an earlier
		// line has already assigned. Moving a line above its parent's assignment would make it
		// read a field that is still null.
		this.down = body.m_171324_("down");
		this.spine1 = down.m_171324_("spine1");
		this.spine2 = spine1.m_171324_("spine2");
		this.spine3 = spine2.m_171324_("spine3");
		this.skeleton1 = spine3.m_171324_("skeleton1");
		this.right_arm = skeleton1.m_171324_("right_arm");
		this.left_arm = skeleton1.m_171324_("left_arm");
		this.head = skeleton1.m_171324_("head");
		this.up = skeleton1.m_171324_("up");
		this.spine9 = spine3.m_171324_("spine9");
		this.spine15 = spine3.m_171324_("spine15");
		this.spine16 = spine15.m_171324_("spine16");
		this.spine17 = spine16.m_171324_("spine17");
		this.spine18 = spine17.m_171324_("spine18");
		this.spine19 = spine18.m_171324_("spine19");
		this.skeleton2 = spine2.m_171324_("skeleton2");
		this.left_arm2 = skeleton2.m_171324_("left_arm2");
		this.head2 = skeleton2.m_171324_("head2");
		// spine4 and spine6 start two further chains from spine1, alongside the spine2 chain. Each
		// chain is fetched link by link, down to spine11 and spine14.
		this.spine4 = spine1.m_171324_("spine4");
		this.spine5 = spine4.m_171324_("spine5");
		this.spine8 = spine5.m_171324_("spine8");
		this.spine10 = spine8.m_171324_("spine10");
		this.spine11 = spine10.m_171324_("spine11");
		this.spine6 = spine1.m_171324_("spine6");
		this.spine7 = spine6.m_171324_("spine7");
		this.spine12 = spine7.m_171324_("spine12");
		this.spine13 = spine12.m_171324_("spine13");
		this.spine14 = spine13.m_171324_("spine14");
		// right_arm2 and skell are looked up on body itself, matching where createBodyLayer
		// attaches them.
		this.right_arm2 = body.m_171324_("right_arm2");
		this.skell = body.m_171324_("skell");
	}

	/**
	 * Builds the full part tree with offsets in model pixels and rotations in radians, then bakes
	 * it with the texture size. Child parts with an _r suffix, such as head_r1 or body3_r2, get no
	 * field. They are reachable only through their parent and move only with it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The only part attached to the mesh root. Its 0.78 upward offset shifts every other part
		// by the same amount, because every other part is attached under it.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -0.78F, 0.0F));

		// Texture origin 0,0 with an 8 by 8 by 8 box. Unfolded in the standard box layout, this
		// covers u 0 to 32 (2 × (8 + 8)) and v 0 to 16 (8 + 8), well inside the 120 by 88 sheet.
		body.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 8.8066F, 3.7787F, -0.3905F, 0.6599F, -0.2472F));

		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, -6.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.8333F, 17.8317F, -0.1754F, -1.3734F, 1.2857F, -0.9781F));

		// down has no box of its own: its builder has no m_171488_ call. It acts as a zero-offset
		// pivot, so rotating down carries the lower torso boxes, the spikes and the whole spine1
		// branch together.
		PartDefinition down = body.m_171599_("down", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		down.m_171599_("body2_r1", CubeListBuilder.m_171558_().m_171514_(64, 59).m_171488_(-7.08F, -9.735F, -7.08F, 14.16F, 15.93F, 14.16F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 16.3879F, 1.0465F, 0.0436F, 0.0F, 0.0F));

		down.m_171599_("body3_r1", CubeListBuilder.m_171558_().m_171514_(0, 60).m_171488_(-9.735F, -4.425F, -10.62F, 19.47F, 7.08F, 21.24F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.885F, 21.6928F, 1.2781F, 0.0436F, 0.0F, 0.0F));

		down.m_171599_("body5_r1", CubeListBuilder.m_171558_().m_171514_(0, 62).m_171488_(-9.735F, -1.77F, -11.505F, 19.47F, 3.54F, 23.01F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.921F, 22.7312F, 1.9631F, 0.0006F, 0.6135F, -0.0055F));

		down.m_171599_("body4_r1", CubeListBuilder.m_171558_().m_171514_(36, 62).m_171488_(-9.735F, -1.77F, -11.505F, 19.47F, 3.54F, 23.01F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.562F, 22.7469F, -0.3683F, 0.0005F, -0.3901F, -0.006F));

		// The spike boxes have a width of 0, so each one is a flat plane 4.08 tall and 5.85 deep.
		// All of them read from texture origin 46,41, so they share one patch of the texture.
		down.m_171599_("spike6_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.77F, -4.08F, 0.23F, 0.0F, 4.08F, 5.85F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.77F, -22.38F, -3.92F, 0.2172F, -0.0843F, 0.0226F));

		down.m_171599_("spike5_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.77F, -4.08F, 0.23F, 0.0F, 4.08F, 5.85F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.77F, -10.38F, 1.08F, 0.3917F, -0.0843F, 0.0226F));

		down.m_171599_("spike4_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.77F, -4.08F, 0.23F, 0.0F, 4.08F, 5.85F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.77F, -2.38F, 3.08F, 0.0427F, -0.0843F, 0.0226F));

		down.m_171599_("spike3_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.77F, -4.08F, 0.23F, 0.0F, 4.08F, 5.85F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.77F, -2.38F, -2.92F, -0.395F, 0.833F, -0.2992F));

		down.m_171599_("spike2_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.77F, -4.08F, 0.23F, 0.0F, 4.08F, 5.85F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.23F, 3.62F, 2.08F, -0.5258F, -1.029F, 0.4614F));

		down.m_171599_("spike1_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.77F, -4.08F, 0.23F, 0.0F, 4.08F, 5.85F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.77F, 10.62F, 6.08F, -0.2618F, 0.0F, 0.0F));

		// spine1 is tilted 0.1745 radians, about 10 degrees, about the x axis. Because spine2 and
		// spine3 sit at zero offset under it, this tilt sets the lean of everything up to
		// skeleton1.
		PartDefinition spine1 = down.m_171599_("spine1", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 2.0F, -1.0F, 0.1745F, 0.0F, 0.0F));

		spine1.m_171599_("body3_r2", CubeListBuilder.m_171558_().m_171514_(76, 29).m_171488_(-5.31F, -9.735F, -7.08F, 10.62F, 15.93F, 12.39F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.4579F, 1.0465F, 0.0436F, 0.0F, 0.0F));

		PartDefinition spine2 = spine1.m_171599_("spine2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Box widths narrow going up the chain, from 10.62 in spine1 to 8.85 here and 7.85 in
		// spine3. The boxes sit progressively higher, at y -15.24 and then -28.24, to stack into a
		// column.
		spine2.m_171599_("body4_r2", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171488_(-5.31F, -6.195F, -5.0558F, 8.85F, 14.16F, 10.62F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.885F, -15.2411F, -1.7852F, 0.2182F, 0.0F, 0.0F));

		PartDefinition spine3 = spine2.m_171599_("spine3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		spine3.m_171599_("body5_r2", CubeListBuilder.m_171558_().m_171514_(92, 0).m_171488_(-5.31F, -6.195F, -4.0558F, 7.85F, 14.16F, 7.62F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.885F, -28.2411F, -1.7852F, -0.0436F, 0.0F, 0.0F));

		// Pivot 28.22 above spine3, near the top box. It is tilted back by -0.2618 radians, about
		// 15 degrees, so arms, head and up lean as one group.
		PartDefinition skeleton1 = spine3.m_171599_("skeleton1", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -28.22F, -5.0F, -0.2618F, 0.0F, 0.0F));

		PartDefinition right_arm = skeleton1.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, -2.0335F, -1.9958F, 0.3927F, 0.0F, 0.0F));

		right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-2.0F, 0.9665F, 4.0042F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 2.0335F, -0.0042F, -0.047F, -0.0736F, 2.1398F));

		PartDefinition left_arm = skeleton1.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(5.0F, -0.846F, -5.6505F, 0.2618F, 0.0F, 0.0F));

		// Uses the same texture origin 40,16 as right_arm_r1. Its box is centred on the pivot (-1
		// to 1, -6 to 6), unlike the right arm's, which starts below and in front of it.
		left_arm.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -6.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, 0.0F, -0.5236F, 0.0F, 0.0F));

		// The head pivot has an offset but no rotation. Its look comes entirely from its three
		// rotated children, the two spike planes and the head box.
		PartDefinition head = skeleton1.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0804F, -12.9431F, -2.8189F));

		head.m_171599_("spike_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.2586F, -4.9659F, -1.0113F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.9196F, 2.9431F, -4.1811F, -1.1476F, -1.3055F, 1.4037F));

		head.m_171599_("spike2_r2", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(0.0F, -2.0F, -2.5F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.3814F, 0.2606F, -11.0324F, 2.7464F, 0.5944F, 2.9912F));

		head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, -7.1073F, -4.8228F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.9196F, 2.9431F, -4.1811F, 0.1309F, 0.0F, 0.0F));

		PartDefinition up = skeleton1.m_171599_("up", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.7711F, -8.0867F, -5.1921F));

		up.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(0.0F, 0.3901F, -1.5913F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.2289F, -0.9133F, -1.8079F, 0.6109F, 0.0F, 0.0F));

		// spine9 sits 33 units above spine3 with no rotation. Its boxes, each smaller and more
		// tilted than the last (y -7.24 at -0.1745, y -18.24 at -0.6109, y -23.24 at -1.1345),
		// curve away behind the top of the column.
		PartDefinition spine9 = spine3.m_171599_("spine9", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -33.0F, 0.0F));

		spine9.m_171599_("spike10_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(0.0F, -2.04F, -2.925F, 0.0F, 4.08F, 5.85F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.6795F, -2.318F, 0.5079F, -2.3718F, 1.2994F, -2.0953F));

		spine9.m_171599_("spike9_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(0.0F, -2.04F, -2.925F, 0.0F, 4.08F, 5.85F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3205F, -8.318F, 0.5079F, -1.0469F, -1.3536F, 1.3317F));

		spine9.m_171599_("spike8_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.77F, -4.08F, 0.23F, 0.0F, 4.08F, 5.85F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.77F, -19.38F, 8.08F, -0.8736F, -0.0843F, 0.0226F));

		spine9.m_171599_("spike7_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.77F, -4.08F, 0.23F, 0.0F, 4.08F, 5.85F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.77F, -7.38F, 2.08F, -0.3064F, -0.0843F, 0.0226F));

		spine9.m_171599_("body8_r1", CubeListBuilder.m_171558_().m_171514_(70, 2).m_171488_(-2.31F, -4.195F, -1.0558F, 1.85F, 10.16F, 2.62F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.885F, -23.2411F, 11.2148F, -1.1345F, 0.0F, 0.0F));

		spine9.m_171599_("body7_r1", CubeListBuilder.m_171558_().m_171514_(67, 0).m_171488_(-3.31F, -4.195F, -2.0558F, 3.85F, 12.16F, 4.62F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.885F, -18.2411F, 4.2148F, -0.6109F, 0.0F, 0.0F));

		spine9.m_171599_("body6_r1", CubeListBuilder.m_171558_().m_171514_(98, 0).m_171488_(-4.31F, -6.195F, -3.0558F, 5.85F, 14.16F, 6.62F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.885F, -7.2411F, -0.7852F, -0.1745F, 0.0F, 0.0F));

		// Root of a five-link chain (spine15 to spine19) with a strong compound rotation. Each
		// link's offset is measured in its parent's rotated frame, so the chain curls as it goes.
		PartDefinition spine15 = spine3.m_171599_("spine15", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.2153F, -20.8206F, 4.8645F, -2.1837F, -0.2917F, -2.7214F));

		spine15.m_171599_("body7_r2", CubeListBuilder.m_171558_().m_171514_(91, 4).m_171488_(-3.1111F, -3.6297F, -2.9622F, 5.1852F, 8.2963F, 6.2223F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5185F, -0.474F, -0.2576F, 0.2182F, 0.0F, 0.0F));

		PartDefinition spine16 = spine15.m_171599_("spine16", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.293F, -16.7205F, 2.4148F));

		spine16.m_171599_("body8_r2", CubeListBuilder.m_171558_().m_171514_(94, 1).m_171488_(-3.1111F, -3.6297F, -2.3763F, 4.5993F, 8.2963F, 4.4646F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8115F, 8.6298F, -2.6724F, -0.0436F, 0.0F, 0.0F));

		PartDefinition spine17 = spine16.m_171599_("spine17", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 6.2528F, -2.7737F));

		spine17.m_171599_("body9_r1", CubeListBuilder.m_171558_().m_171514_(96, 1).m_171488_(-2.5252F, -3.6297F, -1.7904F, 3.4275F, 8.2963F, 3.8787F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8115F, -4.6538F, 0.6872F, -0.1745F, 0.0F, 0.0F));

		// Links from spine17 onward use short, even offsets (-7.44 then -5.58 in y). Their boxes
		// shrink from about 3.4 to about 1.1 units wide toward the tip.
		PartDefinition spine18 = spine17.m_171599_("spine18", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -7.44F, 1.86F));

		spine18.m_171599_("body10_r1", CubeListBuilder.m_171558_().m_171514_(67, 0).m_171488_(-1.9393F, -2.4579F, -1.2045F, 2.2557F, 7.1245F, 2.7069F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8115F, -3.6587F, 1.7567F, -0.6109F, 0.0F, 0.0F));

		PartDefinition spine19 = spine18.m_171599_("spine19", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -5.58F, 3.72F));

		spine19.m_171599_("body11_r1", CubeListBuilder.m_171558_().m_171514_(70, 2).m_171488_(-1.3534F, -2.4579F, -0.6186F, 1.0839F, 5.9527F, 1.5351F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8115F, -1.0082F, 2.138F, -1.1345F, 0.0F, 0.0F));

		// Rotated -1.3909 radians about y, about 80 degrees, so this second rig faces mostly
		// sideways relative to skeleton1.
		PartDefinition skeleton2 = spine2.m_171599_("skeleton2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, -10.22F, -3.0F, 0.2463F, -1.3909F, -0.2425F));

		PartDefinition left_arm2 = skeleton2.m_171599_("left_arm2", CubeListBuilder.m_171558_(), PartPose.m_171423_(5.0F, -0.846F, -5.6505F, 0.2618F, 0.0F, 0.0F));

		left_arm2.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -6.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -4.0F, -2.0F, -1.0036F, 0.0F, 0.0F));

		// head2 carries a mouth_r1 box from texture origin 0,6. It sits inside the region used by
		// the 8-wide head boxes at 0,0.
		PartDefinition head2 = skeleton2.m_171599_("head2", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.9196F, -12.9431F, -2.8189F, 0.1309F, 0.48F, 0.0F));

		head2.m_171599_("spike3_r2", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(0.0F, -2.0F, -2.5F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.3814F, 0.2606F, -10.0324F, -3.1192F, -1.0085F, 0.4686F));

		head2.m_171599_("mouth_r1", CubeListBuilder.m_171558_().m_171514_(0, 6).m_171488_(-4.0F, -1.0F, -4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0804F, 3.9441F, -5.0108F, 2.7051F, -0.0433F, -3.1359F));

		head2.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, -7.1073F, -4.8228F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.9196F, 2.9431F, -4.1811F, 0.1309F, 0.0F, 0.0F));

		// This chain is the spine15 chain scaled by about 1.0753. For example, 5.5755 / 5.1852 and
		// 17.979 / 16.7205 both give that ratio. Its boxes and link offsets keep the same
		// proportions, but the chain is rooted at a different pose.
		PartDefinition spine4 = spine1.m_171599_("spine4", CubeListBuilder.m_171558_(), PartPose.m_171423_(-4.7847F, -9.8206F, 1.8645F, -1.1483F, 1.3339F, -1.9048F));

		spine4.m_171599_("body5_r3", CubeListBuilder.m_171558_().m_171514_(91, 4).m_171488_(-3.3453F, -3.9028F, -3.1851F, 5.5755F, 8.9208F, 6.6906F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5575F, -0.5097F, -0.277F, 0.2182F, 0.0F, 0.0F));

		PartDefinition spine5 = spine4.m_171599_("spine5", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.315F, -17.979F, 2.5965F));

		spine5.m_171599_("body6_r2", CubeListBuilder.m_171558_().m_171514_(94, 1).m_171488_(-3.3453F, -3.9029F, -2.5551F, 4.9455F, 8.9208F, 4.8006F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8726F, 9.2794F, -2.8736F, -0.0436F, 0.0F, 0.0F));

		PartDefinition spine8 = spine5.m_171599_("spine8", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 6.7235F, -2.9825F));

		spine8.m_171599_("body7_r3", CubeListBuilder.m_171558_().m_171514_(96, 1).m_171488_(-2.7153F, -3.9029F, -1.9251F, 3.6855F, 8.9208F, 4.1706F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8726F, -5.0041F, 0.7389F, -0.1745F, 0.0F, 0.0F));

		// Unlike the spine17 and spine12 links (-7.44, 1.86 and -5.58, 3.72), these link offsets
		// are whole numbers: -8, 2 and -6, 4.
		PartDefinition spine10 = spine8.m_171599_("spine10", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -8.0F, 2.0F));

		spine10.m_171599_("body8_r3", CubeListBuilder.m_171558_().m_171514_(67, 0).m_171488_(-2.0853F, -2.6428F, -1.2951F, 2.4255F, 7.6608F, 2.9106F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8726F, -3.9341F, 1.8889F, -0.6109F, 0.0F, 0.0F));

		PartDefinition spine11 = spine10.m_171599_("spine11", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -6.0F, 4.0F));

		spine11.m_171599_("body9_r2", CubeListBuilder.m_171558_().m_171514_(70, 2).m_171488_(-1.4553F, -2.6428F, -0.6651F, 1.1655F, 6.4008F, 1.6506F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8726F, -1.0841F, 2.2989F, -1.1345F, 0.0F, 0.0F));

		// The spine6 to spine14 chain reuses the box sizes, texture origins and link offsets of
		// the spine15 chain. Only this root pose differs, so it produces the same curl pointing
		// another way.
		PartDefinition spine6 = spine1.m_171599_("spine6", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.2153F, 1.1794F, -4.1355F, 1.9672F, 1.0403F, 2.8513F));

		spine6.m_171599_("body6_r3", CubeListBuilder.m_171558_().m_171514_(91, 4).m_171488_(-3.1111F, -3.6297F, -2.9622F, 5.1852F, 8.2963F, 6.2223F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5185F, -0.474F, -0.2576F, 0.2182F, 0.0F, 0.0F));

		PartDefinition spine7 = spine6.m_171599_("spine7", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.293F, -16.7205F, 2.4148F));

		spine7.m_171599_("body7_r4", CubeListBuilder.m_171558_().m_171514_(94, 1).m_171488_(-3.1111F, -3.6297F, -2.3763F, 4.5993F, 8.2963F, 4.4646F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8115F, 8.6298F, -2.6724F, -0.0436F, 0.0F, 0.0F));

		PartDefinition spine12 = spine7.m_171599_("spine12", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 6.2528F, -2.7737F));

		spine12.m_171599_("body8_r4", CubeListBuilder.m_171558_().m_171514_(96, 1).m_171488_(-2.5252F, -3.6297F, -1.7904F, 3.4275F, 8.2963F, 3.8787F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8115F, -4.6538F, 0.6872F, -0.1745F, 0.0F, 0.0F));

		PartDefinition spine13 = spine12.m_171599_("spine13", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -7.44F, 1.86F));

		spine13.m_171599_("body9_r3", CubeListBuilder.m_171558_().m_171514_(67, 0).m_171488_(-1.9393F, -2.4579F, -1.2045F, 2.2557F, 7.1245F, 2.7069F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8115F, -3.6587F, 1.7567F, -0.6109F, 0.0F, 0.0F));

		PartDefinition spine14 = spine13.m_171599_("spine14", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -5.58F, 3.72F));

		spine14.m_171599_("body10_r2", CubeListBuilder.m_171558_().m_171514_(70, 2).m_171488_(-1.3534F, -2.4579F, -0.6186F, 1.0839F, 5.9527F, 1.5351F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8115F, -1.0082F, 2.138F, -1.1345F, 0.0F, 0.0F));

		// Attached to body instead of a skeleton rig, with its own compound rotation. Its box uses
		// the same shape and texture origin as right_arm_r1.
		PartDefinition right_arm2 = body.m_171599_("right_arm2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-7.0F, 13.7465F, -9.9958F, 0.4215F, -0.3614F, -0.1572F));

		right_arm2.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-2.0F, 0.9665F, 4.0042F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 6.0335F, -0.0042F, -0.047F, -0.0736F, 2.1398F));

		// skell gets an offset but no box and no children, so it draws nothing.
		body.m_171599_("skell", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -11.22F, -3.0F));

		// Bakes the mesh against a texture 120 wide and 88 high. Every texture origin above is
		// measured in this grid, so changing the image size means changing these two numbers too.
		return LayerDefinition.m_171565_(meshdefinition, 120, 88);
	}

	/**
	 * Runs once per frame before drawing. Every step here acts on poses freshly reset by the first
	 * line, so the idle clip is applied from a clean base each frame rather than stacking on the
	 * previous frame's result.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Reset every part to its default pose before applying this frame's animations
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// Called with the idle clip after the reset and before m_233385_ below. Its numeric
		// arguments 0, 0, 2 and 2.5f are passed as written.
		m_267799_(ModAnimationDefinier.EVOLVED_THREAT2_IDLE, 0, 0, 2, 2.5f);

		// The entity's idleAnimationState decides whether the idle clip plays and from when, and
		// ageInTicks is the clock it is measured against. The cast requires every entity drawn
		// with this model to be an EvolvedThreatEntity, even though T is only bounded by Entity.
		// Any other entity throws ClassCastException here.
		this.m_233385_(((EvolvedThreatEntity)entity).idleAnimationState, ModAnimationDefinier.EVOLVED_THREAT2_IDLE, ageInTicks,1f);
	}

	/**
	 * Draws body with the given light, overlay and colour. All other parts are reached through
	 * body, so a part attached elsewhere in the tree would never be drawn.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Returns body as the root of the tree. The reset at the start of m_6973_ walks every part
	 * from here, so a part outside body would keep its previous frame's pose.
	 */
	@Override
	public ModelPart m_142109_() {
		return body;
	}
}
