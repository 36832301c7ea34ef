/*
 * Builds and animates a tall, thin humanoid mob model on a 100x50 texture. createBodyLayer hangs
 * body, head, headwear, two arms and two legs under one root named soulless_enderman. Most limbs
 * carry extra thin 1x1 spikes, either as child parts or as extra boxes in the same builder. The
 * constructor picks the seven children back out by name. Each call to m_6973_ applies the walk and
 * idle animations, and m_7695_ renders the tree from the root.
 */
package net.norbero.invasion.Entities.client.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.CAI.SoullessEndermanEntity;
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

public class SoullessEndermanModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart headwear;
    private final ModelPart right_arm;
    private final ModelPart left_arm;
    private final ModelPart right_leg;
    private final ModelPart left_leg;

    /**
     * Part names must match those declared in createBodyLayer, and all seven sit directly under
     * soulless_enderman.
     */
    public SoullessEndermanModel(ModelPart root) {
        this.root = root.m_171324_("soulless_enderman");
        this.body = this.root.m_171324_("body");
        this.head = this.root.m_171324_("head");
        this.headwear = this.root.m_171324_("headwear");
        this.right_arm = this.root.m_171324_("right_arm");
        this.left_arm = this.root.m_171324_("left_arm");
        this.right_leg = this.root.m_171324_("right_leg");
        this.left_leg = this.root.m_171324_("left_leg");
    }

    /**
     * Every thin spike uses UV (96,37). The longest is 12 tall, so it needs 2*(1+1)=4 columns and
     * 1+12=13 rows, ending exactly at 100x50.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The root pivot is at (0,34,-7), and child offsets near -36 bring pivots back up around
        // absolute -2.
        PartDefinition soulless_enderman = partdefinition.m_171599_("soulless_enderman", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 34.0F, -7.0F));

        // The 1.4835 rotation (about 85°) tips the 14-long body almost flat along z.
        soulless_enderman.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(32, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -36.0F, -1.0F, 1.4835F, 0.0F, 0.0F));

        // head is an empty pivot, and its cube sits in head_r1 with its own offset and tilt.
        PartDefinition head = soulless_enderman.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -39.0F, 0.0F));

        // The pivot chain 34-39+36 puts head_r1 at absolute y 31, and the box spans 47 to 39 units
        // above it.
        head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -47.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(7.0F, 36.0F, -5.0F, 0.0436F, 0.0F, -0.1745F));

        head.m_171599_("bone5_r1", CubeListBuilder.m_171558_().m_171514_(96, 37).m_171480_().m_171488_(-0.5F, -3.0F, -0.5F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171555_(false), PartPose.m_171423_(2.0F, 0.0F, -1.0F, -0.4054F, -0.179F, 2.9305F));

        head.m_171599_("bone4_r1", CubeListBuilder.m_171558_().m_171514_(96, 37).m_171480_().m_171488_(-0.5F, -3.0F, -0.5F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171555_(false), PartPose.m_171423_(-1.0F, -4.0F, -3.0F, 0.4382F, 0.0531F, 0.0693F));

        // headwear repeats the 8x8x8 box with UV (0,16) and a -0.5 deformation. Its pivot chain
        // gives y 34-36+40=38 and x 8, against the head's 31 and 7, so the two boxes are not
        // concentric.
        PartDefinition headwear = soulless_enderman.m_171599_("headwear", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -36.0F, 0.0F));

        headwear.m_171599_("headwear_r1", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, -47.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(-0.5F)),
                PartPose.m_171423_(8.0F, 40.0F, -5.0F, 0.0436F, 0.0F, -0.1745F));

        // The right arm is one 22-long box, while the left arm builds its length from two boxes.
        PartDefinition right_arm = soulless_enderman.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171488_(-4.6849F, 4.533F, 3.1623F, 2.0F, 22.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, -35.0F, 12.0F, 0.4222F, -0.7977F, -0.2482F));

        right_arm.m_171599_("bone7_r1", CubeListBuilder.m_171558_().m_171514_(96, 37).m_171480_().m_171488_(-0.5F, -6.0F, -0.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171555_(false), PartPose.m_171423_(-0.6849F, 1.533F, 0.1623F, 0.6825F, -0.3172F, 0.3665F));

        // The 2-wide upper box runs from y 4.3171 to 16.3171, and the 1-wide lower box starts
        // there. Its x and z start 0.5 further in (2.5985, -7.4321), which centres it under the
        // upper box.
        PartDefinition left_arm = soulless_enderman.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171480_().m_171488_(2.0985F, 4.3171F, -7.9321F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171555_(false).m_171514_(96, 37).m_171480_().m_171488_(2.5985F, 16.3171F, -7.4321F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.4414F, -36.4927F, -0.9297F, -0.0873F, -0.6109F, 0.0F));

        left_arm.m_171599_("bone6_r1", CubeListBuilder.m_171558_().m_171514_(96, 37).m_171480_().m_171488_(-0.5F, -3.0F, -0.5F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0985F, 2.3171F, -2.9321F, -1.2821F, -0.6038F, 0.5331F));

        // The 13-tall upper box ends at 18.9385 but the thin box starts at 17.9385, so the two
        // overlap by 1.
        PartDefinition right_leg = soulless_enderman.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171488_(-2.414F, 5.9385F, -6.686F, 2.0F, 13.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(96, 37).m_171480_().m_171488_(-1.914F, 17.9385F, -6.186F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-3.0F, -36.0F, 0.0F, -0.3317F, 0.3678F, -0.1407F));

        right_leg.m_171599_("bone3_r1", CubeListBuilder.m_171558_().m_171514_(96, 37).m_171480_().m_171488_(-0.5F, -3.0F, -0.5F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.414F, 1.9385F, -1.686F, -0.6527F, 0.0531F, 0.0693F));

        // The left leg is a single 26-long box with no second segment.
        PartDefinition left_leg = soulless_enderman.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171480_().m_171488_(2.0F, 2.3763F, 4.4626F, 2.0F, 26.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171555_(false), PartPose.m_171423_(2.0F, -35.0F, 10.0F, 0.3491F, 0.0F, 0.0F));

        left_leg.m_171599_("bone8_r1", CubeListBuilder.m_171558_().m_171514_(96, 37).m_171480_().m_171488_(-0.5F, -5.0F, -0.5F, 1.0F, 11.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171555_(false), PartPose.m_171423_(-1.0F, 0.3763F, 2.4626F, 0.6286F, 0.4239F, -0.5148F));

        return LayerDefinition.m_171565_(meshdefinition, 100, 50);
    }

    /**
     * pEntity is cast to SoullessEndermanEntity for its idleAnimationState, so any other entity
     * type throws ClassCastException. Every part from the root passes through m_233569_ before the
     * walk (constants 2.0 and 2.5) and the idle (factor 1) run.
     */
    @Override
    public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // ===== Walk =====
        this.m_267799_(ModAnimationDefinier.SOULLESS_ENDERMAN_WALK,
                pLimbSwing,
                pLimbSwingAmount,
                2.0f,
                2.5f);

        // ===== Idle =====
        this.m_233385_(((SoullessEndermanEntity) pEntity).idleAnimationState,
                ModAnimationDefinier.SOULLESS_ENDERMAN_IDLE,
                pAgeInTicks,
                1f);
    }

    /**
     * Rendering the root draws all seven children with the same light, overlay and color values.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {
        root.m_104306_(poseStack, vertexConsumer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
    }

    /**
     * Returns the soulless_enderman part, not the outer root handed to the constructor.
     */
    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
