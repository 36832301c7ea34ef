/*
 * Declares the model layer keys for the mod's creatures. Each constant pairs a ResourceLocation in
 * the "invasion" namespace with the layer name "main". A layer is matched on that whole pair, so
 * the same constant has to be used where its LayerDefinition is supplied and where the model is
 * baked. Changing a path string on only one side leaves the lookup with no match.
 */
package net.norbero.invasion.Entities.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    /**
     * ResourceLocation rejects paths that contain uppercase letters or spaces, so new entries
     * should keep the lowercase, underscore-separated form used here. Each path also has to be
     * distinct, because two constants with the same path and layer name are equal and would name
     * the same layer.
     */
    public static final ModelLayerLocation MONSTROSITY_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "monstrosity_layer"), "main");
    public static final ModelLayerLocation S_PIG_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "soulless_pig_layer"), "main");
    /**
     * Although this field has no _LAYER suffix, it works exactly like the other constants.
     */
    public static final ModelLayerLocation SOULERMITE = new ModelLayerLocation(new ResourceLocation("invasion", "soulermite_layer"), "main");
    public static final ModelLayerLocation S_COW_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "soulless_cow_layer"), "main");
    public static final ModelLayerLocation S_END_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "soulless_enderman_layer"), "main");
    public static final ModelLayerLocation S_TRAP_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "soulless_trap_layer"), "main");
    /**
     * The field name and the path do not have to agree, as here and in CATACLYSM_LAYER. Only the
     * path and the layer name take part in matching.
     */
    public static final ModelLayerLocation QUADRUPED_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "quadruped_nightmare_layer"), "main");
    public static final ModelLayerLocation S_NEST_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "soul_nest_layer"), "main");
    public static final ModelLayerLocation S_SKULL_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "soulskull_layer"), "main");
    public static final ModelLayerLocation ABOMINATION_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "abomination_layer"), "main");
    public static final ModelLayerLocation S_CATCHER_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "soul_catcher_layer"), "main");
    public static final ModelLayerLocation THREAT_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "evolved_threat_layer"), "main");
    public static final ModelLayerLocation SINNER_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "sinner_layer"), "main");
    public static final ModelLayerLocation R_PILLAR_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "rotted_pillar_layer"), "main");
    public static final ModelLayerLocation S_PLAYER_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "soulless_player_layer"), "main");
    public static final ModelLayerLocation PILLAR_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "pillar_layer"), "main");
    public static final ModelLayerLocation CREATION_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "creation_layer"), "main");
    public static final ModelLayerLocation SEEKER_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "seeker_layer"), "main");
    public static final ModelLayerLocation S_EVOKER_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "soulless_evoker_layer"), "main");
    public static final ModelLayerLocation CATACLYSM_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "broken_cataclysm_layer"), "main");
    public static final ModelLayerLocation S_POD_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "soulpod_layer"), "main");
    public static final ModelLayerLocation ABNORMITY_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "abnormity_layer"), "main");
}
