/*
 * Builds and poses the client model for the Seeker mob, using the same scheme as the Monstrosity
 * model. createBodyLayer registers named parts on a 64x64 texture, the constructor fetches them
 * back into fields, and the setup method poses them each frame. A frame resets every part to its
 * built pose, adds the clamped head pitch onto the head's built tilt, then applies the walk and
 * idle animations. Head yaw is never applied, and rendering draws only the root, which carries the
 * whole tree.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.SeekerEntity;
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
 * setupAnim casts its entity to SeekerEntity, so despite the loose Entity bound this model works
 * only with that entity type.
 */
public class PsychoticSeeker<T extends Entity> extends HierarchicalModel<T> {
	private final ModelPart Seeker;
	private final ModelPart bottom;
	private final ModelPart right_leg;
	private final ModelPart left_leg;
	private final ModelPart up;
	private final ModelPart right_arm;
	private final ModelPart arms;
	private final ModelPart arms_flipped;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart nose;
	private final ModelPart mouth;

	/**
	 * Lookups follow the registered tree: the legs sit under bottom, the arms, body and head under
	 * up, arms_flipped under arms, and nose and mouth under head; a name that does not match fails
	 * here.
	 */
	public PsychoticSeeker(ModelPart root) {
		this.Seeker = root.m_171324_("Seeker");
		this.bottom = Seeker.m_171324_("bottom");
		this.right_leg = bottom.m_171324_("right_leg");
		this.left_leg = bottom.m_171324_("left_leg");
		this.up = Seeker.m_171324_("up");
		this.right_arm = up.m_171324_("right_arm");
		this.arms = up.m_171324_("arms");
		this.arms_flipped = arms.m_171324_("arms_flipped");
		this.body = up.m_171324_("body");
		this.head = up.m_171324_("head");
		this.nose = head.m_171324_("nose");
		this.mouth = head.m_171324_("mouth");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root's x offset of 5 is cancelled below it: up sits at x -5, and the hip slab under
		// bottom is placed at x -5, so both halves centre on x 0, and the legs at x -8 and -2 end
		// up at -3 and 3.
		PartDefinition Seeker = partdefinition.m_171599_("Seeker",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(5.0F, -2.0F, 0.0F));

		PartDefinition bottom = Seeker.m_171599_("bottom",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 13.0F, -1.0F));

		PartDefinition realbody1_r1 = bottom.m_171599_("realbody1_r1", CubeListBuilder.m_171558_().m_171514_(16, 30)
				.m_171488_(-4.0F, -1.0F, -3.0F, 8.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, -3.0F, 1.0F, 0.0421F, -0.011F, 0.0842F));

		PartDefinition right_leg = bottom.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 22)
				.m_171488_(-2.0F, 4.0F, -3.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, -3.0F, -1.0F));

		PartDefinition bone_r1 = right_leg.m_171599_("bone_r1", CubeListBuilder.m_171558_().m_171514_(31, 43)
				.m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.7871F, 0.8768F, 1.0822F, -2.9729F, -0.045F, 0.3016F));

		PartDefinition bone_r2 = right_leg.m_171599_("bone_r2", CubeListBuilder.m_171558_().m_171514_(31, 43)
				.m_171488_(-1.0F, 2.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 3.0F, -0.6981F, 0.0F, 0.0436F));

		// Has no cubes of its own; its leg shape comes from left_leg_r1, which mirrors the right
		// leg's texture offset (0, 22).
		PartDefinition left_leg = bottom.m_171599_("left_leg",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-2.0F, -3.0F, 1.0F));

		PartDefinition bone_r3 = left_leg.m_171599_("bone_r3", CubeListBuilder.m_171558_().m_171514_(31, 43)
				.m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.1309F));

		PartDefinition left_leg_r1 = left_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171480_()
				.m_171488_(-2.0F, -6.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0171F, 10.0854F, 0.042F, -0.1355F, -0.2595F, 0.035F));

		// Carries a built forward tilt of 0.1309 radians on x, so the head, body and arms are all
		// leaned by it before any animation.
		PartDefinition up = Seeker.m_171599_("up",
				CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-5.0F, 8.0F, 0.0F, 0.1309F, 0.0F, 0.0F));

		PartDefinition bone_r4 = up.m_171599_("bone_r4", CubeListBuilder.m_171558_().m_171514_(31, 43)
				.m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.0F, -1.0F, 0.0F, -0.7854F, 0.0436F));

		PartDefinition right_arm = up.m_171599_("right_arm",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-5.0F, -10.0F, 0.0F));

		PartDefinition right_arm_r1 = right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(40, 46)
				.m_171488_(-2.0F, -6.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 6.0F, 0.0F, -0.1309F, 0.0F, 0.0F));

		PartDefinition arms = up.m_171599_("arms",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -10.0F, 0.0F));

		// Offset (6, 2) from arms, which is itself at (0, -10), so this pivot sits at (6, -8)
		// within up.
		PartDefinition arms_flipped = arms.m_171599_("arms_flipped",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(6.0F, 2.0F, 0.0F));

		// A box with zero width draws as a flat 14x5 plane, textured from the mirrored offset (54,
		// -2).
		PartDefinition axebone_r1 = arms_flipped.m_171599_("axebone_r1", CubeListBuilder.m_171558_().m_171514_(54, -2).m_171480_()
				.m_171488_(0.0F, -7.0F, -2.5F, 0.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.4863F, 9.5828F, -0.6304F, -0.0452F, 0.2615F, -0.1862F));

		PartDefinition arms_flipped_r1 = arms_flipped.m_171599_("arms_flipped_r1", CubeListBuilder.m_171558_().m_171514_(44, 22).m_171480_()
				.m_171488_(-2.0F, -4.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0436F, 0.0F, -0.1745F));

		// Two boxes share one origin: an inner 8x10x6 at (16, 20) and an outer 8x14x6 at (0, 38)
		// inflated by 0.25 on every side, which draws as a slightly larger shell reaching 4 units
		// lower.
		PartDefinition body = up.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 20)
						.m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(0, 38)
						.m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 14.0F, 6.0F, new CubeDeformation(0.25F)),
				PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		// The head's built rotation of 0.0873 radians on x is the base that applyHeadRotation adds
		// pitch to.
		PartDefinition head = up.m_171599_("head",
				CubeListBuilder.m_171558_().m_171514_(0, 0)
						.m_171488_(-3.8956F, -14.324F, -5.7482F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.1044F, -11.5874F, 1.7913F, 0.0873F, 0.0F, 0.0F));

		PartDefinition bone_r5 = head.m_171599_("bone_r5", CubeListBuilder.m_171558_().m_171514_(56, 37)
				.m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1044F, -10.324F, -2.7482F, 2.6839F, -0.7201F, 0.2658F));

		PartDefinition bone_r6 = head.m_171599_("bone_r6", CubeListBuilder.m_171558_().m_171514_(56, 35)
				.m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1044F, -8.324F, -0.7482F, 0.0F, -0.7854F, 0.0436F));

		PartDefinition nose = head.m_171599_("nose",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.1044F, -6.324F, -1.7482F));

		PartDefinition nose_r1 = nose.m_171599_("nose_r1", CubeListBuilder.m_171558_().m_171514_(24, 0)
				.m_171488_(-1.0F, 0.0F, -2.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -4.0F, -0.2182F, 0.0F, 0.0F));

		PartDefinition mouth = head.m_171599_("mouth",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.1044F, -6.324F, 2.2518F));

		PartDefinition theeth_r1 = mouth.m_171599_("theeth_r1", CubeListBuilder.m_171558_().m_171514_(32, 0)
						.m_171488_(-4.0F, -0.9951F, -8.0F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(0, 0)
						.m_171488_(-4.0F, 0.0F, -8.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The reset is required because the head pitch below is added with +=; without it the
		// angle would grow every frame.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		applyHeadRotation(headPitch);

		// Walk keyframes are driven by limb swing and limb swing amount, with 1.5f in place of the
		// Monstrosity's 2f as the first constant.
		this.m_267799_(ModAnimationDefinier.SEEKER_WALK, limbSwing,
				limbSwingAmount, 1.5f, 2.5f);

		this.m_233385_(((SeekerEntity) entity).idleAnimationState,
				ModAnimationDefinier.SEEKER_IDLE, ageInTicks, 1f);
	}

	/**
	 * Only pitch is used, clamped to -25..45 degrees; a pitch of 60 becomes 45, or 0.7854 radians,
	 * and after the reset the head ends at 0.0873 + 0.7854 = 0.8727.
	 */
	private void applyHeadRotation(float pHeadPitch) {
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25f, 45f);

		this.head.f_104203_ += pHeadPitch * ((float) Math.PI / 180f);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The root renders its children recursively with the same light, overlay and colour, so
		// this one call draws the full tree.
		Seeker.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		return Seeker;
	}
}
