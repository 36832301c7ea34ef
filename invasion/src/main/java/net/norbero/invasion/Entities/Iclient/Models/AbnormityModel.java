/*
 * Builds and poses a hierarchical model for the Abnormity creature. createBodyLayer describes the
 * part tree and its boxes on a 64 by 64 texture. The constructor then fetches the named parts from
 * the baked root by those same names, so the two must stay in step. Each frame, m_6973_ first runs
 * m_233569_ on every part under the root, then sets the head from yaw and pitch, then applies the
 * VILLAGERRUN and VILLAGERIDLE definitions. m_7695_ draws everything by drawing the root part
 * alone.
 */
package net.norbero.invasion.Entities.Iclient.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.AbnormityEntity;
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
 * The type parameter accepts any Entity, but m_6973_ casts to AbnormityEntity. This model must
 * therefore only be used for that entity type.
 */
public class AbnormityModel<T extends Entity> extends HierarchicalModel<T> {
    /**
     * Root of the tree and the only part drawn directly; every other field is one of its
     * descendants.
     */
    private final ModelPart soullessvillager;
    private final ModelPart right_leg;
    private final ModelPart left_leg;
    private final ModelPart up;
    private final ModelPart left_arm;
    private final ModelPart sub;
    private final ModelPart body;
    private final ModelPart bodywear;
    private final ModelPart bonestickingout;
    private final ModelPart head;
    private final ModelPart nose;
    private final ModelPart mouth;

    /**
     * Walks down the tree one level at a time, so each lookup is made on the same parent, and with
     * the same name, that createBodyLayer used for that child. Parts whose names end in _r1 to _r4
     * are never fetched; nothing here moves them on their own.
     */
    public AbnormityModel(ModelPart root) {
        this.soullessvillager = root.m_171324_("soullessvillager");
        this.right_leg = soullessvillager.m_171324_("right_leg");
        this.left_leg = soullessvillager.m_171324_("left_leg");
        this.up = soullessvillager.m_171324_("up");
        this.left_arm = up.m_171324_("left_arm");
        this.sub = left_arm.m_171324_("sub");
        this.body = up.m_171324_("body");
        this.bodywear = body.m_171324_("bodywear");
        this.bonestickingout = body.m_171324_("bonestickingout");
        this.head = up.m_171324_("head");
        this.nose = head.m_171324_("nose");
        this.mouth = head.m_171324_("mouth");
    }

    /**
     * Declares an empty root group, soullessvillager, holding the two legs and an empty up group.
     * Under up sit the left arm (with its sub segment), the body and the head. Child numbers are
     * relative to their parent, so moving a parent carries its whole subtree.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition soullessvillager = partdefinition.m_171599_("soullessvillager", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        PartDefinition right_leg = soullessvillager.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-2.0F, 1.0F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, -15.0F, 1.0F));

        right_leg.m_171599_("bone_connector2_r1", CubeListBuilder.m_171558_().m_171514_(44, 49).m_171488_(-4.0F, -1.0F, -1.0F, 7.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2293F, 11.7675F, -1.6581F, 1.4485F, 0.2072F, -1.6236F));

        right_leg.m_171599_("bone_connector1_r1", CubeListBuilder.m_171558_().m_171514_(46, 49).m_171488_(-0.5F, -1.0F, -1.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2298F, 9.0238F, -1.7348F, -0.0853F, -0.4452F, -1.5706F));

        PartDefinition left_leg = soullessvillager.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-1.8854F, 0.6163F, -1.671F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.8854F, -14.6163F, 0.671F));

        left_leg.m_171599_("bone_connector2_r2", CubeListBuilder.m_171558_().m_171514_(43, 49).m_171488_(-0.7F, -1.0F, -1.35F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1146F, 9.64F, 1.329F, 0.0771F, 0.0538F, 1.5383F));

        left_leg.m_171599_("bone_connector1_r2", CubeListBuilder.m_171558_().m_171514_(46, 49).m_171488_(-0.5F, -1.0F, -1.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1151F, 3.64F, 0.5943F, 0.0772F, -0.0767F, 1.5283F));

        PartDefinition up = soullessvillager.m_171599_("up", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -22.0F, 0.0F));

        PartDefinition left_arm = up.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, -5.0F, 1.5F, 0.0F, 0.0F, -0.2618F));

        left_arm.m_171599_("bone_connector1_r3", CubeListBuilder.m_171558_().m_171514_(47, 60).m_171480_().m_171488_(-4.5F, -1.0F, -1.1652F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.2235F, 3.9215F, -0.2348F, -3.1182F, 0.0419F, 1.2322F));

        PartDefinition sub = left_arm.m_171599_("sub", CubeListBuilder.m_171558_().m_171514_(44, 22).m_171480_().m_171488_(-1.7765F, -1.1022F, -2.5F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(1.0F, 4.0F, 0.0F));

        sub.m_171599_("bone_connector2_r3", CubeListBuilder.m_171558_().m_171514_(39, 55).m_171480_().m_171488_(-4.5F, -1.0F, -1.1652F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.2235F, 6.9215F, -0.2348F, -0.2066F, 0.0257F, -1.4358F));

        PartDefinition body = up.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 20).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -6.0F, 1.0F));

        body.m_171599_("bonereach_r1", CubeListBuilder.m_171558_().m_171514_(52, -6).m_171488_(1.0F, -2.0F, -2.0F, 0.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 7.0F, -0.5F, 0.0F, 0.7854F, 0.0F));

        // bodywear has the same x and z size as the body box, but it is 20 tall instead of 9 and
        // inflated by 0.5. It therefore sits just outside the body surface and hangs lower.
        body.m_171599_("bodywear", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 20.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition bonestickingout = body.m_171599_("bonestickingout", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 3.0F, 0.0F));

        bonestickingout.m_171599_("bonereach_r2", CubeListBuilder.m_171558_().m_171514_(39, -6).m_171488_(1.0F, -2.0F, -2.0F, 0.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 1.5F, -1.8592F, 1.0867F, 0.2701F));

        // The head is defined here with an x rotation of 0.1745 radians, about 10 degrees.
        // applyHeadRotation adds pitch to this axis rather than replacing it.
        PartDefinition head = up.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -5.0F, 1.0F, 0.1745F, 0.0F, 0.0F));

        head.m_171599_("bone_connector3_r1", CubeListBuilder.m_171558_().m_171514_(47, 60).m_171488_(-2.1F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2F, -15.0248F, -3.7139F, 1.4408F, -0.3991F, -1.5476F));

        head.m_171599_("bone_connector2_r4", CubeListBuilder.m_171558_().m_171514_(44, 49).m_171488_(-4.1F, -1.0F, -1.0F, 7.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8F, -8.0248F, -4.7139F, 1.4439F, 0.3371F, -1.6405F));

        head.m_171599_("bone_connector1_r4", CubeListBuilder.m_171558_().m_171514_(44, 49).m_171488_(-4.0F, -1.0F, -1.0F, 7.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2293F, -3.0248F, -1.7139F, 1.4163F, 0.6828F, -1.6963F));

        head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -7.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -7.7923F, -4.0558F, 0.0F, 0.0F, -0.0436F));

        PartDefinition nose = head.m_171599_("nose", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -7.7923F, -4.0558F));

        nose.m_171599_("nose_r1", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -5.0F, -0.1745F, 0.0F, 0.0F));

        PartDefinition mouth = head.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -6.7923F, -0.0558F));

        // theeth_r1 carries two stacked boxes with separate texture offsets, (24, 11) and (32,
        // 37), so both move as one piece.
        mouth.m_171599_("theeth_r1", CubeListBuilder.m_171558_().m_171514_(24, 11).m_171488_(-4.0F, -2.0F, -3.6F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(32, 37).m_171488_(-4.0F, -1.0F, -3.6F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, -4.0F, 0.3054F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs before every other pose step each frame. Head pitch is added with += and the
        // animations come afterwards, so whatever the parts hold after this line is what those
        // steps build on.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        this.applyHeadRotation(netHeadYaw, headPitch, ageInTicks);
        // Called every frame with no state check, fed by limbSwing and limbSwingAmount with 1 and
        // 2.5 as trailing arguments. The idle definition below is instead tied to the entity's own
        // idleAnimationState.
        this.m_267799_(ModAnimationDefinier.VILLAGERRUN, limbSwing, limbSwingAmount, 1f, 2.5f);
        // Reads idleAnimationState from the entity, so the entity side controls the idle. The cast
        // throws ClassCastException for any other entity type.
        this.m_233385_(((AbnormityEntity) entity).idleAnimationState, ModAnimationDefinier.VILLAGERIDLE, ageInTicks, 1f);

    }

    /**
     * The bounds passed to Mth.m_14036_ are -30 and 30 for yaw and -25 and 45 for pitch, both in
     * degrees. The π/180 factor then turns them into radians; for example, yaw 30 gives about
     * 0.5236. Yaw replaces the head's y rotation. Pitch is added to the x rotation, so a pitch of
     * 45 lands about 0.785 radians past whatever x value the head held.
     */
    private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {

        pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30f, 30f);
        pHeadPitch = Mth.m_14036_(pHeadPitch, -25f, 45f);

        this.head.f_104204_ = pNetHeadYaw * ((float) Math.PI / 180f);
        this.head.f_104203_ += pHeadPitch * ((float) Math.PI / 180f);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        soullessvillager.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public ModelPart m_142109_() {
        return soullessvillager;
    }
}
