/*
 * Defines a hostile mob on top of SoullessOneClass that keeps a texture name in synced entity
 * data, writes it to NBT on save and reads it back on load. It attacks through a BleedingMelee
 * goal at priority 1 and drops a random amount of soulless essence on death. Right-clicking it
 * with the purifier or the soul catalyst wears that item down for non-creative players. The server
 * then converts the mob into another entity type, while the client only shows a particle.
 */
package net.norbero.invasion.Entities.SMobs;

import java.util.Random;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class QuadrupedNightmareEntity extends SoullessOneClass {
    /**
     * Synced string key for the texture name, registered against this class; its default is set in
     * m_8097_ below, which must run before any get or set.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(QuadrupedNightmareEntity.class, EntityDataSerializers.f_135030_);

    public QuadrupedNightmareEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Experience reward for killing this mob.
        f_21364_ = 4;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The parent call must come first so its own synced entries exist; defining the default
        // here means getTexture never reads an undefined key.
        this.f_19804_.m_135372_(TEXTURE, "nightmare");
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
        // Anonymous BleedingMelee subclass at goal priority 1 with a speed modifier of 1.4.
        this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.4, true) {
        });
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        Random random = new Random();
        // nextInt(5) + 1 gives 1 to 5 essence, each equally likely; only a roll of 1, the smallest
        // stack, adds one extra item, so that happens on one kill in five.
        int randomValue = random.nextInt(5) + 1;
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), randomValue));
        if (randomValue == 1) {
            this.m_19983_(new ItemStack(Items.f_42678_, 1));
        }
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", getTexture());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // The texture is overwritten only when the key exists, so a save without it keeps the
        // default "nightmare".
        if (compound.m_128441_("Texture")) {
            setTexture(compound.m_128461_("Texture"));
        }
    }

    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        // Scaling by 1 leaves the parent's dimensions unchanged.
        return super.m_6972_(pose).m_20388_(1f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22276_, 18)
                .m_22268_(Attributes.f_22284_, 8)
                .m_22268_(Attributes.f_22281_, 7)
                .m_22268_(Attributes.f_22277_, 60)
                .m_22268_(Attributes.f_22278_, 8)
                .m_22268_(Attributes.f_22282_, 0.3)
                .m_22268_(Attributes.f_22285_, 0.35);
    }

    @Override
    public @NotNull InteractionResult m_6071_(Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get()) || itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            // Creative players lose no durability; otherwise the item takes one point, and the
            // break callback fires for the player's used hand if the item breaks.
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
            }
            // Conversion happens only on the server; the client branch only adds a particle one
            // block above the feet, and both sides return SUCCESS so the click is consumed.
            if (!this.m_9236_().f_46443_) {
                this.m_21406_(EntityType.f_20524_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0, 0, 0);
            }
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }
}
