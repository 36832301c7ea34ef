/*
 * Draws ComminationEntity with a ComminationModel baked from the COMMINATION layer, choosing each
 * entity's texture from its getTexture() value.
 */
package net.norbero.invasion.Entities.client.Renderers;

import net.norbero.invasion.Entities.CAI.ComminationEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.client.Models.ComminationModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ComminationRenderer extends MobRenderer<ComminationEntity, ComminationModel<ComminationEntity>> {
  public ComminationRenderer(EntityRendererProvider.Context pContext) {
    // The .6f is the shadow radius that MobRenderer takes as its third argument.
    super(pContext, new ComminationModel<>(pContext.m_174023_(ModModelLayers.COMMINATION)), .6f);
  }

  /**
   * Builds the path per call, so an entity whose getTexture() returns "x" resolves to
   * invasion:textures/entities/x.png.
   */
  @Override
  public ResourceLocation m_5478_(ComminationEntity monstrosityEntity) {
    return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() + ".png");
  }

}
