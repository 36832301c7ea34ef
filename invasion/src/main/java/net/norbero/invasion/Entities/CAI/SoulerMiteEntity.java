/*
 * A small mob built on SoullessOneClass that keeps a synced texture string, stores it in NBT under
 * "Texture", adds a leap goal and an InfectAMelee goal, and drops up to two SOULLESS_ESSENCE when
 * it dies. A kill scored through m_5993_ sets the killer flag. On the next m_8119_ while
 * PhasesHandler.getphase2() is true, it collects the SoulerMiteEntity instances in a box around
 * itself. If there are at least two, each one is sent on a path to a random spot near this mite,
 * and then the flag is cleared so that one kill causes one rally.
 */
package net.norbero.invasion.Entities.CAI;

import java.util.ArrayList;
import java.util.List;

import net.norbero.invasion.Entities.CGoals.InfectAMelee;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class SoulerMiteEntity extends SoullessOneClass {

    /**
     * Synced key for the texture name. m_8097_ gives it the default "soulmite", so getTexture has
     * a value before setTexture is ever called.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulerMiteEntity.class, EntityDataSerializers.f_135030_);

    public SoulerMiteEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 2;
    }

    /**
     * Holds the group from the most recent rally. NearbySoulermites replaces it with a new list
     * each time, and only that method reads it.
     */
    private List<SoulerMiteEntity> Soulermites = new ArrayList<>();
    @Override
    public void m_5993_(Entity pKilled, int pScoreValue, DamageSource pSource) {
        super.m_5993_(pKilled, pScoreValue, pSource);
        // Runs after super so the kill is recorded only once the normal handling has finished. The
        // flag is used up in m_8119_.
        killer = true;
    }

    /**
     * If phase 2 is not active, the flag stays true. A kill made earlier will then start a rally
     * on the first tick after phase 2 begins.
     */
    private boolean killer = false;

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The flag is only reset inside this branch.
        if (PhasesHandler.getphase2() && killer) {
            NearbySoulermites();
            killer = false;
        }
    }

    // Getting a list of the Swarm Mites for that functionality.
    private List<SoulerMiteEntity> getNearbySoulermites() {
        double searchRadius = 10.0;
        // The box reaches 10 blocks out on every axis from the mite's position. For example, a
        // mite at (100, 64, 100) searches from (90, 54, 90) to (110, 74, 110).
        AABB searchArea = new AABB(m_20185_() - searchRadius, m_20186_() - searchRadius, m_20189_() - searchRadius, m_20185_() + searchRadius, m_20186_() + searchRadius, m_20189_() + searchRadius);
        return m_9236_().m_45976_(SoulerMiteEntity.class, searchArea);
    }

    private void NearbySoulermites() {
        List<SoulerMiteEntity> soulermites = getNearbySoulermites();
        // The search box contains this mite as well, so the list can include it. The threshold of
        // two keeps a lone mite from rallying only itself.
        if (soulermites.size() >= 2) {
            this.Soulermites = soulermites;
            for (SoulerMiteEntity mob : Soulermites) {
                // Every destination is set around this mite's block, not the other mite's own
                // position, so the group gathers near the mite that made the kill. The random
                // value times 4 is cut toward zero: 0.8 gives 3 and -0.3 gives 0. The y value
                // stays at this mite's block height.
                int x = this.m_20183_().m_123341_() + (int) (RandomSource.m_216327_().m_188583_() * 4);
                int y = this.m_20183_().m_123342_();
                int z = this.m_20183_().m_123343_() + (int) (RandomSource.m_216327_().m_188583_() * 4);
                BlockPos pos = new BlockPos(x, y, z);
                //creates and obtains a path for the Soulermite to follow
                Path path = mob.m_21573_().m_7864_(pos, 90);
                mob.m_21573_().m_26536_(path, 2.0);
            }
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "soulmite");
    }
    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Both goals use priority 1. They are added after the superclass goals, which use
        // priorities 2 to 6.
        this.f_21345_.m_25352_(1, new LeapAtTargetGoal(this, (float) 0.6));
        this.f_21345_.m_25352_(1, new InfectAMelee(this, 1.4, true) {});
    }

    //Dropping a random amount of Soul between 0 and 2 on death
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Math.random() * 3.0 falls in [0, 3), and the int cast makes 0, 1 or 2 equally likely;
        // for example 2.7 becomes 2. The looting argument has no effect on the count.
        int random1 = (int) (Math.random() * 3.0);
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), random1));
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Save the texture
        compound.m_128359_("Texture", getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Load the texture
        if (compound.m_128441_("Texture")) {
            setTexture(compound.m_128461_("Texture"));
        }
    }

    /**
     * The f_22276_ base of 8.0 is below the 60.0 threshold in SoullessOneClass.m_6518_. At spawn
     * setup, f_22276_, f_22278_, f_22284_ and f_22281_ are therefore multiplied by
     * PhasesHandler.evolutionStats.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.22)
                .m_22268_(Attributes.f_22276_, 8.0)
                .m_22268_(Attributes.f_22284_, 4.0)
                .m_22268_(Attributes.f_22281_, 4.0)
                .m_22268_(Attributes.f_22277_, 40.0)
                .m_22268_(Attributes.f_22278_, 0.1)
                .m_22268_(Attributes.f_22282_, 0.6);
    }
}
