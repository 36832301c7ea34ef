/*
 * Defines a hostile mob that shares its synched texture key, idle-animation timing, sounds, death
 * countdown and save/load handling with AbominationEntity, with its own numbers and goals. TEXTURE
 * starts as "creation" and is saved and restored under "Texture". The goal list adds
 * DestroySoftBlockInFront and a MeleeAttackGoal with an overridden m_6639_, alongside the same
 * three-tier target selection. m_6469_ refuses some damage by type, with six types refused only
 * while PhasesHandler.getphase4() is true.
 */
package net.norbero.invasion.Entities.custom;

import java.util.Objects;

import net.norbero.invasion.Entities.AI.DestroySoftBlockInFront;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class CreationEntity extends Monster {
    /**
     * Registered against this class, so this key is separate from AbominationEntity's TEXTURE even
     * though both hold a String.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(CreationEntity.class, EntityDataSerializers.f_135030_);

    /**
     * Stays null unless the level's f_46443_ was false when the constructor ran.
     */
    MinecraftServer server;
    public CreationEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // The value is 7 here, against 4 in AbominationEntity, for f_21364_.
        f_21364_ = 7;
        m_21557_(false);
        if (!m_9236_().f_46443_){
            server = m_20194_();
        }
    }

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Starts at 0, so the first client-side tick starts the idle animation; afterwards it counts
     * down and is reset to a value from 80 to 119.
     */
    private int idleAnimationTimeout = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (m_9236_().m_5776_()) {
            setupAnimationStates();
        }
    }

    private void setupAnimationStates() {
        // Example: m_188503_(40) returning 5 sets 85; 85 later calls bring it to 0, and the next
        // call restarts the animation at the current f_19797_.
        if (idleAnimationTimeout <= 0) {
            // The timeout is drawn from a bounded range, so the idle animation restarts at a
            // regular interval.
            idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    /**
     * Same mapping as AbominationEntity: STANDING multiplies pPartialTick by 6 and caps the result
     * at 1.0 (0.05 gives 0.3), and any other pose gives 0.
     */
    protected void m_267689_(float pPartialTick) {
        float f;
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 6.0F, 1.0F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2F);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // This default holds until setTexture or a loaded "Texture" tag replaces it.
        f_19804_.m_135372_(TEXTURE, "creation");
    }

    @Override
    public boolean m_6126_() {
        return true;
    }
    public void setTexture(String texture) {
        f_19804_.m_135381_(TEXTURE, texture);
    }
    public String getTexture() {
        return f_19804_.m_135370_(TEXTURE);
    }

    @NotNull
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    @Override
    protected void m_8099_() {
        super.m_8099_();
        // DestroySoftBlockInFront shares priority 1 in f_21345_ with the melee goal, and
        // RandomStrollGoal at 8 comes after both.
        this.f_21345_.m_25352_(1, new DestroySoftBlockInFront(this, 2.0));
        // Targets carrying HARM_OF_THE_SOUL and attackers found by HurtByTargetGoal come first,
        // players second, and non-infected living entities third.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> livingEntity.m_21023_(ModEffects.HARM_OF_THE_SOUL.get())));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, true) {
            @Override
            protected double m_6639_(@NotNull LivingEntity entity) {
                // The override returns this mob's m_20205_ squared plus the target's m_20205_,
                // which is not squared. Example: 1.2 and 0.6 give 1.44 + 0.6 = 2.04.
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }
        });
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(Mob.class));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.4));
    }
    @NotNull
    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // Fixed drops after the inherited call: four SOULLESS_ESSENCE, two f_42403_ and three
        // f_42583_, whatever the looting value.
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 4));
        this.m_19983_(new ItemStack(Items.f_42403_, 2));
        this.m_19983_(new ItemStack(Items.f_42583_, 3));
    }
    @Override
    public void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // requireNonNull turns a missing "block.soul_sand.step" registration into a
        // NullPointerException at this call.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.soul_sand.step"))), 0.10F, 0.8F);
    }
    @Override
    public SoundEvent m_7975_(@NotNull DamageSource ds){
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.step"));
    }
    @Override
    public SoundEvent m_5592_(){
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek"));
    }
    @Override
    public boolean m_6469_(DamageSource source, float amount){
        // Six damage types are refused only in phase 4, and two more in every phase. A refused
        // source returns false before super.m_6469_ runs, so nothing is applied.
        if (PhasesHandler.getphase4()) {
            if (source.m_276093_(DamageTypes.f_268631_)) {
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268534_)) {
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268565_)) {
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268671_)) {
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268722_)) {
                return false;
            }
            if (source.m_276093_(DamageTypes.f_268450_)) {
                return false;
            }
        }
        if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }
    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Written under "Texture" for m_7378_ to read back.
        compound.m_128359_("Texture", getTexture());
    }
    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Without the key, the loaded entity keeps its "creation" default.
        if (compound.m_128441_("Texture")) {
            setTexture(compound.m_128461_("Texture"));
        }
    }
    @Override
    @NotNull
    public EntityDimensions m_6972_(@NotNull Pose pose) {
        EntityDimensions size = super.m_6972_(pose);
        return size.m_20388_(1.0f);
    }
    public static AttributeSupplier.Builder createAttributes() {
        // These bases differ from AbominationEntity's: for example, f_22276_ is 35.0 against 18.0
        // and f_22281_ is 16.0 against 6.0.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.16)
                .m_22268_(Attributes.f_22276_, 35.0D)
                .m_22268_(Attributes.f_22284_, 8.0D)
                .m_22268_(Attributes.f_22281_, 16.0D)
                .m_22268_(Attributes.f_22277_, 60.0D)
                .m_22268_(Attributes.f_22278_, 0.9D)
                .m_22268_(Attributes.f_22282_, 2.0D);
    }
    @Override
    protected void m_6153_() {
        // Counts calls in f_20919_; only the twentieth call removes the entity with KILLED and
        // then calls m_21226_.
        this.f_20919_++;
        if (this.f_20919_ == 20) {
            this.m_142687_(RemovalReason.KILLED);
            this.m_21226_();
        }
    }
}
