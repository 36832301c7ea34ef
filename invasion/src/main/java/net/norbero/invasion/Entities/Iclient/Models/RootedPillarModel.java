/*
 * Defines a hierarchical entity model built from a single tree of named parts. createBodyLayer
 * builds that tree and its cube geometry. The constructor fetches the same parts back by name into
 * fields. On each frame, m_6973_ resets the tree, turns the `up` branch toward the look direction,
 * and applies the walk and idle animations from ModAnimationDefinier. Drawing and posing both
 * start from RottedPillar, which every other part hangs under.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.RootedPillarEntity;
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
 * The type parameter accepts any Entity, but m_6973_ casts its entity to RootedPillarEntity, so
 * the model only works for entities of that class.
 */
public class RootedPillarModel<T extends Entity> extends HierarchicalModel<T> {
    /**
     * Top of the part tree. It is returned by m_142109_ and is the only part drawn directly in
     * m_7695_.
     */
    private final ModelPart RottedPillar;
    /**
     * down, middle and up form a stacked chain, so a pose applied to a lower link carries every
     * link above it.
     */
    private final ModelPart down;
    private final ModelPart middle;
    private final ModelPart up;
    private final ModelPart collar;
    /**
     * Child of collar, which sits on up, so brain follows head rotation.
     */
    private final ModelPart brain;
    private final ModelPart mouths;
    /**
     * Each jaw has a jawmid child, which has a jawup child. Rotating a jaw swings all three
     * pieces, while rotating jawmid only moves the upper two.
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
     * Feet hang from the root directly, not from the down chain, so poses on the body stack never
     * move them.
     */
    private final ModelPart foots;
    private final ModelPart foot1;
    private final ModelPart foot2;
    private final ModelPart foot3;
    private final ModelPart foot4;

    /**
     * Each string must match the name used for that part in createBodyLayer, looked up on the same
     * parent, or the lookup fails and the model cannot be built.
     */
    public RootedPillarModel(ModelPart root) {
        this.RottedPillar = root.m_171324_("RottedPillar");
        this.down = this.RottedPillar.m_171324_("down");
        this.middle = this.down.m_171324_("middle");
        this.up = this.middle.m_171324_("up");
        this.collar = this.up.m_171324_("collar");
        this.brain = this.collar.m_171324_("brain");
        // mouths is fetched from up, not collar, matching where createBodyLayer attaches it.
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
        this.foots = this.RottedPillar.m_171324_("foots");
        this.foot1 = this.foots.m_171324_("foot1");
        this.foot2 = this.foots.m_171324_("foot2");
        this.foot3 = this.foots.m_171324_("foot3");
        this.foot4 = this.foots.m_171324_("foot4");
    }

    /**
     * Builds the full part tree that the constructor later reads. Parts whose names end in _r
     * followed by a number (eyes, masses, borders) get no fields, because nothing else in this
     * class poses them individually.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The root has no geometry of its own. It is placed at y 20 and turned 3.1416 radians (a
        // half turn) about Y, so the whole model is flipped front to back.
        PartDefinition RottedPillar = partdefinition.m_171599_("RottedPillar", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 20.0F, 0.0F, 0.0F, 3.1416F, 0.0F));

        // The base is a 10 by 6 by 10 cube spanning x and z from -5 to 5 and rising from the root
        // origin.
        PartDefinition down = RottedPillar.m_171599_("down", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -6.0F, -5.0F, 10.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        down.m_171599_("mass_r1", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-4.0F, -3.0F, -4.0F, 8.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

        // Offsets add down the chain. The root is at y 20, down adds 0 and middle adds -9, giving
        // 11. up then adds -11, which brings its pivot to y 0 in model space.
        PartDefinition middle = down.m_171599_("middle", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -9.0F, 0.0F));

        // The three eye cubes share one texture offset and 2 by 2 by 2 size, and differ only in
        // position and rotation.
        middle.m_171599_("eye3_r1", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -3.0F, 2.0F, 3.0209F, -0.1614F, -3.0081F));

        middle.m_171599_("eye2_r1", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -5.0F, -1.0F, 2.2914F, 1.131F, 2.9983F));

        middle.m_171599_("eye1_r1", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -4.0F, -2.0F, 0.0F, 0.7854F, 0.0F));

        // The cube reaches from -14 to -3 in y, and its pose moves it 3 down, so it spans about y
        // -11 to 0 relative to middle, filling the gap up to up's pivot.
        middle.m_171599_("mass_r2", CubeListBuilder.m_171558_().m_171514_(33, 17).m_171488_(-3.0F, -14.0F, -3.0F, 6.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

        PartDefinition up = middle.m_171599_("up", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -11.0F, 0.0F));

        // Two more eyes placed on opposite sides of up at z 3.5 and -3, turned 1.5708 and -1.5708
        // radians. Because they are under up, they follow head rotation.
        up.m_171599_("eye2_r2", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 3.5F, 0.0F, -1.5708F, 0.0F));

        up.m_171599_("eye1_r2", CubeListBuilder.m_171558_().m_171514_(17, 40).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -3.0F, 0.0F, 1.5708F, 0.0F));

        // The collar carries two cubes, a 4 by 2 by 4 and an 8 by 2 by 8, in a single part. They
        // always move together.
        PartDefinition collar = up.m_171599_("collar", CubeListBuilder.m_171558_().m_171514_(41, 10).m_171488_(-2.0F, 0.0F, -1.8F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(0, 29).m_171488_(-4.0F, -2.0F, -3.8F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.0F, 0.0F));

        collar.m_171599_("brain", CubeListBuilder.m_171558_().m_171514_(33, 35).m_171488_(-3.0F, -1.5F, -3.0F, 6.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.5F, 0.2F));

        // mouths adds no geometry. Its -7 offset raises the pivot that all four jaws share.
        PartDefinition mouths = up.m_171599_("mouths", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -7.0F, 0.0F));

        // jaw1 is the template branch. jaw2, jaw3 and jaw4 repeat its child geometry exactly and
        // differ only in their own Y rotation.
        PartDefinition jaw1 = mouths.m_171599_("jaw1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 3.0F, 0.0F));

        jaw1.m_171599_("mass_r3", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-2.39F, -4.0F, 0.87F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.74F, -0.3491F, 0.0F, 0.0F));

        // jawmid1 is pivoted 3.48 up and 4.35 out from jaw1, then tilted 0.1745 radians about X.
        // The tilt compounds with jaw1's own pose.
        PartDefinition jawmid1 = jaw1.m_171599_("jawmid1", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.48F, 4.35F, 0.1745F, 0.0F, 0.0F));

        jawmid1.m_171599_("border_r1", CubeListBuilder.m_171558_().m_171514_(30, 55).m_171488_(-0.26F, -1.825F, -0.762F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.74F, -1.5478F, 1.11F, -0.3478F, 0.0298F, 0.082F));

        jawmid1.m_171599_("border_r2", CubeListBuilder.m_171558_().m_171514_(25, 55).m_171488_(-0.9805F, -1.825F, -0.762F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9805F, -1.5478F, 1.11F, -0.3478F, -0.0298F, -0.082F));

        jawmid1.m_171599_("mass_r4", CubeListBuilder.m_171558_().m_171514_(51, 45).m_171488_(-1.6F, -4.0F, 0.87F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.305F, -0.3491F, 0.0F, 0.0F));

        // jawup1 adds another 0.3054 radian tilt on top of jawmid1, so the tip bends further than
        // the middle at rest.
        PartDefinition jawup1 = jawmid1.m_171599_("jawup1", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.48F, 1.74F, 0.3054F, 0.0F, 0.0F));

        jawup1.m_171599_("border_r3", CubeListBuilder.m_171558_().m_171514_(13, 55).m_171488_(-0.5027F, -3.3691F, -0.4042F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.87F, -3.5478F, 0.98F, -0.3463F, 0.0447F, 0.1231F));

        // Mirrors border_r3 across x, with the Y and Z rotations negated.
        jawup1.m_171599_("border_r4", CubeListBuilder.m_171558_().m_171514_(51, 51).m_171488_(-0.5027F, -5.6922F, -0.07F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.13F, -1.5478F, -0.02F, -0.3463F, -0.0447F, -0.1231F));

        jawup1.m_171599_("mass_r5", CubeListBuilder.m_171558_().m_171514_(26, 40).m_171488_(-0.58F, -7.0F, 0.435F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(18, 55).m_171488_(-1.13F, -5.0F, 0.435F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.305F, -0.3491F, 0.0F, 0.0F));

        // Same branch as jaw1, turned 1.5708 radians (a quarter turn) about Y so it faces a
        // different side.
        PartDefinition jaw2 = mouths.m_171599_("jaw2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 3.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

        jaw2.m_171599_("mass_r6", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-2.39F, -4.0F, 0.87F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.74F, -0.3491F, 0.0F, 0.0F));

        PartDefinition jawmid2 = jaw2.m_171599_("jawmid2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.48F, 4.35F, 0.1745F, 0.0F, 0.0F));

        jawmid2.m_171599_("border_r5", CubeListBuilder.m_171558_().m_171514_(30, 55).m_171488_(-0.26F, -1.825F, -0.762F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.74F, -1.5478F, 1.11F, -0.3478F, 0.0298F, 0.082F));

        jawmid2.m_171599_("border_r6", CubeListBuilder.m_171558_().m_171514_(25, 55).m_171488_(-0.9805F, -1.825F, -0.762F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9805F, -1.5478F, 1.11F, -0.3478F, -0.0298F, -0.082F));

        jawmid2.m_171599_("mass_r7", CubeListBuilder.m_171558_().m_171514_(51, 45).m_171488_(-1.6F, -4.0F, 0.87F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.305F, -0.3491F, 0.0F, 0.0F));

        PartDefinition jawup2 = jawmid2.m_171599_("jawup2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.48F, 1.74F, 0.3054F, 0.0F, 0.0F));

        jawup2.m_171599_("border_r7", CubeListBuilder.m_171558_().m_171514_(13, 55).m_171488_(-0.5027F, -3.3691F, -0.4042F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.87F, -3.5478F, 0.98F, -0.3463F, 0.0447F, 0.1231F));

        jawup2.m_171599_("border_r8", CubeListBuilder.m_171558_().m_171514_(51, 51).m_171488_(-0.5027F, -5.6922F, -0.07F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.13F, -1.5478F, -0.02F, -0.3463F, -0.0447F, -0.1231F));

        jawup2.m_171599_("mass_r8", CubeListBuilder.m_171558_().m_171514_(26, 40).m_171488_(-0.58F, -7.0F, 0.435F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(18, 55).m_171488_(-1.13F, -5.0F, 0.435F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.305F, -0.3491F, 0.0F, 0.0F));

        // Turned 3.1416 radians, a half turn, so it faces opposite jaw1.
        PartDefinition jaw3 = mouths.m_171599_("jaw3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 3.0F, 0.0F, 0.0F, 3.1416F, 0.0F));

        jaw3.m_171599_("mass_r9", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-2.39F, -4.0F, 0.87F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.74F, -0.3491F, 0.0F, 0.0F));

        PartDefinition jawmid3 = jaw3.m_171599_("jawmid3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.48F, 4.35F, 0.1745F, 0.0F, 0.0F));

        jawmid3.m_171599_("border_r9", CubeListBuilder.m_171558_().m_171514_(30, 55).m_171488_(-0.26F, -1.825F, -0.762F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.74F, -1.5478F, 1.11F, -0.3478F, 0.0298F, 0.082F));

        jawmid3.m_171599_("border_r10", CubeListBuilder.m_171558_().m_171514_(25, 55).m_171488_(-0.9805F, -1.825F, -0.762F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9805F, -1.5478F, 1.11F, -0.3478F, -0.0298F, -0.082F));

        jawmid3.m_171599_("mass_r10", CubeListBuilder.m_171558_().m_171514_(51, 45).m_171488_(-1.6F, -4.0F, 0.87F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.305F, -0.3491F, 0.0F, 0.0F));

        PartDefinition jawup3 = jawmid3.m_171599_("jawup3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.48F, 1.74F, 0.3054F, 0.0F, 0.0F));

        jawup3.m_171599_("border_r11", CubeListBuilder.m_171558_().m_171514_(13, 55).m_171488_(-0.5027F, -3.3691F, -0.4042F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.87F, -3.5478F, 0.98F, -0.3463F, 0.0447F, 0.1231F));

        jawup3.m_171599_("border_r12", CubeListBuilder.m_171558_().m_171514_(51, 51).m_171488_(-0.5027F, -5.6922F, -0.07F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.13F, -1.5478F, -0.02F, -0.3463F, -0.0447F, -0.1231F));

        jawup3.m_171599_("mass_r11", CubeListBuilder.m_171558_().m_171514_(26, 40).m_171488_(-0.58F, -7.0F, 0.435F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(18, 55).m_171488_(-1.13F, -5.0F, 0.435F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.305F, -0.3491F, 0.0F, 0.0F));

        // Turned -1.5708 radians, a quarter turn the other way from jaw2. This completes one jaw
        // per side.
        PartDefinition jaw4 = mouths.m_171599_("jaw4", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 3.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

        jaw4.m_171599_("mass_r12", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-2.39F, -4.0F, 0.87F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.74F, -0.3491F, 0.0F, 0.0F));

        PartDefinition jawmid4 = jaw4.m_171599_("jawmid4", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.48F, 4.35F, 0.1745F, 0.0F, 0.0F));

        jawmid4.m_171599_("border_r13", CubeListBuilder.m_171558_().m_171514_(30, 55).m_171488_(-0.26F, -1.825F, -0.762F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.74F, -1.5478F, 1.11F, -0.3478F, 0.0298F, 0.082F));

        jawmid4.m_171599_("border_r14", CubeListBuilder.m_171558_().m_171514_(25, 55).m_171488_(-0.9805F, -1.825F, -0.762F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9805F, -1.5478F, 1.11F, -0.3478F, -0.0298F, -0.082F));

        jawmid4.m_171599_("mass_r13", CubeListBuilder.m_171558_().m_171514_(51, 45).m_171488_(-1.6F, -4.0F, 0.87F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.305F, -0.3491F, 0.0F, 0.0F));

        PartDefinition jawup4 = jawmid4.m_171599_("jawup4", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.48F, 1.74F, 0.3054F, 0.0F, 0.0F));

        jawup4.m_171599_("border_r15", CubeListBuilder.m_171558_().m_171514_(13, 55).m_171488_(-0.5027F, -3.3691F, -0.4042F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.87F, -3.5478F, 0.98F, -0.3463F, 0.0447F, 0.1231F));

        jawup4.m_171599_("border_r16", CubeListBuilder.m_171558_().m_171514_(51, 51).m_171488_(-0.5027F, -5.6922F, -0.07F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.13F, -1.5478F, -0.02F, -0.3463F, -0.0447F, -0.1231F));

        jawup4.m_171599_("mass_r14", CubeListBuilder.m_171558_().m_171514_(26, 40).m_171488_(-0.58F, -7.0F, 0.435F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(18, 55).m_171488_(-1.13F, -5.0F, 0.435F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.305F, -0.3491F, 0.0F, 0.0F));

        // foots sits 4 below the root pivot, below the base cube, and groups the four feet under
        // one parent.
        PartDefinition foots = RottedPillar.m_171599_("foots", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 4.0F, 0.0F));

        // The four feet share identical cubes. Their pivots sit at plus or minus 4.032 in x and z,
        // placing one near each corner of the 10 by 10 base.
        foots.m_171599_("foot1", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171488_(-1.984F, -2.984F, -2.016F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.032F, -2.1776F, -4.032F));

        foots.m_171599_("foot2", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171488_(-1.984F, -2.984F, -2.016F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.032F, -2.1776F, -4.032F));

        foots.m_171599_("foot3", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171488_(-1.984F, -2.984F, -2.016F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.032F, -2.1776F, 4.032F));

        foots.m_171599_("foot4", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171488_(-1.984F, -2.984F, -2.016F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.032F, -2.1776F, 4.032F));

        // The texture offsets used above reach at most 55 and must fit this 72 by 72 size.
        return LayerDefinition.m_171565_(meshdefinition, 72, 72);
    }

    /**
     * Called per frame before drawing. The order matters here: the reset runs first, then the head
     * turn, then the animations.
     */
    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Resets every part under the root, taken from m_142109_. This lets head rotation and
        // animations start from the built pose each frame instead of adding onto the previous
        // frame's values.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // The look angles only touch `up`, so the base, middle and feet keep whatever the
        // animations give them.
        this.applyHeadRotation(netHeadYaw, headPitch, ageInTicks);


        // The walk animation is driven by limbSwing and limbSwingAmount, not by a stored state.
        // When limbSwingAmount is zero it is expected to contribute no movement.
        this.m_267799_(ModAnimationDefinier.ROTTED_PILLAR_WALK,limbSwing,limbSwingAmount,1.5F,2.5F);
        // The idle animation reads idleAnimationState from the entity, so the cast requires a
        // RootedPillarEntity. Its timing comes from ageInTicks.
        this.m_233385_(((RootedPillarEntity)entity).idleAnimationState, ModAnimationDefinier.ROTTED_PILLAR_IDLE,ageInTicks,1.0F);


    }
    /**
     * pAgeInTicks is received but not read. The limits are in degrees and converted to radians
     * before being stored on `up`.
     */
    private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
        // For example, a yaw of 50 is limited to 30. It then becomes 30 × π/180 ≈ 0.5236 radians,
        // so the head never turns more than 30 degrees either way.
        pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F);
        // The pitch range is not symmetric: -25 to 45 degrees. A pitch of 60 ends as 45, about
        // 0.7854 radians.
        pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);
        // Writing to up turns everything above it together: the eyes on up, the collar and brain,
        // and all four jaws under mouths.
        this.up.f_104204_  = pNetHeadYaw * ((float)Math.PI / 180F);
        this.up.f_104203_ = pHeadPitch * ((float)Math.PI / 180F);
    }




    /**
     * Draws only the root. Every other part is a descendant, so one call draws the whole tree with
     * the given light, overlay and colour values.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        RottedPillar.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

    }


    /**
     * Supplies the root that the reset loop in m_6973_ walks. If this returned a lower part, the
     * parts above it would never be reset.
     */
    @Override
    public ModelPart m_142109_() {
        return RottedPillar;
    }
}
