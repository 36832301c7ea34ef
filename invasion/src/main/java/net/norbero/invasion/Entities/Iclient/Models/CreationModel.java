/*
 * Builds and drives the client-side model for CreationEntity. createBodyLayer defines a tree of
 * named parts, boxes and poses under one part called "creation", and the constructor later looks
 * the same names back up to keep handles to the parts that get posed. Each frame, m_6973_ first
 * restores every part, then tilts upper_body by the head pitch, then plays the walk and idle
 * animations from SoullessAnimations2. m_7695_ draws only from the "creation" part, so anything
 * outside that subtree is never rendered.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.CreationEntity;
import net.norbero.invasion.Entities.animations.SoullessAnimations2;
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
 * Although T may be any Entity, m_6973_ casts its argument to CreationEntity, so this model must
 * only be used for that entity type or the cast throws ClassCastException.
 */
public class CreationModel<T extends Entity> extends HierarchicalModel<T> {

	/**
	 * Handles to the animatable parts, filled once by the constructor. The cube_r*, *_r1 and
	 * similar pieces from createBodyLayer get no field; they are reached only through these
	 * parents and follow their transforms.
	 */
	private final ModelPart creation;
	private final ModelPart sinner;
	private final ModelPart Leg7;
	private final ModelPart Leg8;
	private final ModelPart Leg55;
	private final ModelPart Leg5;
	private final ModelPart Leg6;
	private final ModelPart Leg3;
	private final ModelPart Leg4;
	private final ModelPart Leg1;
	private final ModelPart Leg2;
	private final ModelPart body;
	private final ModelPart upper_body;
	private final ModelPart head;
	private final ModelPart mouth;
	private final ModelPart eyes;
	private final ModelPart pupil;
	private final ModelPart SoullessZombie;
	private final ModelPart head2;
	private final ModelPart mouth2;
	private final ModelPart SoullessVillager;
	private final ModelPart head3;
	private final ModelPart BoneTail;
	private final ModelPart tail;
	private final ModelPart eyes2;
	private final ModelPart pup;

	/**
	 * Walks the part tree in the same parent-to-child order that createBodyLayer builds. Every
	 * name string and every parent must match that method exactly; for example mouth2 is read from
	 * SoullessZombie, not from head2, and pup from eyes2. Renaming or re-parenting a part in one
	 * place but not the other makes a lookup fail here.
	 */
	public CreationModel(ModelPart root) {
		this.creation = root.m_171324_("creation");
		this.sinner = this.creation.m_171324_("sinner");
		this.Leg7 = this.sinner.m_171324_("Leg7");
		this.Leg8 = this.Leg7.m_171324_("Leg8");
		this.Leg55 = this.sinner.m_171324_("Leg55");
		this.Leg5 = this.Leg55.m_171324_("Leg5");
		this.Leg6 = this.Leg5.m_171324_("Leg6");
		this.Leg3 = this.sinner.m_171324_("Leg3");
		this.Leg4 = this.Leg3.m_171324_("Leg4");
		this.Leg1 = this.sinner.m_171324_("Leg1");
		this.Leg2 = this.Leg1.m_171324_("Leg2");
		this.body = this.creation.m_171324_("body");
		this.upper_body = this.body.m_171324_("upper_body");
		this.head = this.upper_body.m_171324_("head");
		this.mouth = this.head.m_171324_("mouth");
		this.eyes = this.upper_body.m_171324_("eyes");
		this.pupil = this.eyes.m_171324_("pupil");
		this.SoullessZombie = this.upper_body.m_171324_("SoullessZombie");
		this.head2 = this.SoullessZombie.m_171324_("head2");
		this.mouth2 = this.SoullessZombie.m_171324_("mouth2");
		this.SoullessVillager = this.upper_body.m_171324_("SoullessVillager");
		this.head3 = this.SoullessVillager.m_171324_("head3");
		this.BoneTail = this.upper_body.m_171324_("BoneTail");
		this.tail = this.BoneTail.m_171324_("tail");
		this.eyes2 = this.body.m_171324_("eyes2");
		this.pup = this.eyes2.m_171324_("pup");
	}

	/**
	 * Builds the mesh once as a static definition; part names, nesting and pose values here form
	 * the contract the constructor and the animations in SoullessAnimations2 depend on.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The three-value pose gives the root only an offset and no angle, so its children's
		// offsets simply add to (0, 21, 0) up to their own rotations.
		PartDefinition creation = partdefinition.m_171599_("creation", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 21.0F, 0.0F));

		// sinner groups the four leg chains; it has no boxes of its own and no angles, so it only
		// shifts them by (0, -12, 1).
		PartDefinition sinner = creation.m_171599_("sinner", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -12.0F, 1.0F));

		// Leg7's pivot comes from summing the unrotated parents: creation (0,21,0) plus sinner
		// (0,-12,1) plus its own (-2,-16,0) gives (-2,-7,1). Leg8's offset (-15,4,0.5) is then
		// applied inside Leg7's rotated frame, so it cannot be added the same way.
		PartDefinition Leg7 = sinner.m_171599_("Leg7", CubeListBuilder.m_171558_().m_171514_(55, 27).m_171488_(-16.0F,
				2.0F, -3.0F, 16.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -16.0F,
						0.0F, 0.0999F, -0.5148F, -0.2009F));

		PartDefinition Leg8 = Leg7.m_171599_("Leg8", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-15.0F, 4.0F, 0.5F));

		PartDefinition cube_r1 = Leg8.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(59, 119)
				.m_171488_(-15.0F, -3.0F, -2.5F, 14.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-3.0F, 10.0F, 0.5F, 0.2618F, 0.0F, -1.3526F));

		PartDefinition cube_r2 = Leg8.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(94, 117)
				.m_171488_(-15.0F, -3.0F, -2.5F, 14.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F,
						-1.0F, -0.5F, 0.0436F, 0.0F, -1.1781F));

		// Leg55 holds no boxes; it exists as an extra pivot so Leg5 carries its own large rotation
		// on top of it, with Leg6 and its two pieces hanging from Leg5.
		PartDefinition Leg55 = sinner.m_171599_("Leg55", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-5.0F, -12.0F, 5.0F));

		PartDefinition Leg5 = Leg55.m_171599_("Leg5",
				CubeListBuilder.m_171558_().m_171514_(63, 15).m_171488_(0.0F, 2.0F, -3.0F, 14.0F, 4.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(2.0F, -1.0F, -4.0F, 3.0046F, -0.5522F, -2.8845F));

		PartDefinition Leg6 = Leg5.m_171599_("Leg6", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(16.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.309F));

		// One of this box's three size values is zero, making it a flat sheet; cube_r9 and
		// cube_r10 on the body use the same 11 by 7 by 0 shape and the same first pair of values.
		PartDefinition cube_r3 = Leg6.m_171599_(
				"cube_r3", CubeListBuilder.m_171558_().m_171514_(78, 48).m_171488_(-6.2779F, -1.1761F, -3.0F, 11.0F, 7.0F, 0.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(27.0F, 3.0F, 2.0F, 0.1309F, 0.0F, 0.3927F));

		PartDefinition cube_r4 = Leg6.m_171599_("cube_r4",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -1.0F, -3.0F, 22.0F, 4.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(6.0F, 3.0F, 0.0F, -0.0436F, 0.0F, 0.0F));

		PartDefinition Leg3 = sinner.m_171599_("Leg3", CubeListBuilder.m_171558_().m_171514_(66, 57)
				.m_171488_(0.0F, 2.0F, -3.0F, 14.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -14.0F, 4.0F, -0.1243F,
						-0.51F, 0.2506F));

		PartDefinition Leg4 = Leg3.m_171599_("Leg4", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(18.0F, 0.0F, 0.0F, -0.0873F, 0.0F, 1.5708F));

		PartDefinition cube_r5 = Leg4.m_171599_("cube_r5",
				CubeListBuilder.m_171558_().m_171514_(59, 119).m_171488_(-6.9392F, -1.0F, -1.0028F, 13.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(12.3573F, 0.8862F, -0.3733F, -3.1332F, -0.0124F, 2.7654F));

		PartDefinition cube_r6 = Leg4.m_171599_("cube_r6",
				CubeListBuilder.m_171558_().m_171514_(0, 9).m_171488_(-5.0011F, -1.0428F, -3.0189F, 26.0F, 4.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(6.0F, 3.0F, 0.0F, 0.0F, 0.0F, -0.4363F));

		PartDefinition Leg1 = sinner.m_171599_(
				"Leg1", CubeListBuilder.m_171558_().m_171514_(66, 66).m_171488_(0.0F, 2.0F, -3.0F, 14.0F, 4.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -15.0F, 0.0F, 0.0F, 0.48F, 0.0F));

		PartDefinition Leg2 = Leg1.m_171599_("Leg2",
				CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(0.0F, 1.0F, -3.0F, 16.0F, 4.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(16.0F, 2.0F, 0.0F, -0.043F, -0.0076F, 1.3092F));

		PartDefinition cube_r7 = Leg2.m_171599_(
				"cube_r7", CubeListBuilder.m_171558_().m_171514_(2, 19).m_171488_(0.2032F, -2.052F, -0.5F, 8.0F, 3.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(19.0F, 4.0F, -2.0F, 0.0F, 0.0F, 0.48F));

		PartDefinition cube_r8 = Leg2.m_171599_(
				"cube_r8", CubeListBuilder.m_171558_().m_171514_(32, 18).m_171488_(-1.0F, -4.0F, -2.0F, 5.0F, 4.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(16.0F, 5.0F, -1.0F, 0.0002F, 0.0F, 0.1745F));

		// body is the second branch under creation, beside sinner. Its pivot sits at (0, 21-26, 0)
		// = (0, -5, 0) before its own angle, so every upper part inherits that tilt.
		PartDefinition body = creation.m_171599_("body", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, -26.0F, 0.0F, 0.3054F, 0.0F, 0.0F));

		PartDefinition cube_r9 = body.m_171599_(
				"cube_r9", CubeListBuilder.m_171558_().m_171514_(78, 48).m_171488_(-5.5F, -3.5F, 0.0F, 11.0F, 7.0F, 0.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5571F, 8.0694F, 0.1341F, -1.9837F, 0.0387F, 1.4831F));

		PartDefinition cube_r10 = body.m_171599_("cube_r10",
				CubeListBuilder.m_171558_().m_171514_(78, 48).m_171488_(-4.714F, -1.4192F, -0.2286F, 11.0F, 7.0F, 0.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.4429F, 7.1157F, 0.4348F, -0.0202F, 0.0387F, 1.4831F));

		// The -0.1 deformation on this and the other trunk boxes shrinks each face inward by 0.1;
		// for body_r1 the 10 by 6 by 9 box draws as 9.8 by 5.8 by 8.8, which keeps overlapping
		// trunk pieces from sharing exact surfaces.
		PartDefinition body2_r1 = body.m_171599_(
				"body2_r1", CubeListBuilder.m_171558_().m_171514_(62, 86).m_171488_(-2.0F, -7.9886F, -1.7385F, 4.0F, 9.0F,
						4.0F, new CubeDeformation(-0.1F)),
				PartPose.m_171423_(0.0F, -1.31F, 1.487F, -0.2182F, 0.0F, 0.0F));

		PartDefinition body_r1 = body.m_171599_("body_r1",
				CubeListBuilder.m_171558_().m_171514_(39, 41)
						.m_171488_(-5.0F, -1.9886F, -4.7385F, 10.0F, 6.0F, 9.0F, new CubeDeformation(-0.1F))
						.m_171514_(0, 41)
						.m_171488_(-6.0F, -2.9886F, -3.7385F, 12.0F, 8.0F, 7.0F, new CubeDeformation(-0.1F)),
				PartPose.m_171423_(0.0F, 0.69F, 1.487F, -0.2182F, 0.0F, 0.0F));

		// upper_body is the part that applyHeadRotation tilts, so head, eyes, both Soulless heads
		// and BoneTail all swing together with it.
		PartDefinition upper_body = body.m_171599_("upper_body", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, -8.31F, 2.487F, 0.1309F, 0.0F, 0.0F));

		PartDefinition body1_r1 = upper_body.m_171599_("body1_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 85).m_171488_(-3.0F, -14.9886F, -1.7385F, 6.0F, 8.0F, 4.0F,
						new CubeDeformation(-0.1F)),
				PartPose.m_171423_(0.0F, 7.0F, -1.0F, -0.2182F, 0.0F, 0.0F));

		PartDefinition torso_r1 = upper_body.m_171599_("torso_r1",
				CubeListBuilder.m_171558_().m_171514_(33, 72)
						.m_171488_(-4.0F, -3.9924F, -2.8257F, 8.0F, 8.0F, 6.0F, new CubeDeformation(-0.1F)),
				PartPose.m_171423_(0.0F, -10.0F, 2.0F, -0.2182F, 0.0F, 0.0F));

		// head is an empty pivot; its box piece head_r1 and the mouth are attached beneath it, so
		// animating head moves both.
		PartDefinition head = upper_body.m_171599_("head", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-3.0F, -10.0923F, 4.4003F, 0.0118F, 1.0084F, -0.5238F));

		PartDefinition head_r1 = head.m_171599_("head_r1",
				CubeListBuilder.m_171558_().m_171514_(78, 36).m_171480_()
						.m_171488_(-4.0F, 3.5F, -4.0F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(96, 0).m_171488_(-4.0F, -3.5F, -4.0F, 8.0F, 7.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.1852F, -2.7873F, -3.7858F, 0.0F, 0.0F, -0.1309F));

		PartDefinition mouth = head.m_171599_("mouth",
				CubeListBuilder.m_171558_().m_171514_(62, 75).m_171488_(-3.5803F, 0.1801F, -8.4429F, 8.0F, 2.0F, 8.0F,
						new CubeDeformation(0.0F))
						.m_171514_(78, 36).m_171488_(-3.5803F, -0.8199F, -8.4429F, 8.0F, 1.0F, 8.0F,
								new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.4891F, 0.7468F, -0.0123F, 0.5236F, 0.0F, 0.0F));

		PartDefinition eyes = upper_body.m_171599_("eyes", CubeListBuilder.m_171558_().m_171514_(30, 87)
				.m_171488_(-2.0F, -3.0F, 5.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -2.0F, -2.0F,
						-0.0873F, -0.3054F, 0.0F));

		PartDefinition pupil = eyes.m_171599_("pupil",
				CubeListBuilder.m_171558_().m_171514_(55, 36).m_171488_(-1.5F, -2.1F, 7.0F, 2.0F, 2.0F, 1.2F,
						new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// SoullessZombie keeps head2 and mouth2 as siblings, so each can be posed without moving
		// the other.
		PartDefinition SoullessZombie = upper_body.m_171599_("SoullessZombie", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-1.0F, -11.0F, 0.0F, -0.3491F, 0.0F, 0.0F));

		PartDefinition head2 = SoullessZombie.m_171599_("head2", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		PartDefinition bone_neck_r1 = head2.m_171599_("bone_neck_r1",
				CubeListBuilder.m_171558_().m_171514_(21, 85).m_171488_(-1.0F, -17.078F, 0.868F, 2.0F, 18.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.3054F, 0.0F, 0.0F));

		PartDefinition head_r2 = head2.m_171599_(
				"head_r2", CubeListBuilder.m_171558_().m_171514_(33, 57).m_171488_(-3.9327F, -5.3423F, -7.2199F, 8.0F, 6.0F,
						8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.1833F, -10.6942F, 2.4119F, 0.2212F, -0.0998F, -0.1769F));

		PartDefinition mouth2 = SoullessZombie.m_171599_("mouth2", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(2.0F, -4.0F, 2.0F, 0.5002F, -0.5194F, -0.2391F));

		PartDefinition theets_r1 = mouth2.m_171599_("theets_r1",
				CubeListBuilder.m_171558_().m_171514_(78, 36).m_171488_(-3.6916F, -2.288F, -6.5078F, 8.0F, 1.0F, 8.0F,
						new CubeDeformation(0.0F)).m_171514_(0, 74)
						.m_171488_(-3.6916F, -1.288F, -6.5078F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 2.1627F, -1.2095F, 0.3422F, -0.0244F, -0.079F));

		// SoullessVillager's head3 carries the two neck pieces, nose_r1 and head_r3; only head3
		// and SoullessVillager themselves are kept as fields.
		PartDefinition SoullessVillager = upper_body.m_171599_("SoullessVillager", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(1.0F, -3.0F, 2.0F, -2.4481F, -0.7268F, 2.812F));

		PartDefinition head3 = SoullessVillager.m_171599_("head3", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		PartDefinition bone_neck_r2 = head3.m_171599_("bone_neck_r2",
				CubeListBuilder.m_171558_().m_171514_(88, 86).m_171488_(-1.0F, -5.6868F, 0.0746F, 2.0F, 6.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -16.0F, -5.0F, -0.6545F, 0.0F, 0.0F));

		PartDefinition bone_neck_r3 = head3.m_171599_("bone_neck_r3",
				CubeListBuilder.m_171558_().m_171514_(79, 86).m_171488_(-1.0F, -13.6868F, 0.0746F, 2.0F, 14.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.48F, 0.0F, 0.0F));

		PartDefinition nose_r1 = head3.m_171599_("nose_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 57).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.3112F, -13.4575F, -2.7937F, -0.0061F, -0.111F, -0.0898F));

		PartDefinition head_r3 = head3.m_171599_(
				"head_r3", CubeListBuilder.m_171558_().m_171514_(24, 57).m_171488_(-0.4377F, 0.3412F, -1.634F, 2.0F, 4.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.3112F, -10.4575F, -6.7937F, -0.3115F, -0.111F, -0.0898F));

		// BoneTail hangs from upper_body rather than from body, so head pitch also moves the tail;
		// tail under it is a further pivot for the flat sheet cube_r12 and the segment cube_r13.
		PartDefinition BoneTail = upper_body.m_171599_("BoneTail", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(1.0F, 12.31F, -3.487F, 1.8772F, -1.2483F, -1.8193F));

		PartDefinition cube_r11 = BoneTail.m_171599_("cube_r11",
				CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-5.0F, -1.0F, -3.0F, 6.0F, 4.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(7.5931F, 3.0298F, 2.1481F, -0.003F, -0.0223F, 0.9904F));

		PartDefinition tail = BoneTail.m_171599_("tail", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(6.4998F, 4.9344F, -0.0906F));

		PartDefinition cube_r12 = tail.m_171599_(
				"cube_r12", CubeListBuilder.m_171558_().m_171514_(-13, 28).m_171488_(-9.0F, 0.0F, -6.5F, 18.0F, 0.0F, 13.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(11.7496F, 0.7268F, 1.8241F, -1.6323F, -0.0784F, 0.25F));

		PartDefinition cube_r13 = tail.m_171599_("cube_r13",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(1.0F, -1.0F, -3.0F, 8.0F, 4.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0933F, -1.9046F, 0.2387F, 1.5831F, -0.0551F, 0.4243F));

		// eyes2 is attached to body, not upper_body, so unlike eyes it does not follow the head
		// pitch; pup sits at zero offset inside it and moves only with it.
		PartDefinition eyes2 = body.m_171599_("eyes2", CubeListBuilder.m_171558_().m_171514_(43, 87)
				.m_171488_(-1.5F, -1.75F, -2.25F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.1264F, -3.56F, 0.1276F,
						-2.5744F, 0.7854F, 3.1416F));

		PartDefinition pup = eyes2.m_171599_("pup",
				CubeListBuilder.m_171558_().m_171514_(62, 36).m_171488_(-1.0F, -0.85F, -0.25F, 2.0F, 1.6F, 1.2F,
						new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Packs the mesh with the 128 by 128 size that the offset pairs given throughout this
		// method are laid out against.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}


	/**
	 * Runs each frame before rendering; the order of the four steps below matters, because the
	 * pitch is added to upper_body's current angle rather than assigned.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {

		// Restores every part reached from the root first, so the += on upper_body starts from the
		// same base each frame instead of adding up frame after frame.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// Pitch goes on before the animations, so the walk and idle animations act on a pose that
		// already includes the tilt.
		this.applyHeadRotation(headPitch);
		// Walk animation is driven by limb swing values rather than time, with 1 and 2.5 passed as
		// its two extra factors.
		this.m_267799_(SoullessAnimations2.CREATIONWALK, limbSwing, limbSwingAmount, 1f, 2.5f);
		// Idle animation is timed by ageInTicks through the entity's own idleAnimationState, which
		// CreationEntity must expose and start or stop.
		this.m_233385_(((CreationEntity) entity).idleAnimationState, SoullessAnimations2.CREATIONIDLE, ageInTicks, 1f);

	}

	/**
	 * Turns head pitch in degrees into extra rotation on upper_body, after first passing it
	 * through Mth.m_14036_ with -25 and 45 as bounds.
	 */
	private void applyHeadRotation(float pHeadPitch) {
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);
		// Degrees become radians here: a pitch of 30 adds 30 * π / 180 ≈ 0.5236 to
		// upper_body.f_104203_, and a pitch of 0 leaves it as restored.
		this.upper_body.f_104203_ += pHeadPitch * ((float) Math.PI / 180F);
	}

	/**
	 * Draws the whole model by rendering the creation part, which carries every child with it,
	 * with the given light, overlay and colour values.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		creation.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Returns creation as this model's root; the per-frame restore in m_6973_ walks all parts from
	 * here.
	 */
	public ModelPart m_142109_() {
		return this.creation;
	}
}
