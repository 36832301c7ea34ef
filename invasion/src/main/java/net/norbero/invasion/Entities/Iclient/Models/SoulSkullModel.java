/*
 * Describes and animates a small jointed client-side model. createBodyLayer places body groups and
 * two legs directly under one root, and the constructor fetches those five groups from the root it
 * is given by the same names. Each animation pass runs a per-part step over the root's parts,
 * turns bodyo toward the look direction, then applies the walk and idle animations. Only the root
 * is drawn, and it carries every group.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.SoulSkullEntity;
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

public class SoulSkullModel<T extends Entity> extends HierarchicalModel<T> {

	private final ModelPart soulerskull;
	private final ModelPart bodytw;
	private final ModelPart bodyt;
	private final ModelPart bodyo;
	private final ModelPart rightleg;
	private final ModelPart leftleg;
	/**
	 * All five groups are direct children of soulerskull. Their rotated sub-boxes have no fields
	 * and move with their group.
	 */
	public SoulSkullModel(ModelPart root) {
		this.soulerskull = root.m_171324_("soulerskull");
		this.bodytw = soulerskull.m_171324_("bodytw");
		this.bodyt = soulerskull.m_171324_("bodyt");
		this.bodyo = soulerskull.m_171324_("bodyo");
		this.rightleg = soulerskull.m_171324_("rightleg");
		this.leftleg = soulerskull.m_171324_("leftleg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root has no boxes, only the offset 0, 18, -1.5 that every group below is placed
		// from.
		PartDefinition soulerskull = partdefinition.m_171599_("soulerskull", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 18.0F, -1.5F));

		// bodytw holds two boxes in one part, each with its own texture offset, so they always
		// move together. The -1.4835 rad x rotation, about -85 degrees, tips them nearly flat.
		soulerskull.m_171599_("bodytw", CubeListBuilder.m_171558_().m_171514_(1, 0).m_171488_(-2.0F, 2.0F, -2.5F, 4.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(3, 7).m_171488_(-1.5F, 1.0F, -1.5F, 3.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -10.0F, 3.5F, -1.4835F, 0.0F, 0.0F));

		// bodyt is an empty pivot rotated -1.309 rad, about -75 degrees. Its four boxes are posed
		// relative to it.
		PartDefinition bodyt = soulerskull.m_171599_("bodyt", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -5.0F, 3.5F, -1.309F, 0.0F, 0.0F));

		bodyt.m_171599_("bodyf_r1", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.4504F, 5.8178F, -1.0031F, 0.0346F, -0.01F));

		bodyt.m_171599_("bodyt3_r1", CubeListBuilder.m_171558_().m_171514_(21, 23).m_171488_(-1.0F, -1.0F, 4.5F, 1.8F, 1.3F, 3.5F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.5F, -3.0F, 0.2182F, 0.0F, 0.0F));

		bodyt.m_171599_("bodyt2_r1", CubeListBuilder.m_171558_().m_171514_(19, 23).m_171488_(-1.4F, -2.0F, 1.5F, 2.8F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, -2.0F, 0.2182F, 0.0F, 0.0F));

		bodyt.m_171599_("bodyt_r1", CubeListBuilder.m_171558_().m_171514_(18, 23).m_171488_(-1.5F, -3.0F, 1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, -5.0F, -0.0436F, 0.0F, 0.0F));

		// bodyo is the part that applyHeadRotation turns. Its pose is an offset only, so its built
		// rotation is zero.
		PartDefinition bodyo = soulerskull.m_171599_("bodyo", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -11.0F, 0.0F));

		bodyo.m_171599_("bodyone_r1", CubeListBuilder.m_171558_().m_171514_(15, 13).m_171488_(-2.15F, -3.3F, -4.5F, 4.3F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 2.5F, 0.0436F, 0.0F, 0.0F));

		// Each leg pivot is yawed: the right by -1.0472 rad, about -60 degrees, and the left by
		// -1.9635 rad, about -112.5 degrees. Each leg's three thin boxes are rolled about z by
		// -90, 30 and -45 degrees.
		PartDefinition rightleg = soulerskull.m_171599_("rightleg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.03F, -6.9F, -1.5F, 0.0F, -1.0472F, 0.0F));

		rightleg.m_171599_("rlbone_r1", CubeListBuilder.m_171558_().m_171514_(2, 13).m_171488_(-5.483F, -1.0F, -0.5F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.67F, -0.6F, 0.0F, 0.0F, 0.0F, -1.5708F));

		rightleg.m_171599_("rlgt_r1", CubeListBuilder.m_171558_().m_171514_(6, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.03F, -0.1F, -1.5F, 0.0F, 0.0F, 0.5236F));

		rightleg.m_171599_("rlgo_r1", CubeListBuilder.m_171558_().m_171514_(5, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.03F, -1.1F, -1.5F, 0.0F, 0.0F, -0.7854F));

		PartDefinition leftleg = soulerskull.m_171599_("leftleg", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.8964F, -6.25F, 0.0F, 0.0F, -1.9635F, 0.0F));

		// The left leg reuses the right leg's texture offsets 2,13, 6,13 and 5,13, so both legs
		// show the same texture areas.
		leftleg.m_171599_("rlbone_r2", CubeListBuilder.m_171558_().m_171514_(2, 13).m_171488_(-5.483F, -1.0F, -0.5F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.8964F, -1.25F, 0.5F, 0.0F, 0.0F, -1.5708F));

		leftleg.m_171599_("lgt_r1", CubeListBuilder.m_171558_().m_171514_(6, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.2713F, -0.75F, -0.9829F, 0.0F, 0.0F, 0.5236F));

		leftleg.m_171599_("lgo_r1", CubeListBuilder.m_171558_().m_171514_(5, 13).m_171488_(-2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.7287F, -1.75F, -0.9829F, 0.0F, 0.0F, -0.7854F));

		// The texture sheet is 67 by 35. The image must match it for the offsets above to map
		// correctly.
		return LayerDefinition.m_171565_(meshdefinition, 67, 35);
	}

	/**
	 * Each pass runs in this order: per-part step, turn of bodyo, walk, then idle.
	 * idleAnimationState is read through a cast, so an entity other than a SoulSkullEntity throws
	 * ClassCastException.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		//Animations
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.applyHeadRotation(netHeadYaw, headPitch, ageInTicks);
		this.m_267799_(ModAnimationDefinier.SOULER_SKULL_WALK, limbSwing, limbSwingAmount, 1.5f, 2.5f);
		this.m_233385_(((SoulSkullEntity) entity).idleAnimationState, ModAnimationDefinier.SOULER_SKULL_IDLE, ageInTicks, 1.0f);
	}

	/**
	 * Clamps yaw to -30..30 degrees and pitch to -25..45 degrees, then converts them to radians.
	 * For example, a yaw of -45 becomes -30, about -0.5236 rad, and a pitch of 60 becomes 45,
	 * about 0.7854 rad.
	 */
	private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
		pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F);
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);

		this.bodyo.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
		// Both angles are assigned rather than added, so these values replace whatever rotation
		// bodyo held before this step.
		this.bodyo.f_104203_ = pHeadPitch * ((float)Math.PI / 180F);
	}
	/**
	 * Drawing the root renders all five groups and their boxes with the given light, overlay and
	 * colour.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		soulerskull.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		return this.soulerskull;
	}
}
