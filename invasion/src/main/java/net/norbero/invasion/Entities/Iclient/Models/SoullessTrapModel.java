/*
 * Builds and animates the client-side mesh for a chest-shaped trap. A trappedchest root holds a
 * base and a lid, and a knob and a set of teeth are attached to the lid, all on a 64 by 64 layer.
 * On each m_6973_ call the parts are passed to m_233569_, the knob is turned from the clamped look
 * angles, and then the walk and idle animations are applied, with the idle state read from a
 * SoullessTrapEntity. Rendering goes through the root alone.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.SoullessTrapEntity;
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
 * T only has to extend Entity, so m_6973_ must cast to SoullessTrapEntity to reach
 * idleAnimationState.
 */
public class SoullessTrapModel<T extends Entity> extends HierarchicalModel<T> {
	private final ModelPart trappedchest;
	private final ModelPart base;
	private final ModelPart lid;
	private final ModelPart knob;
	private final ModelPart teeths;
	/**
	 * The names must match those used in createBodyLayer. knob and teeths are fetched from lid,
	 * not from the root, because that is where createBodyLayer attaches them.
	 */
	public SoullessTrapModel(ModelPart root) {
		this.trappedchest = root.m_171324_("trappedchest");
		this.base = trappedchest.m_171324_("base");
		this.lid = trappedchest.m_171324_("lid");
		this.knob = lid.m_171324_("knob");
		this.teeths = lid.m_171324_("teeths");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition chest = partdefinition.m_171599_("trappedchest", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 15.0F, 7.0F));

		// 3.1416F is π to four decimal places, and base, lid and knob each use it as their first
		// rotation value.
		PartDefinition base = chest.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171488_(1.0F, 0.0F, 1.0F, 14.0F, 10.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, 9.0F, 1.0F, 3.1416F, 0.0F, 0.0F));

		PartDefinition lid = chest.m_171599_("lid", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(1.0F, 0.0F, 0.0F, 14.0F, 5.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, 0.0F, 0.0F, 3.1416F, 0.0F, 0.0F));

		PartDefinition knob = lid.m_171599_("knob", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -2.0F, -0.5F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0F, 0.0F, 14.5F, 3.1416F, 0.0F, 0.0F));

		// teeths carries one box of its own and parents five single teeth, each with its own pose,
		// so moving teeths moves all six boxes.
		PartDefinition teeths = lid.m_171599_("teeths", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(2.0F, -2.0F, 12.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.75F, 0.0F, 0.1745F, 0.0F, 0.0F));

		PartDefinition teeth6_r1 = teeths.m_171599_("teeth6_r1", CubeListBuilder.m_171558_().m_171514_(1, 0).m_171488_(-1.0F, -1.25F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 0.25F, 8.5F, 0.1745F, 0.0F, 2.9671F));

		PartDefinition teeth5_r1 = teeths.m_171599_("teeth5_r1", CubeListBuilder.m_171558_().m_171514_(1, 0).m_171488_(-1.0F, -2.25F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(13.0F, 0.25F, 9.5F, 0.0F, 0.0F, 2.9671F));

		PartDefinition teeth4_r1 = teeths.m_171599_("teeth4_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -2.25F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(13.0F, 0.25F, 12.5F, 0.0F, 0.0F, -3.098F));

		PartDefinition teeth3_r1 = teeths.m_171599_("teeth3_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -2.25F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.0F, 0.25F, 12.5F, 0.0F, 0.0F, -0.3927F));

		PartDefinition teeth2_r1 = teeths.m_171599_("teeth2_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -3.25F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0F, 1.25F, 12.5F, 0.0F, 0.0F, 0.0436F));
		// Every texture offset used above lies within 0 to 19, well inside the 64 by 64 size set
		// here.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);

	}

	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The knob is turned after the m_233569_ pass and before the animation calls, so the two
		// animation calls run on top of the knob angles set here.
		this.applyHeadRotation(netHeadYaw, headPitch, ageInTicks);

		this.m_267799_(ModAnimationDefinier.SOULLESS_TRAP_WALK, limbSwing, limbSwingAmount, 1.5F, 2.5F);
		// This cast throws ClassCastException if the model is ever paired with an entity that is
		// not a SoullessTrapEntity.
		this.m_233385_(((SoullessTrapEntity)entity).idleAnimationState, ModAnimationDefinier.SOULLESS_TRAP_IDLE, ageInTicks, 1.0F);
		
	}
	
	// Clamps the look angles and turns the knob toward them (degrees to radians)
	private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
        // Example: a yaw of 50 becomes 30, which gives 30 × π/180 ≈ 0.5236 radians; a pitch of -40
        // becomes -25, which gives about -0.4363 radians.
        pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F);
        pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);
        knob.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
        // Yaw replaces f_104204_, but pitch is added to the knob's current f_104203_. The result
        // therefore depends on the value f_104203_ holds when this runs, which is after the
        // m_233569_ pass in m_6973_.
        knob.f_104203_ += pHeadPitch * ((float)Math.PI / 180F);
    }

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the root is drawn; base, lid, knob and the teeth all sit below trappedchest and are
		// reached through it.
		trappedchest.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		return trappedchest;
	}

}
