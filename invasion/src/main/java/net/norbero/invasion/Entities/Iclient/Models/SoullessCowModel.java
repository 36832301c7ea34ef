/*
 * Defines the mesh, texture layout and animation hookup for a distorted cow-shaped model.
 * createBodyLayer builds a tree of named parts under one root, "soulless_cow", with a 100x50
 * texture. The resulting layer is baked into the ModelPart that the constructor receives, and the
 * constructor looks up handles by the same names. Each frame the animation override resets every
 * part and then layers the walk and idle animations on top. Rendering and the root accessor both
 * go through the single soulless_cow part, so every child is drawn and animated relative to it.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.SoullessCowEntity;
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

public class SoullessCowModel<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Handles to the named groups, nested as createBodyLayer nests them. Helper children ending in
	 * _r1 or _r2 get no field; they move with their parent.
	 */
	private final ModelPart soulless_cow;
	private final ModelPart body;
	private final ModelPart bones;
	private final ModelPart head;
	private final ModelPart sub1;
	private final ModelPart sub2;
	private final ModelPart body2;
	private final ModelPart front_leg_left;
	private final ModelPart joint;
	private final ModelPart front_leg_right;
	private final ModelPart joint3;
	private final ModelPart back_leg_right;
	private final ModelPart joint4;
	private final ModelPart back_leg_left;
	private final ModelPart joint2;
	/**
	 * Each lookup walks down from the group defined one level above, so these strings must match
	 * the names in createBodyLayer exactly. Renaming a part in one place and not the other breaks
	 * construction of the model.
	 */
	public SoullessCowModel(ModelPart root) {
		this.soulless_cow = root.m_171324_("soulless_cow");
		this.body = this.soulless_cow.m_171324_("body");
		this.bones = this.body.m_171324_("bones");
		this.head = this.soulless_cow.m_171324_("head");
		this.sub1 = this.head.m_171324_("sub1");
		this.sub2 = this.sub1.m_171324_("sub2");
		this.body2 = this.soulless_cow.m_171324_("body2");
		this.front_leg_left = this.soulless_cow.m_171324_("front_leg_left");
		this.joint = this.front_leg_left.m_171324_("joint");
		this.front_leg_right = this.soulless_cow.m_171324_("front_leg_right");
		this.joint3 = this.front_leg_right.m_171324_("joint3");
		this.back_leg_right = this.soulless_cow.m_171324_("back_leg_right");
		this.joint4 = this.back_leg_right.m_171324_("joint4");
		this.back_leg_left = this.soulless_cow.m_171324_("back_leg_left");
		this.joint2 = this.back_leg_left.m_171324_("joint2");
	}

	/**
	 * Most named groups are empty pivots. Their visible cubes sit on child parts that carry an
	 * extra rotation, which lets the animations turn the group about a clean pivot.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root pivot sits at y 24, and every other offset below is relative to it. For
		// example, the body pivot at y -19 lands at model y 5.
		PartDefinition soulless_cow = partdefinition.m_171599_("soulless_cow", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The last three pose values are rotations in radians. Here 1.789 rad is about 102.5
		// degrees about x, which tips the 11x5x9 body box past vertical.
		PartDefinition body = soulless_cow.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(20, 5).m_171488_(-5.0F, -10.0F, -5.0F, 11.0F, 5.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -19.0F, 2.0F, 1.789F, 0.0F, 0.0F));

		// This second body slab is tilted back by -0.3927 rad (22.5 degrees) inside the already
		// rotated body, so the two rotations add along that axis.
		PartDefinition body_r1 = body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(20, 13).m_171488_(-5.5F, 3.9848F, -3.8264F, 11.0F, 5.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -4.0F, -1.0F, -0.3927F, 0.0F, 0.0F));

		PartDefinition body_r2 = body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(26, 29).m_171488_(-3.5F, -2.0F, -2.0F, 8.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, -1.5F, -0.2182F, 0.0F, 0.0F));

		// The bones group has no cubes of its own, only the four thin bone sticks below. Because
		// it is a child of body, it inherits body's 102.5 degree tilt before its own -75 degrees.
		PartDefinition bones = body.m_171599_("bones", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -11.0F, 1.0F, -1.309F, 0.0F, 0.0F));

		PartDefinition boneface4_r1 = bones.m_171599_("boneface4_r1", CubeListBuilder.m_171558_().m_171514_(85, 44).m_171488_(-0.5F, -4.5F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 3.5F, 2.5F, 1.669F, 0.3401F, -0.2434F));

		PartDefinition boneface3_r1 = bones.m_171599_("boneface3_r1", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-0.5F, -4.5F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, 3.5F, 0.5F, 1.6668F, -0.268F, -0.3018F));

		PartDefinition boneface2_r1 = bones.m_171599_("boneface2_r1", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-0.5F, -7.5F, -0.5F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, 1.5F, 0.5F, 0.3853F, -0.2079F, -0.2269F));

		PartDefinition boneface1_r1 = bones.m_171599_("boneface1_r1", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, 0.5F, 0.5F, 0.5672F, 0.0F, 0.1309F));

		// The head group is only a pivot tipped down 20 degrees. The visible head is the tentacle
		// cube beneath it and the sub1/sub2 chain.
		PartDefinition head = soulless_cow.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -17.0F, -8.0F, 0.3491F, 0.0F, 0.0F));

		PartDefinition tentacle_r1 = head.m_171599_("tentacle_r1", CubeListBuilder.m_171558_().m_171514_(82, 41).m_171488_(-1.0F, -1.3861F, -7.1501F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 2.0F, -0.7418F, 0.0F, 0.0F));

		// The tentacle is built as a chain: head, then sub1, then sub2. Rotating sub1 in an
		// animation carries sub2 and its cubes with it, so each segment bends on top of the one
		// before.
		PartDefinition sub1 = head.m_171599_("sub1", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.0F, -3.0F, -0.48F, 0.0F, 0.0F));

		PartDefinition sub_tentacle1_r1 = sub1.m_171599_("sub_tentacle1_r1", CubeListBuilder.m_171558_().m_171514_(87, 44).m_171488_(-1.0F, -1.1234F, -4.3257F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -2.4356F, -4.1918F, -1.0908F, 0.0F, 0.0F));

		PartDefinition sub_tentacle_r1 = sub1.m_171599_("sub_tentacle_r1", CubeListBuilder.m_171558_().m_171514_(86, 43).m_171488_(-1.0F, -1.1234F, -5.3257F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -0.4356F, -0.1918F, -0.5672F, 0.0F, 0.0F));

		PartDefinition sub2 = sub1.m_171599_("sub2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -6.0F, -6.0F));

		PartDefinition sub_tentacle2_r1 = sub2.m_171599_("sub_tentacle2_r1", CubeListBuilder.m_171558_().m_171514_(90, 45).m_171488_(-0.75F, -1.4334F, -2.6907F, 1.5F, 1.5F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -5.5148F, 0.0F, -1.9199F, 0.0F, 0.0F));

		PartDefinition sub_tentacle1_r2 = sub2.m_171599_("sub_tentacle1_r2", CubeListBuilder.m_171558_().m_171514_(87, 43).m_171488_(-0.75F, -0.75F, -2.5F, 1.5F, 1.5F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -2.5148F, 0.0F, -1.7017F, 0.0F, 0.0F));

		PartDefinition body2 = soulless_cow.m_171599_("body2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.5F, -19.2553F, 3.1529F, -0.1745F, 0.0F, 0.0F));

		PartDefinition body2_r1 = body2.m_171599_("body2_r1", CubeListBuilder.m_171558_().m_171514_(78, 43).m_171488_(-3.5F, 6.0F, -2.0F, 7.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.2553F, -2.1529F, 1.4835F, 0.0F, 0.0F));

		// Each leg group is placed at a hip or shoulder point, with a joint child lower down.
		// Animating the upper group swings the whole leg, while the joint can bend separately.
		PartDefinition front_leg_left = soulless_cow.m_171599_("front_leg_left", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -14.0F, -6.0F));

		PartDefinition leg4_r1 = front_leg_left.m_171599_("leg4_r1", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-1.0F, -1.0F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 1.0F, -0.1745F, 0.0F, -0.1309F));

		PartDefinition joint = front_leg_left.m_171599_("joint", CubeListBuilder.m_171558_().m_171514_(82, 4).m_171488_(-1.5736F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 6.0F, 0.0F));

		PartDefinition front_leg_right = soulless_cow.m_171599_("front_leg_right", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, -14.0F, -4.0F));

		PartDefinition bone_connector1_r1 = front_leg_right.m_171599_("bone_connector1_r1", CubeListBuilder.m_171558_().m_171514_(88, 0).m_171488_(-1.5F, -4.0F, -1.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.4715F, 3.9244F, 0.0F, 0.0F, 0.0F, 0.0873F));

		// joint3 sits 6 units below its leg pivot, the same drop as the left front joint, so both
		// front lower legs hang from matching heights.
		PartDefinition joint3 = front_leg_right.m_171599_("joint3", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-1.0F, 6.0F, 0.0F));

		// Unlike the other leg groups, back_leg_right carries a cube directly, a 4x6x4 box
		// starting 7 units below its pivot. Its joint4 starts at y 13, right where that box ends
		// (7 + 6).
		PartDefinition back_leg_right = soulless_cow.m_171599_("back_leg_right", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-6.0F, 7.0F, -1.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.0F, -19.0F, 5.0F));

		PartDefinition bone_connector5_r1 = back_leg_right.m_171599_("bone_connector5_r1", CubeListBuilder.m_171558_().m_171514_(85, 1).m_171480_().m_171488_(-2.701F, -0.605F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.0F, 3.0F, 1.0F, 0.3487F, -1.2086F, -0.3168F));

		PartDefinition bone_connector4_r1 = back_leg_right.m_171599_("bone_connector4_r1", CubeListBuilder.m_171558_().m_171514_(86, 2).m_171488_(-2.701F, 0.395F, -0.5F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 0.0F, -1.0F, 0.0873F, 0.0F, 0.5236F));

		PartDefinition joint4 = back_leg_right.m_171599_("joint4", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-2.0F, 0.0F, -3.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.0F, 13.0F, 2.0F));

		PartDefinition back_leg_left = soulless_cow.m_171599_("back_leg_left", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, -13.0F, 4.0F));

		// This box has zero depth, so it renders as a flat 6x4 plane.
		PartDefinition leg7_r1 = back_leg_left.m_171599_("leg7_r1", CubeListBuilder.m_171558_().m_171514_(34, 43).m_171488_(-3.0F, -1.0F, -2.0F, 6.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 0.0F, 2.0F, 0.0076F, 0.043F, 0.1747F));

		PartDefinition joint2 = back_leg_left.m_171599_("joint2", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, 3.0F, 0.0F));

		// All texture offsets above must fall inside this 100x50 texture; for example, the 96,0
		// offset used by the bone sticks sits near its right edge.
		return LayerDefinition.m_171565_(meshdefinition, 100, 50);
	}

	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part is reset to its defined pose first, so rotations left by the previous frame's
		// animation do not carry into this one.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// The walk animation is driven by limbSwing and limbSwingAmount, so it follows how fast
		// the entity moves; 2f and 2.5f are the tuning constants passed with it.
		this.m_267799_(ModAnimationDefinier.SOULLESS_COW_WALK, limbSwing, limbSwingAmount, 2f, 2.5f);
		// The cast ties this model to SoullessCowEntity: passing any other entity throws
		// ClassCastException. The idle animation plays from that entity's idleAnimationState at
		// speed 1.
		this.m_233385_(((SoullessCowEntity)entity).idleAnimationState, ModAnimationDefinier.SOULLESS_COW_IDLE, ageInTicks, 1f);

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the root is rendered; its children draw recursively with the same light, overlay
		// and colour values.
		soulless_cow.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		// The root returned here is the part that both the pose reset and the animations resolve
		// against.
		return this.soulless_cow;
	}
}
