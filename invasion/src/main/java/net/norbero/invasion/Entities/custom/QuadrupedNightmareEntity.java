/*
 * Defines a hostile mob that has no area infection: it fights through a BleedingMelee goal and
 * otherwise targets the way PillarEntity does, preferring entities carrying HARM_OF_THE_SOUL.
 * m_6469_ always refuses arrows and two damage types, and refuses six more only while
 * PhasesHandler.getphase4() is true. createAttributes computes the base health, armour and attack
 * values from PhasesHandler.evolutionStats at the moment it is called. Using THE_PURIFIER or
 * SOUL_CATALYST on the mob costs one durability and, when the level's f_46443_ flag is false,
 * calls m_21406_ with EntityType.f_20524_. The texture name is synced and saved under "Texture".
 */
package net.norbero.invasion.Entities.custom;

import java.util.Objects;
import java.util.Random;

import net.norbero.invasion.Entities.AI.BleedingMelee;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.item.ModItems;
import net.norbero.invasion.sounds.SoulSoundHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class QuadrupedNightmareEntity extends Monster {
    public static final EntityDataAccessor<String> TEXTURE =
            SynchedEntityData.m_135353_(QuadrupedNightmareEntity.class, EntityDataSerializers.f_135030_);
    MinecraftServer server;

    public QuadrupedNightmareEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 4;
        this.m_21557_(false);
        // server is only filled when the level's f_46443_ flag is false; otherwise it stays null.
        if (!this.m_9236_().f_46443_) {
            this.server = this.m_20194_();
        }
    }

    //animation state
    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Ticks before the idle animation restarts; setupAnimationStates refills it with 80 to 119.
     */
    private int idleAnimationTimeout = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Unlike PillarEntity, this method does nothing beyond the animation update, with no
        // periodic infection.
        if(this.m_9236_().m_5776_()) {
            setupAnimationStates();
        }
    }

    private void setupAnimationStates() {
        if(this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);

        } else {
            --this.idleAnimationTimeout;
        }
    }

    @Override
    protected void m_267689_(float pPartialTick) {
        float f;
        if (this.m_20089_() == Pose.STANDING) {
            // Same blend as PillarEntity: a partial tick of 0.1 gives 0.6, values from 1/6 up are
            // capped at 1, and other poses give 0.
            f = Math.min(pPartialTick * 6F, 1F);
        } else {
            f = 0F;
        }

        this.f_267362_.m_267566_(f, 0.2f);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Default texture name, replaced by setTexture or by a saved Texture entry in m_7378_.
        this.f_19804_.m_135372_(TEXTURE, "nightmare");
    }

    //fire immunity
    @Override
    public boolean m_6126_() {
        return true;
    }

    //texture
    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    //spawn packet
    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1.0, 0.0F));
        // Target priorities match PillarEntity: HARM_OF_THE_SOUL carriers and retaliation at 1,
        // players at 2, non-infected entities at 3.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class,false, (livingEntity) -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[0])).m_26044_(new Class[]{Mob.class}));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false,(livingEntity) -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        // Anonymous BleedingMelee subclass with no overrides, run at speed 1.4, the same speed as
        // the priority-8 stroll.
        this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.4, true) {
        });
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
    }

    @NotNull
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    //extra loot
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);



        Random random1 = new Random();
        // The essence count runs from 1 to 5, and the bonus item only drops with the smallest
        // count, so a kill yields either 1 essence plus one Items.f_42678_ or 2 to 5 essence.
        int randomValue = random1.nextInt(5) + 1; // Generates a random number between 1 and 5
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), randomValue));
        if (randomValue == 1) { // 1/5 chance
                this.m_19983_(new ItemStack(Items.f_42678_, 1));
        }
    }

    //sounds
    @Override
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.15F, 1.0F);
    }

    //hurt sound
    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return (SoulSoundHandler.SOULLESS_HURT.get());
    }

    //death sound
    public SoundEvent m_5592_() {
        return (SoulSoundHandler.SOULLESS_DEATH.get());
    }

    //damage immunity
    @Override
    public boolean m_6469_(DamageSource source, float amount) {

        // This checks the direct source entity, so any arrow is refused before the phase check,
        // whatever the phase.
        if (source.m_7640_() instanceof AbstractArrow) {
            return false;
        }

        // These six types are refused only while getphase4 returns true; the two after the block
        // are refused in every phase.
        if (PhasesHandler.getphase4()) {
            if (source.m_276093_(DamageTypes.f_268631_)) return false;
            if (source.m_276093_(DamageTypes.f_268534_)) return false;
            if (source.m_276093_(DamageTypes.f_268565_)) return false;
            if (source.m_276093_(DamageTypes.f_268671_)) return false;
            if (source.m_276093_(DamageTypes.f_268722_)) return false;
            if (source.m_276093_(DamageTypes.f_268450_)) return false;
        }
        if (source.m_276093_(DamageTypes.f_268493_)) return false;
        if (source.m_276093_(DamageTypes.f_268641_)) return false;


        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Texture")) {
            setTexture(compound.m_128461_("Texture"));
        }
    }

    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        return super.m_6972_(pose).m_20388_(1F);
    }

    //stats
    public static AttributeSupplier.Builder createAttributes() {
        // evolutionStats is read when this builder is made, so the three scaled values reflect
        // only the phase current at that call. Example: evolutionStats 1.5 gives 30, 21 and 10.5
        // from the factors 20, 14 and 7.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22276_, 20 * PhasesHandler.evolutionStats)
                .m_22268_(Attributes.f_22284_, 14 * PhasesHandler.evolutionStats)
                .m_22268_(Attributes.f_22281_, 7 * PhasesHandler.evolutionStats)
                .m_22268_(Attributes.f_22277_, 60)
                .m_22268_(Attributes.f_22278_, 8)
                .m_22268_(Attributes.f_22282_,0.95)
                .m_22268_(Attributes.f_22285_,0.35);
    }

    //Purifier
    @Override
    public @NotNull InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);

        // Either item triggers the same effect; any other item falls through to the superclass
        // call at the end.
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get())
                || itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            // Decrease item durability by 1
            if (!pPlayer.m_150110_().f_35937_) {
                // Skipped when f_35937_ on the player's m_150110_ is set; the lambda passed along
                // calls m_21190_ on the player with m_7655_.
                itemstack.m_41622_(1, pPlayer, p -> p.m_21190_(p.m_7655_()));
            }

            // Only the side whose f_46443_ is false calls m_21406_, the other side only shows
            // particles, and both return SUCCESS.
            if (!this.m_9236_().f_46443_) {
                this.m_21406_(EntityType.f_20524_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 0, 0, 0);
            }

            return InteractionResult.SUCCESS;
        }

        return super.m_6071_(pPlayer, pHand);
    }

    @Override
    protected void m_6153_() {
        this.f_20919_++;
        // Removal happens once, when f_20919_ reaches 20; unlike PillarEntity, nothing is spawned
        // in its place.
        if (this.f_20919_ == 20) {
            this.m_142687_(RemovalReason.KILLED);
            this.m_21226_();
        }
    }
}
