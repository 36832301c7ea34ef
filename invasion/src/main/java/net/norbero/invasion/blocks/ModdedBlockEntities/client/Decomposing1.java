/*
 * Builds and draws a fixed skeletal model for DecomposedEntity block entities. createBodyLayer
 * describes a tree of named parts with boxes and poses, and the constructor builds that tree and
 * picks parts out of it by name, walking the same parent chain. Rendering draws only the top part,
 * Body3, which carries the whole tree with it, and setupAnim leaves every part at its built pose.
 */
package net.norbero.invasion.blocks.ModdedBlockEntities.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.blocks.ModdedBlockEntities.client.cores.BlockEntityModel;
import net.norbero.invasion.blocks.ModdedBlockEntities.entities.DecomposedEntity;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class Decomposing1<T extends DecomposedEntity> extends BlockEntityModel<T>
{
    /**
     * Identifies this model's layer by the "invasion" namespace, the path "decomposing1" and the
     * layer name "main".
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("invasion", "decomposing1"), "main");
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
    private final ModelPart left_arm;
    private final ModelPart right_arm;
    private final ModelPart Crumbling_bones;
    private final ModelPart right_leg;
    private final ModelPart left_leg;
    private final ModelPart Rib2;
    private final ModelPart Rib;

    /**
     * Calls createBodyLayer itself rather than taking a built part as an argument, so each
     * instance builds its own tree.
     */
    public Decomposing1() {
        ModelPart root = createBodyLayer().m_171564_();

        // Each lookup must use the name and parent given in createBodyLayer. For example, Jaw2 is
        // a child of Neck, not of Head2, so it is looked up on Neck. Parts named with _r1 to _r4
        // are never looked up, but they stay in the tree and are drawn with their parents.
        this.Body3 = root.m_171324_("Body3");
        this.Body2 = this.Body3.m_171324_("Body2");
        this.body = this.Body2.m_171324_("body");
        this.Neck3 = this.body.m_171324_("Neck3");
        this.Neck2 = this.Neck3.m_171324_("Neck2");
        this.Neck = this.Neck2.m_171324_("Neck");
        this.Head2 = this.Neck.m_171324_("Head2");
        this.head = this.Head2.m_171324_("head");
        this.Jaw2 = this.Neck.m_171324_("Jaw2");
        this.Jaw = this.Jaw2.m_171324_("Jaw");
        this.left_arm = this.body.m_171324_("left_arm");
        this.right_arm = this.body.m_171324_("right_arm");
        this.Crumbling_bones = this.right_arm.m_171324_("Crumbling_bones");
        this.right_leg = this.body.m_171324_("right_leg");
        this.left_leg = this.body.m_171324_("left_leg");
        this.Rib2 = this.body.m_171324_("Rib2");
        this.Rib = this.body.m_171324_("Rib");

    }

    /**
     * Body3, Body2, Neck3, Neck2, Neck, Head2, Jaw2, Crumbling_bones and Rib get a box builder
     * with nothing added. They serve only as pivots whose pose is passed on to their children.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Body3 is the only part attached to the mesh root, so its pose values (0, 22, 1 and
        // -1.5708) apply to the whole skeleton.
        PartDefinition Body3 = partdefinition.m_171599_("Body3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 22.0F, 1.0F, -1.5708F, 0.0F, 0.0F));

        PartDefinition Body2 = Body3.m_171599_("Body2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The torso gets two boxes from two separate offset pairs, (32, 0) and (26, 33). The
        // second box has 0 as its first size value.
        PartDefinition body = Body2.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -5.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(26, 33).m_171488_(0.0F, -5.0F, 2.0F, 0.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Neck3 sits at y = -5, the same y where the torso box begins. Neck2 and Neck add no
        // further offset, so the whole neck chain starts there.
        PartDefinition Neck3 = body.m_171599_("Neck3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -5.0F, 0.0F));

        PartDefinition Neck2 = Neck3.m_171599_("Neck2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition Neck = Neck2.m_171599_("Neck", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        Neck.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(48, 26).m_171488_(-1.0F, -2.5F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.5F, -1.0F, 0.1309F, 0.0F, 0.0F));

        // Head2 is a further -5 on y from Neck. head_r1 is offset -2.5 and spans -2.5 to 2.5, so
        // it covers y = -5 to 0, and the head starts where that box ends.
        PartDefinition Head2 = Neck.m_171599_("Head2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -5.0F, 0.0F));

        Head2.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -6.0F, -6.0F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.3491F, 0.0F));

        PartDefinition Jaw2 = Neck.m_171599_("Jaw2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.3952F, -0.1248F, -0.0396F));

        PartDefinition Jaw = Jaw2.m_171599_("Jaw", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171488_(-4.0F, -1.0F, -6.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        Jaw.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-4.0F, -0.5F, -4.0F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.5F, -2.0F, 0.0049F, -0.0004F, -0.0201F));

        // left_arm is not kept in a local because nothing is added under it. right_arm, right_leg
        // and left_leg each receive child boxes.
        body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 16).m_171488_(0.4F, -1.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -3.0F, 0.0F, 0.0F, 0.0F, -0.3054F));

        PartDefinition right_arm = body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171488_(-4.0F, -2.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

        right_arm.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(24, 48).m_171488_(-1.1F, -3.0438F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -2.4562F, -0.2001F, 0.1188F, -0.0552F, 0.4331F));

        PartDefinition Crumbling_bones = right_arm.m_171599_("Crumbling_bones", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 3.0F, 0.0F));

        Crumbling_bones.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-1.8F, -5.2F, 0.0F, 4.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 1.0F, 0.2858F, 0.2436F, -0.0858F));

        PartDefinition right_leg = body.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(32, 32).m_171488_(-2.1F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.9F, 7.0F, 0.0F, 0.0F, 0.0F, 0.2182F));

        right_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(24, 48).m_171488_(1.0F, -7.0F, -1.2F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9F, 5.0F, 0.0F, -0.215F, 0.0376F, -2.9711F));

        // left_leg's own box starts at y = 10. Its children sit at y = 4.5438, 12 and 14, so the
        // leg is assembled from separate pieces along its length.
        PartDefinition left_leg = body.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171488_(-1.9F, 10.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9F, 4.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

        left_leg.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(24, 48).m_171488_(-1.1F, -2.0438F, -1.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1F, 4.5438F, -1.2001F, -0.2182F, 0.0F, 0.0F));

        left_leg.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(24, 53).m_171488_(1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.9F, 14.0F, 0.0F, 0.0436F, 0.0F, 0.0F));

        left_leg.m_171599_("left_leg_r4", CubeListBuilder.m_171558_().m_171514_(24, 48).m_171488_(1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.9F, 12.0F, 0.0F, 0.2182F, 0.0F, 0.0F));

        // Rib2 and body_r1 both use the offset pair (16, 33). Likewise left_leg_r1, right_leg_r1,
        // left_leg_r2 and left_leg_r4 all share (24, 48).
        body.m_171599_("Rib2", CubeListBuilder.m_171558_().m_171514_(16, 33).m_171488_(0.0F, -7.0F, -3.0F, 2.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 1.0F, -2.0F, 0.0F, 0.3491F, 0.0F));

        // Rib's offset (4, 1, -2) mirrors Rib2's (-4, 1, -2) on x. Its box comes from the child
        // body_r1, which carries its own extra rotation.
        PartDefinition Rib = body.m_171599_("Rib", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, 1.0F, -2.0F, 0.0F, -0.6981F, 0.0F));

        Rib.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(16, 33).m_171488_(0.0F, -6.0F, -4.0F, 2.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.0F, 0.0F, 0.0F, -3.1416F));

        // Both 64 values bound the offset pairs used above, whose largest first and second values
        // are 48 (from 48, 26) and 53 (from 24, 53).
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Ignores both the entity and ageInTicks, so every part keeps the pose set in createBodyLayer.
     */
    @Override
    public void setupAnim(T entity, float ageInTicks) {

    }

    /**
     * Passes the buffer, light, overlay and color only to Body3. Because every other part descends
     * from it, the whole skeleton is drawn, including the _r parts that have no field.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        Body3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
