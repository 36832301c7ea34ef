/*
 * A short-lived entity that, at fixed intervals, picks random block positions in a cube around
 * itself and converts them to replacement blocks through a fixed lookup, then moves onto the
 * converted block. Each pulse walks the cube through AllTheBlocksFromCentre, gives each position a
 * one-in-three chance, and hands it to InfectThere. InfectThere asks getInfectionBlock for a
 * replacement and converts only when an air block touches the target. Range, CanInfect and CanGrow
 * are shared between these calls: a conversion shrinks Range back to OriginalRange and blocks
 * further conversions for the rest of the pulse, while a failed lookup may widen Range for the
 * next pulse. The entity removes itself once f_19797_ reaches LivingTime.
 */
package net.norbero.invasion.Entities.NormalEntities;

import java.util.List;
import java.util.function.Consumer;

import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class SpreaderEntity extends Entity {
    /**
     * Half-width of the cube searched each pulse: Range 1 covers 3 x 3 x 3 = 27 positions, and
     * Range 2 covers 5 x 5 x 5 = 125.
     */
    int Range = 1;
    int OriginalRange = 1;
    /**
     * Cleared after the first conversion in a pulse, so the remaining positions of that pulse are
     * skipped, and set again when the pulse ends.
     */
    boolean CanInfect = true;
    boolean CanGrow = true;
    int Variant = 5;
    int DelayTP = 20;
    int LivingTime = 480;

    public SpreaderEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Range and OriginalRange both come from the same argument, so after any conversion the search
     * shrinks back to this starting size.
     */
    public SpreaderEntity(Level pLevel,int Range,int variant,int delay,int LivingTime) {
        super(SoullessOnes.SPREADER_ENTITY.get(), pLevel);
        this.Range = Range;
        this.OriginalRange = Range;
        this.Variant = variant;
        this.DelayTP = delay;
        this.LivingTime = LivingTime;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // A pulse fires when f_19797_ is a multiple of DelayTP + Variant. With the defaults 20 + 5
        // that is every 25 counts (0, 25, 50 and so on), and never on PEACEFUL.
        if (this.m_9236_().m_46791_() != Difficulty.PEACEFUL && this.f_19797_ % (DelayTP+Variant)==0) {
            // Range is read once here, so a Range++ made during this pulse only widens the next
            // pulse's cube.
            AllTheBlocksFromCentre(this.m_20183_(),Range,BlockPos->{
                //Check the accessibility of the block and the spreadiness of it
                if(CanInfect && RandomSource.m_216327_().m_188503_(3)==0) {
                    InfectThere(BlockPos,this.m_9236_());

                }
            });
            // Reset after the walk so the next pulse may convert again, even if this one converted
            // at its first position.
            CanInfect = true;
            // Lets the next pulse widen the search again, so Range grows at most once per pulse.
            CanGrow = true;
        }

        // With the default LivingTime of 480 and a pulse every 25, the last pulse before removal
        // falls at 475, because the pulse check runs before this one.
        if (this.f_19797_ >= LivingTime) {
            this.m_146870_();
        }
    }

    /**
     * Passes every position from actualPos minus radius to actualPos plus radius on each axis to
     * Function, (2 * radius + 1) cubed positions in all; radius 0 yields only actualPos.
     */
    private static void AllTheBlocksFromCentre(final BlockPos actualPos, final int radius, Consumer<BlockPos> Function) {
        BlockPos.m_121886_(actualPos.m_123341_() - radius, actualPos.m_123342_() - radius, actualPos.m_123343_() - radius,
                actualPos.m_123341_() + radius, actualPos.m_123342_() + radius, actualPos.m_123343_() + radius).forEach(Function);
    }

    /**
     * The target converts only if one of its 27 surrounding positions, itself included, is air.
     * The check repeats for every air neighbour, but Range rises at most once per pulse.
     */
    public void InfectThere(BlockPos targetPos,Level level) {

        //Select and Infect there
        BlockState targetState = level.m_8055_(targetPos);

        // Looked up once from the target's current state before the neighbour walk, so every air
        // neighbour below reuses the same result, including a single random leaves outcome.
        BlockState infectionBlock = getInfectionBlock(targetState);
        AllTheBlocksFromCentre(targetPos,1,BlockPos->{
            //Only spread where an adjacent block is air
            if(m_9236_().m_8055_(BlockPos).m_60795_()) {

                // With several air neighbours, the target is set and the entity placed once per
                // neighbour, each time to the same block and position.
                if (infectionBlock != null) {
                    //Convert block
                    level.m_46597_(targetPos, infectionBlock);
                    //move
                    this.m_6034_(targetPos.m_123341_() + 0.50, targetPos.m_123342_(), targetPos.m_123343_() + 0.50);
                    //reset range
                    Range = OriginalRange;
                    // Stops the caller from converting any other position until the pulse ends.
                    CanInfect = false;

                } else if (CanGrow && RandomSource.m_216327_().m_188499_()) {
                    // When no conversion exists, there is a 50% chance per air neighbour to widen
                    // the search, at most once per pulse. Range drops back after a successful
                    // conversion.
                    Range++;
                    // Blocks further growth in this pulse, even for later target positions.
                    CanGrow = false;
                }

            }

        });
        // Remove nearby dropped items
        if (f_19796_.m_188501_() <= 0.5) {
            // The entity's box widened by 1.6 in each direction. Any ItemEntity inside it is
            // removed on roughly every other call, since the float draw must be at most 0.5,
            // whether or not a block was converted.
            AABB I_range = this.m_20191_().m_82400_(1.6);

            List<Entity> entities = this.m_9236_().m_45976_(Entity.class, I_range);
            for (var entity : entities) {
                if (entity instanceof ItemEntity) {
                    entity.m_146870_();
                }
            }
        }
    }

    /**
     * Branches are tried top to bottom and the first match wins, so a state in several tags gets
     * the earliest listed replacement. The argument is the target block's own state. Null means no
     * conversion, which lets InfectThere grow Range instead.
     */
    private BlockState getInfectionBlock(BlockState neighborState) {
        if (TagsHandler.Blocks.isModdedBlock(neighborState)) {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        } else if (neighborState.m_204336_(BlockTags.f_13091_)) {
            return ModBlocks.MONOTONOUS_BRICKS.get().m_49966_();
        } else if (TagsHandler.Blocks.isStone(neighborState)) {
            return ModBlocks.MONOTONOUS_STONE.get().m_49966_();
        } else if (neighborState.m_60713_(Blocks.f_50134_)) {
            return ModBlocks.MONOTONOUSRRACK.get().m_49966_();
        } else if (neighborState.m_60713_(Blocks.f_152544_)) {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        } else if (neighborState.m_60713_(Blocks.f_220855_)) {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        } else if (neighborState.m_60713_(Blocks.f_50034_)) {
            return ModBlocks.SOUL_ROOTS.get().m_49966_();
        } else if (neighborState.m_60713_(Blocks.f_49997_)) {
            return ModBlocks.SOULLESS_ORE.get().m_49966_();
        } else if (neighborState.m_60713_(Blocks.f_152505_)) {
            return Blocks.f_49998_.m_49966_();
        } else if (neighborState.m_60713_(Blocks.f_49995_)) {
            return Blocks.f_49998_.m_49966_();
        } else if (neighborState.m_204336_(BlockTags.f_215823_)) {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        } else if (neighborState.m_204336_(BlockTags.f_13106_)) {
            return ModBlocks.MONOTONOUS_LOG.get().m_49966_();
        } else if (neighborState.m_204336_(BlockTags.f_13035_) && !neighborState.m_60713_(ModBlocks.MONOTONOUS_LEAVES.get())) {
            if (RandomSource.m_216327_().m_188501_() <= 0.01f) {
                return ModBlocks.MONOTONOUS_LIGHT.get().m_49966_();
            }
            return ModBlocks.MONOTONOUS_LEAVES.get().m_49966_();
        } else if (neighborState.m_204336_(BlockTags.f_13090_)) {
            return ModBlocks.MONOTONOUS_PLANKS.get().m_49966_();
        } else if (neighborState.m_204336_(BlockTags.f_13039_)) {
            return ModBlocks.MONOTONOUS_FENCE.get().m_49966_();
        } else if (neighborState.m_204336_(BlockTags.f_13055_)) {
            return ModBlocks.MONOTONOUS_FENCE_GATE.get().m_49966_();
        } else if (neighborState.m_204336_(BlockTags.f_13040_)) {
            return ModBlocks.SOUL_ROOTS.get().m_49966_();
        } else if (neighborState.m_204336_(BlockTags.f_13041_)) {
            return ModBlocks.SOUL_ROOTS.get().m_49966_();
        } else if (neighborState.m_204336_(BlockTags.f_13037_)) {
            return ModBlocks.SOUL_ROOTS.get().m_49966_();
        } else if (neighborState.m_204336_(BlockTags.f_13030_)) {
            return ModBlocks.MONOTONOUS_STAIR.get().m_49966_();
        } else if (neighborState.m_204336_(BlockTags.f_13095_)) {
            return ModBlocks.MONOTONOUS_DOOR.get().m_49966_();
        } else if (neighborState.m_204336_(BlockTags.f_13100_)) {
            return Blocks.f_50660_.m_49966_();
        } else if (neighborState.m_204336_(BlockTags.f_144258_)) {
            return Blocks.f_50331_.m_49966_();
        } else if (neighborState.m_204336_(BlockTags.f_144259_)) {
            return ModBlocks.SOULLESS_ORE.get().m_49966_();
        } else if (neighborState.m_60713_(Blocks.f_50359_)) {
            return Blocks.f_50453_.m_49966_();
        }
        return null;
    }


    /**
     * The three overrides below are empty: their CompoundTag arguments are ignored, so Range,
     * Variant, DelayTP and LivingTime are neither written to nor read from them.
     */
    @Override
    protected void m_8097_() {

    }

    @Override
    protected void m_7378_(CompoundTag compoundTag) {

    }

    @Override
    protected void m_7380_(CompoundTag compoundTag) {

    }
}
