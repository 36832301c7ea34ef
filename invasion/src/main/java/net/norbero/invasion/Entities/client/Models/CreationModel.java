/*
 * Defines and animates a client-side model built as a tree of named parts under one "creation"
 * root. The parts are a body carrying a head, two arm chains, two eyes and a "SoullessZombie"
 * sub-figure, plus a "sinner" group holding four three-segment legs. createBodyLayer builds the
 * part tree, and the constructor looks each named part up again from the root it is given. Every
 * frame m_6973_ runs a pass over all parts, turns the head toward the view angles, then applies a
 * limb-driven walk animation and a tick-driven idle animation. m_6973_ casts its entity to
 * CreationEntity to read that entity's idleAnimationState.
 */
package net.norbero.invasion.Entities.client.Models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.SMobs.CreationEntity;
import net.norbero.invasion.Entities.animations.SoullessAnimations2;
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

public class CreationModel <T extends Entity> extends HierarchicalModel<T> {
    /**
     * Root of the part tree; rendering and the per-frame pass over every part both start here.
     */
    private final ModelPart creation;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart right_arm;
    private final ModelPart left_arm;
    private final ModelPart eyes;
    private final ModelPart pupil;
    private final ModelPart eyes2;
    private final ModelPart pup;
    /**
     * Parent of the two leg groups, legsf and legsb; it hangs from creation beside body, so body's
     * pose does not carry the legs.
     */
    private final ModelPart sinner;
    private final ModelPart legsf;
    private final ModelPart rightfront;
    private final ModelPart leg_front_right2;
    private final ModelPart leg_front_right3;
    private final ModelPart leftfront;
    private final ModelPart leg_front_left2;
    private final ModelPart leg_front_left3;
    private final ModelPart legsb;
    private final ModelPart rightback;
    private final ModelPart leg_back_right2;
    private final ModelPart leg_back_right3;
    private final ModelPart leftback;
    private final ModelPart leg_back_left2;
    private final ModelPart leg_back_left3;
    /**
     * Sub-figure attached to body, holding its own arm, head and mouth parts, so it follows every
     * pose given to body.
     */
    private final ModelPart SoullessZombie;
    private final ModelPart right_arm4;
    private final ModelPart head2;
    private final ModelPart mouth;
    private final ModelPart left_arm2;
    private final ModelPart left_arm3;
    private final ModelPart right_arm2;
    private final ModelPart right_arm3;
    private final ModelPart mouth2;


    /**
     * Each lookup uses the exact name string given in createBodyLayer, and each parent field is
     * assigned before its children are read from it; for example head is set before mouth is
     * looked up from it. The "_r1" parts are never looked up, so they only move through the stored
     * parts above them.
     */
    public CreationModel(ModelPart root) {
        this.creation = root.m_171324_("creation");
        this.body = this.creation.m_171324_("body");
        this.head = this.body.m_171324_("head");
        this.right_arm = this.body.m_171324_("right_arm");
        this.left_arm = this.body.m_171324_("left_arm");
        this.eyes = this.body.m_171324_("eyes");
        this.pupil = this.eyes.m_171324_("pupil");
        this.eyes2 = this.body.m_171324_("eyes2");
        this.pup = this.eyes2.m_171324_("pup");
        this.sinner = this.creation.m_171324_("sinner");
        this.legsf = this.sinner.m_171324_("legsf");
        this.rightfront = this.legsf.m_171324_("rightfront");
        this.leg_front_right2 = this.rightfront.m_171324_("leg_front_right2");
        this.leg_front_right3 = this.leg_front_right2.m_171324_("leg_front_right3");
        this.leftfront = this.legsf.m_171324_("leftfront");
        this.leg_front_left2 = this.leftfront.m_171324_("leg_front_left2");
        this.leg_front_left3 = this.leg_front_left2.m_171324_("leg_front_left3");
        this.legsb = this.sinner.m_171324_("legsb");
        this.rightback = this.legsb.m_171324_("rightback");
        this.leg_back_right2 = this.rightback.m_171324_("leg_back_right2");
        this.leg_back_right3 = this.leg_back_right2.m_171324_("leg_back_right3");
        this.leftback = this.legsb.m_171324_("leftback");
        this.leg_back_left2 = this.leftback.m_171324_("leg_back_left2");
        this.leg_back_left3 = this.leg_back_left2.m_171324_("leg_back_left3");
        this.SoullessZombie = this.body.m_171324_("SoullessZombie");
        this.right_arm4 = this.SoullessZombie.m_171324_("right_arm4");
        this.head2 = this.SoullessZombie.m_171324_("head2");
        this.mouth = this.head.m_171324_("mouth");
        this.left_arm2 = this.left_arm.m_171324_("left_arm2");
        this.left_arm3 = this.left_arm2.m_171324_("left_arm3");
        this.right_arm2 = this.right_arm.m_171324_("right_arm2");
        this.right_arm3 = this.right_arm2.m_171324_("right_arm3");
        this.mouth2 = this.SoullessZombie.m_171324_("mouth2");
    }

    /**
     * Parts created with a bare m_171558_() and no chained cubes (creation, body, the arm chains,
     * sinner, legsf, legsb, SoullessZombie, right_arm4, head2, mouth2) draw nothing themselves and
     * only place their children. Every name used here must stay in step with the constructor's
     * lookups.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition creation = partdefinition.m_171599_("creation", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 21.0F, 0.0F));

        // Body sits under creation, so anything placed on body (head, arms, eyes, SoullessZombie)
        // inherits both poses.
        PartDefinition body = creation.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -20.0F, 0.0F, 0.3054F, 0.0F, 0.0F));

        // The three body cubes share the same -0.2182 first rotation and -0.1 deformation, so they
        // line up as one torso made of stacked blocks.
        PartDefinition body1_r1 = body.m_171599_("body1_r1", CubeListBuilder.m_171558_().m_171514_(48, 48).m_171488_(-3.0F, -9.9886F, -1.7385F, 6.0F, 11.0F, 4.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, -6.0F, 2.0F, -0.2182F, 0.0F, 0.0F));

        PartDefinition body2_r1 = body.m_171599_("body2_r1", CubeListBuilder.m_171558_().m_171514_(41, 22).m_171488_(-4.0F, -0.9924F, -2.8257F, 8.0F, 5.0F, 6.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, -18.0F, 4.0F, -0.2182F, 0.0F, 0.0F));

        PartDefinition body_r1 = body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(33, 35).m_171488_(-4.0F, -2.9886F, -2.7385F, 8.0F, 6.0F, 6.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, -2.0F, 2.0F, -0.2182F, 0.0F, 0.0F));

        // The head starts with non-zero rest rotations; applyHeadRotation later replaces its
        // second rotation value and adds to its first.
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -5.4575F, -2.2793F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0F, -13.0923F, 1.4003F, 0.0118F, -1.0084F, 0.5238F));

        // Mouth is a child of head, so it turns with the yaw and pitch applied to head.
        PartDefinition mouth = head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(33, 0).m_171488_(-22.0F, -3.2679F, -2.2811F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(18.0F, 5.0F, 2.0F, 0.5236F, 0.0F, 0.0F));

        PartDefinition right_arm = body.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-4.0F, -10.0F, 0.0F, -0.6037F, 0.3286F, 0.1737F));

        PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.0F, 6.0F, 0.0F, -1.1781F, 0.0F, 0.0F));

        PartDefinition right_arm3 = right_arm2.m_171599_("right_arm3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 10.0F, 0.0F, 1.9635F, 0.0F, 0.0F));

        // Mirrors right_arm across the body: the X offset flips from -4 to 4, and the second and
        // third rotation values flip sign (0.3286 to -0.3286, 0.1737 to -0.1737).
        PartDefinition left_arm = body.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, -10.0F, 0.0F, -0.6037F, -0.3286F, -0.1737F));

        // Mirrors right_arm2 by the same sign flip on the X offset (-2 to 2); left_arm3 below then
        // repeats right_arm3 unchanged.
        PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.0F, 6.0F, 0.0F, -1.1781F, 0.0F, 0.0F));

        PartDefinition left_arm3 = left_arm2.m_171599_("left_arm3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 10.0F, 0.0F, 1.9635F, 0.0F, 0.0F));

        PartDefinition eyes = body.m_171599_("eyes", CubeListBuilder.m_171558_().m_171514_(74, 76).m_171488_(-2.0F, -3.0F, 5.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -10.0F, 0.0F, 0.0F, -0.3054F, 0.0F));

        // A zero pose puts pupil exactly in the eyes part's frame, so the pupil cube moves with
        // whatever turns eyes.
        PartDefinition pupil = eyes.m_171599_("pupil", CubeListBuilder.m_171558_().m_171514_(32, 21).m_171488_(-1.5F, -2.1F, 7.0F, 2.0F, 2.0F, 1.2F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition eyes2 = body.m_171599_("eyes2", CubeListBuilder.m_171558_().m_171514_(26, 77).m_171488_(-1.5F, -1.75F, -2.25F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.1264F, -6.25F, -0.3594F, 3.098F, 0.7854F, 3.1416F));

        // Likewise pup uses a zero pose and so shares the frame of eyes2.
        PartDefinition pup = eyes2.m_171599_("pup", CubeListBuilder.m_171558_().m_171514_(32, 22).m_171488_(-1.0F, -0.85F, -0.25F, 2.0F, 1.6F, 1.2F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition sinner = creation.m_171599_("sinner", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -8.0F, 0.0F));

        PartDefinition legsf = sinner.m_171599_("legsf", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, -11.0F, -1.0F, 0.0F, -1.6144F, 0.0F));

        PartDefinition rightfront = legsf.m_171599_("rightfront", CubeListBuilder.m_171558_().m_171514_(74, 62).m_171488_(-1.5F, -1.0F, -1.5F, 2.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.5772F, 0.8796F, 0.2539F));

        // Each leg is a chain of three segments, each a child of the one before, so a rotation on
        // rightfront carries the two lower segments with it.
        PartDefinition leg_front_right2 = rightfront.m_171599_("leg_front_right2", CubeListBuilder.m_171558_().m_171514_(62, 34).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 7.5F, 0.0F, -1.5708F, 0.0F, 0.0F));

        PartDefinition leg_front_right3 = leg_front_right2.m_171599_("leg_front_right3", CubeListBuilder.m_171558_().m_171514_(0, 45).m_171488_(-1.5F, -1.0F, -3.0F, 3.0F, 25.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.0F, 0.0F, 1.9635F, 0.0F, 0.0F));

        PartDefinition leftfront = legsf.m_171599_("leftfront", CubeListBuilder.m_171558_().m_171514_(66, 0).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 0.0F, 0.0F, -0.6475F, -0.7964F, -0.1818F));

        PartDefinition leg_front_left2 = leftfront.m_171599_("leg_front_left2", CubeListBuilder.m_171558_().m_171514_(75, 28).m_171488_(-1.0F, -5.0F, -1.5F, 2.0F, 10.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.5F, 7.5F, -5.0F, -1.5708F, 0.0F, 0.0F));

        PartDefinition leg_front_left3 = leg_front_left2.m_171599_("leg_front_left3", CubeListBuilder.m_171558_().m_171514_(13, 45).m_171488_(-1.5F, -8.5F, -1.5F, 3.0F, 25.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 1.5918F, 7.1204F, 1.9635F, 0.0F, 0.0F));

        // legsb turns by -1.5708 about its second axis, close to legsf's -1.6144, so both leg
        // groups face nearly the same way.
        PartDefinition legsb = sinner.m_171599_("legsb", CubeListBuilder.m_171558_(), PartPose.m_171423_(-3.0F, -11.0F, -1.0F, 0.0F, -1.5708F, 0.0F));

        PartDefinition rightback = legsb.m_171599_("rightback", CubeListBuilder.m_171558_().m_171514_(69, 48).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.6475F, -0.7964F, 0.1818F));

        PartDefinition leg_back_right2 = rightback.m_171599_("leg_back_right2", CubeListBuilder.m_171558_().m_171514_(70, 14).m_171488_(-1.5F, -5.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 7.5F, 5.0F, 1.5708F, 0.0F, 0.0F));

        PartDefinition leg_back_right3 = leg_back_right2.m_171599_("leg_back_right3", CubeListBuilder.m_171558_().m_171514_(39, 48).m_171488_(-1.5F, -1.0F, 0.0F, 2.0F, 26.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.0F, 0.0F, -1.9635F, 0.0F, 0.0F));

        PartDefinition leftback = legsb.m_171599_("leftback", CubeListBuilder.m_171558_().m_171514_(0, 74).m_171488_(-1.5F, -5.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.2733F, 2.8258F, 1.6872F, 0.6475F, 0.7964F, -0.1818F));

        PartDefinition leg_back_left2 = leftback.m_171599_("leg_back_left2", CubeListBuilder.m_171558_().m_171514_(13, 74).m_171488_(-1.5F, -5.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 3.5F, 5.0F, 1.5708F, 0.0F, 0.0F));

        PartDefinition leg_back_left3 = leg_back_left2.m_171599_("leg_back_left3", CubeListBuilder.m_171558_().m_171514_(26, 48).m_171488_(-1.5F, -8.5F, -1.5F, 3.0F, 25.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.5157F, -7.5031F, -1.9635F, 0.0F, 0.0F));

        // SoullessZombie hangs from body rather than creation, so body's 0.3054 tilt is added
        // beneath its own -0.3491.
        PartDefinition SoullessZombie = body.m_171599_("SoullessZombie", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, -16.0F, 1.0F, -0.3491F, 0.0F, 0.0F));

        PartDefinition right_arm4 = SoullessZombie.m_171599_("right_arm4", CubeListBuilder.m_171558_(), PartPose.m_171423_(-4.0F, 4.0F, 0.0F, 0.1634F, -0.5457F, -0.3076F));

        PartDefinition bone_connector1_r1 = right_arm4.m_171599_("bone_connector1_r1", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(-15.0F, -2.0F, -1.0F, 19.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -4.0F, 0.0F, 0.0F, 0.0F, -0.6545F));

        PartDefinition right_arm_r1 = right_arm4.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(48, 64).m_171488_(-2.1309F, -3.0029F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.7794F, 1.2788F, 0.0F, 0.0F, 0.0F, 0.1309F));

        PartDefinition head2 = SoullessZombie.m_171599_("head2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

        PartDefinition bone_neck_r1 = head2.m_171599_("bone_neck_r1", CubeListBuilder.m_171558_().m_171514_(65, 64).m_171488_(-1.0F, -17.6868F, 0.0746F, 2.0F, 18.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.3054F, 0.0F, 0.0F));

        PartDefinition head_r1 = head2.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171488_(-3.9327F, -5.3423F, -7.2199F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1833F, -10.6942F, 2.4119F, 0.1241F, -0.0244F, -0.079F));

        PartDefinition mouth2 = SoullessZombie.m_171599_("mouth2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 2.0F, -1.0F, 0.3054F, 0.0F, 0.0F));

        // The two cubes stack: the first starts at Y -2.288 with height 1, so it ends at -1.288,
        // which is exactly where the second, 2 high, begins.
        PartDefinition theets_r1 = mouth2.m_171599_("theets_r1", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.6916F, -2.288F, -6.5078F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(33, 11).m_171488_(-3.6916F, -1.288F, -6.5078F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -8.0F, 3.0F, 0.3422F, -0.0244F, -0.079F));

        // All m_171514_ pairs in this method stay below 128 (the largest is 77), inside the 128 by
        // 128 size given here.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * The cast on the last step throws ClassCastException if this model is ever given an entity
     * that is not a CreationEntity.
     */
    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // This pass over every part under creation must come first: applyHeadRotation adds to
        // head's first rotation with +=, so without it the pitch would keep piling up from one
        // frame to the next.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        this.applyHeadRotation(netHeadYaw, headPitch, ageInTicks);


        // The walk animation is driven by limbSwing and limbSwingAmount rather than by ageInTicks,
        // so it follows how the limbs are moving.
        this.m_267799_(SoullessAnimations2.CREATIONWALK, limbSwing, limbSwingAmount,
                2.0F, 2.5f);


        // The idle animation reads its state from the entity itself and advances with ageInTicks.
        this.m_233385_(((CreationEntity) entity).idleAnimationState, SoullessAnimations2.CREATIONIDLE, ageInTicks, 1f);

    }


    /**
     * Yaw is limited to -30..30 and pitch to -25..45 before being multiplied by π/180. For
     * example, a yaw of 50 becomes 30, then 30 × π/180 ≈ 0.5236. A pitch of -40 becomes -25, or ≈
     * -0.4363, which is added to head's rest value of 0.0118 to give ≈ -0.4245.
     */
    private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
        pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F);
        pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);

        // The yaw replaces the head's rest Y rotation, while the pitch is added to the rest tilt
        // from createBodyLayer.
        this.head.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
        this.head.f_104203_ += pHeadPitch * ((float)Math.PI / 180F);
    }


    /**
     * Only the root is rendered; every other part is drawn through it as a descendant, with the
     * light, overlay and colour values passed down unchanged.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        creation.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Returns the same root that m_6973_ walks, so any part outside creation's subtree would be
     * neither reset nor drawn.
     */
    @Override
    public ModelPart m_142109_() {
        return creation;
    }
}
