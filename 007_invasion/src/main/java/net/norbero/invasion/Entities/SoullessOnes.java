/*
 * Declares the invasion mod's 24 creature types and queues them for registration in Forge's entity
 * type registry. Each entry pairs a registry name with a lazy supplier that builds the EntityType
 * from the entity class's constructor reference, category MONSTER and two float values. The
 * suppliers run only after register(IEventBus) has attached ENTITY_TYPES to the mod bus and Forge
 * fires its registry event. The RegistryObject fields are then read by the attribute and renderer
 * registration classes.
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
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoullessOnes {
    /**
     * Every entry added to this register is placed under the "invasion" namespace, so the name
     * "monstrosity" becomes the key invasion:monstrosity. The register holds the pending entries
     * until register(IEventBus) hands it to the mod bus.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
    /**
     * The lambda is a supplier, so the EntityType is built when the registry event fires, not when
     * this class is loaded. Calling MONSTROSITY.get() earlier fails because nothing is bound yet.
     * In every entry in this file, the string passed to m_20712_ equals the registry name, here
     * "monstrosity". Every entry also passes MobCategory.MONSTER to m_20704_, and the two floats
     * differ per entry, here 0.6F and 1.9F.
     */
    public static final RegistryObject<EntityType<MonstrosityEntity>> MONSTROSITY = ENTITY_TYPES.register("monstrosity", () -> EntityType.Builder.m_20704_(MonstrosityEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.9F).m_20712_("monstrosity"));
    public static final RegistryObject<EntityType<SoullessPigEntity>> SOULLESS_PIG = ENTITY_TYPES.register("soulless_pig", () -> EntityType.Builder.m_20704_(SoullessPigEntity::new, MobCategory.MONSTER).m_20699_(0.9F, 1.2F).m_20712_("soulless_pig"));
    public static final RegistryObject<EntityType<SoulerMiteEntity>> SOULERMITE = ENTITY_TYPES.register("soulermite", () -> EntityType.Builder.m_20704_(SoulerMiteEntity::new, MobCategory.MONSTER).m_20699_(0.75F, 0.75F).m_20712_("soulermite"));
    public static final RegistryObject<EntityType<SoullessCowEntity>> SOULLESS_COW = ENTITY_TYPES.register("soulless_cow", () -> EntityType.Builder.m_20704_(SoullessCowEntity::new, MobCategory.MONSTER).m_20699_(1.2F, 1.5F).m_20712_("soulless_cow"));
    /**
     * soulless_enderman and the next entry, soulless_trap, pass the same pair of floats (0.95F,
     * 0.95F), so those two values are not unique to a single type.
     */
    public static final RegistryObject<EntityType<SoullessEndermanEntity>> SOULLESS_ENDERMAN = ENTITY_TYPES.register("soulless_enderman", () -> EntityType.Builder.m_20704_(SoullessEndermanEntity::new, MobCategory.MONSTER).m_20699_(0.95F, 0.95F).m_20712_("soulless_enderman"));
    public static final RegistryObject<EntityType<SoullessTrapEntity>> SOULLESS_TRAP = ENTITY_TYPES.register("soulless_trap", () -> EntityType.Builder.m_20704_(SoullessTrapEntity::new, MobCategory.MONSTER).m_20699_(0.95F, 0.95F).m_20712_("soulless_trap"));
    public static final RegistryObject<EntityType<QuadrupedNightmareEntity>> QUADRUPED_NIGHTMARE = ENTITY_TYPES.register("quadruped_nightmare", () -> EntityType.Builder.m_20704_(QuadrupedNightmareEntity::new, MobCategory.MONSTER).m_20699_(1.0F, 1.4F).m_20712_("quadruped_nightmare"));
    public static final RegistryObject<EntityType<SoulNestEntity>> SOUL_NEST = ENTITY_TYPES.register("soul_nest", () -> EntityType.Builder.m_20704_(SoulNestEntity::new, MobCategory.MONSTER).m_20699_(1.1F, 1.7F).m_20712_("soul_nest"));
    public static final RegistryObject<EntityType<SoulSkullEntity>> SOULSKULL = ENTITY_TYPES.register("soulskull", () -> EntityType.Builder.m_20704_(SoulSkullEntity::new, MobCategory.MONSTER).m_20699_(0.5F, 1.0F).m_20712_("soulskull"));
    public static final RegistryObject<EntityType<AbominationEntity>> ABOMINATION = ENTITY_TYPES.register("abomination", () -> EntityType.Builder.m_20704_(AbominationEntity::new, MobCategory.MONSTER).m_20699_(0.8F, 0.5F).m_20712_("abomination"));
    public static final RegistryObject<EntityType<SoulCatcherEntity>> SOUL_CATCHER = ENTITY_TYPES.register("soul_catcher", () -> EntityType.Builder.m_20704_(SoulCatcherEntity::new, MobCategory.MONSTER).m_20699_(0.85F, 1.2F).m_20712_("soul_catcher"));
    public static final RegistryObject<EntityType<EvolvedThreatEntity>> EVOLVED_THREAT = ENTITY_TYPES.register("evolved_threat", () -> EntityType.Builder.m_20704_(EvolvedThreatEntity::new, MobCategory.MONSTER).m_20699_(1.45F, 3.5F).m_20712_("evolved_threat"));
    public static final RegistryObject<EntityType<SinnerEntity>> SINNER = ENTITY_TYPES.register("sinner", () -> EntityType.Builder.m_20704_(SinnerEntity::new, MobCategory.MONSTER).m_20699_(0.9F, 1.6F).m_20712_("sinner"));
    public static final RegistryObject<EntityType<RootedPillarEntity>> ROOTED_PILLAR = ENTITY_TYPES.register("rooted_pillar", () -> EntityType.Builder.m_20704_(RootedPillarEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.7F).m_20712_("rooted_pillar"));
    public static final RegistryObject<EntityType<PillarEntity>> PILLAR = ENTITY_TYPES.register("pillar", () -> EntityType.Builder.m_20704_(PillarEntity::new, MobCategory.MONSTER).m_20699_(1.5F, 2.0F).m_20712_("pillar"));
    public static final RegistryObject<EntityType<CreationEntity>> CREATION = ENTITY_TYPES.register("creation", () -> EntityType.Builder.m_20704_(CreationEntity::new, MobCategory.MONSTER).m_20699_(2.0F, 2.0F).m_20712_("creation"));
    public static final RegistryObject<EntityType<SeekerEntity>> SEEKER = ENTITY_TYPES.register("seeker", () -> EntityType.Builder.m_20704_(SeekerEntity::new, MobCategory.MONSTER).m_20699_(0.75F, 2.2F).m_20712_("seeker"));
    /**
     * The field is named PLAYER, but the registry name and the m_20712_ argument are both
     * "soulless_player", so the key is invasion:soulless_player.
     */
    public static final RegistryObject<EntityType<SoullessPlayerEntity>> PLAYER = ENTITY_TYPES.register("soulless_player", () -> EntityType.Builder.m_20704_(SoullessPlayerEntity::new, MobCategory.MONSTER).m_20699_(0.65F, 2.4F).m_20712_("soulless_player"));
    public static final RegistryObject<EntityType<SoulPodEntity>> SOULPOD = ENTITY_TYPES.register("soulpod", () -> EntityType.Builder.m_20704_(SoulPodEntity::new, MobCategory.MONSTER).m_20699_(0.75F, 0.75F).m_20712_("soulpod"));
    /**
     * This entry takes its class from the boss subpackage. Its float pair, 0.1F and 0.1F, is the
     * smallest in this file.
     */
    public static final RegistryObject<EntityType<BrokenCataclysmEntity>> BROKEN_CATACLYSM = ENTITY_TYPES.register("broken_cataclysm", () -> EntityType.Builder.m_20704_(BrokenCataclysmEntity::new, MobCategory.MONSTER).m_20699_(0.1F, 0.1F).m_20712_("broken_cataclysm"));
    public static final RegistryObject<EntityType<SoullessEvokerEntity>> SOULLESS_EVOKER = ENTITY_TYPES.register("soulless_evoker", () -> EntityType.Builder.m_20704_(SoullessEvokerEntity::new, MobCategory.MONSTER).m_20699_(0.85F, 2.0F).m_20712_("soulless_evoker"));
    public static final RegistryObject<EntityType<AbnormityEntity>> ABNORMITY = ENTITY_TYPES.register("abnormity", () -> EntityType.Builder.m_20704_(AbnormityEntity::new, MobCategory.MONSTER).m_20699_(0.45F, 1.9F).m_20712_("abnormity"));
    public static final RegistryObject<EntityType<ComminationEntity>> COMMINATION = ENTITY_TYPES.register("commination", () -> EntityType.Builder.m_20704_(ComminationEntity::new, MobCategory.MONSTER).m_20699_(0.65F, 1.6F).m_20712_("commination"));
    /**
     * Any name added to this list must differ from the 24 already here. It also needs its own
     * attribute put in InvasionBysEventsManagerServer, or the living type has no attributes.
     */
    public static final RegistryObject<EntityType<ThreatEntity>> THREAT = ENTITY_TYPES.register("threat", () -> EntityType.Builder.m_20704_(ThreatEntity::new, MobCategory.MONSTER).m_20699_(0.75F, 2.0F).m_20712_("threat"));

    /**
     * Must be called once with the mod's event bus during mod construction. Until then no supplier
     * above runs, every get() on these fields fails, and the attribute event finds no types to
     * look up.
     */
    public static void register(IEventBus eventBus){
        ENTITY_TYPES.register(eventBus);
    }
}
