/*
 * Defines a hostile mob built on SoullessOneClass that keeps a texture name in its synched data,
 * fights with a BleedingMelee goal, and leaves VOIDLESS blocks behind. The texture name starts as
 * "soulvindi" and is written under the "Texture" key when the entity is saved. When m_6457_ runs
 * for a player, the mob makes that player its target and applies effects to itself and the player.
 * In m_7472_ it hands a stack of 0 to 4 VOIDLESS items to m_19983_, and in m_6667_ it sets a
 * VOIDLESS block if a player caused it.
 */
package net.norbero.invasion.Entities.CAI;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
import net.norbero.invasion.blocks.ModBlocks;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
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

import org.jetbrains.annotations.NotNull;

public class SeekerEntity extends SoullessOneClass {
    /**
     * Static, so the accessor is created once for the class, while each instance holds its own
     * String value under it in f_19804_.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SeekerEntity.class, EntityDataSerializers.f_135030_);

    public SeekerEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Assigned after super returns, so this 6 replaces any value the superclass constructor
        // left in f_21364_.
        f_21364_ = 6;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // super runs first so the parent's entries exist before TEXTURE is added with "soulvindi";
        // getTexture depends on this entry being present.
        this.f_19804_.m_135372_(TEXTURE, "soulvindi");
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @Override
    protected void m_8099_() {

        super.m_8099_();

        // The empty braces make an anonymous subclass with no overrides, built with this mob, 1.4
        // and true.
        this.f_21345_.m_25352_(1, new BleedingMelee(this,1.4, true) { });

    }

    @Override
    protected void m_7472_(@NotNull DamageSource pSource, int pLooting, boolean pRecentlyHit) {
        super.m_7472_(pSource, pLooting, pRecentlyHit);
        // Math.random() lies in [0, 1), so the cast yields 0 to 4; for example 0.73 * 5 = 3.65
        // truncates to 3, and a roll below 0.2 gives a zero-count stack.
        int random1 = (int) (Math.random()*5);
        this.m_19983_(new ItemStack(ModBlocks.VOIDLESS.get(), random1));
    }

    @Override
    public void m_6457_(@NotNull ServerPlayer pServerPlayer) {
        // The target is set before the effects and before super, so the player is already the
        // target when super runs.
        this.m_6710_(pServerPlayer);
        // Durations are in ticks, so 600 is thirty seconds at twenty ticks per second, and
        // amplifier 1 is the second level of each effect.
        this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 1));
        this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, 1));
        // The player's effect lasts 200 ticks with the default amplifier, a third as long as the
        // two the mob gives itself.
        pServerPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19597_,200));
        super.m_6457_(pServerPlayer);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128359_("Texture", this.getTexture());
    }

    /**
     * Static so it can be called without an instance; each m_22268_ call adds one attribute value
     * to the builder from Mob.m_21552_(), and the builder is returned unbuilt.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.20D)

                .m_22268_(Attributes.f_22276_, 30.0D)

                .m_22268_(Attributes.f_22284_, 9.0D)
                .m_22268_(Attributes.f_22281_, 12.0)

                .m_22268_(Attributes.f_22277_,60)

                .m_22268_(Attributes.f_22278_,0.80)
                .m_22268_(Attributes.f_22282_,1.80)
                ;
    }

    @Override
    public void m_6667_(@NotNull DamageSource pSource) {
        super.m_6667_(pSource);
        // The block is only placed when m_7639_ of the source is a Player, so deaths from other
        // causes leave the world unchanged; it goes at m_7495_ of this mob's m_20183_ position,
        // with the VOIDLESS default state.
        if (pSource.m_7639_() instanceof Player) {
            this.m_9236_().m_7731_(this.m_20183_().m_7495_(), ModBlocks.VOIDLESS.get().m_49966_(), 3);
        }
    }

}
