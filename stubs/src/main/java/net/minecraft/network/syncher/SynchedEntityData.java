// Plain stand-in for the host's class net.minecraft.network.syncher.SynchedEntityData (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

/** The entity's data values by accessor id; ids are numbered per class hierarchy as the game does. */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ENTITY_ID_POOL = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, DataItem<?>> itemsById = new LinkedHashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** defineId */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id;
        if (ENTITY_ID_POOL.containsKey(clazz)) {
            id = ENTITY_ID_POOL.get(clazz) + 1;
        } else {
            int next = 0;
            Class<?> c = clazz;
            while (c != Entity.class && c != null) {
                c = c.getSuperclass();
                if (ENTITY_ID_POOL.containsKey(c)) {
                    next = ENTITY_ID_POOL.get(c) + 1;
                    break;
                }
            }
            id = next;
        }
        if (id > 254) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        }
        ENTITY_ID_POOL.put(clazz, id);
        return serializer.m_135021_(id);
    }

    /** define */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        // No id above 254 is rejected here, unlike the game's define, which throws for one.
        int id = key.m_135015_();
        if (this.itemsById.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        this.itemsById.put(id, new DataItem<>(value));
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> getItem(EntityDataAccessor<T> key) {
        DataItem<T> item = (DataItem<T>) this.itemsById.get(key.m_135015_());
        if (item == null) {
            throw new IllegalArgumentException("Could not find data item for " + key + " in " + this.entity);
        }
        return item;
    }

    /** get */
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return this.getItem(key).m_135403_();
    }

    /** set */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        DataItem<T> item = this.getItem(key);
        if (!Objects.equals(value, item.m_135403_())) {
            // Only the value changes and the entity hears of it; the game also marks the item and
            // the whole set dirty so the change is synced to clients.
            item.m_135397_(value);
            this.entity.m_7350_(key);
        }
    }

    public static class DataItem<T> {
        private T value;

        public DataItem(T value) {
            this.value = value;
        }

        public void m_135397_(T value) {
            this.value = value;
        }

        public T m_135403_() {
            return this.value;
        }
    }
}
