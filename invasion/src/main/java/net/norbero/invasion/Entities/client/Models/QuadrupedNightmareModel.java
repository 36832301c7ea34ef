/*
 * Builds and drives the model for a four-legged creature with tentacles and a cluster of heads,
 * set up as a tree of named parts under one "nightmare" group. createBodyLayer defines the boxes,
 * pivots and rotations of every part in model space, and the constructor later looks up the same
 * names in the baked tree, so any name or parent change must be made in both places. Each frame
 * the animation method prepares every part reached from the root, then layers a walk animation and
 * an idle animation on top. Rendering and the root accessor both go through the single "nightmare"
 * part, so every descendant is drawn and animated through it.
 */
package net.norbero.invasion.Entities.client.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.CAI.QuadrupedNightmareEntity;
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
 * The type parameter allows any Entity, but the animation method casts its entity to
 * QuadrupedNightmareEntity, so the model may only be used for that entity type.
 */
public class QuadrupedNightmareModel<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Root of the whole part tree; all other fields are its descendants, and the model draws only
	 * this part.
	 */
	private final ModelPart nightmare;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;
	private final ModelPart leg4;
	private final ModelPart tentacles;
	/**
	 * bone2 and bone hang under bone3, and bone6 and bone5 hang under LLLLOLL, so moving a parent
	 * also carries these children.
	 */
	private final ModelPart bone3;
	private final ModelPart bone2;
	private final ModelPart bone;
	private final ModelPart bone4;
	private final ModelPart heads;
	private final ModelPart darealhead;
	private final ModelPart loll;
	private final ModelPart LLLLOLL;
	private final ModelPart bone6;
	private final ModelPart bone5;

	/**
	 * Each lookup walks from an already-fetched parent, so the lookups must stay ordered from
	 * parent to child and match the nesting built in createBodyLayer. The child parts whose names
	 * end in "_r1" to "_r4" get no field and are reachable only through their parents.
	 */
	public QuadrupedNightmareModel(ModelPart root) {
		this.nightmare = root.m_171324_("nightmare");
		this.leg1 = nightmare.m_171324_("leg1");
		this.leg2 = nightmare.m_171324_("leg2");
		this.leg3 = nightmare.m_171324_("leg3");
		this.leg4 = nightmare.m_171324_("leg4");
		this.tentacles = nightmare.m_171324_("tentacles");
		this.bone3 = tentacles.m_171324_("bone3");
		this.bone2 = bone3.m_171324_("bone2");
		this.bone = bone3.m_171324_("bone");
		this.bone4 = tentacles.m_171324_("bone4");
		this.heads = nightmare.m_171324_("heads");
		this.darealhead = heads.m_171324_("darealhead");
		this.loll = darealhead.m_171324_("loll");
		this.LLLLOLL = loll.m_171324_("LLLLOLL");
		this.bone6 = LLLLOLL.m_171324_("bone6");
		this.bone5 = LLLLOLL.m_171324_("bone5");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root group holds no boxes of its own; it sets the base offset and a small yaw of
		// -0.0436 rad (about -2.5 degrees) that every part inherits.
		PartDefinition nightmare = partdefinition.m_171599_("nightmare", CubeListBuilder.m_171558_(), PartPose.m_171423_(-10.0F, 19.0F, 9.0F, 0.0F, -0.0436F, 0.0F));

		// Each leg is a thin 1.19 by 14 by 1.19 shaft plus two angled segments. The segments reuse
		// texture regions (50,51) and (50,46) and the same two rotations on every leg, so the legs
		// share a look.
		PartDefinition leg1 = nightmare.m_171599_("leg1", CubeListBuilder.m_171558_().m_171514_(51, 44).m_171488_(-11.837F, 2.8358F, 2.3172F, 1.19F, 14.0F, 1.19F, new CubeDeformation(0.0F)), PartPose.m_171419_(13.027F, -12.0758F, -4.6972F));

		leg1.m_171599_("bone3_r1", CubeListBuilder.m_171558_().m_171514_(50, 51).m_171488_(-0.577F, 0.5235F, -0.8295F, 2.38F, 5.95F, 2.38F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.317F, 1.0011F, -5.7135F, 0.6193F, -0.3983F, 1.9077F));

		leg1.m_171599_("bone2_r1", CubeListBuilder.m_171558_().m_171514_(50, 46).m_171488_(-1.4206F, -1.2845F, -1.398F, 2.38F, 10.71F, 2.38F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.482F, -1.0142F, -1.8478F, 0.6559F, 0.3268F, 1.0142F));

		// Legs 2, 3 and 4 are turned about Y by 1.6144, -3.0543 and -1.5272 rad (roughly 92.5,
		// -175 and -87.5 degrees), which places the copied leg shape at different sides of the
		// body.
		PartDefinition leg2 = nightmare.m_171599_("leg2", CubeListBuilder.m_171558_().m_171514_(54, 44).m_171488_(0.0F, -5.67F, -1.19F, 1.19F, 14.0F, 1.19F, new CubeDeformation(0.0F)), PartPose.m_171423_(20.23F, -3.57F, -1.19F, 0.0F, 1.6144F, 0.0F));

		leg2.m_171599_("bone4_r1", CubeListBuilder.m_171558_().m_171514_(50, 51).m_171488_(5.6342F, -2.9153F, -1.588F, 2.38F, 5.95F, 2.38F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.52F, -14.6446F, -9.2207F, 0.6193F, -0.3983F, 1.9077F));

		leg2.m_171599_("bone3_r2", CubeListBuilder.m_171558_().m_171514_(50, 46).m_171488_(4.321F, 2.8914F, -2.1565F, 2.38F, 10.71F, 2.38F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.355F, -16.66F, -5.355F, 0.6559F, 0.3268F, 1.0142F));

		PartDefinition leg3 = nightmare.m_171599_("leg3", CubeListBuilder.m_171558_().m_171514_(55, 44).m_171488_(-14.217F, 1.6458F, 2.3172F, 1.19F, 14.0F, 1.19F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.952F, -10.8858F, -16.4305F, 0.0F, -3.0543F, 0.0F));

		leg3.m_171599_("bone5_r1", CubeListBuilder.m_171558_().m_171514_(50, 51).m_171488_(5.6342F, -2.9153F, -1.588F, 2.38F, 5.95F, 2.38F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.697F, -7.3289F, -5.7135F, 0.6193F, -0.3983F, 1.9077F));

		leg3.m_171599_("bone4_r2", CubeListBuilder.m_171558_().m_171514_(50, 46).m_171488_(4.321F, 2.8914F, -2.1565F, 2.38F, 10.71F, 2.38F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.862F, -9.3442F, -1.8478F, 0.6559F, 0.3268F, 1.0142F));

		PartDefinition leg4 = nightmare.m_171599_("leg4", CubeListBuilder.m_171558_().m_171514_(53, 44).m_171488_(-9.457F, 2.8358F, 7.0772F, 1.19F, 14.0F, 1.19F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.4168F, -12.0758F, -10.4533F, 0.0F, -1.5272F, 0.0F));

		leg4.m_171599_("bone6_r1", CubeListBuilder.m_171558_().m_171514_(50, 51).m_171488_(5.6342F, -2.9153F, -1.588F, 2.38F, 5.95F, 2.38F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.063F, -6.1389F, -0.9535F, 0.6193F, -0.3983F, 1.9077F));

		leg4.m_171599_("bone5_r2", CubeListBuilder.m_171558_().m_171514_(50, 46).m_171488_(4.321F, 2.8914F, -2.1565F, 2.38F, 10.71F, 2.38F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.102F, -8.1542F, 2.9122F, 0.6559F, 0.3268F, 1.0142F));

		// The tentacle group is pitched by -0.6981 rad (about -40 degrees), and both its
		// sub-groups inherit this tilt.
		PartDefinition tentacles = nightmare.m_171599_("tentacles", CubeListBuilder.m_171558_(), PartPose.m_171423_(10.115F, -14.28F, -9.52F, -0.6981F, 0.0F, 0.0F));

		tentacles.m_171599_("sub_tentacle_r1", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-1.19F, -1.3368F, -7.5276F, 2.38F, 2.38F, 8.33F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.7083F, -3.7982F, -0.5672F, 0.0F, 0.0F));

		tentacles.m_171599_("tentacle_r1", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-0.952F, -1.6495F, -8.5087F, 3.57F, 3.57F, 7.14F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.595F, 3.57F, 2.38F, -0.7418F, 0.0F, 0.0F));

		// bone3 and bone4 share the pivot (0, -1.7083, -3.7982), the same offset used by
		// sub_tentacle_r1 above, so both branches grow from the base of that tentacle.
		PartDefinition bone3 = tentacles.m_171599_("bone3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.7083F, -3.7982F));

		// Like head_r1 in bone4, this head is a cube 5.95 units per side using texture region
		// (0,0). It sits far from its pivot, so rotating bone3 swings it in a wide arc.
		bone3.m_171599_("head3_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.975F, -2.975F, -2.975F, 5.95F, 5.95F, 5.95F, new CubeDeformation(0.0F)), PartPose.m_171423_(-14.518F, -17.2127F, -12.3858F, -0.0493F, -0.0248F, 0.5734F));

		bone3.m_171599_("sub_tentacle5_r1", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-0.9282F, 0.0F, -1.8564F, 1.8564F, 1.8564F, 7.3304F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.8562F, -10.695F, -5.9325F, -2.5132F, -0.531F, -3.1279F));

		bone3.m_171599_("sub_tentacle3_r1", CubeListBuilder.m_171558_().m_171480_().m_171514_(3, 51).m_171488_(-1.19F, -1.3368F, -5.1476F, 2.38F, 2.38F, 4.76F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.95F, -4.76F, -3.57F, -2.3657F, -0.4536F, 3.086F));

		bone3.m_171599_("sub_tentacle4_r1", CubeListBuilder.m_171558_().m_171514_(1, 49).m_171488_(-1.19F, -1.19F, -2.38F, 2.38F, 2.38F, 7.973F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.5568F, -5.7169F, -3.7248F, -2.0228F, -0.7956F, 2.5183F));

		bone3.m_171599_("sub_tentacle2_r1", CubeListBuilder.m_171558_().m_171514_(3, 51).m_171488_(-1.19F, -1.3368F, -5.1476F, 2.38F, 2.38F, 4.76F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.3462F, 0.8688F, -0.9296F));

		// bone2 and bone are placed at the far end of bone3, near its head, so they act as smaller
		// offshoots of that branch.
		PartDefinition bone2 = bone3.m_171599_("bone2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-13.4659F, -13.6078F, -8.7877F, 1.4812F, 0.3071F, 1.9195F));

		bone2.m_171599_("sub_tentacle7_r1", CubeListBuilder.m_171558_().m_171514_(2, 52).m_171488_(-0.5198F, 0.0F, -1.0396F, 1.0396F, 1.0396F, 6.485F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.1814F, -4.8268F, -2.4785F, -1.5418F, -1.039F, 1.9034F));

		bone2.m_171599_("sub_tentacle6_r1", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-0.7426F, 0.0F, -1.4851F, 1.4851F, 1.4851F, 5.8643F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.887F, -2.2225F, -1.1487F, -2.1764F, -0.9065F, 2.6583F));

		PartDefinition bone = bone3.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171423_(-14.1259F, -14.0454F, -10.5313F, 0.0F, -1.4835F, 0.0F));

		bone.m_171599_("sub_tentacle7_r2", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-0.7426F, 0.0F, -1.4851F, 1.4851F, 1.4851F, 5.8643F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -2.1764F, -0.9065F, 2.6583F));

		bone.m_171599_("sub_tentacle8_r1", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-0.5198F, 0.0F, -1.0396F, 1.0396F, 1.0396F, 4.105F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0684F, -2.6043F, -1.3298F, -1.5418F, -1.039F, 1.9034F));

		PartDefinition bone4 = tentacles.m_171599_("bone4", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.7083F, -3.7982F));

		bone4.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.975F, -2.975F, -2.975F, 5.95F, 5.95F, 5.95F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.069F, -6.0267F, -6.3168F, 1.2148F, -0.2213F, -0.3271F));

		bone4.m_171599_("sub_tentacle6_r2", CubeListBuilder.m_171558_().m_171514_(1, 49).m_171488_(0.0F, -1.3368F, -5.1476F, 1.19F, 1.19F, 8.33F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.735F, -4.046F, -5.117F, -0.5307F, -0.2126F, -1.0133F));

		bone4.m_171599_("sub_tentacle5_r2", CubeListBuilder.m_171558_().m_171514_(4, 51).m_171488_(0.0F, -1.163F, -4.4784F, 1.0353F, 1.0353F, 4.1412F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.2118F, -5.6898F, -8.5157F, -0.6699F, -0.6488F, -0.6901F));

		bone4.m_171599_("sub_tentacle4_r2", CubeListBuilder.m_171558_().m_171514_(4, 51).m_171488_(0.0F, -1.3368F, -5.1476F, 1.19F, 1.19F, 4.76F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.95F, 0.0F, 0.0F, -0.3482F, -0.8969F, -0.3429F));

		bone4.m_171599_("sub_tentacle3_r2", CubeListBuilder.m_171558_().m_171514_(2, 50).m_171488_(-1.19F, -1.3368F, -6.3376F, 1.19F, 1.19F, 5.95F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.3462F, 0.8688F, 1.4702F));

		// The heads group has no boxes. It only positions the head chain darealhead, then loll,
		// then LLLLOLL, where each level adds its own rotation to those of its parents.
		PartDefinition heads = nightmare.m_171599_("heads", CubeListBuilder.m_171558_(), PartPose.m_171419_(10.115F, -25.585F, -13.685F));

		PartDefinition darealhead = heads.m_171599_("darealhead", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.19F, 1.2667F, 0.3668F, 0.6338F, 0.3623F, -0.3892F));

		darealhead.m_171599_("sub_tentacle_r2", CubeListBuilder.m_171558_().m_171514_(3, 51).m_171488_(-1.1662F, -1.3101F, -4.5686F, 2.3324F, 2.3324F, 4.5934F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.6181F, -0.1383F, 0.368F, -2.0197F, 0.2443F, 0.2519F));

		PartDefinition loll = darealhead.m_171599_("loll", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.2204F, -3.8685F, 3.1955F, 1.2654F, 0.0F, 0.0F));

		// The first box here has zero width on X, so it renders as a flat 4.7124 by 14.28 sheet.
		// The second box is a small tentacle segment on the same part and shares its pose.
		loll.m_171599_("sub_tentacle_r3", CubeListBuilder.m_171558_().m_171514_(22, 12).m_171488_(0.0F, -2.5001F, -18.8486F, 0.0F, 4.7124F, 14.28F, new CubeDeformation(0.0F))
		.m_171514_(1, 53).m_171488_(-1.1662F, -1.3101F, -4.5686F, 2.3324F, 2.3324F, 4.5934F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5627F, -6.1443F, 5.4189F, -1.0161F, 0.2443F, 0.2519F));

		loll.m_171599_("sub_tentacle_r4", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-1.19F, -1.3368F, -7.5276F, 2.38F, 2.38F, 8.33F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.1018F, -1.6231F, -0.1643F, -2.3251F, 0.2443F, 0.2519F));

		// LLLLOLL is pitched by -1.6144 rad, which almost undoes loll's 1.2654 rad pitch.
		PartDefinition LLLLOLL = loll.m_171599_("LLLLOLL", CubeListBuilder.m_171558_(), PartPose.m_171423_(5.0288F, -8.8398F, 4.3479F, -1.6144F, 0.0F, 0.0F));

		// bone6 and bone5 each carry one flattened head box and sit close together under LLLLOLL,
		// giving the cluster its extra heads.
		PartDefinition bone6 = LLLLOLL.m_171599_("bone6", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.19F, -1.9613F, -1.0804F, 0.3408F, -0.113F, -0.018F));

		bone6.m_171599_("head4_r1", CubeListBuilder.m_171558_().m_171514_(35, 1).m_171488_(-0.025F, -2.975F, -2.975F, 3.0F, 5.0F, 5.95F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.261F, -0.4187F, -2.0136F, -0.0546F, -0.2974F, 0.3698F));

		PartDefinition bone5 = LLLLOLL.m_171599_("bone5", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.357F, -2.5564F, -0.714F, -0.0078F, 0.2616F, -0.045F));

		bone5.m_171599_("head5_r1", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171488_(-2.975F, -2.975F, -2.975F, 2.737F, 6.0F, 5.95F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 0.5814F, -3.57F, -0.0539F, -0.2538F, 0.3673F));
		// The texture is 60 by 60, so every UV offset plus its box layout must fit. For example,
		// leg3's shaft at (55,44) spans 2*(1.19+1.19) = 4.76 across and 1.19+14 = 15.19 down,
		// reaching 59.76 and 59.19.
		return LayerDefinition.m_171565_(meshdefinition, 60, 60);
	}

	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This pass over every part reached from the root runs before both animations, so each
		// frame applies them to parts prepared the same way.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// The walk is keyed to limbSwing and limbSwingAmount rather than age, so it moves with the
		// entity's movement and fades as the swing amount drops toward zero.
		this.m_267799_(ModAnimationDefinier.NIGHTMAREWALK, limbSwing, limbSwingAmount, 1f, 2.5f);
		// The idle animation reads its state from the entity and advances with ageInTicks. It
		// needs the entity to be a QuadrupedNightmareEntity, or the cast fails.
		this.m_233385_(((QuadrupedNightmareEntity) entity).idleAnimationState, ModAnimationDefinier.NIGHTMAREIDLE, ageInTicks, 1f);
	}



	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight , int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the root is drawn, and every other part is drawn through it. A part added outside
		// the "nightmare" subtree would not appear.
		nightmare.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		// Returns the same part that render draws, so the per-part pass and the animations cover
		// exactly the drawn tree.
		return nightmare;
	}
}
