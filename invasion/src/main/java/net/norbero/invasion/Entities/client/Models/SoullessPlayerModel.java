/*
 * Builds and animates a client-side humanoid mesh for SoullessPlayerEntity. createBodyLayer
 * declares a tree of named parts on a 128 by 128 texture, and the constructor fetches the animated
 * parts back from the baked root by the same names so they can be held as fields. Each frame the
 * setup method first runs a per-part step over everything under infected_player, then sets head
 * yaw and adds head pitch, then applies the walk clip from limb swing and the idle clip from the
 * entity's idleAnimationState. Rendering and the root accessor both go through infected_player, so
 * every part is reached from it.
 */
package net.norbero.invasion.Entities.client.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.CAI.SoullessPlayerEntity;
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

public class SoullessPlayerModel<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Empty container at the origin; every other part hangs below it.
	 */
	private final ModelPart infected_player;
	private final ModelPart head;
	private final ModelPart neck;
	private final ModelPart neck2;
	private final ModelPart neck3;
	private final ModelPart neck4;
	private final ModelPart mouth;
	private final ModelPart body;
	private final ModelPart left_arm;
	private final ModelPart bonethings2;
	private final ModelPart infected4;
	private final ModelPart left_leg;
	private final ModelPart infected3;
	private final ModelPart right_leg;
	private final ModelPart infected2;
	private final ModelPart right_arm;
	private final ModelPart infected;

	/**
	 * Each string must match a name declared in createBodyLayer under the same parent. For
	 * example, neck4 is reached only through head, neck, neck2 and neck3 in turn. Offset children
	 * such as head_r1, neck2_r1 and mouth_r1 are not kept as fields and move with their stored
	 * parents.
	 */
	public SoullessPlayerModel(ModelPart root) {
		this.infected_player = root.m_171324_("infected_player");
		this.head = this.infected_player.m_171324_("head");
		this.neck = this.head.m_171324_("neck");
		this.neck2 = this.neck.m_171324_("neck2");
		this.neck3 = this.neck2.m_171324_("neck3");
		this.neck4 = this.neck3.m_171324_("neck4");
		this.mouth = this.head.m_171324_("mouth");
		this.body = this.infected_player.m_171324_("body");
		this.left_arm = this.infected_player.m_171324_("left_arm");
		this.bonethings2 = this.left_arm.m_171324_("bonethings2");
		this.infected4 = this.left_arm.m_171324_("infected4");
		this.left_leg = this.infected_player.m_171324_("left_leg");
		this.infected3 = this.left_leg.m_171324_("infected3");
		this.right_leg = this.infected_player.m_171324_("right_leg");
		this.infected2 = this.right_leg.m_171324_("infected2");
		this.right_arm = this.infected_player.m_171324_("right_arm");
		this.infected = this.right_arm.m_171324_("infected");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition infected_player = partdefinition.m_171599_("infected_player", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The head pivot is pitched by -0.3491 rad, about -20 degrees, and head_r1 adds back
		// +0.3491. The skull cube's net tilt is therefore 0 while the head pivot itself stays
		// tilted.
		PartDefinition head = infected_player.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -4.6862F, 0.0695F, -0.3491F, 0.0F, 0.0F));

		PartDefinition head_r1 = head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.75F, -4.025F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.6359F, 0.622F, 0.3491F, 0.0F, 0.0F));

		PartDefinition neck = head.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(114, 67).m_171488_(-1.0F, -1.6036F, -1.6614F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4895F, 3.2584F, -0.829F, 0.0F, 0.0F));

		PartDefinition neck2 = neck.m_171599_("neck2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.0F, 0.0F, 0.1309F, 0.0F, 0.0F));

		PartDefinition neck2_r1 = neck2.m_171599_("neck2_r1", CubeListBuilder.m_171558_().m_171514_(116, 65).m_171488_(-0.5F, -3.0F, -2.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 0.3964F, -0.6614F, 0.3491F, 0.0F, 0.0F));

		PartDefinition neck3 = neck2.m_171599_("neck3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -2.0F, -3.0F, 0.6109F, 0.0F, 0.0F));

		PartDefinition neck3_r1 = neck3.m_171599_("neck3_r1", CubeListBuilder.m_171558_().m_171514_(118, 64).m_171488_(-1.0F, -2.5F, -2.907F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.5406F, 0.6457F, 0.6545F, 0.0F, 0.0F));

		PartDefinition neck4 = neck3.m_171599_("neck4", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 3.1622F, -1.979F, 0.5236F, 0.0F, 0.0F));

		PartDefinition neck4_r1 = neck4.m_171599_("neck4_r1", CubeListBuilder.m_171558_().m_171514_(118, 64).m_171488_(-1.0F, -2.5F, -2.907F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.5576F, 1.2086F, 0.6545F, 0.0F, 0.0F));

		// The mouth pivot sits far below the head, but mouth_r1 offsets back by (-11.25, 4.025).
		// That gives 12.8859 - 11.25 = 1.6359 and -3.403 + 4.025 = 0.622, the same offset and the
		// same +0.3491 tilt as head_r1.
		PartDefinition mouth = head.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 12.8859F, -3.403F));

		PartDefinition mouth_r1 = mouth.m_171599_("mouth_r1", CubeListBuilder.m_171558_().m_171514_(93, 14).m_171488_(-3.9F, 0.1502F, -3.925F, 7.8F, 3.0F, 7.9F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.25F, 4.025F, 0.3491F, 0.0F, 0.0F));

		PartDefinition body = infected_player.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition left_arm = infected_player.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// Three zero-width planes at x 0, -2 and -1 share one texture patch. From the pivot y of
		// 11, the span -13..-1 covers -2..10, matching the left arm cube's own -2..10 height.
		PartDefinition bonethings2 = left_arm.m_171599_("bonethings2", CubeListBuilder.m_171558_().m_171514_(74, 55).m_171488_(0.0F, -13.0F, 1.5F, 0.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(74, 55).m_171488_(-2.0F, -13.0F, 1.5F, 0.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(74, 55).m_171488_(-1.0F, -13.0F, 1.5F, 0.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 11.0F, -3.5F));

		PartDefinition infected4 = left_arm.m_171599_("infected4", CubeListBuilder.m_171558_().m_171514_(100, 81).m_171488_(-0.9F, -1.2F, -1.8F, 2.8F, 11.1F, 2.7F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition left_leg = infected_player.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		PartDefinition infected3 = left_leg.m_171599_("infected3", CubeListBuilder.m_171558_().m_171514_(100, 81).m_171488_(-1.9F, 0.45F, -0.85F, 2.8F, 9.1F, 2.7F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.35F, -0.95F));

		// The right leg pivots at y 18 with its cube from -6 to 6. That covers 12..24, the same
		// world span as the left leg, which pivots at 12 with its cube from 0 to 12.
		PartDefinition right_leg = infected_player.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, -6.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, 18.0F, 0.0F));

		PartDefinition infected2 = right_leg.m_171599_("infected2", CubeListBuilder.m_171558_().m_171514_(101, 81).m_171488_(-0.9F, -5.2F, -0.8F, 2.8F, 9.1F, 2.7F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -1.0F));

		PartDefinition right_arm = infected_player.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		PartDefinition infected = right_arm.m_171599_("infected", CubeListBuilder.m_171558_().m_171514_(101, 81).m_171488_(-1.9F, -1.2F, -1.8F, 2.8F, 11.1F, 2.7F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 1.0F));
	// The 128 by 128 sheet must contain every texture offset plus its box, for example neck3_r1 at
	// (118, 64).
	return LayerDefinition.m_171565_(meshdefinition, 128, 128);
}

	/**
	 * The entity is cast to SoullessPlayerEntity, so passing any other Entity type throws
	 * ClassCastException.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs before the head and animation writes so they start from whatever this step leaves.
		// This matters because head pitch is added rather than assigned.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.applyHeadRotation(netHeadYaw, headPitch, ageInTicks);
		// The walk clip is driven by limbSwing and limbSwingAmount with the factors 2.0 and 2.5.
		this.m_267799_(ModAnimationDefinier.SOULLESS_PLAYER_PLAYERWALK,limbSwing,limbSwingAmount,2.0F,2.5F);
		// The idle clip is timed by ageInTicks at speed 1.0 from the entity's own animation state.
		this.m_233385_(((SoullessPlayerEntity) entity).idleAnimationState, ModAnimationDefinier.SOULLESS_PLAYER_PLAYERIDLE, ageInTicks, 1.0F);
	}

	/**
	 * Only yaw and pitch are used. The degrees are converted with π/180.
	 */
	private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
		// The bounds are -30..30 for yaw and -25..45 for pitch. For example, a yaw of 50 is held
		// at 30 and becomes about 0.5236 rad.
		pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F);
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);
		this.head.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
		// Pitch is added to the part's current x rotation, while yaw replaces the current y
		// rotation.
		this.head.f_104203_ += pHeadPitch * ((float)Math.PI / 180F);
	}

	/**
	 * Passes every argument unchanged to the root part, which carries the whole tree.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		infected_player.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Also used by the setup step to walk all parts.
	 */
	@Override
	public ModelPart m_142109_() {
		return this.infected_player;
	}
}
