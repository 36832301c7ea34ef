/*
 * Builds and poses a model made of one bone, "Bone_Tusk", whose two crossed 12 by 14 flat sheets
 * form the whole shape; BONETUSK is the layer key it is registered under. Its pose depends only on
 * limbSwing: m_6973_ turns that value into an angle and a height each frame, and m_7695_ draws the
 * bone.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class BoneTuskModel<T extends Entity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation BONETUSK = new ModelLayerLocation(new ResourceLocation("invasion", "bone_tusk"), "main");
	private final ModelPart Bone_Tusk;

	public BoneTuskModel(ModelPart root) {
		this.Bone_Tusk = root.m_171324_("Bone_Tusk");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition Bone_Tusk = partdefinition.m_171599_("Bone_Tusk", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -14.0F, 0.0F, 12.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 10.0F, 0.0F, 3.1416F, -0.7854F, 0.0F));

		// Mirrored copy of the same zero-depth sheet, turned -1.5708 rad (90 degrees) about y so
		// the two sheets cross.
		Bone_Tusk.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-6.0F, -14.0F, 0.0F, 12.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}


	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount,
			float ageInTicks, float netHeadYaw, float headPitch) {
		// Doubled and capped at 1, so any limbSwing of 0.5 or more gives the full value; only the
		// upper end is capped.
		float swing = limbSwing * 2.0F;
		if (swing > 1.0F) {
			swing = 1.0F;
		}

		// Inverted cube eases the value: limbSwing 0.25 gives 0.5, then 1 - 0.125 = 0.875;
		// limbSwing 0 gives 1.
		swing = 1.0F - swing * swing * swing;
		this.Bone_Tusk.f_104205_ = 3.1415927F - swing * 0.35F * 3.1415927F;
		// With swing 0.875 the angle is pi + 0.875 * 0.35 * pi, about 4.10 rad; at swing 1 it is
		// about 4.24.
		this.Bone_Tusk.f_104205_ = 3.1415927F + swing * 0.35F * 3.1415927F;
		// The sum of limbSwing and the Mth.m_14031_ term is scaled by 0.6 * 12 = 7.2, and the
		// height drops from 24 by that amount.
		float rise = (limbSwing + Mth.m_14031_(limbSwing * 2.7F)) * 0.6F * 12.0F;
		this.Bone_Tusk.f_104201_ = 24.0F - rise;
	}
	
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Bone_Tusk.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		return this.Bone_Tusk;
	}

	
}
