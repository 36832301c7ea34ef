// Plain stand-in for the host's class net.minecraft.world.entity.player.Player (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * A player: inventory, abilities, experience level and item cooldowns. Its movement is not simulated
 * on the server (it stays where it is put); ServerPlayer (the server's player) receives the messages.
 */
public abstract class Player extends net.minecraft.world.entity.LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final String playerName;
    /** experienceLevel */
    public int f_36078_;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.playerName = name;
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1F)
                .m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
    }

    /** getAbilities */
    public Abilities m_150110_() {
        return this.abilities;
    }

    /** getCooldowns */
    public ItemCooldowns m_36335_() {
        return this.cooldowns;
    }

    /** isCreative */
    public boolean m_7500_() {
        return this.abilities.f_35937_;
    }

    /** giveExperienceLevels: the level does not go below 0. */
    public void m_6749_(int levels) {
        // Minecraft also zeroes progress and total experience here and plays a level-up sound;
        // this stub tracks only the level.
        this.f_36078_ += levels;
        if (this.f_36078_ < 0) {
            this.f_36078_ = 0;
        }
    }

    /** displayClientMessage (ServerPlayer shows it to the player) */
    public void m_5661_(Component message, boolean overlay) {
    }

    /** playNotifySound (no sound is played) */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** awardStat (statistics are not kept) */
    public void m_36246_(Stat<?> stat) {
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(this.playerName);
    }

    /** A player in abilities-invulnerable mode only takes damage that bypasses invulnerability. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Minecraft also scales damage by difficulty here (none on peaceful, 1.5 times on hard);
        // this stub does not.
        if (this.abilities.f_35934_ && !source.hasTag("bypasses_invulnerability")) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    /** Players are moved by their clients, not by the server's AI and travel. */
    @Override
    public boolean m_21515_() {
        return false;
    }

    /** As Forge's Player.tick: PlayerTickEvent START before the tick and END after it, on either side. */
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        this.cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) {
            return this.inventory.m_36056_();
        } else if (slot == EquipmentSlot.OFFHAND) {
            return this.inventory.f_35976_.get(0);
        }
        return this.inventory.f_35975_.get(slot.m_20749_());
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            this.inventory.f_35974_.set(this.inventory.f_35977_, stack);
        } else if (slot == EquipmentSlot.OFFHAND) {
            this.inventory.f_35976_.set(0, stack);
        } else {
            this.inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }
}
