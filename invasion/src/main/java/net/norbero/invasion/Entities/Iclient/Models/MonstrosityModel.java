/*
 * Builds and poses the client model for the Monstrosity mob. createBodyLayer registers a tree of
 * named parts under one root on a 64x64 texture, and the constructor looks the same names back up
 * into fields. Each frame the setup method resets every part to its built pose, sets the head's
 * yaw and pitch from the look angles, then applies the walk animation and the idle animation.
 * Rendering draws only the root, which carries every child with it.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.MonstrosityEntity;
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

/**
 * The bound only requires an Entity, but the setup method casts its entity to MonstrosityEntity,
 * so pairing this model with any other entity fails with a ClassCastException.
 */
public class MonstrosityModel<T extends Entity> extends HierarchicalModel<T> {
	private final ModelPart SoullessZombie;
	private final ModelPart right_leg;
	private final ModelPart left_leg;
	private final ModelPart body;
	private final ModelPart left_arm;
	private final ModelPart right_arm;
	private final ModelPart Head;
	private final ModelPart mouth;
	private final ModelPart UpperThing;
	private final ModelPart BoneNeck;

	/**
	 * Each name must match, case included, a name registered in createBodyLayer under the same
	 * parent, and the lookups follow the tree: the arms sit under body, and mouth, UpperThing and
	 * BoneNeck sit under Head.
	 */
	public MonstrosityModel(ModelPart root) {
		this.SoullessZombie = root.m_171324_("SoullessZombie");
		this.right_leg = SoullessZombie.m_171324_("right_leg");
		this.left_leg = SoullessZombie.m_171324_("left_leg");
		this.body = SoullessZombie.m_171324_("body");
		this.left_arm = body.m_171324_("left_arm");
		this.right_arm = body.m_171324_("right_arm");
		this.Head = SoullessZombie.m_171324_("Head");
		this.mouth = Head.m_171324_("mouth");
		this.UpperThing = Head.m_171324_("UpperThing");
		this.BoneNeck = Head.m_171324_("BoneNeck");
	}

	/**
	 * Each child pose is an offset, or an offset plus a rotation in radians, relative to its
	 * parent, so moving a parent moves every descendant with it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root has no cubes of its own and only shifts the whole model by -3 on the y axis.
		PartDefinition SoullessZombie = partdefinition.m_171599_("SoullessZombie",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -3.0F, 0.0F));

		PartDefinition right_leg = SoullessZombie.m_171599_("right_leg",
				CubeListBuilder.m_171558_().m_171514_(0, 16)
						.m_171488_(-1.7791F, 4.4334F, -1.2214F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-2.2209F, 10.5666F, 2.8214F));

		PartDefinition bone_connector3_r1 = right_leg.m_171599_("bone_connector3_r1",
				CubeListBuilder.m_171558_().m_171514_(46, 49)
						.m_171488_(-0.5F, -1.0F, -1.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.0089F, 2.4572F, 2.4438F, -0.1125F, 0.8155F, -1.6894F));

		PartDefinition bone_connector2_r1 = right_leg.m_171599_("bone_connector2_r1",
				CubeListBuilder.m_171558_().m_171514_(41, 49)
						.m_171488_(-5.5F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.0089F, 3.4334F, 2.2438F, 0.0019F, -0.4452F, -1.5706F));

		// Reuses the right leg's texture offset (0, 16) with mirroring on for its cube, then turns
		// mirroring off for any later cube on this builder.
		PartDefinition left_leg = SoullessZombie.m_171599_("left_leg",
				CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_()
						.m_171488_(-0.9F, 3.0F, -2.5F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		PartDefinition left_leg_r1 = left_leg.m_171599_("left_leg_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 32)
						.m_171488_(-1.1F, -2.0438F, -1.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.1F, -1.4562F, -0.2001F, -0.3054F, 0.0F, 0.0F));

		PartDefinition left_leg_r2 = left_leg.m_171599_("left_leg_r2",
				CubeListBuilder.m_171558_().m_171514_(0, 37)
						.m_171488_(1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.9F, 8.0F, 0.0F, -0.0436F, 0.0F, 0.0F));

		PartDefinition left_leg_r3 = left_leg.m_171599_("left_leg_r3",
				CubeListBuilder.m_171558_().m_171514_(0, 32)
						.m_171488_(1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.9F, 6.0F, 0.0F, 0.1309F, 0.0F, 0.0F));

		PartDefinition body = SoullessZombie.m_171599_("body",
				CubeListBuilder.m_171558_().m_171514_(16, 16)
						.m_171488_(-4.0F, -12.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 10.0F, 0.0F));

		PartDefinition left_arm = body.m_171599_("left_arm",
				CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_()
						.m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(5.0F, -8.0F, 0.0F));

		// Holds no cubes itself; its three children give the arm its shape, and its own rotation
		// tilts all of them together.
		PartDefinition right_arm = body.m_171599_("right_arm",
				CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-7.0F, -10.0F, 1.0F, -0.1966F, 0.4407F, -0.4369F));

		PartDefinition right_arm_r1 = right_arm.m_171599_("right_arm_r1",
				CubeListBuilder.m_171558_().m_171514_(56, 6)
						.m_171488_(-1.8F, -5.2F, 0.0F, 4.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-6.9F, 8.0F, 1.0F, 0.0615F, -0.0703F, 0.7823F));

		PartDefinition bone_connector1_r1 = right_arm.m_171599_("bone_connector1_r1",
				CubeListBuilder.m_171558_().m_171514_(33, 54)
						.m_171488_(-6.0F, -2.0F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(5.3477F, -0.0418F, 0.6043F, 0.0F, 0.0F, -0.6545F));

		PartDefinition right_arm_r2 = right_arm.m_171599_("right_arm_r2",
				CubeListBuilder.m_171558_().m_171514_(40, 7)
						.m_171488_(-2.1309F, -3.0029F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.4317F, 3.737F, 0.6043F, 0.0F, 0.0F, 0.9599F));

		// Empty pivot for the mouth, upper head and neck bones; the look rotation is written here
		// each frame, so all three turn as one.
		PartDefinition Head = SoullessZombie.m_171599_("Head",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -9.0F, 1.0F));

		PartDefinition mouth = Head.m_171599_("mouth",
				CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.3627F, 0.0F, 0.0F, 0.2483F, 0.0252F, 0.0155F));

		// Two slabs on one builder: a thin 8x1x7 at texture (21, 40), then a mirrored 8x2x8 at (0,
		// 53) starting at y 0.3026, exactly where the first one ends.
		PartDefinition theets_r1 = mouth.m_171599_("theets_r1",
				CubeListBuilder.m_171558_().m_171514_(21, 40)
						.m_171488_(-3.8567F, -0.6974F, -7.7089F, 8.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(0, 53).m_171480_()
						.m_171488_(-3.8567F, 0.3026F, -7.7089F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-0.3627F, 0.4F, -0.6F, 0.3422F, -0.0244F, -0.079F));

		PartDefinition UpperThing = Head.m_171599_("UpperThing",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-0.1833F, 1.3058F, -0.5881F));

		PartDefinition head_r1 = UpperThing.m_171599_("head_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 0)
						.m_171488_(-4.0978F, -3.4949F, -7.9681F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -3.0F, 0.0F, 0.1241F, -0.0244F, -0.079F));

		PartDefinition BoneNeck = Head.m_171599_("BoneNeck",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition Bone2_r1 = BoneNeck.m_171599_("Bone2_r1",
				CubeListBuilder.m_171558_().m_171514_(56, 52)
						.m_171488_(-1.0F, -9.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 2.0F, -3.0F, 0.262F, 0.0421F, 0.0113F));

		PartDefinition Bone_r1 = BoneNeck.m_171599_("Bone_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 32)
						.m_171488_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 8.0F, 0.0F, 0.48F, 0.0F, 0.0F));

		// Texture coordinates are scaled by this 64x64 size, so every offset above, such as (56,
		// 52), has to fall inside it.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Must come first: it puts every part back to its built pose, so angles and offsets from
		// the previous frame do not carry into this one.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		applyHeadRotation(netHeadYaw, headPitch, ageInTicks);

		this.m_267799_(ModAnimationDefinier.MONSTROSITY_WALK, limbSwing, limbSwingAmount, 2f, 2.5f);
		// The cast ties this model to MonstrosityEntity; idle timing comes from ageInTicks at
		// speed 1.
		this.m_233385_(((MonstrosityEntity) entity).idleAnimationState, ModAnimationDefinier.MONSTROSITY_IDLE, ageInTicks, 1f);
	}

	private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
		// Yaw is held to -30..30 degrees and pitch to -25..45; a yaw of 50 becomes 30 and a pitch
		// of -40 becomes -25.
		pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30f, 30f);
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25f, 45f);

		// Plain assignment is enough here because Head's built pose has no rotation; a clamped yaw
		// of 30 becomes 30 * PI / 180, about 0.5236 radians.
		this.Head.f_104204_ = pNetHeadYaw * ((float) Math.PI / 180f);
		this.Head.f_104203_ = pHeadPitch * ((float) Math.PI / 180f);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The root renders its children recursively with the same light, overlay and colour, so
		// this one call draws every cube.
		SoullessZombie.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Serves as the root for the reset in the setup method and for the animation helpers, which
	 * look up animated parts by name beneath it.
	 */
	@Override
	public ModelPart m_142109_() {
		return SoullessZombie;
	}
}
