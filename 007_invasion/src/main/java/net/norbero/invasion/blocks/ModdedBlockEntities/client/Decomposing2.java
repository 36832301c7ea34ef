/*
 * Defines a layered three-dimensional model whose parts are plain cubes arranged in a tree: a head
 * on a chain of neck joints, a hanging jaw, three limb chains, two ribs, a lumpy mass and a
 * jointed flat tail, all under Body3. The static createBodyLayer builds that tree with cube sizes,
 * texture positions and poses on a 64 by 64 sheet. The constructor receives the built root and
 * fetches the named parts along the same parent chains. Each frame m_6973_ processes every part
 * and then applies the DECOMPOSING2 animation in two passes, and m_7695_ draws the whole tree
 * starting at Body3.
 */
package net.norbero.invasion.blocks.ModdedBlockEntities.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.blocks.ModdedBlockEntities.animations.SoullessBlocksAnims;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.NotNull;

public class Decomposing2<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Body3 is the top of the tree: m_142109_ returns it and m_7695_ draws from it, so every other
	 * part below is reached through it.
	 */
	private final ModelPart Body3;
	private final ModelPart Body2;
	private final ModelPart body;
	private final ModelPart Neck3;
	private final ModelPart Neck2;
	private final ModelPart Neck;
	private final ModelPart Head2;
	private final ModelPart head;
	private final ModelPart Jaw2;
	private final ModelPart Jaw;
	private final ModelPart tentacle1;
	private final ModelPart tentacle2;
	private final ModelPart tentacle3;
	private final ModelPart Rib2;
	private final ModelPart Rib;
	private final ModelPart Mass;
	private final ModelPart uptentacle;
	private final ModelPart up1;
	private final ModelPart up2;
	private final ModelPart up3;

	/**
	 * Each lookup must use the exact name and parent that createBodyLayer gave the part, so
	 * renaming or re-parenting a part in one place means changing the other too.
	 */
	public Decomposing2(ModelPart root) {
		this.Body3 = root.m_171324_("Body3");
		this.Body2 = this.Body3.m_171324_("Body2");
		this.body = this.Body2.m_171324_("body");
		this.Neck3 = this.body.m_171324_("Neck3");
		this.Neck2 = this.Neck3.m_171324_("Neck2");
		this.Neck = this.Neck2.m_171324_("Neck");
		this.Head2 = this.Neck.m_171324_("Head2");
		this.head = this.Head2.m_171324_("head");
		// Jaw2 is fetched from Neck rather than Head2, so the jaw follows the neck but not the
		// head's own pose.
		this.Jaw2 = this.Neck.m_171324_("Jaw2");
		this.Jaw = this.Jaw2.m_171324_("Jaw");
		// The three limbs, both ribs, Mass and uptentacle all hang directly from body, so moving
		// body carries all of them along.
		this.tentacle1 = this.body.m_171324_("tentacle1");
		this.tentacle2 = this.body.m_171324_("tentacle2");
		this.tentacle3 = this.body.m_171324_("tentacle3");
		this.Rib2 = this.body.m_171324_("Rib2");
		this.Rib = this.body.m_171324_("Rib");
		this.Mass = this.body.m_171324_("Mass");
		this.uptentacle = this.body.m_171324_("uptentacle");
		// up1, up2 and up3 are nested one inside the next, so a pose on an earlier segment also
		// moves every segment after it.
		this.up1 = this.uptentacle.m_171324_("up1");
		this.up2 = this.up1.m_171324_("up2");
		this.up3 = this.up2.m_171324_("up3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Body3 sits at (0, 22, 1) and is turned by -1.5708, about a quarter turn in radians,
		// around the first axis, which tips the whole model over.
		PartDefinition Body3 = partdefinition.m_171599_("Body3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 22.0F, 1.0F, -1.5708F, 0.0F, 0.0F));

		PartDefinition Body2 = Body3.m_171599_("Body2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition body = Body2.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition Neck3 = body.m_171599_("Neck3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.0F, -10.0F, 1.0837F, -0.1877F, -0.2243F));

		PartDefinition Neck2 = Neck3.m_171599_("Neck2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition Neck = Neck2.m_171599_("Neck", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The head_r parts have no field, so this class cannot pose them on their own; they only
		// move with Neck.
		Neck.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(48, 26).m_171488_(-0.9F, -2.5F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.5F, -1.0F, 0.2182F, 0.0F, 0.0F));

		Neck.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(48, 26).m_171488_(-1.0F, -2.5F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.5F, -1.0F, -0.1745F, 0.0F, 0.0F));

		Neck.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(24, 50).m_171488_(-2.0F, -2.5F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.5F, -2.0F, 0.4606F, -0.3152F, -0.1526F));

		Neck.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(48, 26).m_171488_(-1.0F, -2.5F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.5F, -1.0F, 0.1309F, 0.0F, 0.0F));

		PartDefinition Head2 = Neck.m_171599_("Head2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -5.0F, 0.0F));

		// The head cube is turned by 0.3491, about twenty degrees, around the second axis, giving
		// the head a fixed sideways angle.
		Head2.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -6.0F, -6.0F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.3491F, 0.0F));

		PartDefinition Jaw2 = Neck.m_171599_("Jaw2", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.0F, -2.0F, 0.0F, 1.2761F, 0.8554F, 0.5079F));

		PartDefinition Jaw = Jaw2.m_171599_("Jaw", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171488_(-4.0F, -1.0F, -6.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		Jaw.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-4.0F, -0.5F, -4.0F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.5F, -2.0F, 0.0049F, -0.0004F, -0.0201F));

		PartDefinition tentacle1 = body.m_171599_("tentacle1", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.9F, 4.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

		tentacle1.m_171599_("tentacle_r1", CubeListBuilder.m_171558_().m_171514_(24, 48).m_171488_(-1.1F, -2.0438F, -0.9F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1F, 4.5438F, -1.0F, -0.2182F, 0.0F, 0.0F));

		tentacle1.m_171599_("tentacle_r2", CubeListBuilder.m_171558_().m_171514_(24, 51).m_171488_(1.3F, -3.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.9F, 15.0F, 1.0F, 0.0387F, 0.0201F, -0.4796F));

		tentacle1.m_171599_("tentacle_r3", CubeListBuilder.m_171558_().m_171514_(24, 48).m_171488_(1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.9F, 12.0F, 1.0F, 0.3054F, 0.0F, 0.0F));

		// tentacle2 repeats tentacle1's three child cubes with identical values; only its own pose
		// differs, so a change to the limb's shape has to be copied into both.
		PartDefinition tentacle2 = body.m_171599_("tentacle2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-3.1F, 2.0F, 0.0F, 0.0189F, -0.0852F, 1.2646F));

		tentacle2.m_171599_("tentacle_r4", CubeListBuilder.m_171558_().m_171514_(24, 48).m_171488_(-1.1F, -2.0438F, -0.9F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1F, 4.5438F, -1.0F, -0.2182F, 0.0F, 0.0F));

		tentacle2.m_171599_("tentacle_r5", CubeListBuilder.m_171558_().m_171514_(24, 51).m_171488_(1.3F, -3.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.9F, 15.0F, 1.0F, 0.0387F, 0.0201F, -0.4796F));

		tentacle2.m_171599_("tentacle_r6", CubeListBuilder.m_171558_().m_171514_(24, 48).m_171488_(1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.9F, 12.0F, 1.0F, 0.3054F, 0.0F, 0.0F));

		// tentacle3 uses the same first cube as the other limbs, but its other two cubes use
		// different offsets and rotations, so it bends differently.
		PartDefinition tentacle3 = body.m_171599_("tentacle3", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.9F, 2.0F, 1.0F, -0.0693F, 0.0531F, -2.5762F));

		tentacle3.m_171599_("tentacle_r7", CubeListBuilder.m_171558_().m_171514_(24, 48).m_171488_(-0.9F, -2.0438F, -0.9F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1F, 9.5438F, -7.0F, 1.4835F, 0.0F, 0.0F));

		tentacle3.m_171599_("tentacle_r8", CubeListBuilder.m_171558_().m_171514_(24, 48).m_171488_(-1.1F, -2.0438F, -0.9F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1F, 4.5438F, -1.0F, -0.2182F, 0.0F, 0.0F));

		tentacle3.m_171599_("tentacle_r9", CubeListBuilder.m_171558_().m_171514_(24, 48).m_171488_(-1.0F, -3.5F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1F, 7.3985F, -3.8957F, -0.9163F, 0.0F, 0.0F));

		// Rib2 carries its cube directly, while Rib holds its cube through body_r1, which is
		// turned by -3.1416, about half a turn, to face the other way.
		body.m_171599_("Rib2", CubeListBuilder.m_171558_().m_171514_(16, 33).m_171488_(0.0F, -7.0F, -3.0F, 2.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 1.0F, -2.0F, 0.0F, 0.3491F, 0.0F));

		PartDefinition Rib = body.m_171599_("Rib", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, 1.0F, -2.0F, 0.0F, -0.6981F, 0.0F));

		Rib.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(16, 33).m_171488_(0.0F, -6.0F, -4.0F, 2.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.0F, 0.0F, 0.0F, -3.1416F));

		// Mass holds three cubes in one part; the last two share texture position (40, 51), so
		// they draw from the same area of the sheet.
		body.m_171599_("Mass", CubeListBuilder.m_171558_().m_171514_(42, 52).m_171488_(-1.0F, -6.0F, -3.0F, 6.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 51).m_171488_(-6.0F, -3.0F, -4.0F, 6.0F, 7.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 51).m_171488_(-1.0F, -1.0F, -2.0F, 8.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// This cube and the three tentacle_r plates below have a zero middle size, so each is a
		// flat sheet rather than a solid block.
		PartDefinition uptentacle = body.m_171599_("uptentacle", CubeListBuilder.m_171558_().m_171514_(30, 18).m_171488_(-2.0F, 0.0F, -5.0F, 3.0F, 0.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.0F, 5.0F, -2.0F));

		// up1 is shifted -5 along the third axis, matching uptentacle's 5-deep sheet that runs
		// from -5 to 0, so the next segment starts at its tip.
		PartDefinition up1 = uptentacle.m_171599_("up1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, -5.0F));

		// Only this plate calls m_171480_ before its cube and m_171555_(false) after it; the other
		// two plates leave both calls out.
		up1.m_171599_("tentacle_r10", CubeListBuilder.m_171558_().m_171514_(31, 19).m_171480_().m_171488_(-2.0F, -0.2F, -4.0F, 3.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.4F, 0.0F, 0.0F, 0.0F, 0.3491F));

		// up2 is shifted -4, the depth of up1's 4-deep plate, so the chain continues from that
		// plate's end.
		PartDefinition up2 = up1.m_171599_("up2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, -4.0F));

		up2.m_171599_("tentacle_r11", CubeListBuilder.m_171558_().m_171514_(31, 19).m_171488_(-2.0F, 0.0F, -4.0F, 3.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.4F, 0.0F, 0.2274F, 0.025F, 0.6555F));

		// up3 has a zero offset; its plate is instead moved to -4 inside tentacle_r12's own pose.
		PartDefinition up3 = up2.m_171599_("up3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		up3.m_171599_("tentacle_r12", CubeListBuilder.m_171558_().m_171514_(31, 23).m_171488_(-2.0F, 0.0F, -3.8F, 3.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.6F, 1.4F, -4.0F, 0.4284F, -0.1009F, 0.6602F));

		// The 64 by 64 size passed here must cover every texture position used above, all of which
		// have both coordinates below 64.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * m_6973_ reads this state each frame, but nothing in this class starts or stops it; whether
	 * the idle pass plays depends on code that holds this public field.
	 */
	public final AnimationState idleAnimationState = new AnimationState();

	@Override
	public void m_6973_(@NotNull Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This runs before both animation passes and processes every part listed under the root
		// that m_142109_ returns.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The first pass drives DECOMPOSING2 from limbSwing and limbSwingAmount with the constants
		// 1 and 2.5.
		this.m_267799_(SoullessBlocksAnims.DECOMPOSING2, limbSwing, limbSwingAmount, 1f, 2.5f);
		// The second pass plays the same clip again, timed by idleAnimationState against
		// ageInTicks at speed 1, after the first pass has run.
		this.m_233385_(this.idleAnimationState, SoullessBlocksAnims.DECOMPOSING2, ageInTicks, 1f);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing only Body3 is enough because every other part descends from it; light, overlay
		// and colour values are passed through unchanged.
		Body3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		// m_6973_ relies on this return value to reach every part, so Body3 must stay the top of
		// the tree built in createBodyLayer.
		return this.Body3;
	}

}
