// Plain stand-in for the host's class net.minecraft.world.entity.ai.attributes.DefaultAttributes (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

/** EntityType -> AttributeSupplier for the vanilla living types and those added through put (EntityAttributeCreationEvent). */
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new LinkedHashMap<>();

    static {
        // Only twelve entity types get a default supplier in this stub, whereas the game maps
        // every vanilla living entity type.
        SUPPLIERS.put(EntityType.f_20501_, Zombie.m_34328_().m_22265_());
        SUPPLIERS.put(EntityType.f_20524_, AbstractSkeleton.m_32166_().m_22265_());
        SUPPLIERS.put(EntityType.f_20497_, AbstractSkeleton.m_32166_().m_22265_());
        SUPPLIERS.put(EntityType.f_20558_, Creeper.m_32318_().m_22265_());
        SUPPLIERS.put(EntityType.f_20566_, EnderMan.m_32544_().m_22265_());
        SUPPLIERS.put(EntityType.f_20513_, Pillager.m_33307_().m_22265_());
        SUPPLIERS.put(EntityType.f_20493_, Vindicator.m_34126_().m_22265_());
        SUPPLIERS.put(EntityType.f_20568_, Evoker.m_32658_().m_22265_());
        SUPPLIERS.put(EntityType.f_20557_, Cow.m_28307_().m_22265_());
        SUPPLIERS.put(EntityType.f_20510_, Pig.m_29548_().m_22265_());
        SUPPLIERS.put(EntityType.f_20492_, Villager.m_35503_().m_22265_());
        SUPPLIERS.put(EntityType.f_20532_, Player.m_36340_().m_22265_());
    }

    /** getSupplier */
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes registered for entity type " + type);
        }
        return supplier;
    }

    /** hasSupplier */
    public static boolean m_22301_(EntityType<?> type) {
        return SUPPLIERS.containsKey(type);
    }

    /** Plain: EntityAttributeCreationEvent.put adds (or replaces) a type's supplier here. */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
