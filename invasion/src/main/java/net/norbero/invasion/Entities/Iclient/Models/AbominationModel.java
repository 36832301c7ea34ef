/*
 * Builds and animates the client-side mesh for AbominationEntity as a tree of bones.
 * createBodyLayer places a root "Abomination" holding "body", which splits into a "down" section
 * of stacked boxes and a tilted "up" section carrying "left_arn" and "head". The constructor
 * receives the baked tree and looks up those same names, so the two must stay in step. Each frame
 * m_6973_ resets every part and layers the walk and idle keyframes from ModAnimationDefinier.
 * m_7695_ then draws from the root, so the whole tree follows.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.AbominationEntity;
import net.norbero.invasion.Entities.animations.ModAnimationDefinier;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class AbominationModel <T extends AbominationEntity> extends HierarchicalModel<T> {
	private final ModelPart Abomination;
	private final ModelPart body;
	private final ModelPart down;
	private final ModelPart up;
	private final ModelPart left_arn;
	private final ModelPart head;

	/**
	 * Walks the baked tree by name from the outer root down; each string must match a name added
	 * in createBodyLayer, or the lookup fails when the model is built.
	 */
	public AbominationModel(ModelPart root) {
		this.Abomination = root.m_171324_("Abomination");
		this.body = Abomination.m_171324_("body");
		this.down = body.m_171324_("down");
		this.up = body.m_171324_("up");
		this.left_arn = up.m_171324_("left_arn");
		this.head = up.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Root pivot sits at y 24, z 9, and children are placed relative to it, so body at y -14
		// lies at absolute height 10.
		PartDefinition Abomination = partdefinition.m_171599_("Abomination", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 9.0F));

		PartDefinition body = Abomination.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -14.0F, 0.0F));

		PartDefinition down = body.m_171599_("down", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Each box lives in its own _r1 child so it can keep a fixed tilt, here 0.0436 rad (about
		// 2.5 degrees), while the named bone above keeps an unrotated pivot for the animations.
		down.m_171599_("body2_r1", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(-4.0F, -3.5F, -2.0F, 8.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 10.3459F, -3.4069F, 0.0436F, 0.0F, 0.0F));

		down.m_171599_("body3_r1", CubeListBuilder.m_171558_().m_171514_(58, 7).m_171488_(-5.0F, 1.5F, -4.0F, 11.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.3459F, -1.4069F, 0.0436F, 0.0F, 0.0F));

		down.m_171599_("body4_r1", CubeListBuilder.m_171558_().m_171514_(53, 20).m_171488_(-6.0F, 3.5F, -5.0F, 11.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.3459F, -1.4069F, 0.0005F, 0.0026F, -0.0058F));

		down.m_171599_("spike1_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.0F, -4.0F, -1.0F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 10.0F, 2.0F, 1.4399F, 0.0F, 0.0F));

		// Upper body is pitched 1.7453 rad, about 100 degrees, so the arm and head attached below
		// it tilt with it.
		PartDefinition up = body.m_171599_("up", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 12.0F, -6.0F, 1.7453F, 0.0F, 0.0F));

		up.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-3.9F, -6.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2182F, 0.0F, 0.0F));

		PartDefinition left_arn = up.m_171599_("left_arn", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -5.0F, 0.0F));

		// Only this box uses the mirrored texture; m_171555_(false) turns mirroring off again
		// after it.
		left_arn.m_171599_("left_arn_r1", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, 1.0F, 3.099F, 0.0094F, 0.218F));

		PartDefinition head = up.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -6.0F, 7.0F, -2.138F, 0.0F, 0.0F));

		head.m_171599_("spike2_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.0F, -4.0F, -1.0F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 2.0F, 0.8F, -2.2915F, -1.3775F, 2.0033F));

		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.9734F, -1.2213F, 0.0436F, 0.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 96, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Resetting every part first makes the walk and idle keyframes start from the built pose
		// each frame instead of stacking on last frame's values; idle is applied after walk, on
		// top of it.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.m_267799_(ModAnimationDefinier.DEVOURERWALK, limbSwing, limbSwingAmount, 2f, 2.5f);
		this.m_233385_(entity.idleAnimationState, ModAnimationDefinier.DEVOURERIDLE, ageInTicks, 1f);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Abomination.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		return this.Abomination;
	}
}
