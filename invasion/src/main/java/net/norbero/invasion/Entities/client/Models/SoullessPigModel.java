/*
 * Builds and animates the client-side model for the soulless pig entity. createBodyLayer describes
 * a part tree under one InfectedPig part, with a head holding two mouth parts, a body holding a
 * bones group, and four legs, on a 64 by 64 texture. The constructor then looks up those parts by
 * the same names. Each frame, m_6973_ resets every part under InfectedPig, tilts the head, and
 * plays the walk and idle animations from ModAnimationDefinier. m_7695_ then draws the whole tree
 * starting at InfectedPig.
 */
package net.norbero.invasion.Entities.client.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.SoullessPigEntity;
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
 * The class is declared for any Entity type, but m_6973_ casts its entity to SoullessPigEntity, so
 * the model may only be used with that entity; any other type fails there with a
 * ClassCastException.
 */
public class SoullessPigModel<T extends Entity> extends HierarchicalModel<T> {

	/**
	 * Top of the part tree. m_142109_ returns it as the root and m_7695_ draws from it, so every
	 * other part is reached through it.
	 */
	private final ModelPart InfectedPig;
	private final ModelPart head;
	private final ModelPart mouth1;
	private final ModelPart mouth2;
	private final ModelPart leg1;
	private final ModelPart body;
	private final ModelPart bones;
	private final ModelPart leg4;
	private final ModelPart leg3;
	private final ModelPart leg2;

	/**
	 * Each lookup name must match a name given in createBodyLayer and must go through the right
	 * parent: mouth1 and mouth2 hang off head, bones hangs off body, and everything else hangs off
	 * InfectedPig. Renaming or moving a part in one place but not the other means this constructor
	 * no longer finds it.
	 */
	public SoullessPigModel(ModelPart root) {
		this.InfectedPig = root.m_171324_("InfectedPig");
		this.head = InfectedPig.m_171324_("head");
		this.mouth1 = head.m_171324_("mouth1");
		this.mouth2 = head.m_171324_("mouth2");
		this.leg1 = InfectedPig.m_171324_("leg1");
		this.body = InfectedPig.m_171324_("body");
		this.bones = body.m_171324_("bones");
		this.leg4 = InfectedPig.m_171324_("leg4");
		this.leg3 = InfectedPig.m_171324_("leg3");
		this.leg2 = InfectedPig.m_171324_("leg2");
	}

	/**
	 * Offsets and cube positions are in model units and rotations are in radians. Child offsets
	 * are relative to their parent, and Y grows downward, so the head at Y -12 sits 12 units above
	 * the InfectedPig origin at 24.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition InfectedPig = partdefinition.m_171599_("InfectedPig", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition head = InfectedPig.m_171599_("head", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -12.0F, -7.0F));

		// The two boneh parts share one cube and one tilt and differ only in offset, so they show
		// as two identical pieces. They are 0.9032 - (-6.0968) = 7 units apart on Y and 4.6683 -
		// 1.6683 = 3 apart on Z.
		PartDefinition boneh_r1 = head.m_171599_("boneh_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 55).m_171488_(-1.0F, -15.5719F, -1.6476F, 2.0F, 7.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.9032F, 4.6683F, 0.3927F, 0.0F, 0.0F));

		PartDefinition boneh_r2 = head.m_171599_("boneh_r2",
				CubeListBuilder.m_171558_().m_171514_(0, 55).m_171488_(-1.0F, -15.5719F, -1.6476F, 2.0F, 7.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -6.0968F, 1.6683F, 0.3927F, 0.0F, 0.0F));

		PartDefinition thing_r1 = head.m_171599_("thing_r1",
				CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-2.0F, -1.85F, -1.5F, 4.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -11.5F, -7.5F, 0.1745F, 0.0F, 0.0F));

		PartDefinition head_r1 = head.m_171599_("head_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -5.0F, -8.0F, 8.0F, 5.0F, 8.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -13.0F, 0.0F, 0.1309F, 0.0F, 0.0F));

		// mouth1 and mouth2 hold no cubes of their own; their cubes live in the child parts below
		// them, so turning either pivot moves those cubes with it.
		PartDefinition mouth1 = head.m_171599_("mouth1", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(2.0F, -10.1728F, -5.6867F, 0.1309F, -0.3927F, 0.0F));

		PartDefinition mouth_r1 = mouth1.m_171599_("mouth_r1",
				CubeListBuilder.m_171558_().m_171514_(32, 54).m_171488_(0.0F, -3.0F, -9.0F, 4.0F, 2.0F, 8.0F,
						new CubeDeformation(0.0F)).m_171514_(8, 36).m_171480_().m_171488_(0.0F, -1.0F, -9.0F, 4.0F, 2.0F,
								8.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, -0.0827F, 7.7774F, 0.4363F, 0.0F, 0.0F));

		PartDefinition mouth2 = head.m_171599_("mouth2", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-3.0F, -10.1728F, -5.6867F, 0.0F, 0.48F, 0.0F));

		PartDefinition theeths_r1 = mouth2.m_171599_("theeths_r1", CubeListBuilder.m_171558_().m_171514_(32, 54)
				.m_171488_(-4.0F, -3.0F, -9.0F, 4.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(8, 36)
				.m_171488_(-4.0F, -1.0F, -9.0F, 4.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(8, 36)
				.m_171488_(-4.0F, -1.0F, -9.0F, 4.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -0.0827F, 7.7774F, 0.4363F, 0.0F, 0.0F));

		PartDefinition leg1 = InfectedPig.m_171599_("leg1",
				CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171419_(-3.0F, -6.0F, 7.0F));

		PartDefinition bone1_r1 = leg1.m_171599_("bone1_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 37).m_171480_().m_171488_(-1.0F, 0.5719F, -0.3524F, 2.0F, 7.0F,
						2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, -6.0968F, -1.3317F, 0.0873F, 0.0F, 0.0F));

		// The body box is 15 units tall on its own axes. The 1.5708 rotation on X, a quarter turn
		// (π/2), lays that length along Z, so the body runs front to back.
		PartDefinition body = InfectedPig.m_171599_("body",
				CubeListBuilder.m_171558_().m_171514_(28, 8).m_171488_(-5.0F, -9.0F, -2.0F, 10.0F, 15.0F, 8.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -13.0F, 2.0F, 1.5708F, 0.0F, 0.0F));

		// bones has no cubes of its own. All four of its children are flat cubes with a depth of
		// 0, and because they are nested under body they follow the body's quarter turn.
		PartDefinition bones = body.m_171599_("bones", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-5.0F, -0.5F, 1.0F, 0.9712F, -0.1245F, -0.1796F));

		PartDefinition bon4_r1 = bones.m_171599_(
				"bon4_r1", CubeListBuilder.m_171558_().m_171514_(13, 58).m_171480_().m_171488_(-1.9695F, -2.0F, -0.1383F,
						2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-4.5F, 0.5F, 6.5F, 0.0F, 1.3963F, 0.0F));

		PartDefinition bon3_r1 = bones.m_171599_(
				"bon3_r1", CubeListBuilder.m_171558_().m_171514_(53, 24).m_171480_().m_171488_(-2.9239F, -1.0F, 0.3827F,
						3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-4.5F, 0.5F, 3.5F, 0.0F, 1.3963F, 0.0F));

		PartDefinition bon2_r1 = bones.m_171599_("bon2_r1",
				CubeListBuilder.m_171558_().m_171514_(53, 24).m_171488_(-2.0F, 0.0F, 0.0F, 3.0F, 1.0F, 0.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-3.0F, -0.5F, 2.0F, 0.0F, 0.9599F, 0.0F));

		PartDefinition bon1_r1 = bones.m_171599_("bon1_r1",
				CubeListBuilder.m_171558_().m_171514_(49, 27).m_171480_().m_171488_(-3.0F, 0.0F, 0.0F, 4.0F, 1.0F, 0.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, -0.5F, 0.0F, 0.0F, 0.5236F, 0.0F));

		PartDefinition leg4 = InfectedPig.m_171599_("leg4",
				CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171419_(3.0F, -6.0F, -5.0F));

		PartDefinition bone4_r1 = leg4.m_171599_("bone4_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 37).m_171488_(-1.0F, 1.1216F, -1.1105F, 2.0F, 6.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -6.4138F, 1.4834F, -0.2182F, 0.0F, 0.0F));

		// Unlike leg1 and leg4, leg3 and leg2 carry no cube directly; all their visible pieces are
		// children, so anything that rotates leg3 or leg2 still moves those pieces.
		PartDefinition leg3 = InfectedPig.m_171599_("leg3", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-3.0F, -6.0F, -5.0F));

		PartDefinition bone5_r1 = leg3.m_171599_(
				"bone5_r1", CubeListBuilder.m_171558_().m_171514_(12, 57).m_171480_().m_171488_(-1.5F, -2.0F, 0.0F, 3.0F,
						4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0853F, 3.8979F, 2.3848F, 0.1231F, 0.7816F, 0.0869F));

		PartDefinition bone4_r2 = leg3.m_171599_(
				"bone4_r2", CubeListBuilder.m_171558_().m_171514_(12, 57).m_171480_().m_171488_(-1.5F, -2.0F, 0.0F, 3.0F,
						4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0853F, 3.8979F, 2.3848F, 0.0903F, -0.2608F, -0.0233F));

		PartDefinition bone3_r1 = leg3.m_171599_("bone3_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 55).m_171480_().m_171488_(-1.0F, 0.8294F, -1.7045F, 2.0F, 7.0F,
						2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, -6.0F, 2.0F, 0.0876F, -0.0869F, -0.0076F));

		PartDefinition leg2 = InfectedPig.m_171599_("leg2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(3.0F, -6.0F, 7.0F));

		PartDefinition bone2_r1 = leg2.m_171599_("bone2_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 55).m_171480_().m_171488_(-1.0F, -3.5F, -1.0F, 2.0F, 7.0F, 2.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 2.9032F, 0.6683F, 0.413F, -1.1415F, -0.413F));

		PartDefinition leg2_r1 = leg2.m_171599_("leg2_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 26).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, -5.0F, 0.0F, 0.0452F, -0.2615F, -0.0117F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount,
			float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part under InfectedPig is reset before anything else so that rotations from the
		// last frame, including the head tilt and the animation output, do not pile up. Skipping
		// this would carry the previous pose into the next frame.
		this.m_142109_().m_171331_().forEach(ModelPart :: m_233569_);

		// The head tilt is set before the animations run, so whatever they do to the head is
		// applied after this tilt.
		this.applyHeadRotation(netHeadYaw, headPitch, ageInTicks);
		// The walk animation is fed from limbSwing and limbSwingAmount, so it follows movement
		// rather than time; the idle animation below instead advances with ageInTicks.
		this.m_267799_(ModAnimationDefinier.SOULLESS_PIG_WALK, limbSwing, limbSwingAmount, 2f, 2.5f);
		// The cast needs a SoullessPigEntity. Its idleAnimationState, together with ageInTicks at
		// speed 1, drives the idle animation.
		this.m_233385_(((SoullessPigEntity) entity).idleAnimationState, ModAnimationDefinier.SOULLESS_PIG_IDLE, ageInTicks, 1f);
	}

	/**
	 * Pitch arrives in degrees and is limited to the range -25 to 45 before conversion to radians.
	 * For example, a pitch of 60 becomes 45, then 45 × π/180 ≈ 0.785 radians, which is stored on
	 * the head.
	 */
	private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
		pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F);
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);
		this.head.f_104203_ = pHeadPitch * ((float)Math.PI / 180F);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight,
			int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing starts at InfectedPig, and its children are drawn through it with the same
		// light, overlay and colour arguments.
		InfectedPig.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Returning InfectedPig here is what lets the reset in m_6973_ reach every named part. The
	 * mesh's own top-level part above it is not included.
	 */
	@Override
	public ModelPart m_142109_() {
		return InfectedPig;
	}
}
