package net.norbero.invasion.Entities.client.Renderers;

import net.norbero.invasion.Entities.CAI.ThreatEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.client.Models.ThreatModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws ThreatEntity with a ThreatModel baked from the NTHREAT_LAYER layer, choosing each entity's
 * texture from its getTexture() value.
 */
public class ThreatRenderer extends MobRenderer<ThreatEntity, ThreatModel<ThreatEntity>> {
  public ThreatRenderer(EntityRendererProvider.Context pContext) {
    super(pContext, new ThreatModel<>(pContext.m_174023_(ModModelLayers.NTHREAT_LAYER)), .6f);
  }

  /**
   * Builds the texture path per call, as invasion:textures/entities/ followed by getTexture() and
   * .png.
   */
  @Override
  public ResourceLocation m_5478_(ThreatEntity monstrosityEntity) {
    return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() + ".png");
  }

}
