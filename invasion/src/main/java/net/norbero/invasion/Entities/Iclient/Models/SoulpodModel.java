/*
 * Defines and drives the client-side mesh of the soul pod creature. A static builder lays out a
 * tree of named parts with their boxes, pivots and rotations, and the constructor walks that same
 * tree by name to keep handles on the parts it needs. Each frame, the animation setup first
 * restores every part to its built pose. It then turns the front body section toward the given yaw
 * and pitch, and layers the walk and idle keyframe animations on top. Rendering and the root
 * accessor both use the top part, so everything the builder hangs under it is drawn and animated
 * together.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.SoulPodEntity;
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
 * The type bound allows any Entity, but the animation setup casts to SoulPodEntity, so this model
 * must only be paired with that entity type.
 */
public class SoulpodModel <T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Handles to the named parent parts, with soulermite as the ancestor of all of them; the
	 * helper parts whose names end in _r1 to _r4 get no fields and move only with their parents.
	 */
	private final ModelPart soulermite;
	private final ModelPart bodytw;
	private final ModelPart bodyt2;
	private final ModelPart tail2;
	private final ModelPart bodyt1;
	private final ModelPart tail;
	private final ModelPart bodyo;
	private final ModelPart rightleg;
	private final ModelPart rightleg2;
	private final ModelPart leftleg;
	private final ModelPart leftleg2;

	/**
	 * Each part is looked up from its parent under the same name and nesting that createBodyLayer
	 * gives it, so renaming or re-parenting a part in the builder without matching it here makes
	 * construction fail.
	 */
	public SoulpodModel(ModelPart root) {
		this.soulermite = root.m_171324_("soulermite");
		this.bodytw = soulermite.m_171324_("bodytw");
		this.bodyt2 = bodytw.m_171324_("bodyt2");
		this.tail2 = bodyt2.m_171324_("tail2");
		this.bodyt1 = bodytw.m_171324_("bodyt1");
		this.tail = bodyt1.m_171324_("tail");
		this.bodyo = soulermite.m_171324_("bodyo");
		this.rightleg = soulermite.m_171324_("rightleg");
		this.rightleg2 = rightleg.m_171324_("rightleg2");
		this.leftleg = soulermite.m_171324_("leftleg");
		this.leftleg2 = leftleg.m_171324_("leftleg2");
	}
	/**
	 * Every pose below is relative to its parent, so values compose down the tree: soulermite
	 * holds bodytw, bodyo and both legs; bodytw holds bodyt1 and bodyt2, each ending in a tail;
	 * each leg holds a second segment.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Holds no boxes; its offset of 15 on Y and -3.5 on Z shifts the whole tree, so moving the
		// creature as a unit means changing only this pose.
		PartDefinition soulermite = partdefinition.m_171599_("soulermite", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 15.0F, -3.5F));

		// A 6x3x6 core with 5x1x5 plates just above and below it, both plates sharing the texture
		// area at 1,6; the whole section is tipped by -1.9635 rad about X.
		PartDefinition bodytw = soulermite.m_171599_("bodytw", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -0.5F, -3.5F, 6.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(1, 6).m_171488_(-2.5F, -1.5F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(1, 6).m_171488_(-2.5F, 2.5F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.8112F, 5.1585F, -1.9635F, 0.0F, 0.0F));

		// bodyt2 and bodyt1 sit at X +1 and -1 and each carry three rotated boxes that shrink
		// toward the tail, about 2.38, 2.22 and 1.43 units wide here against 2.83, 2.64 and 1.70
		// on bodyt1.
		PartDefinition bodyt2 = bodytw.m_171599_("bodyt2", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.0F, 1.1888F, -0.6585F, 1.3094F, 0.1321F, 0.6429F));

		bodyt2.m_171599_("bodyt3_r1", CubeListBuilder.m_171558_().m_171514_(22, 24).m_171488_(-0.7133F, -0.5152F, -0.9907F, 1.4266F, 1.0303F, 1.9813F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-0.0793F, -0.9575F, 5.2918F, 0.5236F, 0.0F, 0.0F));

		bodyt2.m_171599_("bodyt2_r1", CubeListBuilder.m_171558_().m_171514_(19, 23).m_171488_(-1.1096F, -0.7925F, -1.1888F, 2.2191F, 1.5851F, 2.3776F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, -0.5925F, 3.845F, 0.2182F, 0.0F, 0.0F));

		bodyt2.m_171599_("bodyt_r1", CubeListBuilder.m_171558_().m_171514_(18, 23).m_171488_(-1.1888F, -1.1888F, -1.1888F, 2.3776F, 2.3776F, 2.3776F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, -0.3881F, 1.7449F, -0.0436F, 0.0F, 0.0F));

		// The tail part has an offset only; its thin box hangs on a child rotated 0.829 rad, so
		// the bend lives in that child and the tail part stays free to be posed.
		PartDefinition tail2 = bodyt2.m_171599_("tail2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -0.8892F, 5.658F));

		tail2.m_171599_("bodyt4_r1", CubeListBuilder.m_171558_().m_171514_(58, 0).m_171488_(-0.317F, -0.2774F, -1.7832F, 0.634F, 0.5548F, 3.5664F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-0.0793F, -1.0193F, 0.3475F, 0.829F, 0.0F, 0.0F));

		PartDefinition bodyt1 = bodytw.m_171599_("bodyt1", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, 1.1888F, -2.6585F, -1.3484F, 0.0053F, 2.9192F));

		bodyt1.m_171599_("bodyt3_r2", CubeListBuilder.m_171558_().m_171514_(22, 24).m_171488_(-0.8492F, -0.6133F, -1.1794F, 1.6983F, 1.2265F, 2.3587F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-0.0943F, -1.1399F, 6.2998F, 0.5236F, 0.0F, 0.0F));

		bodyt1.m_171599_("bodyt2_r2", CubeListBuilder.m_171558_().m_171514_(19, 23).m_171488_(-1.3209F, -0.9435F, -1.4152F, 2.6418F, 1.887F, 2.8305F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, -0.7053F, 4.5774F, 0.2182F, 0.0F, 0.0F));

		bodyt1.m_171599_("bodyt_r2", CubeListBuilder.m_171558_().m_171514_(18, 23).m_171488_(-1.4153F, -1.4153F, -1.4153F, 2.8305F, 2.8305F, 2.8305F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, -0.462F, 2.0773F, -0.0436F, 0.0F, 0.0F));

		PartDefinition tail = bodyt1.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0586F, 6.7357F));

		tail.m_171599_("bodyt4_r2", CubeListBuilder.m_171558_().m_171514_(17, 14).m_171488_(-0.3774F, -0.3302F, -2.1229F, 0.7548F, 0.6604F, 4.2458F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-0.0944F, -1.2135F, 0.4137F, 0.829F, 0.0F, 0.0F));

		// bodyo is the part turned by applyHeadRotation; its boxes sit on rotated children, so
		// that turn swings them around bodyo's pivot at 0, 2, 1 relative to soulermite.
		PartDefinition bodyo = soulermite.m_171599_("bodyo", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 2.0F, 1.0F, -0.085F, -0.0074F, -0.0118F));

		// Two 4x1x3 boxes stacked at Y -1.5 and -0.5, each mapped from a different texture area.
		bodyo.m_171599_("teeths_r1", CubeListBuilder.m_171558_().m_171514_(53, 31).m_171488_(-2.0F, -1.5F, -4.5F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 25).m_171488_(-2.0F, -0.5F, -4.5F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, 1.0F, 1.5F, 0.1745F, 0.0F, 0.0F));

		bodyo.m_171599_("bodyone_r1", CubeListBuilder.m_171558_().m_171514_(15, 13).m_171488_(-2.0F, -3.3F, -4.5F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, 0.0F, 1.5F, -0.0873F, 0.0F, 0.0F));

		// Each leg is built from three one-unit-thick bars; a -1.5708 rad turn about Z (a quarter
		// turn) stands the six-unit bar upright, while the shorter bars lean at 0.5236 and -0.7854
		// rad.
		PartDefinition rightleg = soulermite.m_171599_("rightleg", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.97F, 4.1F, 4.5F, 0.0F, 2.7053F, 0.0F));

		rightleg.m_171599_("rlbone_r1", CubeListBuilder.m_171558_().m_171514_(2, 13).m_171488_(-5.483F, -1.8452F, -2.3126F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-0.67F, -0.6F, 1.0F, 0.0F, 0.0F, -1.5708F));

		rightleg.m_171599_("rlgt_r1", CubeListBuilder.m_171558_().m_171514_(6, 13).m_171488_(-2.732F, -0.5774F, -0.8126F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.03F, -0.1F, -0.5F, 0.0F, 0.0F, 0.5236F));

		rightleg.m_171599_("rlgo_r1", CubeListBuilder.m_171558_().m_171514_(5, 13).m_171488_(-2.5977F, -1.5977F, -0.8126F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(2.03F, -1.1F, -0.5F, 0.0F, 0.0F, -0.7854F));

		// Being a child of rightleg, this second segment follows every rotation applied to
		// rightleg; its own pose adds half turns about X and Z plus 0.48 rad about Y.
		PartDefinition rightleg2 = rightleg.m_171599_("rightleg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(9.1918F, -0.1943F, 2.0171F, -3.1416F, 0.48F, 3.1416F));

		rightleg2.m_171599_("rlbone_r2", CubeListBuilder.m_171558_().m_171514_(2, 13).m_171488_(-5.5F, 0.5867F, 0.7175F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-0.3448F, -0.4057F, -0.0171F, 0.0F, 0.0F, -1.5708F));

		rightleg2.m_171599_("rlgt_r2", CubeListBuilder.m_171558_().m_171514_(6, 13).m_171488_(-0.6259F, -1.7934F, 2.2175F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.4634F, 0.0943F, -1.5F, 0.0F, 0.0F, 0.5236F));

		rightleg2.m_171599_("rlgo_r2", CubeListBuilder.m_171558_().m_171514_(5, 13).m_171488_(-0.878F, 0.122F, 2.2175F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(2.4634F, -0.9057F, -1.5F, 0.0F, 0.0F, -0.7854F));

		// This leg is turned a half turn (3.1416 rad) about Y, while rightleg is turned 2.7053
		// rad, so the two chains point in different directions from the same bar layout.
		PartDefinition leftleg = soulermite.m_171599_("leftleg", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.8964F, 4.75F, 0.0F, 0.0F, 3.1416F, 0.0F));

		leftleg.m_171599_("rlbone_r3", CubeListBuilder.m_171558_().m_171514_(2, 13).m_171488_(-5.483F, -1.0F, -2.2F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-1.8964F, -1.25F, 0.5F, 0.0F, 0.0F, -1.5708F));

		leftleg.m_171599_("lgt_r1", CubeListBuilder.m_171558_().m_171514_(6, 13).m_171488_(-2.0F, -1.0F, -0.7171F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-1.2713F, -0.75F, -0.9829F, 0.0F, 0.0F, 0.5236F));

		leftleg.m_171599_("lgo_r1", CubeListBuilder.m_171558_().m_171514_(5, 13).m_171488_(-2.0F, -1.0F, -1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.7287F, -1.75F, -0.9829F, 0.0F, 0.1745F, -0.7854F));

		// Second left segment, turned -2.2689 rad about Y relative to leftleg.
		PartDefinition leftleg2 = leftleg.m_171599_("leftleg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(7.2653F, -0.8443F, -3.4829F, 0.0F, -2.2689F, 0.0F));

		leftleg2.m_171599_("rlbone_r4", CubeListBuilder.m_171558_().m_171514_(2, 13).m_171488_(-5.5F, -2.5321F, 0.7856F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-0.3448F, -0.4057F, -0.0171F, 0.0F, 0.0F, -1.5708F));

		leftleg2.m_171599_("logt_r1", CubeListBuilder.m_171558_().m_171514_(6, 13).m_171488_(-3.3268F, -0.234F, 2.2856F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.4634F, 0.0943F, -1.5F, 0.0F, 0.0F, 0.5236F));

		leftleg2.m_171599_("lgo_r2", CubeListBuilder.m_171558_().m_171514_(5, 13).m_171488_(-3.0834F, -2.0834F, 2.2856F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(2.4634F, -0.9057F, -1.5F, 0.0F, 0.0F, -0.7854F));

		// The 67 by 35 size is the texture sheet that all the texOffs values above are measured
		// against.
		return LayerDefinition.m_171565_(meshdefinition, 67, 35);
	}
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Restores every part under the root to its built pose first; applyHeadRotation adds to
		// bodyo's X rotation, which without this reset would grow every frame.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.applyHeadRotation(netHeadYaw, headPitch, ageInTicks);
		// Driven by limbSwing and limbSwingAmount, so the walk cycle follows how far and how fast
		// the entity moves; 1.5 and 2.5 are passed through unchanged.
		this.m_267799_(ModAnimationDefinier.SOULPOD_WALK, limbSwing, limbSwingAmount, 1.5F, 2.5F);

		// Plays the idle clip from the entity's own idleAnimationState at speed 1.0 against
		// ageInTicks; the cast throws ClassCastException if any other entity type reaches this
		// model.
		this.m_233385_(((SoulPodEntity) entity).idleAnimationState, ModAnimationDefinier.SOULPOD_IDLE, ageInTicks,1.0F);

	}
	private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks){
		// Clamps yaw to ±30 degrees and pitch to -25..45 degrees before converting to radians,
		// e.g. a yaw of 50 becomes 30, then 30·π/180 ≈ 0.5236 rad.
		pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F);
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);
		// Yaw overwrites the Y rotation, but pitch is added to X, so bodyo's built tilt of -0.085
		// rad stays as a base: a pitch of 45 gives about -0.085 + 0.7854 = 0.7004 rad.
		this.bodyo.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
		this.bodyo.f_104203_ += pHeadPitch * ((float)Math.PI / 180F);
	}


	/**
	 * Drawing soulermite draws every descendant with it, using the given light, overlay and colour
	 * values.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green,float blue, float alpha) {
		soulermite.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Returning soulermite makes it the subtree that the reset and keyframe animations in the
	 * animation setup reach; the outer root passed to the constructor is not used after the
	 * lookups.
	 */
	@Override
	public ModelPart m_142109_() {
		return soulermite;
	}
}
