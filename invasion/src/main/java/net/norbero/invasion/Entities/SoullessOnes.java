/*
 * Declares every entity type of the "invasion" namespace and queues them in one deferred register,
 * which builds and registers them only once the entity-type registry event fires on the bus given
 * to register. Each field holds a supplier lambda rather than a built type, so the builder chains
 * run late and callers reach the types only through the RegistryObject handles. Twenty-four types
 * share the custom SOULLESS_ONES category, whose cap and distance come from server config, while
 * the last three entries use MobCategory.MISC. The register method must be given the event bus
 * before registry events fire, or none of these entries will exist.
 */
package net.norbero.invasion.Entities;

import net.norbero.invasion.Entities.NormalEntities.BoneTusk;
import net.norbero.invasion.Entities.NormalEntities.SoullessCharge;
import net.norbero.invasion.Entities.NormalEntities.SpreaderEntity;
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
import net.norbero.invasion.SoullessConfig.InvasionConfigServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static members: the deferred register, one custom category and one RegistryObject
 * handle per entity type.
 */
public class SoullessOnes {

    /**
     * The namespace "invasion" prefixes every name registered below, so "monstrosity" becomes the
     * id invasion:monstrosity; changing it would change every id that saves, commands and data
     * files refer to.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
    /**
     * This is built when the class is first initialised, so the two config values are read once at
     * that moment and later edits to them do not reach this category. The arguments follow Forge's
     * enum-extension form: name, id, max count, friendly, persistent, despawn distance; the two
     * false values make it a hostile, non-persistent category. Because Minecraft counts natural
     * spawns per category, all 24 types below share the single SoullessCap limit rather than each
     * having its own.
     */
    public static final MobCategory SOULLESS_ONES = MobCategory.create("soulless_ones", "soulless_ones", InvasionConfigServer.ForgeServer.SoullessCap.get(), false, false, InvasionConfigServer.ForgeServer.SoullessDistance.get());
    /**
     * The lambda is only a supplier: nothing is built until the register event runs it. The final
     * string argument repeats the registry name, a pattern every entry in this file keeps. The two
     * floats passed to m_20699_ are the only per-entry tuning here.
     */
    public static final RegistryObject<EntityType<MonstrosityEntity>> MONSTROSITY = ENTITY_TYPES.register("monstrosity",
            () -> EntityType.Builder.m_20704_(MonstrosityEntity::new, SOULLESS_ONES)
                    .m_20699_(0.6F, 1.9F) //this first value is the width (hitbox) and the second is the height
                    .m_20712_("monstrosity"));
    public static final RegistryObject<EntityType<SoullessPigEntity>> SOULLESS_PIG = ENTITY_TYPES.register("soulless_pig",
            () -> EntityType.Builder.m_20704_(SoullessPigEntity::new, SOULLESS_ONES)
                    .m_20699_(0.9F, 1.2F)
                    .m_20712_("soulless_pig"));
    public static final RegistryObject<EntityType<SoulerMiteEntity>> SOULERMITE = ENTITY_TYPES.register("soulermite",
            () -> EntityType.Builder.m_20704_(SoulerMiteEntity::new, SOULLESS_ONES)
                    .m_20699_(0.75F, 0.75F)
                    .m_20712_("soulermite"));
    public static final RegistryObject<EntityType<SoullessCowEntity>> SOULLESS_COW = ENTITY_TYPES.register("soulless_cow",
            () -> EntityType.Builder.m_20704_(SoullessCowEntity::new, SOULLESS_ONES)
                    .m_20699_(1.2F, 1.5F)
                    .m_20712_("soulless_cow"));
    public static final RegistryObject<EntityType<SoullessEndermanEntity>> SOULLESS_ENDERMAN = ENTITY_TYPES.register("soulless_enderman",
            () -> EntityType.Builder.m_20704_(SoullessEndermanEntity::new, SOULLESS_ONES)
                    .m_20699_(0.95F, 0.95F)
                    .m_20712_("soulless_enderman"));
    /**
     * SOULLESS_ENDERMAN and SOULLESS_TRAP pass identical floats, 0.95F and 0.95F, so whatever
     * those values govern is the same for both types.
     */
    public static final RegistryObject<EntityType<SoullessTrapEntity>> SOULLESS_TRAP = ENTITY_TYPES.register("soulless_trap",
            () -> EntityType.Builder.m_20704_(SoullessTrapEntity::new, SOULLESS_ONES)
                    .m_20699_(0.95F, 0.95F)
                    .m_20712_("soulless_trap"));
    /**
     * "1.F" is simply the float literal 1.0; "2.F" further down reads the same way.
     */
    public static final RegistryObject<EntityType<QuadrupedNightmareEntity>> QUADRUPED_NIGHTMARE = ENTITY_TYPES.register("quadruped_nightmare",
            () -> EntityType.Builder.m_20704_(QuadrupedNightmareEntity::new, SOULLESS_ONES)
                    .m_20699_(1.F, 1.4F)
                    .m_20712_("quadruped_nightmare"));
    public static final RegistryObject<EntityType<SoulNestEntity>> SOUL_NEST = ENTITY_TYPES.register("soul_nest",
            () -> EntityType.Builder.m_20704_(SoulNestEntity::new, SOULLESS_ONES)
                    .m_20699_(1.1F, 1.7F)
                    .m_20712_("soul_nest"));
    public static final RegistryObject<EntityType<SoulSkullEntity>> SOULSKULL = ENTITY_TYPES.register("soulskull",
            () -> EntityType.Builder.m_20704_(SoulSkullEntity::new, SOULLESS_ONES)
                    .m_20699_(0.5F, 1.F)
                    .m_20712_("soulskull"));
    public static final RegistryObject<EntityType<AbominationEntity>> ABOMINATION = ENTITY_TYPES.register("abomination",
            () -> EntityType.Builder.m_20704_(AbominationEntity::new, SOULLESS_ONES)
                    .m_20699_(0.8F, 0.5F)
                    .m_20712_("abomination"));
    /**
     * The field name and the registry name differ here: the id is invasion:bhoul, so lookups by
     * name and data files must use "bhoul", not "soul_catcher".
     */
    public static final RegistryObject<EntityType<SoulCatcherEntity>> SOUL_CATCHER = ENTITY_TYPES.register("bhoul",
            () -> EntityType.Builder.m_20704_(SoulCatcherEntity::new, SOULLESS_ONES)
                    .m_20699_(0.85F, 1.2F)
                    .m_20712_("bhoul"));
    public static final RegistryObject<EntityType<EvolvedThreatEntity>> EVOLVED_THREAT = ENTITY_TYPES.register("evolved_threat",
            () -> EntityType.Builder.m_20704_(EvolvedThreatEntity::new, SOULLESS_ONES)
                    .m_20699_(1.45F, 3.5F)
                    .m_20712_("evolved_threat"));
    public static final RegistryObject<EntityType<SinnerEntity>> SINNER = ENTITY_TYPES.register("sinner",
            () -> EntityType.Builder.m_20704_(SinnerEntity::new, SOULLESS_ONES)
                    .m_20699_(0.9F, 1.6F)
                    .m_20712_("sinner"));
    public static final RegistryObject<EntityType<RootedPillarEntity>> ROOTED_PILLAR = ENTITY_TYPES.register("rooted_pillar",
            () -> EntityType.Builder.m_20704_(RootedPillarEntity::new, SOULLESS_ONES)
                    .m_20699_(0.7F, 1.7F)
                    .m_20712_("rooted_pillar"));
    public static final RegistryObject<EntityType<PillarEntity>> PILLAR = ENTITY_TYPES.register("pillar",
            () -> EntityType.Builder.m_20704_(PillarEntity::new, SOULLESS_ONES)
                    .m_20699_(1.5F, 2.F)
                    .m_20712_("pillar"));
    public static final RegistryObject<EntityType<CreationEntity>> CREATION = ENTITY_TYPES.register("creation",
            () -> EntityType.Builder.m_20704_(CreationEntity::new, SOULLESS_ONES)
                    .m_20699_(2.F, 2.F)
                    .m_20712_("creation"));
    public static final RegistryObject<EntityType<SeekerEntity>> SEEKER = ENTITY_TYPES.register("seeker",
            () -> EntityType.Builder.m_20704_(SeekerEntity::new, SOULLESS_ONES)
                    .m_20699_(0.75F, 2.2F)
                    .m_20712_("seeker"));
    /**
     * The same kind of mismatch: the field is PLAYER but the registered id is
     * invasion:soulless_player.
     */
    public static final RegistryObject<EntityType<SoullessPlayerEntity>> PLAYER = ENTITY_TYPES.register("soulless_player",
            () -> EntityType.Builder.m_20704_(SoullessPlayerEntity::new, SOULLESS_ONES)
                    .m_20699_(0.65F, 2.4F) //this first value is the width (hitbox) and the second is the height
                    .m_20712_("soulless_player"));
    public static final RegistryObject<EntityType<SoulPodEntity>> SOULPOD = ENTITY_TYPES.register("soulpod",
            () -> EntityType.Builder.m_20704_(SoulPodEntity::new, SOULLESS_ONES)
                    .m_20699_(0.75F, 0.75F)
                    .m_20712_("soulpod"));
    /**
     * At 0.1F by 0.1F this is the smallest pair in the file, against 2.F by 2.F for CREATION and
     * 3.5F, the largest second value, on EVOLVED_THREAT. Despite its boss package it still sits in
     * SOULLESS_ONES, so it counts against the same shared cap.
     */
    public static final RegistryObject<EntityType<BrokenCataclysmEntity>> BROKEN_CATACLYSM = ENTITY_TYPES.register("broken_cataclysm",
            () -> EntityType.Builder.m_20704_(BrokenCataclysmEntity::new, SOULLESS_ONES)
                    .m_20699_(0.1F, 0.1F)
                    .m_20712_("broken_cataclysm"));
    public static final RegistryObject<EntityType<SoullessEvokerEntity>> SOULLESS_EVOKER = ENTITY_TYPES.register("soulless_evoker",
            () -> EntityType.Builder.m_20704_(SoullessEvokerEntity::new, SOULLESS_ONES)
                    .m_20699_(0.85F, 2.0F)
                    .m_20712_("soulless_evoker"));
    public static final RegistryObject<EntityType<AbnormityEntity>> ABNORMITY = ENTITY_TYPES.register("abnormity",
            () -> EntityType.Builder.m_20704_(AbnormityEntity::new, SOULLESS_ONES)
                    .m_20699_(0.45F, 1.9F)
                    .m_20712_("abnormity"));
    public static final RegistryObject<EntityType<ComminationEntity>> COMMINATION = ENTITY_TYPES.register("commination",
            () -> EntityType.Builder.m_20704_(ComminationEntity::new, SOULLESS_ONES)
                    .m_20699_(0.65F, 1.6F)
                    .m_20712_("commination"));
    public static final RegistryObject<EntityType<ThreatEntity>> THREAT = ENTITY_TYPES.register("threat",
            () -> EntityType.Builder.m_20704_(ThreatEntity::new, SOULLESS_ONES)
                    .m_20699_(0.75F, 2.F)
                    .m_20712_("threat"));

    /**
     * From here on the entries use vanilla MobCategory.MISC instead of SOULLESS_ONES, so they take
     * no part in the shared cap. The explicit type argument on m_20704_ pins the builder's generic
     * type, which the earlier entries leave to inference from the method reference.
     */
    public static final RegistryObject<EntityType<BoneTusk>> BONE_TUSK = ENTITY_TYPES.register("bone_tusk",
            () -> EntityType.Builder.<BoneTusk>m_20704_(BoneTusk::new, MobCategory.MISC)
                    .m_20699_(0.42F, 0.38F)
                    .m_20712_("bone_tusk"));
    public static final RegistryObject<EntityType<SoullessCharge>> SOULLESS_CHARGE = ENTITY_TYPES.register("soulless_charge",
            () -> EntityType.Builder.<SoullessCharge>m_20704_(SoullessCharge::new, MobCategory.MISC)
                    .m_20699_(0.4F, 0.4F)
                    .m_20712_("soulless_charge"));
    /**
     * Registered as soulless_spreader although the field is SPREADER_ENTITY, so lookups by name
     * must use the registered id.
     */
    public static final RegistryObject<EntityType<SpreaderEntity>> SPREADER_ENTITY = ENTITY_TYPES.register("soulless_spreader",
            () -> EntityType.Builder.<SpreaderEntity>m_20704_(SpreaderEntity::new, MobCategory.MISC)
                    .m_20699_(1F, 1F)
                    .m_20712_("soulless_spreader"));

    /**
     * Attaches the deferred register to the given bus. It should be called once, with the mod's
     * event bus, before registration runs. Until the registry event has fired, calling get() on
     * any RegistryObject in this class fails, because the suppliers have not yet run.
     */
    public static void register(IEventBus eventBus){
        ENTITY_TYPES.register(eventBus);
    }
}
