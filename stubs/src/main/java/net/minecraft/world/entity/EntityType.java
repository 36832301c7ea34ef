// Plain stand-in for the host's class net.minecraft.world.entity.EntityType (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** A kind of entity: how to create one, its size, spawn category, fire immunity and tracking range. */
public class EntityType<T extends net.minecraft.world.entity.Entity> {
    public static final EntityType<FallingBlockEntity> f_20450_ = register("falling_block",
            Builder.<FallingBlockEntity>m_20704_(FallingBlockEntity::new, MobCategory.MISC).m_20699_(0.98F, 0.98F).m_20702_(10));
    public static final EntityType<ItemEntity> f_20461_ = register("item",
            Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20702_(6));
    public static final EntityType<Cow> f_20557_ = register("cow",
            Builder.m_20704_(Cow::new, MobCategory.CREATURE).m_20699_(0.9F, 1.4F).m_20702_(10));
    public static final EntityType<Creeper> f_20558_ = register("creeper",
            Builder.m_20704_(Creeper::new, MobCategory.MONSTER).m_20699_(0.6F, 1.7F).m_20702_(8));
    public static final EntityType<EnderMan> f_20566_ = register("enderman",
            Builder.m_20704_(EnderMan::new, MobCategory.MONSTER).m_20699_(0.6F, 2.9F).m_20702_(8));
    public static final EntityType<Evoker> f_20568_ = register("evoker",
            Builder.m_20704_(Evoker::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20702_(8));
    public static final EntityType<EvokerFangs> f_20569_ = register("evoker_fangs",
            Builder.<EvokerFangs>m_20704_(EvokerFangs::new, MobCategory.MISC).m_20699_(0.5F, 0.8F).m_20702_(6));
    public static final EntityType<Pig> f_20510_ = register("pig",
            Builder.m_20704_(Pig::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F).m_20702_(10));
    public static final EntityType<Pillager> f_20513_ = register("pillager",
            Builder.m_20704_(Pillager::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20702_(8));
    public static final EntityType<Skeleton> f_20524_ = register("skeleton",
            Builder.m_20704_(Skeleton::new, MobCategory.MONSTER).m_20699_(0.6F, 1.99F).m_20702_(8));
    public static final EntityType<Villager> f_20492_ = register("villager",
            Builder.<Villager>m_20704_(Villager::new, MobCategory.MISC).m_20699_(0.6F, 1.95F).m_20702_(10));
    public static final EntityType<Vindicator> f_20493_ = register("vindicator",
            Builder.m_20704_(Vindicator::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20702_(8));
    public static final EntityType<WitherSkeleton> f_20497_ = register("wither_skeleton",
            Builder.m_20704_(WitherSkeleton::new, MobCategory.MONSTER).m_20719_().m_20699_(0.7F, 2.4F).m_20702_(8));
    public static final EntityType<Zombie> f_20501_ = register("zombie",
            Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20702_(8));
    /** The player type: players are not made through create (ServerPlayer is built by the server). */
    public static final EntityType<Player> f_20532_ = register("player",
            Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20702_(32));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final boolean fireImmune;
    private final int clientTrackingRange;
    private final EntityDimensions dimensions;
    private final String builderId;
    private String descriptionId;

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(id);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", id), type);
        return type;
    }

    public EntityType(EntityFactory<T> factory, MobCategory category, boolean fireImmune, EntityDimensions dimensions,
            int clientTrackingRange, String builderId) {
        this.factory = factory;
        this.category = category;
        this.fireImmune = fireImmune;
        this.dimensions = dimensions;
        this.clientTrackingRange = clientTrackingRange;
        this.builderId = builderId;
    }

    /** create(Level): a new entity of this type, or null for a type without a factory. */
    public T m_20615_(Level level) {
        // Skips the game's feature-flag check, which makes create return null for a type that is
        // not enabled in the level; here only a factory that returns null, such as the player's,
        // gives null.
        return this.factory.create(this, level);
    }

    /** is(TagKey): membership in an entity-type tag read from the class path. */
    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return key != null && TagLoader.contains(tag, key);
    }

    /** fireImmune */
    public boolean m_20672_() {
        return this.fireImmune;
    }

    /** getDescriptionId */
    public String m_20675_() {
        if (this.descriptionId == null) {
            ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
            this.descriptionId = key != null ? "entity." + key.m_135827_() + "." + key.m_135815_().replace('/', '.')
                    : "entity.unregistered_sadface";
        }
        return this.descriptionId;
    }

    /** getDescription */
    public Component m_20676_() {
        return Component.m_237115_(this.m_20675_());
    }

    /** getDimensions */
    public EntityDimensions m_20680_() {
        return this.dimensions;
    }

    /** clientTrackingRange (in chunks) */
    public int m_20681_() {
        return this.clientTrackingRange;
    }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return key != null ? key.toString() : "entity_type[" + this.builderId + "]";
    }

    @FunctionalInterface
    public interface EntityFactory<T extends net.minecraft.world.entity.Entity> {
        T create(EntityType<T> type, Level level);
    }

    /**
     * Keeps only the factory, category, fire immunity, tracking range and size. The game's builder
     * also records save and summon flags, immune blocks, an update interval and required features,
     * so the wither skeleton's wither-rose immunity and the player's noSave and noSummon are
     * absent here.
     */
    public static class Builder<T extends net.minecraft.world.entity.Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private boolean fireImmune;
        private int clientTrackingRange = 5;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /** createNothing */
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
            return new Builder<>((type, level) -> null, category);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        /** fireImmune */
        public Builder<T> m_20719_() {
            this.fireImmune = true;
            return this;
        }

        /** clientTrackingRange */
        public Builder<T> m_20702_(int range) {
            this.clientTrackingRange = range;
            return this;
        }

        /** build */
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(this.factory, this.category, this.fireImmune, this.dimensions, this.clientTrackingRange, id);
        }
    }
}
