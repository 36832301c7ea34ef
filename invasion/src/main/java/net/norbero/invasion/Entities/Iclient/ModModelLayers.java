/*
 * Holds the model layer keys for the mod's creature models. Each key is a ModelLayerLocation built
 * from a ResourceLocation in the "invasion" namespace plus the layer name "main". Nothing is
 * computed at run time: the constants are created once when the class initialises. They are read
 * by code that pairs a key with a body layer definition and later asks for the baked model under
 * that same key. A key only works if the same constant is used on both sides, so code should refer
 * to these fields rather than rebuild the locations.
 */
package net.norbero.invasion.Entities.Iclient;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {

    /**
     * Every key shares the layer name "main", so keys tell models apart only by their path. Two
     * constants with the same path would point at the same layer.
     */
    public static final ModelLayerLocation MONSTROSITY_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "monstrosity_layer"), "main");
    public static final ModelLayerLocation S_PIG_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "soulless_pig_layer"), "main");
    /**
     * SOULERMITE, like COMMINATION further down, lacks the _LAYER suffix the other fields use, so
     * callers must use these names exactly as they stand.
     */
    public static final ModelLayerLocation SOULERMITE = new ModelLayerLocation(
            new ResourceLocation("invasion", "soulermite_layer"), "main");
    public static final ModelLayerLocation S_COW_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "soulless_cow_layer"), "main");
    public static final ModelLayerLocation S_END_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "soulless_enderman_layer"), "main");
    public static final ModelLayerLocation S_TRAP_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "soulless_trap_layer"), "main");
    public static final ModelLayerLocation QUADRUPED_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "quadruped_nightmare_layer"), "main");
    public static final ModelLayerLocation S_NEST_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "soul_nest_layer"), "main");
    public static final ModelLayerLocation S_SKULL_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "soulskull_layer"), "main");
    public static final ModelLayerLocation ABOMINATION_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "abomination_layer"), "main");
    public static final ModelLayerLocation S_CATCHER_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "soul_catcher_layer"), "main");
    /**
     * THREAT_LAYER uses the path evolved_threat_layer, while NTHREAT_LAYER at the end uses
     * threat_layer. The two are distinct keys despite their similar field names.
     */
    public static final ModelLayerLocation THREAT_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "evolved_threat_layer"), "main");
    public static final ModelLayerLocation SINNER_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "sinner_layer"), "main");
    public static final ModelLayerLocation R_PILLAR_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "rotted_pillar_layer"), "main");
    public static final ModelLayerLocation S_PLAYER_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "soulless_player_layer"), "main");
    public static final ModelLayerLocation PILLAR_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "pillar_layer"), "main");
    public static final ModelLayerLocation CREATION_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "creation_layer"), "main");
    public static final ModelLayerLocation SEEKER_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "seeker_layer"), "main");
    public static final ModelLayerLocation S_EVOKER_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "soulless_evoker_layer"), "main");
    public static final ModelLayerLocation CATACLYSM_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "broken_cataclysm_layer"), "main");
    public static final ModelLayerLocation S_POD_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "soulpod_layer"), "main");
    public static final ModelLayerLocation ABNORMITY_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "abnormity_layer"), "main");
    public static final ModelLayerLocation COMMINATION = new ModelLayerLocation(
            new ResourceLocation("invasion", "commination_layer"), "main");
    public static final ModelLayerLocation NTHREAT_LAYER = new ModelLayerLocation(
            new ResourceLocation("invasion", "threat_layer"), "main");
}
