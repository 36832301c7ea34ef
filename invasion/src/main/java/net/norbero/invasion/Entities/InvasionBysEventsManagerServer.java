/*
 * Supplies the default attribute sets for the mod's living entity types when Forge asks for them
 * during setup. Each put pairs a type registered in SoullessOnes with the attributes built by that
 * entity class's own createAttributes builder. The order matches the layer list in the client
 * manager, but entries are looked up by type, not by position.
 */
package net.norbero.invasion.Entities;

import net.norbero.invasion.Entities.SMobs.AbnormityEntity;
import net.norbero.invasion.Entities.SMobs.AbominationEntity;
import net.norbero.invasion.Entities.SMobs.ComminationEntity;
import net.norbero.invasion.Entities.SMobs.CreationEntity;
import net.norbero.invasion.Entities.SMobs.EvolvedThreatEntity;
import net.norbero.invasion.Entities.SMobs.MonstrosityEntity;
import net.norbero.invasion.Entities.SMobs.PillarEntity;
import net.norbero.invasion.Entities.SMobs.QuadrupedNightmareEntity;
import net.norbero.invasion.Entities.SMobs.RootedPillarEntity;
import net.norbero.invasion.Entities.SMobs.SeekerEntity;
import net.norbero.invasion.Entities.SMobs.SinnerEntity;
import net.norbero.invasion.Entities.SMobs.SoulCatcherEntity;
import net.norbero.invasion.Entities.SMobs.SoulNestEntity;
import net.norbero.invasion.Entities.SMobs.SoulPodEntity;
import net.norbero.invasion.Entities.SMobs.SoulSkullEntity;
import net.norbero.invasion.Entities.SMobs.SoulerMiteEntity;
import net.norbero.invasion.Entities.SMobs.SoullessCowEntity;
import net.norbero.invasion.Entities.SMobs.SoullessEndermanEntity;
import net.norbero.invasion.Entities.SMobs.SoullessEvokerEntity;
import net.norbero.invasion.Entities.SMobs.SoullessPigEntity;
import net.norbero.invasion.Entities.SMobs.SoullessPlayerEntity;
import net.norbero.invasion.Entities.SMobs.SoullessTrapEntity;
import net.norbero.invasion.Entities.SMobs.ThreatEntity;
import net.norbero.invasion.Entities.SMobs.boss.BrokenCataclysmEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * No Dist is given, so this subscriber is active on both client and dedicated server, since both
 * sides create entities and need their attributes.
 */
@Mod.EventBusSubscriber(modid = "invasion", bus = Mod.EventBusSubscriber.Bus.MOD)
public class InvasionBysEventsManagerServer {

    /**
     * Every living entity type added to SoullessOnes needs a matching entry here before instances
     * of it can be created; each type appears once.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // The builder returned by createAttributes is finished with m_22265_ before being stored,
        // so changes to an entity's base stats belong in its createAttributes method, not here.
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
        // SoullessOnes.PLAYER is the soulless player mob type registered by the mod, paired with
        // SoullessPlayerEntity's attributes.
        event.put(SoullessOnes.PLAYER.get(), SoullessPlayerEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.SEEKER.get(), SeekerEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.CREATION.get(), CreationEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.SOULPOD.get(), SoulPodEntity.createAttributes().m_22265_());
        // BrokenCataclysmEntity is the only entry taken from the boss subpackage.
        event.put(SoullessOnes.BROKEN_CATACLYSM.get(), BrokenCataclysmEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.SOULLESS_EVOKER.get(), SoullessEvokerEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.ABNORMITY.get(), AbnormityEntity.createAttributes().m_22265_());
        event.put(SoullessOnes.COMMINATION.get(), ComminationEntity.createAttributes().m_22265_());
        // SoullessOnes.THREAT pairs with ThreatEntity, while EVOLVED_THREAT above uses
        // EvolvedThreatEntity; the two types keep separate attribute sets.
        event.put(SoullessOnes.THREAT.get(), ThreatEntity.createAttributes().m_22265_());
    }

}
