package net.norbero.invasion.blocks.ModdedBlockEntities.client.cores;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Base of the block entity models: a part tree drawn like an entity model, posed from the block
 * entity and its age instead of a walk cycle.
 */
public abstract class BlockEntityModel<T extends BlockEntity> extends Model {

    public BlockEntityModel() {
        // Each model's render type comes from this factory, applied to the texture the renderer
        // passes in through m_103119_.
        super(RenderType::m_110458_);
    }

    /**
     * Poses the parts before a render. ageInTicks is the level time plus the partial tick.
     */
    public abstract void setupAnim(T entity, float ageInTicks);
}
