/*
 * Supplies the attribute sets that every living creature type in the invasion mod needs before it
 * can be spawned. Forge fires EntityAttributeCreationEvent on the mod bus once the entity types
 * from SoullessOnes have been registered. The single handler then pairs each type with the
 * attributes built by that entity class's static createAttributes(). The pairs cover the same 24
 * types that SoullessOnes declares, so a type added there needs a matching put here.
 */
package net.norbero.invasion.Entities;

import net.norbero.invasion.Entities.CAI.AbnormityEntity;
import net.norbero.invasion.Entities.CAI.AbominationEntity;
import net.norbero.invasion.Entities.CAI.ComminationEntity;
import net.norbero.invasion.Entities.CAI.CreationEntity;
import net.norbero.invasion.Entities.CAI.EvolvedThreatEntity;
import net.norbero.invasion.Entities.CAI.MonstrosityEntity;
import net.norbero.invasion.Entities.CAI.PillarEntity;
import net.norbero.invasion.Entities.CAI.QuadrupedNightmareEntity;
import net.norbero.invasion.Entities.CAI.RootedPillarEntity;
import net.norbero.invasion.Entities.CAI.SeekerEntity;
import net.norbero.invasion.Entities.CAI.SinnerEntity;
import net.norbero.invasion.Entities.CAI.SoulCatcherEntity;
import net.norbero.invasion.Entities.CAI.SoulNestEntity;
import net.norbero.invasion.Entities.CAI.SoulPodEntity;
import net.norbero.invasion.Entities.CAI.SoulSkullEntity;
import net.norbero.invasion.Entities.CAI.SoulerMiteEntity;
import net.norbero.invasion.Entities.CAI.SoullessCowEntity;
import net.norbero.invasion.Entities.CAI.SoullessEndermanEntity;
import net.norbero.invasion.Entities.CAI.SoullessEvokerEntity;
import net.norbero.invasion.Entities.CAI.SoullessPigEntity;
import net.norbero.invasion.Entities.CAI.SoullessPlayerEntity;
import net.norbero.invasion.Entities.CAI.SoullessTrapEntity;
import net.norbero.invasion.Entities.CAI.ThreatEntity;
import net.norbero.invasion.Entities.CAI.boss.BrokenCataclysmEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * No Dist value is given, so unlike the client class this subscriber runs on both the client and
 * the dedicated server, despite the "Server" in its name. Attributes are needed wherever entities
 * exist.
 */
@Mod.EventBusSubscriber(modid = "invasion", bus = Mod.EventBusSubscriber.Bus.MOD)
public class InvasionBysEventsManagerServer {

    /**
     * Each SoullessOnes entry's get() succeeds here only because Forge fires this event after the
     * entity type registry has been filled. If ENTITY_TYPES was never registered on the mod bus,
     * these lookups fail. The event stores one attribute set per type.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event){
        // createAttributes() returns a builder from each entity class, and m_22265_() is called on
        // it so that its result, not the builder itself, is what the event stores.
        event.put(SoullessOnes.MONSTROSITY.get(), MonstrosityEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.SOULLESS_PIG.get(), SoullessPigEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.SOULERMITE.get(), SoulerMiteEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.SOULLESS_COW.get(), SoullessCowEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.SOULLESS_ENDERMAN.get(), SoullessEndermanEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.SOULLESS_TRAP.get(), SoullessTrapEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.QUADRUPED_NIGHTMARE.get(), QuadrupedNightmareEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.SOUL_NEST.get(), SoulNestEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.SOULSKULL.get(), SoulSkullEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.ABOMINATION.get(), AbominationEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.SOUL_CATCHER.get(), SoulCatcherEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.EVOLVED_THREAT.get(), EvolvedThreatEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.SINNER.get(), SinnerEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.ROOTED_PILLAR.get(), RootedPillarEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.PILLAR.get(), PillarEntity.createAttributes().m_22265_());
        // The field PLAYER in SoullessOnes holds the type registered as "soulless_player", and it
        // pairs with SoullessPlayerEntity's attributes.
        event.put(SoullessOnes.PLAYER.get(), SoullessPlayerEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.SEEKER.get(), SeekerEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.CREATION.get(), CreationEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.SOULPOD.get(), SoulPodEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.BROKEN_CATACLYSM.get(), BrokenCataclysmEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.SOULLESS_EVOKER.get(), SoullessEvokerEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.ABNORMITY.get(), AbnormityEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.COMMINATION.get(), ComminationEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.THREAT.get(), ThreatEntity.createAttributes().m_22265_());
    }
}
