/*
 * Defines and animates the model of a four-legged creature for client-side rendering.
 * createBodyLayer describes a tree of named parts, each with a pose and zero or more boxes, and
 * returns it as one layer definition. The constructor receives the root part and walks the same
 * names down that tree to keep the grouping parts. On each animation pass the model first runs a
 * per-part step across the whole hierarchy, then plays a walk definition driven by limb movement
 * and an idle animation tied to the entity's own state. Rendering and the root getter both go
 * through the single QuadrupedNightmare part.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.QuadrupedNightmareEntity;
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
 * T is bounded only by Entity, but the animation method casts its argument to
 * QuadrupedNightmareEntity, so in practice the model works only with entities of that type.
 */
public class QuadrupedNightmareModel<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Only the grouping parts are stored; leaf boxes such as head_r1 or cube_r4 stay reachable
	 * solely through these parents.
	 */
	private final ModelPart QuadrupedNightmare;
	private final ModelPart head;
	private final ModelPart mouth;
	private final ModelPart body;
	private final ModelPart upper_body;
	private final ModelPart left_arm;
	private final ModelPart sub_arm;
	private final ModelPart mass;
	private final ModelPart left_leg_front;
	private final ModelPart left_leg_back;
	private final ModelPart Leg8;
	private final ModelPart right_leg_back;
	private final ModelPart right_leg_front;

	/**
	 * Every lookup follows the parent chain laid out in createBodyLayer, so each string must match
	 * the name given there under the same parent. For example, mouth is fetched from head and Leg8
	 * from left_leg_back, not from the root. Renaming a part in one place but not the other puts
	 * the two out of step.
	 */
	public QuadrupedNightmareModel(ModelPart root) {
		this.QuadrupedNightmare = root.m_171324_("QuadrupedNightmare");
		this.head = QuadrupedNightmare.m_171324_("head");
		this.mouth = head.m_171324_("mouth");
		this.body = QuadrupedNightmare.m_171324_("body");
		this.upper_body = body.m_171324_("upper_body");
		this.left_arm = upper_body.m_171324_("left_arm");
		this.sub_arm = left_arm.m_171324_("sub_arm");
		this.mass = left_arm.m_171324_("mass");
		this.left_leg_front = QuadrupedNightmare.m_171324_("left_leg_front");
		this.left_leg_back = QuadrupedNightmare.m_171324_("left_leg_back");
		this.Leg8 = left_leg_back.m_171324_("Leg8");
		this.right_leg_back = QuadrupedNightmare.m_171324_("right_leg_back");
		this.right_leg_front = QuadrupedNightmare.m_171324_("right_leg_front");
	}

	/**
	 * The tree is built once as a static description; child parts are placed relative to their
	 * parent group, so a transform on a group carries every child beneath it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root group has no boxes of its own and takes only the three offset values. The
		// head's vertical offset of -38.4023 therefore combines with the root's 24.0 to put the
		// head pivot at 24 - 38.4023 = -14.4023.
		PartDefinition QuadrupedNightmare = partdefinition.m_171599_("QuadrupedNightmare", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition head = QuadrupedNightmare.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -38.4023F, -6.1127F, 0.192F, 0.0692F, 0.1231F));

		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(62, 21).m_171480_().m_171488_(-4.16F, -0.52F, -3.84F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.3234F, 1.1313F, -3.6344F, 0.0F, 0.0F, -0.1309F));

		head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(58, 60).m_171488_(-4.16F, -3.64F, -3.84F, 8.0F, 7.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1778F, -2.6758F, -3.6344F, 0.0F, 0.0F, -0.1309F));

		// mouth chains two boxes on one builder and hangs from head, so anything applied to head
		// moves the mouth with it.
		head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(62, 0).m_171488_(-3.968F, 0.0929F, -8.1052F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(63, 21).m_171488_(-3.968F, -0.8271F, -8.1052F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.6769F, 0.9482F, 0.5187F, -0.0105F, -0.1568F));

		// The torso is split into body and its child upper_body. The body_r box numbering runs
		// across both, r1 to r3 under body and r4 and r5 under upper_body, so each name is unique
		// across the torso.
		PartDefinition body = QuadrupedNightmare.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -17.5F, 0.0F, 0.3927F, 0.0F, 0.0F));

		// The torso boxes use CubeDeformation(-0.1F), which shrinks each box slightly on every
		// side; the head, arm and leg boxes use 0.0F instead.
		body.m_171599_("body5_r1", CubeListBuilder.m_171558_().m_171514_(27, 82).m_171488_(-1.0F, -4.0F, -0.5F, 2.0F, 6.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(1.7226F, -9.4123F, 4.0868F, 0.3504F, 0.3794F, 1.9317F));

		body.m_171599_("body4_r1", CubeListBuilder.m_171558_().m_171514_(0, 77).m_171488_(-1.0F, -4.0F, -0.5F, 2.0F, 6.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-4.2774F, -9.4123F, 3.0868F, -0.4065F, 0.3051F, 1.525F));

		body.m_171599_("body3_r1", CubeListBuilder.m_171558_().m_171514_(69, 76).m_171488_(-1.0F, -4.0F, -0.5F, 2.0F, 6.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-4.2774F, -5.4123F, 3.0868F, -0.3192F, 0.3051F, 1.525F));

		body.m_171599_("body2_r1", CubeListBuilder.m_171558_().m_171514_(17, 70).m_171488_(-1.2774F, -7.0345F, 0.4969F, 2.0F, 8.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, -1.1188F, 0.2699F, -0.3054F, 0.0F, 0.0F));

		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(45, 82).m_171488_(-1.5F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-1.6386F, -1.7991F, 2.5388F, -0.2451F, -0.1841F, -0.6318F));

		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(81, 54).m_171488_(-1.5F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.6386F, -1.7991F, 2.5388F, -0.2451F, 0.1841F, 0.6318F));

		body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(66, 44).m_171488_(-3.8614F, -2.7057F, -1.2073F, 7.0F, 5.0F, 4.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 0.5892F, 1.2699F, -0.3054F, 0.0F, 0.0F));

		PartDefinition upper_body = body.m_171599_("upper_body", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -7.0968F, 2.1239F, 0.1309F, 0.0F, 0.0F));

		upper_body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(69, 85).m_171488_(-1.5F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-1.6386F, -5.1041F, 2.4149F, 0.0693F, -0.0531F, 0.6527F));

		upper_body.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(80, 85).m_171488_(-1.5F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.6386F, -5.1041F, 2.4149F, 0.1129F, 0.0531F, -0.6527F));

		upper_body.m_171599_("body1_r1", CubeListBuilder.m_171558_().m_171514_(58, 76).m_171488_(-1.4234F, -12.6116F, 0.4404F, 2.0F, 7.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 5.978F, -0.854F, -0.1745F, 0.0F, 0.0F));

		upper_body.m_171599_("torso_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-3.5694F, -4.5629F, -0.4277F, 7.0F, 4.0F, 0.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, -11.54F, 3.708F, 0.0436F, 0.0F, 0.0F));

		upper_body.m_171599_("torso_r2", CubeListBuilder.m_171558_().m_171514_(66, 31).m_171488_(-4.5694F, -3.5629F, -1.4277F, 9.0F, 7.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, -8.54F, 2.708F, -0.2182F, 0.0F, 0.0F));

		// left_arm holds two sibling groups, sub_arm and mass. Both share -0.8223 and -1.7112 as
		// their first and third offsets but differ on the second (2.1813 versus 0.1813), so they
		// sit 2 units apart along that axis.
		PartDefinition left_arm = upper_body.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.0F, -7.4032F, 3.8761F, -1.7287F, -0.1349F, 1.9252F));

		PartDefinition sub_arm = left_arm.m_171599_("sub_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.8223F, 2.1813F, -1.7112F, -0.3054F, 0.0F, -0.2618F));

		sub_arm.m_171599_("sub_left_arm_r1", CubeListBuilder.m_171558_().m_171514_(27, 82).m_171488_(-1.0F, -5.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 11.0F, -1.6F, 0.0928F, 0.0924F, 2.535F));

		sub_arm.m_171599_("sub_left_arm_r2", CubeListBuilder.m_171558_().m_171514_(18, 82).m_171488_(-1.0F, -5.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 6.0F, -1.0F, 0.1309F, 0.0F, -2.9671F));

		sub_arm.m_171599_("sub_left_arm_r3", CubeListBuilder.m_171558_().m_171514_(9, 82).m_171488_(-1.0F, -5.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 5.0F, -1.0F, -0.1719F, -0.0302F, 0.9189F));

		sub_arm.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(36, 83).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0F, 0.0F, -0.0873F, 0.0F, 0.3054F));

		PartDefinition mass = left_arm.m_171599_("mass", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.8223F, 0.1813F, -1.7112F));

		mass.m_171599_("mass_r1", CubeListBuilder.m_171558_().m_171514_(66, 54).m_171488_(-3.0F, -1.0F, -3.0F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.8726F, 0.3665F, -0.8084F));

		mass.m_171599_("mass_r2", CubeListBuilder.m_171558_().m_171514_(0, 70).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.9229F, 0.4623F, -0.2934F));

		// All four leg groups hang directly from the root rather than from body, so transforms
		// applied to body or upper_body do not move the legs.
		PartDefinition left_leg_front = QuadrupedNightmare.m_171599_("left_leg_front", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.0F, -18.0F, 0.0F));

		left_leg_front.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, -3.0F, -15.0F, 0.0F, 20.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.2182F, -0.7854F, 0.0F));

		// Unlike the other three leg groups, left_leg_back carries a box in its own builder and
		// also owns a child group, Leg8, whose two boxes follow any transform of left_leg_back.
		PartDefinition left_leg_back = QuadrupedNightmare.m_171599_("left_leg_back", CubeListBuilder.m_171558_().m_171514_(32, 17).m_171480_().m_171488_(0.8051F, -0.4F, -1.093F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, -17.0F, 2.0F, -0.1447F, -0.6855F, 0.2262F));

		PartDefinition Leg8 = left_leg_back.m_171599_("Leg8", CubeListBuilder.m_171558_(), PartPose.m_171419_(9.8051F, 0.4F, 1.007F));

		Leg8.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(33, 29).m_171480_().m_171488_(0.6F, -1.6F, -1.5F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.8F, 6.0F, 0.3F, 0.2618F, 0.0F, 1.3526F));

		Leg8.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(33, 23).m_171480_().m_171488_(0.6F, -1.4F, -1.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.6F, -0.6F, -0.3F, 0.0436F, 0.0F, 1.1781F));

		// The right leg groups pair their boxes by value. The last three pose values of cube_r8
		// and cube_r9 are those of cube_r4 and cube_r5 with the first two signs flipped and the
		// third kept; for example, -0.7502 and -0.5715 become 0.7502 and 0.5715.
		PartDefinition right_leg_back = QuadrupedNightmare.m_171599_("right_leg_back", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.0F, -18.0F, 4.0F));

		right_leg_back.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(14, 47).m_171488_(0.0F, -1.0F, 1.0F, 0.0F, 14.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(20, 41).m_171488_(-1.0F, -1.0F, -1.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 5.0F, 5.0F, -0.0957F, -0.5715F, -0.0557F));

		right_leg_back.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(5, 41).m_171488_(-1.0F, -1.0F, -1.0F, 3.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 0.0F, 0.0F, -0.7502F, -0.5715F, -0.0557F));

		PartDefinition right_leg_front = QuadrupedNightmare.m_171599_("right_leg_front", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.0F, -18.0F, 2.0F, 0.0F, 0.0436F, 0.0F));

		right_leg_front.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(20, 41).m_171488_(-1.2524F, -1.5617F, -5.9678F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 12.0F, -8.2F, 1.5918F, 0.5722F, 0.0481F));

		right_leg_front.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(20, 41).m_171480_().m_171488_(-1.0F, -1.0F, -5.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, 12.0F, -9.2F, 1.4039F, -0.5649F, 3.137F));

		right_leg_front.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(8, 44).m_171488_(-1.0F, -1.0F, -5.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 5.0F, -6.0F, 0.0957F, 0.5715F, -0.0557F));

		right_leg_front.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(5, 41).m_171488_(-1.0F, -1.0F, -8.0F, 3.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 0.0F, -1.0F, 0.7502F, 0.5715F, -0.0557F));

		// Returns the whole tree, from the root group down, bundled with the two 128 values as one
		// layer definition.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}
	/**
	 * Order matters here: the per-part pass over the hierarchy runs first in each call, and only
	 * then are the walk and idle animations applied. Both animations therefore act on the parts as
	 * that pass leaves them.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// m_142109_ returns the QuadrupedNightmare root, so m_233569_ is applied to each part that
		// m_171331_ yields from that root.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The walk definition is fed limbSwing and limbSwingAmount rather than ageInTicks, with
		// 1.0F and 2.5F as its two trailing factors.
		this.m_267799_(ModAnimationDefinier.NIGHTMAREWALK, limbSwing, limbSwingAmount, 1.0F, 2.5F);
		// The idle animation reads the entity's idleAnimationState field and is timed by
		// ageInTicks at factor 1.0F. The cast throws ClassCastException if any other Entity type
		// reaches this method.
		this.m_233385_(((QuadrupedNightmareEntity) entity).idleAnimationState, ModAnimationDefinier.NIGHTMAREIDLE, ageInTicks, 1.0F);
	}

	/**
	 * Drawing is delegated to the root part with every argument unchanged, so the same light,
	 * overlay and colour values reach the whole hierarchy below it.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		QuadrupedNightmare.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Returns the same root that the render method draws and the animation method iterates, so
	 * both work on one hierarchy.
	 */
	@Override
	public ModelPart m_142109_() {
		return QuadrupedNightmare;
	}
}
