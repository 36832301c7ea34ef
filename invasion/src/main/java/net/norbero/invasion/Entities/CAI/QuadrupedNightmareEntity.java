/*
 * Defines a monster whose texture name lives in synced entity data, starts as "nightmare", and is
 * saved under the "Texture" key. It fights through a BleedingMelee goal and drops one to five
 * SOULLESS_ESSENCE, plus one extra vanilla item when the roll is one. Its health-, armor- and
 * damage-like attribute values are multiplied by PhasesHandler.evolutionStats when
 * createAttributes runs. Right-clicking it with THE_PURIFIER or SOUL_CATALYST goes through
 * m_6071_, which either converts the mob or shows a particle, depending on the level's f_46443_
 * flag.
 */
package net.norbero.invasion.Entities.CAI;

import java.util.Random;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
import net.norbero.invasion.Phases.PhasesHandler;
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
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class QuadrupedNightmareEntity extends SoullessOneClass {


    /**
     * A single static accessor shared by all instances, while each entity holds its own string
     * under it: the value getTexture returns and m_7380_ writes under "Texture".
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(QuadrupedNightmareEntity.class, EntityDataSerializers.f_135030_);


    public QuadrupedNightmareEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 4;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Pairs TEXTURE with its starting value "nightmare" after the superclass has set up its
        // own entries; setTexture or a saved "Texture" entry can replace it later.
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
        // The empty braces make an anonymous subclass with no overrides, so the goal at priority 1
        // behaves as a plain BleedingMelee built with 1.4 and true.
        this.f_21345_.m_25352_(1, new BleedingMelee(this, 1.4, true) {
        });
    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        Random random1 = new Random();
        // nextInt(5) gives 0 to 4, so randomValue is 1 to 5 with equal odds; a roll of 3, for
        // example, drops three essence and nothing more.
        int randomValue = random1.nextInt(5) + 1;
        this.m_19983_(new ItemStack(ModItems.SOULLESS_ESSENCE.get(), randomValue));
        // Only a roll of 1, one chance in five, adds the single extra vanilla item next to one
        // essence.
        if (randomValue ==1){
            this.m_19983_(new ItemStack(Items.f_42678_, 1));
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
        // Without the key check, tags saved without "Texture" would overwrite the value; with it,
        // the "nightmare" default stays.
        if (compound.m_128441_("Texture"))
            this.setTexture(compound.m_128461_("Texture"));
    }

    @Override
    public @NotNull EntityDimensions m_6972_(@NotNull Pose pose) {
        return super.m_6972_(pose).m_20388_(1.0f);
    }

    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createAttributes() {
        net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.2);
        // evolutionStats is read each time createAttributes runs, so only these three values track
        // it; with a factor of 1.5 they become 27, 21 and 10.5, and the other five stay fixed.
        builder = builder.m_22268_(Attributes.f_22276_, 18.0 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22284_, 14.0 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22281_, 7.0 * PhasesHandler.evolutionStats);
        builder = builder.m_22268_(Attributes.f_22277_, 60);
        builder = builder.m_22268_(Attributes.f_22278_, 8);
        builder = builder.m_22268_(Attributes.f_22282_, 0.95);
        builder = builder.m_22268_(Attributes.f_22285_, 0.35);
        return builder;
    }

    @Override
    public @NotNull InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Either item gets the same handling; any other held item falls through to the superclass
        // call at the end.
        if (itemstack.m_150930_(ModItems.THE_PURIFIER.get()) || itemstack.m_150930_(ModItems.SOUL_CATALYST.get())) {
            // The durability call with amount 1 is skipped when the player's f_35937_ ability flag
            // is set.
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41622_(1, pPlayer, (player) -> {
                    player.m_21190_(player.m_7655_());
                });
            }

            // Exactly one of the two branches runs per call: the conversion to EntityType.f_20524_
            // when f_46443_ is false, the particle one block above the mob's feet when it is true.
            if (!this.m_9236_().f_46443_) {
                this.m_21406_(EntityType.f_20524_, false);
            } else {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0.0, 0.0, 0.0);
            }

            // SUCCESS is returned on both branches, so the superclass interaction never runs for
            // these two items.
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(pPlayer, pHand);
    }
}
