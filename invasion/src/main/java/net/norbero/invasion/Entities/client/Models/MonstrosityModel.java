/*
 * Builds and animates a layered model for the monstrosity mob. createBodyLayer declares a tree of
 * named parts with cubes, poses and a texture size, and the constructor fetches those same parts
 * by name from the root it is given. On each animation call, every part is first reset, then the
 * head is turned from clamped yaw and pitch, then a walk animation driven by limb swing and an
 * idle animation driven by the entity's state are applied. Rendering and the root accessor both go
 * through the one top-level part, so every other part moves and draws relative to it.
 */
package net.norbero.invasion.Entities.client.Models;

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
 * The type parameter only requires Entity, but the animation method casts its entity to
 * MonstrosityEntity, so this model must only be paired with that entity.
 */
public class MonstrosityModel<T extends Entity> extends HierarchicalModel<T> {
	private final ModelPart SoullessZombie;
	private final ModelPart right_leg;
	private final ModelPart left_leg;
	private final ModelPart body;
	private final ModelPart left_arm;
	private final ModelPart right_arm;
	private final ModelPart head;
	private final ModelPart mouth;
	private final ModelPart UpperThing;
	private final ModelPart BoneNeck;

	public MonstrosityModel(ModelPart root) {
		// Each string must match a name declared in createBodyLayer; the children ending in _r1 or
		// _r2 are not kept as fields and move only with their parents.
		this.SoullessZombie = root.m_171324_("SoullessZombie");
		this.right_leg = SoullessZombie.m_171324_("right_leg");
		this.left_leg = SoullessZombie.m_171324_("left_leg");
		this.body = SoullessZombie.m_171324_("body");
		// The arms are read from body, not from the top-level part, because createBodyLayer
		// attaches them there; mouth, UpperThing and BoneNeck are likewise read through head.
		this.left_arm = body.m_171324_("left_arm");
		this.right_arm = body.m_171324_("right_arm");
		this.head = SoullessZombie.m_171324_("head");
		this.mouth = head.m_171324_("mouth");
		this.UpperThing = head.m_171324_("UpperThing");
		this.BoneNeck = head.m_171324_("BoneNeck");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The top-level part has an empty cube list and only holds a pose, so the legs, body and
		// head all share its offset.
		PartDefinition SoullessZombie = partdefinition.m_171599_("SoullessZombie", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -3.0F, 0.0F));

		PartDefinition right_leg = SoullessZombie.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-1.7791F, 4.4334F, -1.2214F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.2209F, 10.5666F, 2.8214F));

		// The _r1 and _r2 children hold cubes under their own rotation, so a tilted bone can hang
		// from a leg or arm without turning that limb's own cube.
		right_leg.m_171599_("bone_connector3_r1", CubeListBuilder.m_171558_().m_171514_(46, 49).m_171488_(-0.5F, -1.0F, -1.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.0089F, 2.4572F, 2.4438F, -0.1125F, 0.8155F, -1.6894F));

		right_leg.m_171599_("bone_connector2_r1", CubeListBuilder.m_171558_().m_171514_(41, 49).m_171488_(-5.5F, -1.0F, -1.0F, 7.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.0089F, 2.4572F, 2.2438F, -0.0853F, -0.4452F, -1.5706F));

		PartDefinition left_leg = SoullessZombie.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-0.9F, 3.0F, -2.5F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		left_leg.m_171599_("bone_connector3_r2", CubeListBuilder.m_171558_().m_171514_(42, 56).m_171488_(-5.8059F, -0.7951F, -1.1293F, 9.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1F, 0.25F, -0.25F, 0.1932F, -0.0521F, -1.7307F));

		PartDefinition body = SoullessZombie.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, -12.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 10.0F, 0.0F));

		body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(5.0F, -8.0F, 0.0F));

		// right_arm, like head, mouth, UpperThing and BoneNeck, has no cubes of its own; its
		// geometry lives in rotated children, so moving it carries those children together.
		PartDefinition right_arm = body.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-4.0F, -9.0F, 0.0F, -0.1966F, 0.4407F, -0.4369F));

		right_arm.m_171599_("bone_connector1_r1", CubeListBuilder.m_171558_().m_171514_(26, 54).m_171488_(-13.0F, -2.0F, -1.0F, 11.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -1.0F, 0.0F, 0.0F, 0.0F, -0.6545F));

		right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-2.1309F, -3.0029F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.7794F, 2.7788F, 0.0F, 0.0F, 0.0F, 0.9599F));

		PartDefinition head = SoullessZombie.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -9.0F, 1.0F));

		PartDefinition mouth = head.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.3627F, 0.0F, 0.0F, 0.2483F, 0.0252F, 0.0155F));

		mouth.m_171599_("theets_r1", CubeListBuilder.m_171558_().m_171514_(20, 39).m_171488_(-3.8567F, -0.6974F, -7.7089F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-3.8567F, 0.3026F, -7.7089F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3627F, 0.4F, -0.6F, 0.3422F, -0.0244F, -0.079F));

		PartDefinition UpperThing = head.m_171599_("UpperThing", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.1833F, 1.3058F, -0.5881F));

		UpperThing.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0978F, -3.4949F, -7.9681F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.0F, 0.0F, 0.1241F, -0.0244F, -0.079F));

		PartDefinition BoneNeck = head.m_171599_("BoneNeck", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		BoneNeck.m_171599_("Bone2_r1", CubeListBuilder.m_171558_().m_171514_(56, 52).m_171488_(-1.0F, -9.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, -3.0F, 0.2618F, 0.0F, 0.0F));

		BoneNeck.m_171599_("Bone_r1", CubeListBuilder.m_171558_().m_171514_(56, 54).m_171488_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 8.0F, 0.0F, 0.48F, 0.0F, 0.0F));

		// The two 64s give the texture size, and each UV offset above, up to 56 on either axis, is
		// placed within that area.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * The reset must run first so that nothing set by the previous call carries over; the head
	 * angles are written after it so the reset does not wipe them.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Reset the transformations
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// Set up head rotations
		this.applyHeadRotation(netHeadYaw, headPitch, ageInTicks);

		// Walk animation driven by limb swing, idle animation driven by the entity's state
		this.m_267799_(ModAnimationDefinier.MONSTROSITY_WALK, limbSwing, limbSwingAmount, 2f, 2.5f);
		// The cast throws ClassCastException for any entity that is not a MonstrosityEntity.
		this.m_233385_(((MonstrosityEntity) entity).idleAnimationState, ModAnimationDefinier.MONSTROSITY_IDLE, ageInTicks, 1f);
	}
	/**
	 * Clamps the angles in degrees, then converts them to radians by multiplying by PI/180 before
	 * writing them to head.
	 */
	private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
		// Limit the yaw and pitch angles
		pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F); // Limit the yaw to prevent extreme values
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F); // Limit the pitch to prevent extreme values

		// Example: a pitch of 60 is clamped to 45 and becomes about 0.785 here, and a yaw of -50
		// is clamped to -30 and becomes about -0.524.
		this.head.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = pHeadPitch * ((float)Math.PI / 180F);
	}


	/**
	 * Draws only through the top-level part and passes light, overlay and colour through
	 * unchanged, so each descendant is drawn under its parents' transforms.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		SoullessZombie.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * The animation method resets the parts reached from this value, so it must stay the top-level
	 * part for the reset to cover the whole tree.
	 */
	@Override
	public ModelPart m_142109_() {
		return SoullessZombie;
	}
}
