/*
 * Defines a client-side hierarchical mesh for the Sinner mob and animates it from the entity each
 * frame. createBodyLayer builds the part tree under one root, SinnerR, on a 64 by 32 texture: a
 * head with two sub-heads, a body, three legs and several thin flat pieces. The constructor then
 * takes named parts back out of the baked root. Each frame m_6973_ runs the walk and idle
 * animations over that tree. m_7695_ draws it by rendering SinnerR, which m_142109_ also returns
 * as the root.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.SinnerEntity;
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

public class SinnerModel <T extends Entity> extends HierarchicalModel<T> {
	private final ModelPart SinnerR;
	private final ModelPart head;
	private final ModelPart head1;
	private final ModelPart head2;
	private final ModelPart body;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;

	/**
	 * Each string must equal a name given in createBodyLayer and be asked of the same parent:
	 * head1 and head2 sit under head, and the rest sit under SinnerR. Renaming or moving a part
	 * there needs the same change here.
	 */
	public SinnerModel(ModelPart root) {
		this.SinnerR = root.m_171324_("SinnerR");
		this.head = SinnerR.m_171324_("head");
		this.head1 = head.m_171324_("head1");
		this.head2 = head.m_171324_("head2");
		this.body = SinnerR.m_171324_("body");
		this.leg1 = SinnerR.m_171324_("leg1");
		this.leg2 = SinnerR.m_171324_("leg2");
		this.leg3 = SinnerR.m_171324_("leg3");
	}

	/**
	 * Offsets are in model units relative to the parent's pivot, and rotations are in radians.
	 * SinnerR, head, head1, head2 and leg2 get an empty CubeListBuilder and carry only a pivot.
	 * Their _r children hold the boxes, so each box turns about its own pose without turning its
	 * siblings.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// SinnerR sits at y 22, and head and body both sit 18.9 above it, so their pivots land at
		// 22 - 18.9 = 3.1 in the root's space.
		PartDefinition SinnerR = partdefinition.m_171599_("SinnerR", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-1.0F, 22.0F, 1.0F));

		PartDefinition head = SinnerR.m_171599_("head", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -18.9F, -1.05F));

		// The bonewire boxes are 0 by 4 by 4, a zero size on one axis, so each is a single flat
		// plane rather than a solid box.
		PartDefinition bonewire2_r1 = head.m_171599_("bonewire2_r1", CubeListBuilder.m_171558_().m_171514_(0, 23)
						.m_171488_(1.05F, -3.265F, -3.15F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.05F, -1.575F, -1.05F, 0.3162F, 0.3131F, 0.2968F));

		PartDefinition bonewire_r1 = head.m_171599_("bonewire_r1", CubeListBuilder.m_171558_().m_171514_(0, -2)
						.m_171488_(1.05F, -3.7375F, -3.15F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-3.15F, -1.575F, -2.1F, -0.0475F, -0.4797F, 0.0106F));

		PartDefinition head1 = head.m_171599_("head1", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-1.0F, -4.0F, -3.0F));

		// A 4 by 8 by 8 box at texture offset 37,0 unfolds to 2*(4+8) = 24 columns and 8+8 = 16
		// rows. It ends at 61 and 16, inside the 64 by 32 sheet, and a larger size or offset must
		// still fit.
		PartDefinition head_r1 = head1.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(37, 0)
						.m_171488_(-3.8F, -4.3F, -4.2F, 4.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -1.3F, -4.35F, 0.1801F, 0.4795F, 0.0227F));

		PartDefinition head2 = head.m_171599_("head2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(3.0F, -4.0F, -3.0F));

		PartDefinition head2_r1 = head2.m_171599_("head2_r1", CubeListBuilder.m_171558_().m_171514_(4, 0)
						.m_171488_(0.2F, -3.8F, -4.2F, 4.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, -2.3F, -4.35F, 0.0481F, -0.4359F, -0.0203F));

		PartDefinition body = SinnerR.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171480_()
						.m_171488_(-3.8F, 8.6F, -2.1F, 8.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, -18.9F, 0.0F));

		PartDefinition bonewire2_r2 = body.m_171599_("bonewire2_r2", CubeListBuilder.m_171558_().m_171514_(1, 23)
						.m_171488_(1.05F, -4.0F, -3.15F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-3.675F, 9.8175F, 1.05F, 0.2146F, -0.5146F, -0.1013F));

		PartDefinition bonewire1_r1 = body.m_171599_("bonewire1_r1", CubeListBuilder.m_171558_().m_171514_(1, 23)
						.m_171488_(1.05F, -4.0F, -3.15F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.575F, 10.5F, 1.05F, -0.1157F, 0.3081F, -0.0381F));

		// The box starts 14.3 above a pivot placed at 12.6, so it spans y -1.7 to 6.3 in body
		// space before its 0.2182 rad (about 12.5 degrees) tilt about X.
		PartDefinition body2_r1 = body.m_171599_("body2_r1", CubeListBuilder.m_171558_().m_171514_(16, 16)
						.m_171488_(-3.8F, -14.3F, -2.1F, 8.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 12.6F, 1.05F, 0.2182F, 0.0F, 0.0F));

		PartDefinition leg1 = SinnerR.m_171599_("leg1", CubeListBuilder.m_171558_().m_171514_(0, 16)
						.m_171488_(-0.85F, 0.3F, -2.1F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-2.1F, -4.2F, 4.2F));

		PartDefinition bonewire_r2 = leg1.m_171599_("bonewire_r2", CubeListBuilder.m_171558_().m_171514_(0, -2)
						.m_171488_(1.05F, -4.0F, -3.15F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.05F, 0.525F, 0.0F, -0.0436F, -0.2618F, 0.0F));

		// leg2 has no boxes of its own: leg2_r1 supplies the leg, turned -0.3054 rad about Y, and
		// bonewire_r3 hangs off the same pivot.
		PartDefinition leg2 = SinnerR.m_171599_("leg2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(4.9398F, -1.05F, -1.6629F));

		PartDefinition bonewire_r3 = leg2.m_171599_("bonewire_r3", CubeListBuilder.m_171558_().m_171514_(0, -2)
						.m_171488_(1.05F, -4.0F, -3.15F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.8852F, -2.7825F, -0.4371F, 3.0129F, 1.0016F, 3.0863F));

		PartDefinition leg2_r1 = leg2.m_171599_("leg2_r1", CubeListBuilder.m_171558_().m_171514_(0, 16)
						.m_171488_(-1.9F, -2.85F, -2.1F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.05F, 0.0F, -1.05F, 0.0F, -0.3054F, 0.0F));

		// leg3 carries its box directly, so its 0.3491 rad (about 20 degrees) turn about Y turns
		// both the box and its bonewire_r4 child.
		PartDefinition leg3 = SinnerR.m_171599_("leg3", CubeListBuilder.m_171558_().m_171514_(0, 16)
						.m_171488_(-1.9F, 0.3F, -3.15F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-4.2F, -4.2F, -4.2F, 0.0F, 0.3491F, 0.0F));

		PartDefinition bonewire_r4 = leg3.m_171599_("bonewire_r4", CubeListBuilder.m_171558_().m_171514_(0, -2)
						.m_171488_(1.05F, -4.0F, -3.15F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.525F, -2.7825F, 2.1F, 0.0614F, -0.0852F, -3.0825F));
		// The 64 and 32 here set the sheet size that every m_171514_ pair above is laid out
		// against.
		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	/**
	 * The cast means this model only works with SinnerEntity, and any other entity throws
	 * ClassCastException. m_233569_ runs over every part from the root first. Next the walk
	 * animation is applied from limbSwing and limbSwingAmount with two 2.5 factors. Last comes the
	 * idle animation, driven by the entity's idleAnimationState and ageInTicks at speed 1.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.m_267799_(ModAnimationDefinier.SINNER_WALK, limbSwing, limbSwingAmount, 2.5f, 2.5f);
		this.m_233385_(((SinnerEntity) entity).idleAnimationState, ModAnimationDefinier.SINNER_IDLE, ageInTicks, 1f);
	}

	/**
	 * Rendering SinnerR draws its whole subtree with the given light, overlay and colour, so a
	 * part appears only if it sits under SinnerR.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		SinnerR.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		return SinnerR;
	}
}
