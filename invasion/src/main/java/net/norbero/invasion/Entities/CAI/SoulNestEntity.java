/*
 * Defines a mob that, every 501 ticks, heals each living entity that TagsHandler marks as an
 * infected mob within 40 blocks on every axis. It pulls those for which m_20069_() is true onto
 * itself and spawns a SOUL_CATCHER where any entity with m_21224_() true stands. Hits of 7 or more
 * spawn a SOULERMITE at its own block. Both spawns go through CreateMobs, which places a mob at
 * full health one block above a given position. The texture name starts as "soulsoil" and is
 * synced and saved under "Texture".
 */
package net.norbero.invasion.Entities.CAI;

import java.util.List;

import net.norbero.invasion.Entities.CGoals.InfectAMelee;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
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

public class SoulNestEntity extends SoullessOneClass {
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoulNestEntity.class, EntityDataSerializers.f_135030_);

    public SoulNestEntity(EntityType<SoulNestEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 3;
    }

    /**
     * Tick countdown between heals. It is not written to the save tag, so a reloaded nest starts
     * at 0 and heals on its first tick.
     */
    private int healCold = 0;
    @Override
    public void m_8119_() {
        super.m_8119_();

        // Trace: at 0 it heals and resets to 500. The next 500 ticks count down to 0, and the tick
        // after that heals again, so heals are 501 ticks apart. There is no side check here.
        if(healCold > 0){
            healCold--;
        } else{
            healMobs();
            healCold = 500;
        }
    }



    private void healMobs() {
        //Heal nearby infected mobs within a 40-block radius
        double infectionRadius = 40.0;
        // The box extends 40 in each direction on all three axes, so it is an 80-block cube, not a
        // sphere. An entity at the (+40, +40, +40) corner is about 69 blocks away in a straight
        // line yet still counts.
        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class, new AABB(
                this.m_20185_() - infectionRadius, this.m_20186_() - infectionRadius, this.m_20189_() - infectionRadius,
                this.m_20185_() + infectionRadius, this.m_20186_() + infectionRadius, this.m_20189_() + infectionRadius));

        for (LivingEntity entity : nearbyMobs) {
            // The nest itself also lies inside the box and gets the same treatment if TagsHandler
            // marks it.
            if(TagsHandler.Entities.isInfectedMob(entity)){
                entity.m_6858_(true);
                entity.m_5634_(6);
                if(entity.m_20069_()){
                    // Moves the entity to the nest's exact coordinates, one block higher.
                    entity.m_6021_(this.m_20185_(), this.m_20186_() + 1 , this.m_20189_());
                }
                // Spawns a SOUL_CATCHER at that entity's block. An entity that still matches on a
                // later pass, 501 ticks on, gives another.
                if(entity.m_21224_()){
                    CreateMobs(entity.m_20183_(), SoullessOnes.SOUL_CATCHER.get());
                }
            }
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "soulsoil");
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }
    @Override
    protected void m_8099_() {
        // No super call. Targets are entities with HARM_OF_THE_SOUL first, then any non-infected
        // entity. Of the movement goals, InfectAMelee at priority 1 comes ahead of the avoid goal,
        // and the stroll at 8 is the fallback.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        // An avoid goal set in the goal selector; it runs alongside the movement goals at priority 2.
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, Player.class, 10.0F, 3.0, 1.5));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        this.f_21345_.m_25352_(1, new InfectAMelee(this, 1.4, true){});
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
    }
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Fixed drops that ignore looting, added after the inherited ones.
        this.m_19983_(new ItemStack(Items.f_42262_, 1));
        this.m_19983_(new ItemStack(Items.f_42500_, 3));
        this.m_19983_(new ItemStack(Items.f_42049_, 3));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The threshold is inclusive: a 7.0 hit spawns and a 6.9 hit does not. The spawn happens
        // before the superclass handles the damage, so it occurs even if that call returns false.
        if(amount >= 7){
            CreateMobs(m_20183_(), SoullessOnes.SOULERMITE.get());
        }
        return super.m_6469_(source, amount);
    }
    private void CreateMobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType) {
            // If m_20615_ yields null, nothing is spawned.
            Mob entity = newEntityType.m_20615_(this.m_9236_());
            if(entity != null){
                // Whole block coordinates are used, so the mob is placed at the block's corner one
                // block up, not at its centre.
                entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_() +1, blockPos.m_123343_() );
                // Health is set to the m_21233_ value before the mob is added to the level.
                entity.m_21153_(entity.m_21233_());
                this.m_9236_().m_7967_(entity);
            }
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Checked first so a tag without the key keeps "soulsoil".
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.16D)
                .m_22268_(Attributes.f_22276_, 25)
                .m_22268_(Attributes.f_22284_, 6)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22277_,60)
                .m_22268_(Attributes.f_22278_,0.2)
                .m_22268_(Attributes.f_22282_,0.6);
    }

}
