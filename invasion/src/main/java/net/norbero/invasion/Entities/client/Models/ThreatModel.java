/*
 * Defines a blocky creature model as a tree of named parts and poses it each frame from the entity
 * it draws. A single root, "Threat", holds "body", which splits into a lower mass "down" and an
 * upper torso "up". "down" carries a jointed chain, tentacle to sub1 to sub2 to head2, that ends
 * in a second head. "up" carries "left_arn" and "head". createBodyLayer builds the geometry, and
 * the constructor must receive a root built from that layer, because it looks up every part by the
 * exact names created there. The setup method runs walk and idle animations, and rendering starts
 * from the root.
 */
package net.norbero.invasion.Entities.client.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.ThreatEntity;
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

/**
 * Although T only has to be an Entity, the setup method casts its argument to ThreatEntity, so the
 * model must only be used for that entity type.
 */
public class ThreatModel<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * The root of the tree, returned by m_142109_ and drawn by m_7695_. Every other field is one
	 * of its descendants.
	 */
	private final ModelPart Threat;
	private final ModelPart body;
	private final ModelPart down;
	private final ModelPart tentacle;
	private final ModelPart sub1;
	private final ModelPart sub2;
	private final ModelPart head2;
	private final ModelPart up;
	private final ModelPart left_arn;
	private final ModelPart head;
	/**
	 * Each lookup reads a child of the previously fetched part, so the order matters. Renaming or
	 * re-parenting a part in createBodyLayer without changing the matching lookup here breaks
	 * construction.
	 */
	public ThreatModel(ModelPart root) {
		this.Threat = root.m_171324_("Threat");
		this.body = Threat.m_171324_("body");
		this.down = body.m_171324_("down");
		this.tentacle = down.m_171324_("tentacle");
		this.sub1 = tentacle.m_171324_("sub1");
		this.sub2 = sub1.m_171324_("sub2");
		this.head2 = sub2.m_171324_("head2");
		this.up = body.m_171324_("up");
		this.left_arn = up.m_171324_("left_arn");
		this.head = up.m_171324_("head");
	}

	/**
	 * Holds only empty nodes as named parts. Each carries a position, and sometimes three further
	 * pose values, but no cubes. The visible boxes sit in the "_r" children, which no field
	 * stores, so they move only with their parents.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Poses with three values give only a position. The six-value form used below adds three
		// more pose values.
		PartDefinition Threat = partdefinition.m_171599_("Threat", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 9.0F));

		// Offsets add up down the tree. Here body's position inside the root is (0, -14, 0), on
		// top of the root's own (0, 24, 9).
		PartDefinition body = Threat.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -14.0F, 0.0F));

		PartDefinition down = body.m_171599_("down", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, -8.0F));

		// Each spike shares the texture start (46, 41) and has a width of 0. The spike is
		// therefore a flat sheet four units high and five units deep rather than a solid box.
		PartDefinition spike4_r1 = down.m_171599_("spike4_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.0F, -4.0F, -1.0F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -5.0F, 3.8F, 0.1991F, 0.0591F, -0.1649F));

		PartDefinition spike3_r1 = down.m_171599_("spike3_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.0F, -4.0F, -1.0F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -15.0F, 2.8F, 0.5975F, 0.3904F, 0.0525F));

		// Uses the same cube and texture start as body_r2 under "up", but with its own pose.
		PartDefinition body_r1 = down.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-3.9F, -6.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0F, -6.0F, 0.0F, 0.0885F, -1.1327F, -0.2197F));

		PartDefinition left_arn2_r1 = down.m_171599_("left_arn2_r1", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -3.5F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(7.44F, 8.7254F, 2.76F, 1.9342F, -0.8244F, -2.9214F));

		PartDefinition left_arn3_r1 = down.m_171599_("left_arn3_r1", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, 10.0F, 5.0F, -2.7203F, 0.4092F, 0.7576F));

		PartDefinition body4_r1 = down.m_171599_("body4_r1", CubeListBuilder.m_171558_().m_171514_(69, 44).m_171488_(-1.0F, -5.5F, -2.0F, 4.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 7.3459F, -2.4069F, 0.0436F, 0.0F, 0.0F));

		PartDefinition body5_r1 = down.m_171599_("body5_r1", CubeListBuilder.m_171558_().m_171514_(62, 45).m_171488_(1.0F, -8.5F, -6.0F, 7.0F, 12.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -11.6541F, -3.4069F, 0.5434F, -0.9476F, -0.6144F));

		PartDefinition body4_r2 = down.m_171599_("body4_r2", CubeListBuilder.m_171558_().m_171514_(60, 43).m_171488_(1.0F, -8.5F, -7.0F, 8.0F, 12.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -1.6541F, -2.4069F, 0.2336F, -1.0316F, -0.2453F));

		PartDefinition body3_r1 = down.m_171599_("body3_r1", CubeListBuilder.m_171558_().m_171514_(58, 41).m_171488_(1.0F, -8.5F, -9.0F, 8.0F, 12.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 6.3459F, -2.4069F, -0.2819F, -1.0239F, 0.3521F));

		PartDefinition body2_r1 = down.m_171599_("body2_r1", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(-4.0F, -3.5F, -2.0F, 8.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 10.3459F, -3.4069F, 0.0436F, 0.0F, 0.0F));

		PartDefinition body6_r1 = down.m_171599_("body6_r1", CubeListBuilder.m_171558_().m_171514_(60, 52).m_171480_().m_171488_(-7.0F, 0.5F, -4.0F, 10.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, 10.3459F, -6.4069F, 3.0146F, 1.2191F, 3.0223F));

		PartDefinition body5_r2 = down.m_171599_("body5_r2", CubeListBuilder.m_171558_().m_171514_(60, 52).m_171488_(-7.0F, 0.5F, -4.0F, 10.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0F, 9.3459F, -1.4069F, 3.07F, 0.9151F, 3.0848F));

		PartDefinition body4_r3 = down.m_171599_("body4_r3", CubeListBuilder.m_171558_().m_171514_(60, 52).m_171488_(-7.0F, 0.5F, -4.0F, 10.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 9.3459F, 0.5931F, 0.0811F, 1.0021F, 0.0684F));

		PartDefinition body3_r2 = down.m_171599_("body3_r2", CubeListBuilder.m_171558_().m_171514_(58, 7).m_171488_(-5.0F, 1.5F, -4.0F, 11.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.3459F, -1.4069F, 0.0436F, 0.0F, 0.0F));

		PartDefinition spike1_r1 = down.m_171599_("spike1_r1", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.0F, -4.0F, -1.0F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.0F, 5.0F, 5.0F, -0.3077F, 0.1792F, -0.0838F));

		// Starts the chain that the animations can bend joint by joint. The tentacle's rotation is
		// applied to every link below it.
		PartDefinition tentacle = down.m_171599_("tentacle", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.0F, -19.0F, -3.0F, 0.5672F, 0.0F, 0.0F));

		PartDefinition body5_r3 = tentacle.m_171599_("body5_r3", CubeListBuilder.m_171558_().m_171514_(70, 51).m_171488_(-1.0F, -8.5F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 1.3459F, -0.4069F, -0.211F, -0.056F, -0.2559F));

		// Summing the chain's three-value offsets (sub1 at y -7, sub2 at y -8) with head2's y of
		// -9 places the second head 24 units along the tentacle's y axis.
		PartDefinition sub1 = tentacle.m_171599_("sub1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, -7.0F, 1.0F));

		PartDefinition spike3_r2 = sub1.m_171599_("spike3_r2", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.0F, -4.0F, -1.0F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -3.0F, 1.8F, 0.5975F, 0.3904F, 0.0525F));

		PartDefinition body6_r2 = sub1.m_171599_("body6_r2", CubeListBuilder.m_171558_().m_171514_(70, 51).m_171488_(-1.0F, -7.5937F, -2.4226F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -0.6541F, 0.5931F, 0.4363F, 0.0F, 0.0F));

		// Both sub1 and sub2 use position-only poses. In the tentacle's frame, head2 ends up at
		// (-2, -24, -6).
		PartDefinition sub2 = sub1.m_171599_("sub2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -8.0F, -4.0F));

		PartDefinition body8_r1 = sub2.m_171599_("body8_r1", CubeListBuilder.m_171558_().m_171514_(80, 52).m_171488_(-2.0F, -5.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.4636F, -3.7989F, 0.2618F, 0.0F, 0.0F));

		PartDefinition body7_r1 = sub2.m_171599_("body7_r1", CubeListBuilder.m_171558_().m_171514_(70, 51).m_171488_(-2.0F, -3.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.4636F, -0.7989F, 0.829F, 0.0F, 0.0F));

		// The end of the chain. Its head_r1 box matches head_r2 under "head" in size, texture
		// start and pose, so the two heads look the same.
		PartDefinition head2 = sub2.m_171599_("head2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -9.0F, -3.0F, -0.303F, 0.1789F, -0.409F));

		PartDefinition spike3_r3 = head2.m_171599_("spike3_r3", CubeListBuilder.m_171558_().m_171514_(46, 41).m_171488_(-1.0F, -4.0F, -1.0F, 0.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 2.0F, 0.8F, -2.2915F, -1.3775F, 2.0033F));

		PartDefinition head_r1 = head2.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.9734F, -1.2213F, 0.0436F, 0.0F, 0.0F));

		// The upper torso hangs directly from body, beside "down", so poses set on "down" and its
		// chain do not move it.
		PartDefinition up = body.m_171599_("up", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, 6.0F, -11.0F, 0.234F, 0.6474F, -0.1325F));

		PartDefinition body_r2 = up.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-3.9F, -6.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// The arm node is offset five units sideways and five units up from the torso origin. Its
		// single box is tilted inside left_arn_r1.
		PartDefinition left_arn = up.m_171599_("left_arn", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -5.0F, 0.0F));

		PartDefinition left_arn_r1 = left_arn.m_171599_("left_arn_r1", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, 1.0F, -1.9625F, 0.0094F, 0.218F));

		// The head node sits ten units above the torso origin, and its cube is offset further
		// inside head_r2.
		PartDefinition head = up.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -10.0F, 0.0F));

		PartDefinition head_r2 = head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.9734F, -1.2213F, 0.0436F, 0.0F, 0.0F));

		// Every texture start and box above has to fit within this 96 by 64 size. For example, the
		// start (80, 52) with a 4 by 8 by 4 box reaches exactly to width 96.
		return LayerDefinition.m_171565_(meshdefinition, 96, 64);
	}

	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs m_233569_ on every part under the root before any animation is applied. Keyframe
		// values are then applied on top of that state rather than on top of the previous frame's
		// result.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// Driven by limbSwing and limbSwingAmount, so the walk cycle follows the entity's
		// movement. It runs before the idle animation.
		this.m_267799_(ModAnimationDefinier.THREATWALK, limbSwing, limbSwingAmount, 1.5f, 2.5f);

		// Reads idleAnimationState from the entity and advances it by ageInTicks. The cast throws
		// ClassCastException for any entity that is not a ThreatEntity.
		this.m_233385_(((ThreatEntity)entity).idleAnimationState, ModAnimationDefinier.THREATIDLE, ageInTicks, 1.0f);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the root is drawn. All other parts, including the "_r" boxes, are reached through
		// it, and they share the same light, overlay and colour values.
		Threat.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Returns the same root the constructor fetched. The setup method iterates from here, so any
	 * part outside this tree would not be processed before animating.
	 */
	@Override
	public ModelPart m_142109_() {
		return Threat;
	}
}
