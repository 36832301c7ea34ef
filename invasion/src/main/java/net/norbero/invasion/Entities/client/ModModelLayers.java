/*
 * Holds the fixed keys under which the mod's entity models are baked and later looked up, one
 * ModelLayerLocation per model. Every key is in the "invasion" namespace, has its own path, and
 * uses the layer name "main". The constants carry no geometry; a layer definition such as
 * ComminationModel.createBodyLayer has to be registered under a key before a renderer can bake a
 * model from that key.
 */
package net.norbero.invasion.Entities.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    /**
     * Two keys match only when the namespace, the path and the layer name are all equal, so the
     * constants here differ only by path and all keep "main" as the layer name.
     */
    public static final ModelLayerLocation MONSTROSITY_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "monstrosity_layer"), "main");
    public static final ModelLayerLocation S_PIG_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "soulless_pig_layer"), "main");
    /**
     * Lacks the _LAYER suffix that most of its siblings carry, as does COMMINATION, but it is
     * built the same way; code must refer to it by this exact name.
     */
    public static final ModelLayerLocation SOULERMITE = new ModelLayerLocation(new ResourceLocation("invasion", "soulermite_layer"), "main");
    public static final ModelLayerLocation S_COW_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "soulless_cow_layer"), "main");
    public static final ModelLayerLocation S_END_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "soulless_enderman_layer"), "main");
    public static final ModelLayerLocation S_TRAP_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "soulless_trap_layer"), "main");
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
    public static final ModelLayerLocation COMMINATION = new ModelLayerLocation(new ResourceLocation("invasion", "commination_layer"), "main");
    /**
     * Uses the path threat_layer, while THREAT_LAYER uses evolved_threat_layer, so these are two
     * separate keys and each needs its own layer definition.
     */
    public static final ModelLayerLocation NTHREAT_LAYER = new ModelLayerLocation(new ResourceLocation("invasion", "threat_layer"), "main");
}
