/*
 * Defines a large hostile mob whose per-tick updates drive several independent counters: a short
 * random despawn window right after it is created, a burrow cycle, a periodic debuff pulse on
 * nearby entities, and a helper spawn every 450 ticks. Damage handling turns away eight damage
 * types. Every fourth counted hit triggers a helper spawn, sharing the EnemyChoose rotation with
 * the timed spawns. A synced texture string lives in entity data and is written to and read from
 * save data, and reading save data also closes the despawn window. On death it drops three items,
 * may deduct infection points when a player was the killer, and places a block beneath itself.
 */
package net.norbero.invasion.Entities.CAI;

import java.util.List;

import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.TagsHandler;
import net.norbero.invasion.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class EvolvedThreatEntity extends SoullessOneClass {

    /**
     * Synced string naming the texture to use; its default "evolved2" is set in m_8097_, and
     * values changed through setTexture are carried to clients with the entity data.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData
            .m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135030_);

    public EvolvedThreatEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 20;
    }
    
    private int infectionCooldown = 160;
    /**
     * These three copy the synced defaults (false, 100, 600) once during construction; the tick
     * logic then reads and writes only these plain fields, not the synced values. The reads work
     * here because the accessors are given defaults in m_8097_, which the entity constructor runs
     * before these initializers.
     */
    public boolean burrow = this.f_19804_.m_135370_(BORROWED);
    private int burrowTime = this.f_19804_.m_135370_(BORROWTIME);
    private int burrowCooldown = this.f_19804_.m_135370_(BORROWCOOLDOWN);

    private static final EntityDataAccessor<Boolean> BORROWED = SynchedEntityData
            .m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Integer> BORROWTIME = SynchedEntityData
        .m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> BORROWCOOLDOWN = SynchedEntityData
        .m_135353_(EvolvedThreatEntity.class, EntityDataSerializers.f_135028_);
        
    /**
     * Number of ticks during which the random removal roll in m_8119_ runs; loading from save data
     * sets it to 0, so a reloaded mob skips the roll.
     */
    private int deSpawn = 40;
    /**
     * Random value from 0 to 30; drawing 30, a 1 in 31 chance per roll, removes the mob during the
     * despawn window.
     */
    int random1 = (int) (Math.random()*31);

    /**
     * Over the 40-tick window there are 40 draws, so the mob survives with probability (30/31)^40,
     * about 0.27, and is discarded on the server about 73% of the time.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if(this.deSpawn > 0) {
            this.deSpawn--;
            if (this.random1 == 30) {
                if (!this.m_9236_().f_46443_) {
                    this.m_142687_(Entity.RemovalReason.DISCARDED);
                }
            } else {
                random1 = (int) (Math.random()*31);
            }
        }
        // The cooldown counts down only while not burrowed. When it hits 0 (600 ticks from the
        // default) this branch starts the burrow, then keeps re-entering on every burrowed tick,
        // holding the cooldown at 600 until the burrow ends.
        if(this.burrowCooldown > 0 && !this.burrow) {
            this.burrowCooldown--;
        } else {
            this.burrowStart();
            this.burrowCooldown = 600;
        }
        // burrowTime falls from 100 while burrowed. It stops after 81 decrements, when it reaches
        // 19 and drops below 20, then resets to 100, so each burrow lasts 82 ticks.
        if(this.burrow) {
            if(this.burrowTime >= 20) {
                this.burrowTime--;
            } else {
                this.burrowStop(); 
                this.burrowTime = 100;
            }
        }
        // The debuff pulse fires once every 161 ticks: 160 decrements, then one tick that applies
        // the effects and resets the counter.
        if (this.infectionCooldown > 0) {
            this.infectionCooldown--;
        } else {
            // Apply debuffs to nearby mobs
            infectNearbyMobs();
            this.infectionCooldown = 160;
        }
    }

  private void burrowStart(){
    this.m_6842_(true);
    this.m_6858_(true);
    burrow = true;
  }

  private void burrowStop(){
    this.m_6858_(false);
    this.m_6842_(false);
    burrow = false;
  }

  /**
   * Spawns one new entity of the given type at the block's integer corner coordinates with health
   * set to its maximum; if the type's factory returns null, nothing is spawned. Both the timed
   * spawns and the hit-triggered spawns go through here.
   */
  private void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType) {
    Mob entity = newEntityType.m_20615_(this.m_9236_());
    if (entity != null) {
        entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        entity.m_21153_(entity.m_21233_());
        this.m_9236_().m_7967_(entity);
    }
  }

/**
 * Targets every living entity inside a cube reaching 4 blocks from this mob on each axis that the
 * tag check does not mark as infected. Durations are in ticks, so 300 ticks is 15 seconds at 20
 * ticks per second, and amplifier 2 is level III.
 */
private void infectNearbyMobs() {
    double infectionRadius = 4.0;

    // Get nearby entities
    List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class,
    new AABB(this.m_20185_() - infectionRadius, this.m_20186_() - infectionRadius, this.m_20189_() - infectionRadius,
             this.m_20185_() + infectionRadius, this.m_20186_() + infectionRadius, this.m_20189_() + infectionRadius));

    // Apply effects to nearby mobs
    for (LivingEntity entity : nearbyMobs) {
        if (!TagsHandler.Entities.isInfectedEntity(entity)) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 2));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 0));
            entity.m_7292_(new MobEffectInstance(ModEffects.WITHERING_BLEEDING.get(), 80, 2));
            entity.m_7292_(new MobEffectInstance(ModEffects.WITHERED_ARMOUR.get(), 420, 3));
            entity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 320, 2));
        }
    }
}


    /**
     * These defaults become the initial burrow state: not burrowed, a 600-tick cooldown and a
     * 100-tick burrow time.
     */
    @Override
    protected void m_8097_() {
    super.m_8097_();
    this.f_19804_.m_135372_(BORROWED, false);
    this.f_19804_.m_135372_(BORROWCOOLDOWN, 600);
    this.f_19804_.m_135372_(BORROWTIME, 100);
    this.f_19804_.m_135372_(TEXTURE, "evolved2");
}

public void setTexture(String texture) {
    this.f_19804_.m_135381_(TEXTURE, texture);
}

public String getTexture() {
    return this.f_19804_.m_135370_(TEXTURE);
}

  /**
   * Adds a priority-1 melee goal at speed 1.4 that keeps pursuing a target it cannot see. The
   * overridden reach is this mob's m_20205_ squared plus the target's m_20205_, for example
   * 1.45*1.45 + 0.6 = 2.7025 for values of 1.45 and 0.6.
   */
  @Override
  protected void m_8099_() {
    super.m_8099_();
    this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4D, true) {
        protected double m_6639_(@NotNull LivingEntity entity) {
            return (double) this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
        }
    });
  }

  /**
   * Adds one each of three items on top of whatever the parent drops.
   */
  @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        this.m_19983_(new ItemStack(ModBlocks.BROKEN_SOUL.get(), 1));
        this.m_19983_(new ItemStack(ModItems.THE_PURIFIER.get(), 1));
        this.m_19983_(new ItemStack(ModItems.SOUL_CATALYST.get(), 1));
    }
    
    /**
     * Counts ticks toward the next timed spawn and resets to 0 at 450.
     */
    private int tickCounter = 0;
  /**
   * Rotation index read by both m_6075_ and m_6469_. Only m_6075_ wraps it back to 1, while
   * m_6469_ just increments it.
   */
  private int EnemyChoose = 1;

  @Override
  public void m_6075_() {
    super.m_6075_();
    tickCounter++;

    // Check if it's time to spawn derivatives (every 450 ticks)
    if (tickCounter >= 450) {
      // Perform the derivative spawning logic here
      BlockPos blockPos = this.m_20183_();
      // Timed spawns cycle through four slots (ABOMINATION, SOULSKULL, ABOMINATION, ABOMINATION),
      // so three of every four spawns are abominations, one spawn per 450 ticks.
      if (EnemyChoose == 1) {
        infectmobs(blockPos,  SoullessOnes.ABOMINATION.get());
      } else if (EnemyChoose == 2) {
        infectmobs(blockPos,  SoullessOnes.SOULSKULL.get());
      } else if (EnemyChoose == 3) {
        infectmobs(blockPos,  SoullessOnes.ABOMINATION.get());
      } else if (EnemyChoose == 4) {
        infectmobs(blockPos,  SoullessOnes.ABOMINATION.get());
      }


      // Increment the enemy choice
      EnemyChoose++;

      // Reset tick counter
      tickCounter = 0;

      // Reset EnemyChoose to 1 if it exceeds 4
      if (EnemyChoose > 4) {
        EnemyChoose = 1;
      }
    }
    this.m_6210_();
  }

  private int hits = 0;

    /**
     * Returns false for eight damage types without passing the hit on. Every other source is
     * counted and then handed to the parent, whose result is returned.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if(source.m_276093_(DamageTypes.f_268631_)) {
            return false;
        }
        if(source.m_276093_(DamageTypes.f_268534_)) {
            return false;
        }
        if(source.m_276093_(DamageTypes.f_268565_)) {
            return false;
        }
        if(source.m_276093_(DamageTypes.f_268671_)) {
            return false;
        }
        if(source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        if(source.m_276093_(DamageTypes.f_268450_)) {
            return false;
        }
        if(source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }
        if(source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        }

        this.hits++;

        // The fourth counted hit calls m_5634_(6), shows particles 1 block above the feet, spawns
        // from the same slot table but with SOUL_CATCHER in slot 2, and resets the counter. A hit
        // counts even if the parent then rejects the damage.
        if(this.hits == 4) {
            this.m_5634_(6);
            this.m_9236_().m_7106_(ParticleTypes.f_235902_, this.m_20185_(), this.m_20186_()+1.0, this.m_20189_(), 0.25, 0.25, 0.25);
            BlockPos blockPos = this.m_20183_();
            if (EnemyChoose == 1) {
                infectmobs(blockPos,  SoullessOnes.ABOMINATION.get());
            } else if (EnemyChoose == 2) {
                infectmobs(blockPos,  SoullessOnes.SOUL_CATCHER.get());
            } else if (EnemyChoose == 3) {
                infectmobs(blockPos,  SoullessOnes.ABOMINATION.get());
            } else if (EnemyChoose == 4) {
                infectmobs(blockPos,  SoullessOnes.ABOMINATION.get());
            }

            // Increment the enemy choice
            EnemyChoose++;
            this.hits = 0;
        }
        
        return super.m_6469_(source, amount);
    }

    /**
     * Only the texture string is saved; the burrow, spawn and infection counters restart from
     * their initial values after a reload.
     */
    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }
    
    /**
     * Clearing deSpawn means loaded mobs are never randomly discarded; if the Texture key is
     * absent, the "evolved2" default stays.
     */
    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        deSpawn = 0;
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }
    
    /**
     * Starts from the Mob base attribute set and overrides ten attribute values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22279_, 0.14)
            .m_22268_(Attributes.f_22276_, 120.0)
            .m_22268_(Attributes.f_22284_, 18.0)
            .m_22268_(Attributes.f_22281_, 90.0)
            .m_22268_(Attributes.f_22277_, 60.0)
            .m_22268_(Attributes.f_22278_, 20.0)
            .m_22268_(Attributes.f_22282_, 6.0)
            .m_22268_(Attributes.f_22285_, 0.6)
            .m_22268_(Attributes.f_22287_, 5.0)
            .m_22268_(Attributes.f_22283_, 7.0);
    }

  /**
   * On its 20th call, this removes the mob as killed. If m_271686_ is a player, it subtracts 1200
   * infection points, but only when at least 1200 are held, so this path never takes the total
   * below zero. Then, on the server, it places BROKEN_SOUL in the block below with flag 3, which
   * updates neighbours and syncs to clients.
   */
  protected void m_6153_() {
    this.f_20919_++;
    if (this.f_20919_ == 20) {
        this.m_142687_(Entity.RemovalReason.KILLED);
        this.m_21226_();
        if(this.m_271686_() instanceof Player) {
            if(PhasesHandler.infectionPoints >= 1200) {
                PhasesHandler.addInfectionPoints(-1200);
            }
        }
        BlockPos blockPos = this.m_20183_().m_7495_();            
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_7731_(blockPos, ModBlocks.BROKEN_SOUL.get().m_49966_(), 3);
        }
    }
}
}
