/*
 * Builds and drives a rendering model for a pillar-shaped creature made of a three-tier trunk, a
 * collar, four jaws and three tentacles. createBodyLayer declares the whole part tree once, with
 * named group parts, their cube-bearing children, and each part's pose relative to its parent. The
 * constructor then walks the same tree by name and keeps the named groups in fields. On each
 * frame, m_6973_ applies the idle animation from ModAnimationDefinier in two ways, one driven by
 * limb movement and one by the entity's idle state. m_7695_ draws everything through the single
 * root part, which m_142109_ also exposes.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.PillarEntity;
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
 * The type parameter admits any Entity, but m_6973_ casts its argument to PillarEntity, so in
 * practice this model may only be paired with PillarEntity instances.
 */
public class PlantedPillarModel<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Root of every other part. It is the part m_142109_ returns and the only part m_7695_ draws;
	 * all other fields sit somewhere beneath it.
	 */
	private final ModelPart PlantedPillar;
	private final ModelPart down;
	private final ModelPart middle;
	private final ModelPart up;
	private final ModelPart collar;
	private final ModelPart brain;
	private final ModelPart mouths;
	/**
	 * Each jaw has a three-deep chain: jawN holds jawmidN, which holds jawupN. The four chains are
	 * siblings under mouths.
	 */
	private final ModelPart jaw1;
	private final ModelPart jawmid1;
	private final ModelPart jawup1;
	private final ModelPart jaw2;
	private final ModelPart jawmid2;
	private final ModelPart jawup2;
	private final ModelPart jaw3;
	private final ModelPart jawmid3;
	private final ModelPart jawup3;
	private final ModelPart jaw4;
	private final ModelPart jawmid4;
	private final ModelPart jawup4;
	/**
	 * Groups the three tentacles. It is a direct child of PlantedPillar, not of the trunk, so it
	 * does not inherit the offsets of down, middle or up.
	 */
	private final ModelPart tentacles;
	private final ModelPart tentacle1;
	private final ModelPart sub;
	private final ModelPart sub2;
	private final ModelPart tentacle2;
	private final ModelPart sub3;
	private final ModelPart sub4;
	private final ModelPart tentacle3;
	private final ModelPart sub5;
	private final ModelPart sub6;
	/**
	 * Resolves every named group from the baked root. Each lookup starts from a field that was
	 * already assigned, so a parent must be fetched before its child, and every string must match
	 * the name used in createBodyLayer exactly. The cube-only children (eye, mass, border, bone
	 * and head parts) are not stored.
	 */
	public PlantedPillarModel(ModelPart root) {
		// The root argument must be the baked form of the tree whose top part createBodyLayer adds
		// as "PlantedPillar".
		this.PlantedPillar = root.m_171324_("PlantedPillar");
		this.down = this.PlantedPillar.m_171324_("down");
		this.middle = this.down.m_171324_("middle");
		this.up = this.middle.m_171324_("up");
		this.collar = this.up.m_171324_("collar");
		this.brain = this.collar.m_171324_("brain");
		// Fetched from up, not from collar, matching createBodyLayer, where mouths and collar are
		// both children of up.
		this.mouths = this.up.m_171324_("mouths");
		this.jaw1 = this.mouths.m_171324_("jaw1");
		this.jawmid1 = this.jaw1.m_171324_("jawmid1");
		this.jawup1 = this.jawmid1.m_171324_("jawup1");
		this.jaw2 = this.mouths.m_171324_("jaw2");
		this.jawmid2 = this.jaw2.m_171324_("jawmid2");
		this.jawup2 = this.jawmid2.m_171324_("jawup2");
		this.jaw3 = this.mouths.m_171324_("jaw3");
		this.jawmid3 = this.jaw3.m_171324_("jawmid3");
		this.jawup3 = this.jawmid3.m_171324_("jawup3");
		this.jaw4 = this.mouths.m_171324_("jaw4");
		this.jawmid4 = this.jaw4.m_171324_("jawmid4");
		this.jawup4 = this.jawmid4.m_171324_("jawup4");
		// Fetched from PlantedPillar directly, which skips the trunk chain of down, middle and up.
		this.tentacles = this.PlantedPillar.m_171324_("tentacles");
		this.tentacle1 = this.tentacles.m_171324_("tentacle1");
		this.sub = this.tentacle1.m_171324_("sub");
		this.sub2 = this.sub.m_171324_("sub2");
		this.tentacle2 = this.tentacles.m_171324_("tentacle2");
		this.sub3 = this.tentacle2.m_171324_("sub3");
		this.sub4 = this.sub3.m_171324_("sub4");
		this.tentacle3 = this.tentacles.m_171324_("tentacle3");
		this.sub5 = this.tentacle3.m_171324_("sub5");
		this.sub6 = this.sub5.m_171324_("sub6");

	}

	/**
	 * Declares the full part tree and returns it as a layer definition. Group parts
	 * (PlantedPillar, middle, up, mouths, jawN, jawmidN, jawupN, tentacles, tentacleN, subN) get
	 * an empty cube list and carry only a pose. The geometry sits on their children, each with its
	 * own pose, so anything applied to a group carries all of its children and deeper groups with
	 * it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Top of the mesh. The constructor's root argument corresponds to this part, so
		// "PlantedPillar" is looked up directly beneath it.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// PlantedPillar has no cubes of its own. Its six-value pose puts 24 in the second slot and
		// 3.1416 in the fifth, and every descendant inherits both.
		PartDefinition PlantedPillar = partdefinition.m_171599_("PlantedPillar", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, 3.1416F, 0.0F));

		// The only trunk tier that carries its own cube; middle and up hold geometry only through
		// their children.
		PartDefinition down = PlantedPillar.m_171599_("down", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -6.0F, -5.0F, 10.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Five eye parts hang on down, and every eye in the model reuses the m_171514_ pair (17,
		// 40). Changing that pair on one eye leaves the others unchanged.
		down.m_171599_("eye5_r1", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.6382F, -5.1961F, 3.9114F, -1.9399F, -0.214F, -2.5697F));

		down.m_171599_("eye4_r1", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, -5.0F, -3.0F, -2.8976F, 0.2524F, -2.4552F));

		down.m_171599_("eye3_r1", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -2.0F, -5.0F, -0.0175F, 1.3524F, -0.1043F));

		down.m_171599_("eye2_r1", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -4.0F, -3.0F, -0.0113F, 0.0421F, -0.262F));

		down.m_171599_("eye1_r1", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -1.0F, 5.0F, 0.0F, -0.7854F, 0.0F));

		down.m_171599_("mass_r1", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-4.0F, -3.0F, -4.0F, 8.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		// Offsets chain along the trunk. down sits at 0, middle at -9 relative to down, and up at
		// -11 relative to middle, so up's origin lies 20 units from down's along the second axis.
		// Moving middle moves up, the collar and all four jaws with it.
		PartDefinition middle = down.m_171599_("middle", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -9.0F, 0.0F));

		middle.m_171599_("eye3_r2", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -3.0F, 2.0F, 3.0209F, -0.1614F, -3.0081F));

		middle.m_171599_("eye2_r2", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -5.0F, -1.0F, 2.2914F, 1.131F, 2.9983F));

		middle.m_171599_("eye1_r2", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -4.0F, -2.0F, 0.0F, 0.7854F, 0.0F));

		// mass_r2 shifts its pose by +3 on the second axis and starts its cube at -14. This places
		// the column relative to middle's origin rather than at it.
		middle.m_171599_("mass_r2", CubeListBuilder.m_171558_().m_171514_(33, 17).m_171488_(-3.0F, -14.0F, -3.0F, 6.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		// Holds four eyes plus the collar and mouths groups. Both of those are children of this
		// part, so they follow any pose applied to up.
		PartDefinition up = middle.m_171599_("up", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -11.0F, 0.0F));

		up.m_171599_("eye4_r2", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, -2.0F, 0.0F, 0.0F, 0.0F, 3.1416F));

		up.m_171599_("eye3_r3", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.25F, -2.0F, 0.0F, -3.1416F, 0.0F, 0.0F));

		up.m_171599_("eye2_r3", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 3.5F, 0.0F, -1.5708F, 0.0F));

		up.m_171599_("eye1_r3", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -3.0F, 0.0F, 1.5708F, 0.0F));

		// Three cubes are chained into one builder, each with its own m_171514_ pair. All three
		// move together as the single part collar.
		PartDefinition collar = up.m_171599_("collar", CubeListBuilder.m_171558_().m_171514_(41, 10).m_171488_(-2.0F, 0.0F, -1.8F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 29).m_171488_(-4.0F, -2.1F, -3.8F, 8.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(56, 0).m_171488_(-1.0F, -10.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.0F, 0.0F));

		// brain is a child of collar. Its pose (0, -3.5, 0.2) is taken from the collar's origin,
		// which is itself at -2 from up.
		collar.m_171599_("brain", CubeListBuilder.m_171558_().m_171514_(33, 35).m_171488_(-3.0F, -2.5F, -3.0F, 6.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.5F, 0.2F));

		// mouths carries no cubes and sits at -7 from up. Each jaw then adds +3, so every jaw root
		// ends up 4 units from up's origin along the second axis.
		PartDefinition mouths = up.m_171599_("mouths", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -7.0F, 0.0F));

		// First of four jaw chains. Each segment's pose is relative to the segment below it:
		// jawmid1 at (0, -3.48, 4.35) from jaw1, then jawup1 at (0, -3.48, 1.74) from jawmid1.
		PartDefinition jaw1 = mouths.m_171599_("jaw1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 3.0F, 0.0F));

		jaw1.m_171599_("mass_r3", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-2.39F, -4.0F, 0.87F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.74F, -0.3491F, 0.0F, 0.0F));

		// jawmid1's own pose adds 0.1745 in the fourth slot. Its children border_r1, border_r2 and
		// mass_r4 inherit that on top of their own values.
		PartDefinition jawmid1 = jaw1.m_171599_("jawmid1", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.48F, 4.35F, 0.1745F, 0.0F, 0.0F));

		jawmid1.m_171599_("border_r1", CubeListBuilder.m_171558_().m_171514_(30, 55).m_171488_(-0.26F, -1.825F, -0.762F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.74F, -1.5478F, 1.11F, -0.3478F, 0.0298F, 0.082F));

		jawmid1.m_171599_("border_r2", CubeListBuilder.m_171558_().m_171514_(25, 55).m_171488_(-0.9805F, -1.825F, -0.762F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9805F, -1.5478F, 1.11F, -0.3478F, -0.0298F, -0.082F));

		jawmid1.m_171599_("mass_r4", CubeListBuilder.m_171558_().m_171514_(51, 45).m_171488_(-1.6F, -4.0F, 0.87F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.305F, -0.3491F, 0.0F, 0.0F));

		// jawup1 adds 0.3054 in the fourth slot, on top of jawmid1's 0.1745, for the tip segment
		// and its three children.
		PartDefinition jawup1 = jawmid1.m_171599_("jawup1", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.48F, 1.74F, 0.3054F, 0.0F, 0.0F));

		jawup1.m_171599_("border_r3", CubeListBuilder.m_171558_().m_171514_(13, 55).m_171488_(-0.5027F, -3.3691F, -0.4042F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.87F, -3.5478F, 0.98F, -0.3463F, 0.0447F, 0.1231F));

		jawup1.m_171599_("border_r4", CubeListBuilder.m_171558_().m_171514_(51, 51).m_171488_(-0.5027F, -5.6922F, -0.07F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.13F, -1.5478F, -0.02F, -0.3463F, -0.0447F, -0.1231F));

		jawup1.m_171599_("mass_r5", CubeListBuilder.m_171558_().m_171514_(26, 40).m_171488_(-0.58F, -7.0F, 0.435F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(18, 55).m_171488_(-1.13F, -5.0F, 0.435F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.305F, -0.3491F, 0.0F, 0.0F));

		// jaw2 repeats jaw1's cube and pose numbers exactly. Only its own pose differs, with
		// 1.5708 in the fifth slot where jaw1 has none. jaw3 and jaw4 follow the same rule with
		// 3.1416 and -1.5708, so the four values step 1.5708 apart.
		PartDefinition jaw2 = mouths.m_171599_("jaw2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 3.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		jaw2.m_171599_("mass_r6", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-2.39F, -4.0F, 0.87F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.74F, -0.3491F, 0.0F, 0.0F));

		PartDefinition jawmid2 = jaw2.m_171599_("jawmid2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.48F, 4.35F, 0.1745F, 0.0F, 0.0F));

		jawmid2.m_171599_("border_r5", CubeListBuilder.m_171558_().m_171514_(30, 55).m_171488_(-0.26F, -1.825F, -0.762F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.74F, -1.5478F, 1.11F, -0.3478F, 0.0298F, 0.082F));

		jawmid2.m_171599_("border_r6", CubeListBuilder.m_171558_().m_171514_(25, 55).m_171488_(-0.9805F, -1.825F, -0.762F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9805F, -1.5478F, 1.11F, -0.3478F, -0.0298F, -0.082F));

		jawmid2.m_171599_("mass_r7", CubeListBuilder.m_171558_().m_171514_(51, 45).m_171488_(-1.6F, -4.0F, 0.87F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.305F, -0.3491F, 0.0F, 0.0F));

		PartDefinition jawup2 = jawmid2.m_171599_("jawup2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.48F, 1.74F, 0.3054F, 0.0F, 0.0F));

		jawup2.m_171599_("border_r7", CubeListBuilder.m_171558_().m_171514_(13, 55).m_171488_(-0.5027F, -3.3691F, -0.4042F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.87F, -3.5478F, 0.98F, -0.3463F, 0.0447F, 0.1231F));

		jawup2.m_171599_("border_r8", CubeListBuilder.m_171558_().m_171514_(51, 51).m_171488_(-0.5027F, -5.6922F, -0.07F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.13F, -1.5478F, -0.02F, -0.3463F, -0.0447F, -0.1231F));

		jawup2.m_171599_("mass_r8", CubeListBuilder.m_171558_().m_171514_(26, 40).m_171488_(-0.58F, -7.0F, 0.435F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(18, 55).m_171488_(-1.13F, -5.0F, 0.435F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.305F, -0.3491F, 0.0F, 0.0F));

		// Identical to jaw1 below this line. Only the 3.1416 in this pose's fifth slot
		// distinguishes it, so an edit to one jaw's geometry must be copied to all four jaws to
		// keep them matching.
		PartDefinition jaw3 = mouths.m_171599_("jaw3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 3.0F, 0.0F, 0.0F, 3.1416F, 0.0F));

		jaw3.m_171599_("mass_r9", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-2.39F, -4.0F, 0.87F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.74F, -0.3491F, 0.0F, 0.0F));

		PartDefinition jawmid3 = jaw3.m_171599_("jawmid3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.48F, 4.35F, 0.1745F, 0.0F, 0.0F));

		jawmid3.m_171599_("border_r9", CubeListBuilder.m_171558_().m_171514_(30, 55).m_171488_(-0.26F, -1.825F, -0.762F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.74F, -1.5478F, 1.11F, -0.3478F, 0.0298F, 0.082F));

		jawmid3.m_171599_("border_r10", CubeListBuilder.m_171558_().m_171514_(25, 55).m_171488_(-0.9805F, -1.825F, -0.762F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9805F, -1.5478F, 1.11F, -0.3478F, -0.0298F, -0.082F));

		jawmid3.m_171599_("mass_r10", CubeListBuilder.m_171558_().m_171514_(51, 45).m_171488_(-1.6F, -4.0F, 0.87F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.305F, -0.3491F, 0.0F, 0.0F));

		PartDefinition jawup3 = jawmid3.m_171599_("jawup3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.48F, 1.74F, 0.3054F, 0.0F, 0.0F));

		jawup3.m_171599_("border_r11", CubeListBuilder.m_171558_().m_171514_(13, 55).m_171488_(-0.5027F, -3.3691F, -0.4042F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.87F, -3.5478F, 0.98F, -0.3463F, 0.0447F, 0.1231F));

		jawup3.m_171599_("border_r12", CubeListBuilder.m_171558_().m_171514_(51, 51).m_171488_(-0.5027F, -5.6922F, -0.07F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.13F, -1.5478F, -0.02F, -0.3463F, -0.0447F, -0.1231F));

		jawup3.m_171599_("mass_r11", CubeListBuilder.m_171558_().m_171514_(26, 40).m_171488_(-0.58F, -7.0F, 0.435F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(18, 55).m_171488_(-1.13F, -5.0F, 0.435F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.305F, -0.3491F, 0.0F, 0.0F));

		// Fourth jaw, with -1.5708 in the fifth slot. Every child name here (border_r13 to
		// border_r16, mass_r12 to mass_r14) must stay unique within its own parent.
		PartDefinition jaw4 = mouths.m_171599_("jaw4", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 3.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		jaw4.m_171599_("mass_r12", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-2.39F, -4.0F, 0.87F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.74F, -0.3491F, 0.0F, 0.0F));

		PartDefinition jawmid4 = jaw4.m_171599_("jawmid4", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.48F, 4.35F, 0.1745F, 0.0F, 0.0F));

		jawmid4.m_171599_("border_r13", CubeListBuilder.m_171558_().m_171514_(30, 55).m_171488_(-0.26F, -1.825F, -0.762F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.74F, -1.5478F, 1.11F, -0.3478F, 0.0298F, 0.082F));

		jawmid4.m_171599_("border_r14", CubeListBuilder.m_171558_().m_171514_(25, 55).m_171488_(-0.9805F, -1.825F, -0.762F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9805F, -1.5478F, 1.11F, -0.3478F, -0.0298F, -0.082F));

		jawmid4.m_171599_("mass_r13", CubeListBuilder.m_171558_().m_171514_(51, 45).m_171488_(-1.6F, -4.0F, 0.87F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.305F, -0.3491F, 0.0F, 0.0F));

		PartDefinition jawup4 = jawmid4.m_171599_("jawup4", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.48F, 1.74F, 0.3054F, 0.0F, 0.0F));

		jawup4.m_171599_("border_r15", CubeListBuilder.m_171558_().m_171514_(13, 55).m_171488_(-0.5027F, -3.3691F, -0.4042F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.87F, -3.5478F, 0.98F, -0.3463F, 0.0447F, 0.1231F));

		jawup4.m_171599_("border_r16", CubeListBuilder.m_171558_().m_171514_(51, 51).m_171488_(-0.5027F, -5.6922F, -0.07F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.13F, -1.5478F, -0.02F, -0.3463F, -0.0447F, -0.1231F));

		jawup4.m_171599_("mass_r14", CubeListBuilder.m_171558_().m_171514_(26, 40).m_171488_(-0.58F, -7.0F, 0.435F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(18, 55).m_171488_(-1.13F, -5.0F, 0.435F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.305F, -0.3491F, 0.0F, 0.0F));

		// Empty group at a zero offset. The tentacles therefore start from PlantedPillar's origin
		// plus their own poses.
		PartDefinition tentacles = PlantedPillar.m_171599_("tentacles", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// tentacle1 sits at (-12, 0, 0), tentacle2 at (14, 0, 5) and tentacle3 at (7, 0, -14),
		// each with its own three-value tilt. Below that level the three chains reuse the same
		// numbers, except for the head pose.
		PartDefinition tentacle1 = tentacles.m_171599_("tentacle1", CubeListBuilder.m_171558_(), PartPose.m_171423_(-12.0F, 0.0F, 0.0F, -0.6269F, -1.3026F, 0.5102F));

		tentacle1.m_171599_("bone_r1", CubeListBuilder.m_171558_().m_171514_(56, 5).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -5.0F, 0.0F, 0.0F, -0.7418F, 0.0F));

		tentacle1.m_171599_("mass_r15", CubeListBuilder.m_171558_().m_171514_(10, 4).m_171488_(-2.5F, -3.5F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8715F, -2.408F, 0.4214F, 0.1298F, -0.7769F, -0.1841F));

		// Within tentacle1's frame, sub at (-1, -9, 0) and sub2 at (1, -10, 1) combine to put
		// sub2's origin at (0, -19, 1). The rotations set on tentacle1 then carry that point.
		PartDefinition sub = tentacle1.m_171599_("sub", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, -9.0F, 0.0F));

		sub.m_171599_("bone_r2", CubeListBuilder.m_171558_().m_171514_(56, 5).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.0F, 0.0F, -0.2689F, -0.7001F, 0.4041F));

		sub.m_171599_("mass_r16", CubeListBuilder.m_171558_().m_171514_(7, 16).m_171488_(-2.5F, -3.5F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1285F, -3.408F, 0.4214F, -0.0869F, -0.7816F, 0.1231F));

		PartDefinition sub2 = sub.m_171599_("sub2", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, -10.0F, 1.0F));

		// head_r1 uses -8 on the second axis with rotation (-0.0869, -0.7816, 0.1231). head_r2 and
		// head_r3 instead use -9 with (-0.2132, -0.762, 0.3038), so the first tentacle's head is
		// posed differently from the other two.
		sub2.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(31, 55).m_171488_(-1.0F, -6.0F, -5.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -8.0F, 5.0F, -0.0869F, -0.7816F, 0.1231F));

		sub2.m_171599_("bone_r3", CubeListBuilder.m_171558_().m_171514_(56, 5).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.75F, -15.1213F, 6.4331F, -2.5744F, -0.829F, 3.1416F));

		sub2.m_171599_("bone_r4", CubeListBuilder.m_171558_().m_171514_(56, 3).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.75F, -8.1213F, 2.4331F, -2.3562F, -0.829F, 3.1416F));

		sub2.m_171599_("mass_r17", CubeListBuilder.m_171558_().m_171514_(45, 23).m_171488_(-1.8285F, -3.5F, 0.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.1285F, -3.408F, 0.0F, -0.3295F, -0.7268F, 0.4754F));

		// Same sub-tree layout as tentacle1, under the names sub3 and sub4 with their own numbered
		// cube parts.
		PartDefinition tentacle2 = tentacles.m_171599_("tentacle2", CubeListBuilder.m_171558_(), PartPose.m_171423_(14.0F, 0.0F, 5.0F, -0.2136F, 0.2964F, 0.1953F));

		tentacle2.m_171599_("bone_r5", CubeListBuilder.m_171558_().m_171514_(56, 5).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -5.0F, 0.0F, 0.0F, -0.7418F, 0.0F));

		tentacle2.m_171599_("mass_r18", CubeListBuilder.m_171558_().m_171514_(10, 4).m_171488_(-2.5F, -3.5F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8715F, -2.408F, 0.4214F, 0.1298F, -0.7769F, -0.1841F));

		PartDefinition sub3 = tentacle2.m_171599_("sub3", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, -9.0F, 0.0F));

		sub3.m_171599_("bone_r6", CubeListBuilder.m_171558_().m_171514_(56, 5).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.0F, 0.0F, -0.2689F, -0.7001F, 0.4041F));

		sub3.m_171599_("mass_r19", CubeListBuilder.m_171558_().m_171514_(7, 16).m_171488_(-2.5F, -3.5F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1285F, -3.408F, 0.4214F, -0.0869F, -0.7816F, 0.1231F));

		PartDefinition sub4 = sub3.m_171599_("sub4", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, -10.0F, 1.0F));

		sub4.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(31, 55).m_171488_(-1.0F, -6.0F, -5.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -9.0F, 5.0F, -0.2132F, -0.762F, 0.3038F));

		sub4.m_171599_("bone_r7", CubeListBuilder.m_171558_().m_171514_(56, 5).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.75F, -15.1213F, 6.4331F, -2.5744F, -0.829F, 3.1416F));

		sub4.m_171599_("bone_r8", CubeListBuilder.m_171558_().m_171514_(56, 3).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.75F, -8.1213F, 2.4331F, -2.3562F, -0.829F, 3.1416F));

		sub4.m_171599_("mass_r20", CubeListBuilder.m_171558_().m_171514_(45, 23).m_171488_(-1.8285F, -3.5F, 0.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.1285F, -3.408F, 0.0F, -0.3295F, -0.7268F, 0.4754F));

		// The third tentacle has the largest tilt values of the three. Its sub5 and sub6 otherwise
		// mirror sub3 and sub4 number for number.
		PartDefinition tentacle3 = tentacles.m_171599_("tentacle3", CubeListBuilder.m_171558_(), PartPose.m_171423_(7.0F, 0.0F, -14.0F, 2.048F, 1.3277F, 2.2431F));

		tentacle3.m_171599_("bone_r9", CubeListBuilder.m_171558_().m_171514_(56, 5).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -5.0F, 0.0F, 0.0F, -0.7418F, 0.0F));

		tentacle3.m_171599_("mass_r21", CubeListBuilder.m_171558_().m_171514_(10, 4).m_171488_(-2.5F, -3.5F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8715F, -2.408F, 0.4214F, 0.1298F, -0.7769F, -0.1841F));

		PartDefinition sub5 = tentacle3.m_171599_("sub5", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, -9.0F, 0.0F));

		sub5.m_171599_("bone_r10", CubeListBuilder.m_171558_().m_171514_(56, 5).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.0F, 0.0F, -0.2689F, -0.7001F, 0.4041F));

		sub5.m_171599_("mass_r22", CubeListBuilder.m_171558_().m_171514_(7, 16).m_171488_(-2.5F, -3.5F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1285F, -3.408F, 0.4214F, -0.0869F, -0.7816F, 0.1231F));

		PartDefinition sub6 = sub5.m_171599_("sub6", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, -10.0F, 1.0F));

		sub6.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(31, 55).m_171488_(-1.0F, -6.0F, -5.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -9.0F, 5.0F, -0.2132F, -0.762F, 0.3038F));

		sub6.m_171599_("bone_r11", CubeListBuilder.m_171558_().m_171514_(56, 5).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.75F, -15.1213F, 6.4331F, -2.5744F, -0.829F, 3.1416F));

		sub6.m_171599_("bone_r12", CubeListBuilder.m_171558_().m_171514_(56, 3).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.75F, -8.1213F, 2.4331F, -2.3562F, -0.829F, 3.1416F));

		sub6.m_171599_("mass_r23", CubeListBuilder.m_171558_().m_171514_(45, 23).m_171488_(-1.8285F, -3.5F, 0.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.1285F, -3.408F, 0.0F, -0.3295F, -0.7268F, 0.4754F));

		// Hands the finished mesh over together with the two values 72 and 72. Every m_171514_
		// pair used above stays below 72 in both values; the largest are 56 and 55.
		return LayerDefinition.m_171565_(meshdefinition, 72, 72);
	}

	/**
	 * Runs for each frame before drawing. Three steps run in a fixed order: first every part
	 * reachable from the root is processed, then the limb-driven animation is applied, then the
	 * state-driven animation.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Applies m_233569_ to every part in the collection that m_171331_ returns for the root
		// from m_142109_. It runs before both animation calls so that they act on parts that have
		// already been through it.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// Applies PLANTED_PILLAR_IDLE scaled by limbSwing and limbSwingAmount, with the fixed
		// values 1.5F and 2.5F. With no limb movement, the inputs to this step are zero.
		this.m_267799_(ModAnimationDefinier.PLANTED_PILLAR_IDLE, limbSwing, limbSwingAmount, 1.5F, 2.5F);
		// Applies the same animation a second time, this time keyed to the entity's
		// idleAnimationState and ageInTicks, with 1.0F as the last value. The unchecked cast means
		// a non-PillarEntity argument fails here with ClassCastException.
		this.m_233385_(((PillarEntity) entity).idleAnimationState, ModAnimationDefinier.PLANTED_PILLAR_IDLE, ageInTicks, 1.0F);
	}

	/**
	 * Draws the model. Light, overlay and the four color values are passed through to the root
	 * unchanged.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only PlantedPillar is passed to a draw call. Every part built in createBodyLayer hangs
		// beneath it, so a part added outside that tree would not be reached here.
		PlantedPillar.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Supplies the root that m_6973_ walks at the start of each frame.
	 */
	@Override
	public ModelPart m_142109_() {
		// Returns the same field that m_7695_ draws, so animation and drawing act on one tree.
		return PlantedPillar;
	}
}
