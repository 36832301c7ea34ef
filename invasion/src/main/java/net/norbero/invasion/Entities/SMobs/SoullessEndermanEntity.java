/*
 * Defines a soulless enderman mob with a synced, saved texture name, a CustomTP goal and a
 * BleedingMelee attack. Its hurt override moves it to a surface block about 32 blocks away. This
 * always happens when the damage has type DamageTypes.f_268739_, and that damage is then dropped.
 * For other damage it happens on a one-in-six roll, and the damage still applies.
 * findRandomSpawnPos does the move and also applies an effect for 300 ticks. Right-clicking it
 * with THE_PURIFIER or SOUL_CATALYST converts it into EntityType.f_20566_.
 */
package net.norbero.invasion.Entities.SMobs;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.CGoals.CustomTP;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

import org.jetbrains.annotations.NotNull;

public class SoullessEndermanEntity extends SoullessOneClass {
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SoullessEndermanEntity.class, EntityDataSerializers.f_135030_);
    public SoullessEndermanEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 4;
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "enderman");
    }
    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }
    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }
    // Teleports about 32 blocks away onto the surface and applies an effect
    private void findRandomSpawnPos() {
        // angle is a random float in [0, 4), used as radians. Each trig component lies in [-1, 1],
        // so after scaling by 32 and flooring it gives an offset of -32 to 32 blocks per axis.
        float angle = this.m_9236_().f_46441_.m_188501_() * 4.0F;
        // m_188503_(3) adds a further 0, 1 or 2. For example, from x = 100 with a trig value of
        // 0.5, floor(16.0) gives 116 before that jitter.
        int x = this.m_20183_().m_123341_() + Mth.m_14143_(Mth.m_14089_(angle) * 32.0F) + this.m_9236_().f_46441_.m_188503_(3);
        int z = this.m_20183_().m_123343_() + Mth.m_14143_(Mth.m_14031_(angle) * 32.0F) + this.m_9236_().f_46441_.m_188503_(3);
        // y is the WORLD_SURFACE heightmap value at the new column, so the mob lands on top of the
        // surface there instead of keeping its old height.
        int y = this.m_9236_().m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
        this.m_6021_(x, y, z);
        // MobEffectInstance durations count ticks, so 300 is 15 seconds at 20 ticks per second.
        this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 300));
    }
    @Override
    protected void m_8099_() {
        super.m_8099_();
        // CustomTP gets priority 2 and BleedingMelee gets priority 1, so the two goals are in
        // different priority slots.
        this.f_21345_.m_25352_(2, new CustomTP(this,4.0D));
        this.f_21345_.m_25352_(1, new BleedingMelee(this,1.5,true) {});
    }
    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), 2));
    }
    /**
     * m_6469_ rerolls this value before reading it on every hit, so the value set at construction
     * is never read there.
     */
    int random1 = (int)(Math.random() * 6);
    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // Damage of this type never reaches the inherited handler. The mob teleports, and the
        // false result reports that no damage was taken.
        if(source.m_276093_(DamageTypes.f_268739_)) {
            this.findRandomSpawnPos();
            return false;
        }
        random1 = (int)(Math.random() * 6);
        // Math.random() * 6 cast to int gives 0 to 5, so a roll of 5 is a one-in-six chance. The
        // teleport runs before super applies the damage.
        if(random1 == 5) {
            findRandomSpawnPos();
            return super.m_6469_(source, amount);
        }
        else return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // The texture name is stored under "Texture", the key that m_7378_ checks when reading it
        // back.
        compound.m_128359_("Texture", this.getTexture());
    }
    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.18)
                .m_22268_(Attributes.f_22276_, 30.0F)
                .m_22268_(Attributes.f_22284_,3.0D)
                .m_22268_(Attributes.f_22281_,6.0D)
                .m_22268_(Attributes.f_22277_, 50.0F)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22282_,0.75D);
    }
    @Override
    public @NotNull InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get()) || itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41622_(1, pPlayer, (player) -> {
                    player.m_21190_(player.m_7655_());
                });
            }

            // Conversion through m_21406_ happens only where f_46443_ is false. The other side
            // spawns one particle at y + 1.0, and both sides return SUCCESS.
            if (!this.m_9236_().f_46443_) {
                this.m_21406_(EntityType.f_20566_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 0.0D, 0.0D, 0.0D);
            }
            return InteractionResult.SUCCESS;
        } else {
            return super.m_6071_(pPlayer, pHand);
        }
    }
}
