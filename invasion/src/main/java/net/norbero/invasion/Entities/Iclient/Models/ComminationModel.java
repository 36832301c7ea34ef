/*
 * Builds and animates the client mesh for ComminationEntity as a bone tree under the root
 * "Commination". "body" splits into a "down" base of boxes and limb-like bars, a "tentacle" chain
 * (tentacle, sub1, sub2) ending in a second head "head2", and a twisted "up" torso carrying
 * "left_arn" and "head". Shape is declared once in createBodyLayer, and the constructor picks the
 * named bones out of the baked tree, so the names in both must match. Each frame m_6973_ resets
 * all parts and applies the COMWALK and COMIDLE keyframes. m_7695_ draws from the root returned by
 * m_142109_.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.ComminationEntity;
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

public class ComminationModel<T extends Entity> extends HierarchicalModel<T> {
	private final ModelPart Commination;
	private final ModelPart body;
	private final ModelPart down;
	private final ModelPart tentacle;
	private final ModelPart sub1;
	private final ModelPart sub2;
	private final ModelPart head2;
	private final ModelPart up;
	private final ModelPart left_arn;
	private final ModelPart head;

	/**
	 * Each lookup starts from the parent found just before it, so the tentacle path must go
	 * tentacle, sub1, sub2, head2 in that order; every name must exist in createBodyLayer or the
	 * build fails.
	 */
	public ComminationModel(ModelPart root) {
		this.Commination = root.m_171324_("Commination");
		this.body = Commination.m_171324_("body");
		this.down = body.m_171324_("down");
		this.tentacle = down.m_171324_("tentacle");
		this.sub1 = tentacle.m_171324_("sub1");
		this.sub2 = sub1.m_171324_("sub2");
		this.head2 = sub2.m_171324_("head2");
		this.up = body.m_171324_("up");
		this.left_arn = up.m_171324_("left_arn");
		this.head = up.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Same root pivot and body offset as the abomination model, so body sits at absolute y 10;
		// "down" is then moved to z -8.
		PartDefinition Commination = partdefinition.m_171599_("Commination", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 9.0F));

		PartDefinition body = Commination.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -14.0F, 0.0F));

		PartDefinition down = body.m_171599_("down", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, -8.0F));

		// Three mirrored 2-unit-wide bars reuse texture offset 40,16 on the lower body;
		// m_171555_(false) ends mirroring after each one.
		down.m_171599_("left_arn2_r1", CubeListBuilder.m_171558_().m_171514_(40,16).m_171480_().m_171488_(-1.0F, 4.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.0F, 13.0F, -4.0F, 1.4584F, -0.262F, -3.0103F));

		down.m_171599_("left_arn1_r1", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.0F, 13.0F, 0.0F, 1.2923F, -1.1658F, -2.7825F));

		down.m_171599_("left_arn3_r1", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.0F, 13.0F, 0.0F, -1.4215F, 0.5611F, 0.1885F));

		// Boxes at texture offsets 69,44, 80,42 and 66,8 build out the lower mass; each keeps the
		// same 0.0436 rad tilt as body2_r1.
		down.m_171599_("body4_r1", CubeListBuilder.m_171558_().m_171514_(69, 44).m_171488_(-1.0F, -5.5F, -2.0F, 4.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 7.3459F, -2.4069F, 0.0436F, 0.0F, 0.0F));

		down.m_171599_("body3_r1", CubeListBuilder.m_171558_().m_171514_(80, 42).m_171488_(-1.0F, -8.5F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 5.3459F, -2.4069F, 0.0436F, 0.0F, 0.0F));

		down.m_171599_("body2_r1", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(-4.0F, -3.5F, -2.0F, 8.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 10.3459F, -3.4069F, 0.0436F, 0.0F, 0.0F));

		down.m_171599_("body4_r2", CubeListBuilder.m_171558_().m_171514_(66, 8).m_171488_(-1.0F, 1.5F, -1.0F, 7.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.3459F, -1.4069F, 0.0436F, 0.0F, 0.0F));

		down.m_171599_("body3_r2", CubeListBuilder.m_171558_().m_171514_(58, 7).m_171488_(-5.0F, 1.5F, -4.0F, 11.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.3459F, -1.4069F, 0.0436F, 0.0F, 0.0F));

		down.m_171599_("body4_r3", CubeListBuilder.m_171558_().m_171514_(53, 20).m_171488_(-6.0F, 3.5F, -5.0F, 11.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.3459F, -1.4069F, 0.0005F, 0.0026F, -0.0058F));

		// Zero width makes this spike a flat sheet; it is rotated on all three axes, while the
		// abomination's spike only pitches.
		down.m_171599_("spike1_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.0F, -4.0F, -1.0F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 5.0F, 0.0F, 0.2489F, -0.5444F, -0.2538F));

		// Each segment's offset is relative to its parent, so sub1 at y -7 and sub2 at a further y
		// -8 put sub2's pivot 15 units above the tentacle pivot before any animation.
		PartDefinition tentacle = down.m_171599_("tentacle", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, -2.0F));

		tentacle.m_171599_("body5_r1", CubeListBuilder.m_171558_().m_171514_(70, 51).m_171488_(-1.0F, -8.5F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 1.3459F, -0.4069F, -0.211F, -0.056F, -0.2559F));

		PartDefinition sub1 = tentacle.m_171599_("sub1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, -7.0F, 1.0F));

		sub1.m_171599_("spike3_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.0F, -4.0F, -1.0F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -3.0F, 1.8F, 0.5975F, 0.3904F, 0.0525F));

		sub1.m_171599_("body6_r1", CubeListBuilder.m_171558_().m_171514_(70, 51).m_171488_(-1.0F, -7.5937F, -2.4226F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -0.6541F, 0.5931F, 0.4363F, 0.0F, 0.0F));

		PartDefinition sub2 = sub1.m_171599_("sub2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -8.0F, -4.0F));

		sub2.m_171599_("body8_r1", CubeListBuilder.m_171558_().m_171514_(80, 52).m_171488_(-2.0F, -5.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.4636F, -3.7989F, 0.2618F, 0.0F, 0.0F));

		sub2.m_171599_("body7_r1", CubeListBuilder.m_171558_().m_171514_(70, 51).m_171488_(-2.0F, -3.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.4636F, -0.7989F, 0.829F, 0.0F, 0.0F));

		// Second head sits 9 units above sub2, rolled -0.409 rad and yawed 0.1789 rad, so any
		// rotation of tentacle, sub1 or sub2 carries it along.
		PartDefinition head2 = sub2.m_171599_("head2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -9.0F, -3.0F, -0.303F, 0.1789F, -0.409F));

		head2.m_171599_("spike3_r2", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.0F, -4.0F, -1.0F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 2.0F, 0.8F, -2.2915F, -1.3775F, 2.0033F));

		head2.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.9734F, -1.2213F, 0.0436F, 0.0F, 0.0F));

		// Upper torso is shifted to x 3, z -11 and turned on all three axes (yaw -0.5835 rad,
		// about -33 degrees), twisting it off the body's line.
		PartDefinition up = body.m_171599_("up", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.0F, 6.0F, -11.0F, 0.1873F, -0.5835F, 0.2234F));

		up.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-3.9F, -6.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		PartDefinition left_arn = up.m_171599_("left_arn", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -5.0F, 0.0F));

		// Same arm box as the abomination model's, but pitched -1.9625 rad instead of 3.099, so it
		// points another way.
		left_arn.m_171599_("left_arn_r1", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, 1.0F, -1.9625F, 0.0094F, 0.218F));

		PartDefinition head = up.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -10.0F, 0.0F));

		head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.9734F, -1.2213F, 0.0436F, 0.0F, 0.0F));
		// Texture sheet is 96 by 64; every texture offset above must fall inside it.
		return LayerDefinition.m_171565_(meshdefinition, 96, 64);
	}

	/**
	 * T allows any Entity, but the idle step casts to ComminationEntity, so this model must only
	 * render that entity or the cast throws ClassCastException.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Resetting first keeps keyframe changes from carrying over between frames; walk then uses
		// factors 1.5 and 2.5, and idle is layered on top, timed by ageInTicks.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.m_267799_(ModAnimationDefinier.COMWALK, limbSwing, limbSwingAmount, 1.5f, 2.5f);
		this.m_233385_(((ComminationEntity) entity).idleAnimationState, ModAnimationDefinier.COMIDLE, ageInTicks, 1f);
	}


	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing the root also draws both the torso and tentacle branches, with the same light,
		// overlay and colour.
		Commination.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		return this.Commination;
	}
}
