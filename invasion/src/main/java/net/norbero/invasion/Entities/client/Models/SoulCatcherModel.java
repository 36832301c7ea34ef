/*
 * A client-side entity model. createBodyLayer builds a part tree rooted at "soul_collector" on a
 * 128 by 128 texture: three stacked tiers of square boxes, plus a head that holds an eye and a
 * two-piece mouth. The constructor takes a root built from that tree and keeps references to the
 * parts, found by the same name strings. Each frame, the animation method first passes over every
 * part under soul_collector. It then applies a walk animation driven by limb swing and an idle
 * animation read from the entity. Rendering draws soul_collector, which carries every other part.
 */
package net.norbero.invasion.Entities.client.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.CAI.SoulCatcherEntity;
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

public class SoulCatcherModel<T extends Entity> extends HierarchicalModel<T> {
	private final ModelPart soul_collector;
	private final ModelPart wind_top;
	private final ModelPart wind_middle;
	private final ModelPart wind_bottom;
	private final ModelPart head;
	private final ModelPart eye;
	private final ModelPart mouth;

	/**
	 * The name strings must match createBodyLayer exactly. eye and mouth are looked up under head,
	 * not under soul_collector, because the tree nests them there.
	 */
	public SoulCatcherModel(ModelPart root) {
		this.soul_collector = root.m_171324_("soul_collector");
		this.wind_top = soul_collector.m_171324_("wind_top");
		this.wind_middle = soul_collector.m_171324_("wind_middle");
		this.wind_bottom = soul_collector.m_171324_("wind_bottom");
		this.head = soul_collector.m_171324_("head");
		this.eye = head.m_171324_("eye");
		this.mouth = head.m_171324_("mouth");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition soul_collector = partdefinition.m_171599_("soul_collector", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 11.0F, 0.0F));

		// Three concentric boxes, 18, 12 and 5 units wide and all 8 tall, span y -8 to 0 around
		// this tier's origin.
		PartDefinition wind_top = soul_collector.m_171599_("wind_top", CubeListBuilder.m_171558_().m_171514_(105, 57).m_171488_(-2.5F, -8.0F, -2.5F, 5.0F, 8.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-9.0F, -8.0F, -9.0F, 18.0F, 8.0F, 18.0F, new CubeDeformation(0.0F))
				.m_171514_(6, 6).m_171488_(-6.0F, -8.0F, -6.0F, 12.0F, 8.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The origin sits at y 6 and the cubes span -6 to 0, so this tier fills y 0 to 6, directly
		// below the top tier. The bottom tier sits at 13 with height 7 and fills 6 to 13.
		PartDefinition wind_middle = soul_collector.m_171599_("wind_middle", CubeListBuilder.m_171558_().m_171514_(74, 28).m_171488_(-6.0F, -6.0F, -6.0F, 12.0F, 6.0F, 12.0F, new CubeDeformation(0.0F))
				.m_171514_(78, 32).m_171488_(-4.0F, -6.0F, -4.0F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(49, 71).m_171488_(-2.5F, -6.0F, -2.5F, 5.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

		PartDefinition wind_bottom = soul_collector.m_171599_("wind_bottom", CubeListBuilder.m_171558_().m_171514_(1, 83).m_171488_(-2.5F, -7.0F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 13.0F, 0.0F));

		PartDefinition head = soul_collector.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 13.0F, 0.0F));

		// The head adds no cubes of its own and shares wind_bottom's pivot at y 13.
		PartDefinition eye = head.m_171599_("eye", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.1716F, -26.8653F, 0.0F));

		// This offset cancels eye's fractional origin: -0.1716 + 3.1716 = 3 and -26.8653 + 3.8653
		// = -23. The z tilt of -0.0436 rad is about 2.5 degrees.
		PartDefinition eye_r1 = eye.m_171599_("eye_r1", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-7.0F, -8.0F, -7.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.1716F, 3.8653F, 3.0F, 0.0F, 0.0F, -0.0436F));

		PartDefinition mouth = head.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.1061F, -27.508F, -1.3929F));

		// Both jaw halves share one box and UV. This one is turned nearly π about z and sits at x
		// -0.1061 - 3.8939 = -4, mirroring m1_r1 at x 4.
		PartDefinition m2_r1 = mouth.m_171599_("m2_r1", CubeListBuilder.m_171558_().m_171514_(5, 104).m_171488_(-1.0F, -8.0F, -8.0F, 3.0F, 9.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.8939F, -3.492F, 1.3929F, -0.0077F, -0.1744F, -3.1409F));

		PartDefinition m1_r1 = mouth.m_171599_("m1_r1", CubeListBuilder.m_171558_().m_171514_(5, 104).m_171488_(-1.0F, -8.0F, -8.0F, 3.0F, 9.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.1061F, 3.508F, 1.3929F, 0.0F, -0.1309F, -0.0436F));
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(Entity pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
		// The pass over all parts runs before the walk and idle animations.
		m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.m_267799_(ModAnimationDefinier.BHOULWALK, pLimbSwing, pLimbSwingAmount, 2f, 2.5f);
		// The cast throws for any entity that is not a SoulCatcherEntity.
		this.m_233385_(((SoulCatcherEntity)pEntity).idleAnimationState, ModAnimationDefinier.BHOULIDLE, pAgeInTicks, 1f);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing soul_collector alone covers every part, since all of them hang beneath it.
		soul_collector.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		return soul_collector;
	}
}
