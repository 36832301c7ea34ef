/*
 * Builds the soulermite's client-side model geometry and poses it every frame. createBodyLayer
 * defines a named part tree on a 67×35 texture: segmented body groups, a front body group holding
 * the teeth, and two legs that each carry a nested second leg. The constructor fetches the root,
 * both legs and the front body group by name. Each frame, setup resets all parts, turns the front
 * body group by the clamped look angles, then applies the walk and idle keyframes. Rendering is
 * delegated to the root part.
 */
package net.norbero.invasion.Entities.client.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.CAI.SoulerMiteEntity;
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
 * T accepts any entity, but setup casts to SoulerMiteEntity, so this model must only be paired
 * with that entity.
 */
public class SoulermiteModel<T extends Entity> extends HierarchicalModel<T> {
	private final ModelPart soulermite;
	/**
	 * This class never writes rightleg or leftleg directly; their poses come from the part
	 * definitions and the keyframe animations.
	 */
	private final ModelPart rightleg;
	/**
	 * Front body group holding the teeth and the front segment; the look rotation is applied here,
	 * since the tree has no part named head.
	 */
	private final ModelPart bodyo;
	private final ModelPart leftleg;
	/**
	 * All four parts are found by name under soulermite, so renaming one in createBodyLayer breaks
	 * this lookup.
	 */
	public SoulermiteModel(ModelPart root) {
		this.soulermite = root.m_171324_("soulermite");
		this.rightleg = soulermite.m_171324_("rightleg");
		this.leftleg = soulermite.m_171324_("leftleg");
		this.bodyo = soulermite.m_171324_("bodyo");
	}

	/**
	 * Child offsets and rotations are relative to their parent and rotations are in radians;
	 * texture offsets assume the 67×35 size passed at the end.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Root offset (0, 15, -3.5) is the point every other part is placed from.
		PartDefinition soulermite = partdefinition.m_171599_("soulermite", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 15.0F, -3.5F));

		PartDefinition bodyf = soulermite.m_171599_("bodyf", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.0462F, 11.3759F));

		PartDefinition bodyf_r1 = bodyf.m_171599_("bodyf_r1", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-0.5F, -1.5F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.4966F, -0.058F, -1.1345F, 0.0F, 0.0F));

		// bodytw holds its two boxes directly and is tilted -0.1745 radians about X, so both boxes
		// tilt together.
		PartDefinition bodytw = soulermite.m_171599_("bodytw", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, 1.0F, -2.5F, 6.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(1, 6).m_171488_(-2.5F, 0.0F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 1.5F, -0.1745F, 0.0F, 0.0F));

		// Empty pivot at z 6.5. Its three rotated children shrink from 3×3×3 to 2.8×2×3 to
		// 1.8×1.3×2.5, each placed further back, forming a tapering rear.
		PartDefinition bodyt = soulermite.m_171599_("bodyt", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 6.5F));

		PartDefinition bodyt3_r1 = bodyt.m_171599_("bodyt3_r1", CubeListBuilder.m_171558_().m_171514_(22, 24).m_171488_(-1.0F, -1.0F, 4.5F, 1.8F, 1.3F, 2.5F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.5F, -3.0F, 0.2182F, 0.0F, 0.0F));

		PartDefinition bodyt2_r1 = bodyt.m_171599_("bodyt2_r1", CubeListBuilder.m_171558_().m_171514_(19, 23).m_171488_(-1.4F, -2.0F, 1.5F, 2.8F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, -2.0F, 0.2182F, 0.0F, 0.0F));

		PartDefinition bodyt_r1 = bodyt.m_171599_("bodyt_r1", CubeListBuilder.m_171558_().m_171514_(18, 23).m_171488_(-1.5F, -3.0F, 1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, -5.0F, -0.0436F, 0.0F, 0.0F));

		PartDefinition bodyo = soulermite.m_171599_("bodyo", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Two 4×1×3 boxes one unit apart in Y share one rotated part, so both rows turn together
		// whenever bodyo turns.
		PartDefinition teeths_r1 = bodyo.m_171599_("teeths_r1", CubeListBuilder.m_171558_().m_171514_(53, 31).m_171488_(-2.0F, -1.5F, -4.5F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 25).m_171488_(-2.0F, -0.5F, -4.5F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 0.5F, 0.1745F, 0.0F, 0.0F));

		PartDefinition bodyone_r1 = bodyo.m_171599_("bodyone_r1", CubeListBuilder.m_171558_().m_171514_(15, 13).m_171488_(-2.0F, -3.3F, -4.5F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 0.5F, -0.0873F, 0.0F, 0.0F));

		// Each leg is built from three strips: a 6-unit bone turned -1.5708 radians about Z and
		// two 3-unit pieces at opposite Z angles.
		PartDefinition rightleg = soulermite.m_171599_("rightleg", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, -3.0F));

		PartDefinition rlbone_r1 = rightleg.m_171599_("rlbone_r1", CubeListBuilder.m_171558_().m_171514_(2, 13).m_171488_(-5.483F, -1.0F, -0.5F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.7F, 3.5F, 4.5F, 0.0F, 0.0F, -1.5708F));

		PartDefinition rlgt_r1 = rightleg.m_171599_("rlgt_r1", CubeListBuilder.m_171558_().m_171514_(6, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 4.0F, 3.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition rlgo_r1 = rightleg.m_171599_("rlgo_r1", CubeListBuilder.m_171558_().m_171514_(5, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 3.0F, 3.0F, 0.0F, 0.0F, -0.7854F));

		// Child of rightleg, so posing rightleg moves both legs on that side. Its ±3.1416
		// rotations on X and Z, with a small Y turn, flip its copy of the same strips.
		PartDefinition rightleg2 = rightleg.m_171599_("rightleg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.1618F, 3.9057F, 8.5171F, -3.1416F, 0.1745F, 3.1416F));

		PartDefinition rlbone_r2 = rightleg2.m_171599_("rlbone_r2", CubeListBuilder.m_171558_().m_171514_(2, 13).m_171488_(-5.5F, -1.0F, -0.5F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3448F, -0.4057F, -0.0171F, 0.0F, 0.0F, -1.5708F));

		PartDefinition rlgt_r2 = rightleg2.m_171599_("rlgt_r2", CubeListBuilder.m_171558_().m_171514_(6, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.4634F, 0.0943F, -1.5F, 0.0F, 0.0F, 0.5236F));

		PartDefinition rlgo_r2 = rightleg2.m_171599_("rlgo_r2", CubeListBuilder.m_171558_().m_171514_(5, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.4634F, -0.9057F, -1.5F, 0.0F, 0.0F, -0.7854F));

		// Turned 3.1416 radians about Y, so strips with the same shapes as rightleg's face the
		// other way.
		PartDefinition leftleg = soulermite.m_171599_("leftleg", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.8964F, 4.75F, 1.0F, 0.0F, 3.1416F, 0.0F));

		PartDefinition rlbone_r3 = leftleg.m_171599_("rlbone_r3", CubeListBuilder.m_171558_().m_171514_(2, 13).m_171488_(-5.483F, -1.0F, -0.5F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.8964F, -1.25F, 0.5F, 0.0F, 0.0F, -1.5708F));

		PartDefinition lgt_r1 = leftleg.m_171599_("lgt_r1", CubeListBuilder.m_171558_().m_171514_(6, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.2713F, -0.75F, -0.9829F, 0.0F, 0.0F, 0.5236F));

		PartDefinition lgo_r1 = leftleg.m_171599_("lgo_r1", CubeListBuilder.m_171558_().m_171514_(5, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.7287F, -1.75F, -0.9829F, 0.0F, 0.0F, -0.7854F));

		// Nested under leftleg the way rightleg2 is under rightleg, but angled with a -2.8798 turn
		// about Y instead of flips.
		PartDefinition leftleg2 = leftleg.m_171599_("leftleg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(7.2653F, -0.8443F, -4.4829F, 0.0F, -2.8798F, 0.0F));

		PartDefinition rlbone_r4 = leftleg2.m_171599_("rlbone_r4", CubeListBuilder.m_171558_().m_171514_(2, 13).m_171488_(-5.5F, -1.0F, -0.5F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3448F, -0.4057F, -0.0171F, 0.0F, 0.0F, -1.5708F));

		PartDefinition logt_r1 = leftleg2.m_171599_("logt_r1", CubeListBuilder.m_171558_().m_171514_(6, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.4634F, 0.0943F, -1.5F, 0.0F, 0.0F, 0.5236F));

		PartDefinition lgo_r2 = leftleg2.m_171599_("lgo_r2", CubeListBuilder.m_171558_().m_171514_(5, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.4634F, -0.9057F, -1.5F, 0.0F, 0.0F, -0.7854F));

		return LayerDefinition.m_171565_(meshdefinition, 67, 35);
	}

	/**
	 * Resetting first keeps transforms from earlier frames from piling up; the look rotation is
	 * set next, then the walk and idle keyframes are applied.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		applyHeadRotation(netHeadYaw, headPitch, ageInTicks);
		// 1.5 scales how fast limbSwing advances the walk cycle, a slower rate than the cow's 2,
		// and 2.5 scales how strongly limbSwingAmount weights the pose.
		this.m_267799_(ModAnimationDefinier.SOULERMITE_WALK,limbSwing, limbSwingAmount, 1.5f, 2.5f);
		// The cast throws ClassCastException for any other entity type; the entity's idle state
		// decides when this plays.
		this.m_233385_(((SoulerMiteEntity) entity).idleAnimationState, ModAnimationDefinier.SOULERMITE_IDLE, ageInTicks, 1f);
	}

	/**
	 * Pitch is clamped to between -25 and 45 degrees before conversion: a pitch of -40 becomes
	 * -25, stored as -25 × π/180 ≈ -0.436 on bodyo.
	 */
	private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch,
								   float pAgeInTicks) {
		pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0f, 30.0f);
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0f, 45.0f);

		this.bodyo.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
		this.bodyo.f_104203_ = pHeadPitch * ((float)Math.PI / 180F);
	}

	/**
	 * Only the root is drawn directly; the legs, teeth and body segments are drawn because they
	 * descend from soulermite.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		soulermite.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}


	/**
	 * Root used by the reset in setup and by the inherited animation code that finds parts by
	 * name.
	 */
	@Override
	public ModelPart m_142109_() {
		return soulermite;
	}

}
