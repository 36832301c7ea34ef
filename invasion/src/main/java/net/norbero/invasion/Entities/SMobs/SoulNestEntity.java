/*
 * A slow support mob for the infected side: each m_8119_ counts healCold down, and at zero
 * healMobs scans a cube around the nest, heals infected mobs and pulls them in. The same scan
 * spawns a SOUL_CATCHER wherever an infected mob reports m_21224_. Heavy hits spawn a SOULERMITE
 * through the same CreateMobs helper. Targeting favours entities that carry HARM_OF_THE_SOUL, then
 * anything not tagged infected, and the texture string is synced and saved under "Texture".
 */
package net.norbero.invasion.Entities.SMobs;

import java.util.List;

import net.norbero.invasion.Entities.CGoals.InfectAMelee;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class SoulNestEntity extends SoullessOneClass
{
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulNestEntity.class, EntityDataSerializers.f_135030_);

    public SoulNestEntity(EntityType<SoulNestEntity> type, Level world)
    {
        super(type, world);
        f_21364_ = 3;
    }


    /**
     * Starts at 0, so the first m_8119_ heals at once; after that, 500 calls count down and the
     * next call heals, giving one heal every 501 calls.
     */
    private int healCold = 0;

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        if (healCold > 0)
        {
            healCold--;
        } else
        {
            healMobs();
            healCold = 500;
        }
    }
    private void healMobs()
    {
        // Determine a radius for the healing effect
        double infectionRadius = 40;
        // Find all entities within this radius
        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class, new AABB(this.m_20185_() - infectionRadius, this.m_20186_() - infectionRadius, this.m_20189_() - infectionRadius, this.m_20185_() + infectionRadius, this.m_20186_() + infectionRadius, this.m_20189_() + infectionRadius));
        for (LivingEntity nearbyMobOnceExists : nearbyMobs)
        {
            // Only entities that TagsHandler reports as infected mobs are touched; everything else
            // in the box is ignored.
            if(TagsHandler.Entities.isInfectedMob(nearbyMobOnceExists))
            {
                nearbyMobOnceExists.m_6858_(true);
                nearbyMobOnceExists.m_5634_(6);
                // A mob for which m_20069_ is true is moved to one unit above the nest's position.
                if(nearbyMobOnceExists.m_20069_())
                {
                    nearbyMobOnceExists.m_6021_(this.m_20185_(), this.m_20186_() + 1, this.m_20189_());
                }
                // Checked after healing, so a mob still reporting m_21224_ spawns one SOUL_CATCHER
                // at its block on each cycle while it stays that way.
                if(nearbyMobOnceExists.m_21224_())
                {
                    CreateMobs(nearbyMobOnceExists.m_20183_(), SoullessOnes.SOUL_CATCHER.get());
                }
            }
        }
    }

    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "soulsoil");
    }

    public void setTexture(String texture)
    {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture()
    {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @Override
    protected void m_8099_()
    {
        // Target priority 1 goes to any living entity with HARM_OF_THE_SOUL. super.m_8099_ is not
        // called, so only the goals added in this method are registered here.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        // This is added to the goal selector f_21345_, not the target selector, alongside the
        // movement goals.
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, Player.class, 10.0F, 3, 1.5));
        // Fallback target: anything TagsHandler does not count as infected, checked with
        // isInfectedEntity rather than the isInfectedMob that healMobs uses.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, virtuousFollowers -> !TagsHandler.Entities.isInfectedEntity(virtuousFollowers)));

        this.f_21345_.m_25352_(1, new InfectAMelee(this, 1.4, true)
        {
        });

        // At priority 8, strolling yields to the goals above.
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn)
    {
        super.m_7472_(source, looting, recentlyHitIn);
        // Fixed drops on every call: one f_42262_, three f_42500_ and three f_42049_.
        this.m_19983_(new ItemStack(Items.f_42262_, 1));
        this.m_19983_(new ItemStack(Items.f_42500_, 3));
        this.m_19983_(new ItemStack(Items.f_42049_, 3));
    }


    @Override
    public boolean m_6469_(DamageSource source, float amount)
    {
        // The check runs before super, so a hit of 8 or more spawns a SOULERMITE even if super
        // then rejects it; smaller hits never spawn one.
        if(amount >= 8.0f)
        {
            CreateMobs(this.m_20183_(), SoullessOnes.SOULERMITE.get());
        }
        return super.m_6469_(source, amount);
    }

    private void CreateMobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType)
    {
        // m_20615_ may return null, in which case nothing spawns. Block coordinates are integers,
        // so the new mob is placed at the block's corner rather than its centre.
        Mob entity = newEntityType.m_20615_(this.m_9236_());
        if (entity != null)
        {
            // Place the new entity one block above the given position
            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_() + 1, blockPos.m_123343_());
            entity.m_21153_(entity.m_21233_());  // Set health to max
            this.m_9236_().m_7967_(entity);
        }
    }


    @Override
    public void m_7380_(@NotNull CompoundTag compound)
    {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound)
    {
        super.m_7378_(compound);
        // Without the key, the "soulsoil" default from m_8097_ stays.
        if (compound.m_128441_("Texture"))
        {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.16D) // Movement Speed
                .m_22268_(Attributes.f_22276_, 20) // Max Health
                .m_22268_(Attributes.f_22284_, 5.0D) // Armor
                .m_22268_(Attributes.f_22281_, 1.0D) // Damage
                .m_22268_(Attributes.f_22277_, 60.0D) // Follow Range
                .m_22268_(Attributes.f_22278_, .2D)
                .m_22268_(Attributes.f_22282_, .2D);
    }
}
