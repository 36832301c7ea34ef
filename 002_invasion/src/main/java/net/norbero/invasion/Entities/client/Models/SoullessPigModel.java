/*
 * Builds and animates a four-legged pig-like mob model. createBodyLayer declares a part tree under
 * one root named InfectedPig on a 64x64 texture. The constructor takes those same named parts back
 * out of the root it is given. On each call, m_6973_ applies a walk and an idle keyframe
 * animation, and m_7695_ draws the whole tree from that root. The string part names are the only
 * link between the layer definition and the constructor, so a rename has to be made in both
 * places.
 */
package net.norbero.invasion.Entities.client.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.CAI.SoullessPigEntity;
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

public class SoullessPigModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart InfectedPig;
    private final ModelPart head;
    private final ModelPart leg1;
    private final ModelPart body;
    private final ModelPart mouth;
    private final ModelPart leg4;
    private final ModelPart leg3;
    private final ModelPart leg2;

    /**
     * root must be the part baked from createBodyLayer. Every name looked up here is one declared
     * there, and the seven child names all hang directly under InfectedPig.
     */
    public SoullessPigModel(ModelPart root) {
        this.InfectedPig = root.m_171324_("InfectedPig");
        this.head = this.InfectedPig.m_171324_("head");
        this.leg1 = this.InfectedPig.m_171324_("leg1");
        this.body = this.InfectedPig.m_171324_("body");
        this.mouth = this.InfectedPig.m_171324_("mouth");
        this.leg4 = this.InfectedPig.m_171324_("leg4");
        this.leg3 = this.InfectedPig.m_171324_("leg3");
        this.leg2 = this.InfectedPig.m_171324_("leg2");
    }

    /**
     * The texture size passed at the end has to cover every UV block. For example, the 2x15x2
     * spike at UV (0,47) needs 2*(2+2)=8 columns and 2+15=17 rows, ending exactly at 64.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The root pivot sits 24 units down, and children use negative y to rise from it. Each leg
        // pivots at y -6 with a 6-tall box starting at 0, so it spans absolute 18 to 24 and ends
        // on the root's level.
        PartDefinition InfectedPig = partdefinition.m_171599_("InfectedPig", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // The head pivot at -12 puts it at absolute 12, and its box runs from 17 to 12 units above
        // that pivot.
        PartDefinition head = InfectedPig.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -17.0F, -6.0F, 8.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -12.0F, -6.0F));

        // The spike is a child of head, so any pose given to head carries it along.
        head.m_171599_("boneh_r1", CubeListBuilder.m_171558_().m_171514_(0, 47).m_171488_(-1.0F, -15.5719F, -1.6476F, 2.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.0968F, 1.6683F, 0.3927F, 0.0F, 0.0F));

        head.m_171599_("thing_r1", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-2.0F, -1.85F, -1.5F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, -11.5F, -5.5F, -0.0873F, 0.0F, 0.0F));

        PartDefinition leg1 = InfectedPig.m_171599_("leg1", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, -6.0F, 7.0F));

        leg1.m_171599_("bone1_r1", CubeListBuilder.m_171558_().m_171514_(0, 55).m_171488_(-1.0F, 0.5719F, -0.3524F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.0968F, -1.3317F, 0.0873F, 0.0F, 0.0F));

        // The 1.5708 (π/2) rotation about x lays the 15-long body box along z instead of upright.
        // Its UV block (28,8) needs 36x23 texels, ending at column 64.
        InfectedPig.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(28, 8).m_171488_(-5.0F, -9.0F, -2.0F, 10.0F, 15.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -13.0F, 2.0F, 1.5708F, 0.0F, 0.0F));

        // mouth is an empty pivot that holds only a rotated child. Its own pose is pure offset,
        // and the 0.4363 tilt lives on mouth_r1.
        PartDefinition mouth = InfectedPig.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -22.1728F, -10.6867F));

        // Two slabs, 1 and 2 thick, share one pose and stack from y -2 to 1. The second reuses UV
        // (0,0), the same block as the head box.
        mouth.m_171599_("mouth_r1", CubeListBuilder.m_171558_().m_171514_(32, 55).m_171488_(-4.0F, -2.0F, -9.0F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-4.0F, -1.0F, -9.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.0827F, 7.7774F, 0.4363F, 0.0F, 0.0F));

        // All four legs use the same 4x6x4 box and UV (0,16). They differ only by pivot: x ±3 and
        // z -5 or 7.
        PartDefinition leg4 = InfectedPig.m_171599_("leg4", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, -6.0F, -5.0F));

        // The spikes on the z -5 legs tilt by -0.2182, and those on the z 7 legs by 0.0873. leg2's
        // spike copies leg1's exactly.
        leg4.m_171599_("bone4_r1", CubeListBuilder.m_171558_().m_171514_(0, 55).m_171488_(-1.0F, 1.1216F, -1.1105F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.4138F, 1.4834F, -0.2182F, 0.0F, 0.0F));

        PartDefinition leg3 = InfectedPig.m_171599_("leg3", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, -6.0F, -5.0F));

        leg3.m_171599_("bone3_r1", CubeListBuilder.m_171558_().m_171514_(0, 55).m_171488_(-1.0F, 0.8294F, -1.7045F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.0F, 2.0F, -0.2182F, 0.0F, 0.0F));

        PartDefinition leg2 = InfectedPig.m_171599_("leg2", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, -6.0F, 7.0F));

        leg2.m_171599_("bone2_r1", CubeListBuilder.m_171558_().m_171514_(0, 55).m_171488_(-1.0F, 0.5719F, -0.3524F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.0968F, -1.3317F, 0.0873F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * pEntity is cast to SoullessPigEntity to read its idleAnimationState, so this model must only
     * be paired with that entity type; any other throws ClassCastException. Walk takes limb swing
     * values with constants 2.0 and 2.5, and idle takes age in ticks with factor 1.
     */
    @Override
    public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // Every descendant of the root passes through m_233569_ on every call, before either
        // animation runs.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // ===== Walk =====
        this.m_267799_(ModAnimationDefinier.SOULLESS_PIG_WALK,
                pLimbSwing,
                pLimbSwingAmount,
                2.0f,
                2.5f);

        // ===== Idle =====
        this.m_233385_(((SoullessPigEntity) pEntity).idleAnimationState,
                ModAnimationDefinier.SOULLESS_PIG_IDLE,
                pAgeInTicks,
                1f);
    }

    /**
     * Drawing only the root still renders all children, and each gets the same light, overlay and
     * color arguments.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {
        InfectedPig.m_104306_(poseStack, vertexConsumer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
    }

    /**
     * m_6973_ walks the part tree from this return value, so it has to stay the InfectedPig root.
     */
    @Override
    public ModelPart m_142109_() {
        return this.InfectedPig;
    }
}
