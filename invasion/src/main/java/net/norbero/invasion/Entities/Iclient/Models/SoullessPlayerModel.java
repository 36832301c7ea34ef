/*
 * Builds and animates the client-side mesh for a SoullessPlayerEntity. createBodyLayer describes a
 * tree of named parts under one infected_player root on a 128 by 128 layer, and the constructor
 * walks that tree by the same names to keep handles on selected pivots. On each m_6973_ call every
 * part from the root's m_171331_ is first passed to m_233569_, and then the walk animation is
 * applied from limb swing and the idle animation from the entity's idleAnimationState. m_7695_
 * draws by handing only the root to m_104306_, and m_142109_ returns that same root, which m_6973_
 * starts from.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.SoullessPlayerEntity;
import net.norbero.invasion.Entities.animations.ModAnimationDefinier;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * T is bounded by SoullessPlayerEntity, so m_6973_ can read idleAnimationState straight from its
 * parameter without a cast.
 */
public class SoullessPlayerModel<T extends SoullessPlayerEntity> extends HierarchicalModel<T> {
	/**
	 * Only the pivot parts are kept as fields; the children ending in _r1, _r2 or _r3 that
	 * createBodyLayer adds are never looked up here and are reached only through their parents.
	 */
	private final ModelPart infected_player;
	private final ModelPart left_leg;
	private final ModelPart leg;
	private final ModelPart right_leg;
	private final ModelPart leg2;
	private final ModelPart up;
	private final ModelPart right_arm;
	private final ModelPart left_arm;
	private final ModelPart armdown;
	private final ModelPart bone;
	private final ModelPart body;
	private final ModelPart face;
	private final ModelPart mouth;
	private final ModelPart BoneNeck;
	/**
	 * Every string here must match a name registered in createBodyLayer. Each lookup starts from a
	 * part fetched just above it, for example leg from left_leg, so the order of these lines
	 * follows the tree from the root downward.
	 */
	public SoullessPlayerModel(ModelPart root) {
		this.infected_player = root.m_171324_("infected_player");
		this.left_leg = infected_player.m_171324_("left_leg");
		this.leg = left_leg.m_171324_("leg");
		this.right_leg = infected_player.m_171324_("right_leg");
		this.leg2 = right_leg.m_171324_("leg2");
		this.up = infected_player.m_171324_("up");
		this.right_arm = up.m_171324_("right_arm");
		this.left_arm = up.m_171324_("left_arm");
		this.armdown = left_arm.m_171324_("armdown");
		this.bone = armdown.m_171324_("bone");
		this.body = up.m_171324_("body");
		this.face = up.m_171324_("face");
		this.mouth = face.m_171324_("mouth");
		this.BoneNeck = face.m_171324_("BoneNeck");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// left_leg, right_leg and up are added directly under this part, and everything else hangs
		// below them, so this part's pose is inherited by the whole figure.
		PartDefinition infected_player = partdefinition.m_171599_("infected_player", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 21.0F, 0.0F));

		PartDefinition left_leg = infected_player.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.0F, -15.3363F, 1.0603F, 0.48F, 0.0F, 0.0F));

		// This child adds a rotated box to left_leg. It is kept only in a local variable, so
		// nothing outside this method can refer to it by field.
		PartDefinition bone2_r1 = left_leg.m_171599_("bone2_r1", CubeListBuilder.m_171558_().m_171514_(5, 80).m_171480_().m_171488_(-1.0F, 0.5981F, -2.5F, 2.0F, 11.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 3.0622F, -5.2321F, 1.9621F, 0.0334F, -0.0807F));

		PartDefinition leg = left_leg.m_171599_("leg", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-2.0F, 0.3221F, -2.7705F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, -1.0F, -0.0873F, 0.0F, 0.0F));

		PartDefinition bone_r1 = leg.m_171599_("bone_r1", CubeListBuilder.m_171558_().m_171514_(39, 78).m_171480_().m_171488_(-0.9F, -7.5F, -1.0F, 2.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 5.9365F, -1.2001F, 0.0962F, 0.4346F, -3.101F));

		PartDefinition right_leg = infected_player.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.0F, -16.3363F, 5.0603F, 0.5236F, 0.0F, 0.0F));

		PartDefinition bone2_r2 = right_leg.m_171599_("bone2_r2", CubeListBuilder.m_171558_().m_171514_(5, 80).m_171488_(-1.0F, 0.5981F, -2.5F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0622F, -9.2321F, 2.0512F, 0.0387F, 0.0202F));

		// One builder chain gives leg2 two boxes, each preceded by its own m_171514_ pair, so both
		// boxes share leg2's pose.
		PartDefinition leg2 = right_leg.m_171599_("leg2", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.1962F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(39, 78).m_171488_(-1.0F, -0.4019F, -0.5F, 2.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 4.0622F, -8.2321F));

		// right_arm, left_arm, body and face are all created under up, so any pose change on up
		// carries the whole upper half together.
		PartDefinition up = infected_player.m_171599_("up", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -16.3363F, 6.0603F, 0.1309F, 0.0F, 0.0F));

		PartDefinition right_arm = up.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-4.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(39, 78).m_171488_(-3.0F, 1.0F, -1.0F, 2.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -9.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

		PartDefinition left_arm = up.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, -10.0F, 0.0F, 0.0F, 0.0F, -0.48F));

		PartDefinition bone1_r1 = left_arm.m_171599_("bone1_r1", CubeListBuilder.m_171558_().m_171514_(33, 86).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 0.0F, 0.0F, 0.0F, -0.1309F));

		PartDefinition armdown = left_arm.m_171599_("armdown", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 3.0F, 0.0F, -0.0859F, 0.0151F, 0.3048F));

		// bone is given an empty builder and only a pose, so it has no box of its own and serves
		// as the pivot for bone_r2 below it.
		PartDefinition bone = armdown.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 12.3887F, -1.4098F));

		PartDefinition bone_r2 = bone.m_171599_("bone_r2", CubeListBuilder.m_171558_().m_171514_(14, 65).m_171480_().m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -1.4644F, 0.3247F, -0.2182F, 0.0F, 0.0F));

		PartDefinition body = up.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		// face has no box of its own either. The head box sits on head_r1, and mouth and BoneNeck
		// hang below face, so turning face also turns the head, mouth and neck bones.
		PartDefinition face = up.m_171599_("face", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -20.7869F, -2.4653F, -0.2618F, 0.0F, 0.0F));

		PartDefinition head_r1 = face.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.3033F, -0.6382F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -2.0F, 0.3491F, 0.0F, 0.0F));

		PartDefinition mouth = face.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 1.3358F, 5.401F, 0.1745F, 0.0F, 0.0F));

		PartDefinition mouth_r1 = mouth.m_171599_("mouth_r1", CubeListBuilder.m_171558_().m_171514_(93, 14).m_171488_(-3.9F, -0.5495F, -0.388F, 7.8F, 3.0F, 7.9F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.5734F, -6.4574F, 0.3491F, 0.0F, 0.0F));

		PartDefinition BoneNeck = face.m_171599_("BoneNeck", CubeListBuilder.m_171558_().m_171514_(34, 86).m_171488_(-1.0F, -4.2744F, -1.1096F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 8.3976F, 6.5146F, -0.6545F, 0.0F, 0.0F));

		PartDefinition Bone4_r1 = BoneNeck.m_171599_("Bone4_r1", CubeListBuilder.m_171558_().m_171514_(34, 84).m_171488_(-1.0F, -5.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -8.2744F, -4.1096F, 1.8762F, 0.0F, 0.0F));

		PartDefinition Bone3_r1 = BoneNeck.m_171599_("Bone3_r1", CubeListBuilder.m_171558_().m_171514_(34, 84).m_171488_(-1.0F, -5.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.2744F, -1.1096F, 1.1345F, 0.0F, 0.0F));

		PartDefinition Bone2_r3 = BoneNeck.m_171599_("Bone2_r3", CubeListBuilder.m_171558_().m_171514_(34, 84).m_171488_(-1.0F, -5.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.2744F, 0.8904F, 0.6981F, 0.0F, 0.0F));
		// The texture offsets used above go up to 93 across (mouth_r1) and 86 down (bone1_r1 and
		// BoneNeck), and both lie under the 128 by 128 size set here.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);

	}

	@Override
	public void m_6973_(SoullessPlayerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This pass must come before the two animation calls so that they act on the parts after
		// m_233569_ has run, not before it.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// The walk animation is driven by limbSwing and limbSwingAmount rather than by ageInTicks,
		// and it passes 2.0F where the trap model passes 1.5F.
		this.m_267799_(ModAnimationDefinier.SOULLESS_PLAYER_PLAYERWALK, limbSwing, limbSwingAmount, 2.0F, 2.5F);
		this.m_233385_(entity.idleAnimationState, ModAnimationDefinier.SOULLESS_PLAYER_PLAYERIDLE, ageInTicks, 1.0F);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the root is drawn directly. Every other part is attached below infected_player, so
		// all of them are reached through this one call.
		infected_player.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		return infected_player;
	}
}
