/*
 * Builds the soulless cow's client-side model geometry and poses it every frame. createBodyLayer
 * defines a tree of named parts under one root part, on a 100×50 texture, and the constructor
 * takes the baked root and looks up the root and head parts by name. Each frame, setup resets
 * every part to its default pose, turns the head by the clamped look angles, then applies the walk
 * keyframes (driven by limb swing) and the idle keyframes (driven by the entity's idle state).
 * Rendering is handed to the root part, which carries the whole tree.
 */
package net.norbero.invasion.Entities.client.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.CAI.SoullessCowEntity;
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
 * T accepts any entity, but setup casts to SoullessCowEntity, so this model must only be paired
 * with that entity.
 */
public class SoullessCowModel<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Top-level part; every other part descends from it, so rendering or resetting it reaches the
	 * whole model.
	 */
	private final ModelPart soulless_cow;
	/**
	 * Empty group carrying the tentacle and the sub1, sub2, realhead chain; rotating it swings
	 * that whole chain.
	 */
	private final ModelPart head;
	/**
	 * The looked-up names must match those given in createBodyLayer, and head is fetched from
	 * soulless_cow because that is the parent createBodyLayer gives it.
	 */
	public SoullessCowModel(ModelPart root) {
		this.soulless_cow = root.m_171324_("soulless_cow");
		this.head = soulless_cow.m_171324_("head");
	}

	/**
	 * Each child's offset and rotation are relative to its parent, rotations are in radians, and
	 * the texture offsets assume the 100×50 size passed at the end.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Root carries no cubes; its Y offset of 24 sets the point every child is placed from.
		PartDefinition soulless_cow = partdefinition.m_171599_("soulless_cow", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// One part holds two leg boxes, at x 3 and at x -15 with z shifted by 8, so both legs move
		// as a unit whenever leg4 is posed.
		PartDefinition leg4 = soulless_cow.m_171599_("leg4", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(3.0F, 0.0F, 0.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 16).m_171488_(-15.0F, 0.0F, 8.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, -12.0F, -6.0F));

		PartDefinition bone_connector4_r1 = leg4.m_171599_("bone_connector4_r1", CubeListBuilder.m_171558_().m_171514_(85, 1).m_171488_(-2.701F, -0.605F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, -7.0F, 10.0F, 0.0F, 0.0F, 0.48F));

		PartDefinition bone_connector2_r1 = leg4.m_171599_("bone_connector2_r1", CubeListBuilder.m_171558_().m_171514_(82, 4).m_171488_(-1.5736F, -4.1808F, -1.5F, 3.0F, 11.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -4.0F, 2.0F, 0.0F, 0.0F, -0.48F));

		// Counterpart of leg4 with boxes at x -7 and x 11; its connector children reuse the same
		// cube shapes with their own offsets.
		PartDefinition leg3 = soulless_cow.m_171599_("leg3", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-7.0F, 0.0F, 0.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 16).m_171488_(11.0F, 0.0F, 8.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.0F, -12.0F, -6.0F));

		PartDefinition bone_connector3_r1 = leg3.m_171599_("bone_connector3_r1", CubeListBuilder.m_171558_().m_171514_(88, 1).m_171488_(-1.5736F, -4.1808F, -1.5F, 3.0F, 11.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.0F, -4.0F, 10.0F, 0.0F, 0.0F, -0.48F));

		PartDefinition bone_connector1_r1 = leg3.m_171599_("bone_connector1_r1", CubeListBuilder.m_171558_().m_171514_(88, 0).m_171488_(-2.701F, -0.605F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -7.0F, 2.0F, 0.0F, 0.0F, 0.48F));

		// Tilted 1.789 radians about X, roughly 102.5 degrees, so the 14-unit box height runs
		// mostly along Z.
		PartDefinition body = soulless_cow.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(20, 5).m_171488_(-5.0F, -10.0F, -5.0F, 11.0F, 14.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -19.0F, 2.0F, 1.789F, 0.0F, 0.0F));

		// Same offset as head (0, -17, -8) but a sibling of it, so turning the head leaves these
		// face bones where they are.
		PartDefinition bones = soulless_cow.m_171599_("bones", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -17.0F, -8.0F, 0.0873F, 0.0F, 0.0F));

		PartDefinition boneface4_r1 = bones.m_171599_("boneface4_r1", CubeListBuilder.m_171558_().m_171514_(85, 44).m_171488_(-0.5F, -4.5F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 3.5F, 2.5F, 1.669F, 0.3401F, -0.2434F));

		PartDefinition boneface3_r1 = bones.m_171599_("boneface3_r1", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-0.5F, -4.5F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, 3.5F, 0.5F, 1.6668F, -0.268F, -0.3018F));

		PartDefinition boneface2_r1 = bones.m_171599_("boneface2_r1", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-0.5F, -7.5F, -0.5F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, 2.5F, 0.5F, 0.3853F, -0.2079F, -0.2269F));

		PartDefinition boneface1_r1 = bones.m_171599_("boneface1_r1", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, 0.5F, 0.5F, 0.5672F, 0.0F, 0.1309F));

		PartDefinition head = soulless_cow.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -17.0F, -8.0F));

		PartDefinition tentacle_r1 = head.m_171599_("tentacle_r1", CubeListBuilder.m_171558_().m_171514_(82, 41).m_171488_(-1.0F, -1.3861F, -7.1501F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 2.0F, -0.7418F, 0.0F, 0.0F));

		// sub1 nests sub2, which nests realhead, so a rotation on any link carries every later
		// link and its cubes with it.
		PartDefinition sub1 = head.m_171599_("sub1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, -3.0F));

		PartDefinition sub_tentacle1_r1 = sub1.m_171599_("sub_tentacle1_r1", CubeListBuilder.m_171558_().m_171514_(87, 44).m_171488_(-1.0F, -1.1234F, -4.3257F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -2.4356F, -4.1918F, -1.0908F, 0.0F, 0.0F));

		PartDefinition sub_tentacle_r1 = sub1.m_171599_("sub_tentacle_r1", CubeListBuilder.m_171558_().m_171514_(86, 43).m_171488_(-1.0F, -1.1234F, -5.3257F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -0.4356F, -0.1918F, -0.5672F, 0.0F, 0.0F));

		PartDefinition sub2 = sub1.m_171599_("sub2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -6.0F, -6.0F));

		PartDefinition sub_tentacle2_r1 = sub2.m_171599_("sub_tentacle2_r1", CubeListBuilder.m_171558_().m_171514_(89, 44).m_171488_(-0.75F, -0.75F, -2.0F, 1.5F, 1.5F, 4.5F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -10.5148F, 1.0F, -1.8326F, 0.0F, 0.0F));

		PartDefinition sub_tentacle1_r2 = sub2.m_171599_("sub_tentacle1_r2", CubeListBuilder.m_171558_().m_171514_(89, 44).m_171488_(-0.75F, -0.75F, -2.0F, 1.5F, 1.5F, 4.5F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -2.5148F, 0.0F, -1.6144F, 0.0F, 0.0F));

		// Zero offset, so realhead pivots at exactly the same point as sub2.
		PartDefinition realhead = sub2.m_171599_("realhead", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition cube_r1 = realhead.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(67, 23).m_171488_(-3.0F, -7.0F, -1.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -2.0F, -3.0F, -0.1309F, 0.0F, 0.0F));

		PartDefinition body2 = soulless_cow.m_171599_("body2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, -18.2553F, 3.1529F));

		PartDefinition body2_r1 = body2.m_171599_("body2_r1", CubeListBuilder.m_171558_().m_171514_(78, 43).m_171488_(-3.5F, 6.0F, -2.0F, 7.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.2553F, -3.1529F, 1.8762F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 100, 50);
	}

	/**
	 * Resetting first keeps transforms from earlier frames from piling up; the head is set next,
	 * then the walk and idle keyframes are applied.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		applyHeadRotation(netHeadYaw, headPitch, ageInTicks);
		// 2 scales how fast limbSwing advances the walk cycle and 2.5 scales how strongly
		// limbSwingAmount weights the pose.
		this.m_267799_(ModAnimationDefinier.SOULLESS_COW_WALK,limbSwing, limbSwingAmount, 2f, 2.5f);
		// The cast throws ClassCastException for any other entity type; the entity's idle state
		// decides when this plays, at speed 1.
		this.m_233385_(((SoullessCowEntity) entity).idleAnimationState, ModAnimationDefinier.SOULLESS_COW_IDLE, ageInTicks, 1f);
	}

	/**
	 * Clamps the look angles, then converts degrees to radians: a yaw of 50 is clamped to 30 and
	 * stored as 30 × π/180 ≈ 0.524.
	 */
	private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch,
								   float pAgeInTicks) {
		pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0f, 30.0f);
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0f, 45.0f);

		this.head.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = pHeadPitch * ((float)Math.PI / 180F);
	}

	/**
	 * Only the root is drawn directly; every other part is drawn because it descends from
	 * soulless_cow.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		soulless_cow.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}


	/**
	 * Root used by the reset in setup and by the inherited animation code that finds parts by
	 * name.
	 */
	@Override
	public ModelPart m_142109_() {
		return soulless_cow;
	}

}
