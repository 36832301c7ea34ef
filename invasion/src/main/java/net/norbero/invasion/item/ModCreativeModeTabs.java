/*
 * Registers one creative mode tab for the "invasion" namespace and fills it with the mod's blocks
 * and items. A DeferredRegister holds the tab's supplier, which builds the tab only when that
 * register fires after register(IEventBus) has attached it to a bus. Until then INVASION_TAB holds
 * no value. The builder receives a supplier for a BROKEN_SOUL stack, a Component made from a key
 * string, and a lambda that makes 65 calls, each passing one block or item.
 */
package net.norbero.invasion.item;

import net.norbero.invasion.blocks.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    /**
     * Created against Registries.f_279569_ with the namespace "invasion". Nothing added to it is
     * registered until register(IEventBus) below has attached it to a bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "invasion");

    /**
     * The outer lambda runs when the register fires, not at class load, so the ModBlocks and
     * ModItems entries are read only then. The tab's id is "invasion_tab" inside the "invasion"
     * namespace. The BROKEN_SOUL stack is built inside its own supplier, so each call yields a new
     * ItemStack rather than one shared instance.
     */
    public static final RegistryObject<CreativeModeTab> INVASION_TAB = CREATIVE_MODE_TABS.register("invasion_tab", () ->
            CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModBlocks.BROKEN_SOUL.get()))
                    .m_257941_(Component.m_237115_("creativetab.invasion_tab"))
                    .m_257501_((itemDisplayParameters, output) -> {
                        // Each m_246326_ call passes one block or item got from a registry entry,
                        // and the calls run in this fixed order on every pass of the lambda. A
                        // block or item not passed here is not added by this tab, even if it is
                        // registered elsewhere.
                        output.m_246326_(ModBlocks.DIMENSIONAL_GATE.get());
                        output.m_246326_(ModItems.SOULLESS_ESSENCE.get());
                        output.m_246326_(ModItems.REFINED_SOUL.get());
                        output.m_246326_(ModItems.THE_PURIFIER.get());
                        output.m_246326_(ModBlocks.SOULLESS_ORE.get());
                        output.m_246326_(ModBlocks.INFECTED_SOUL_SOIL.get());
                        output.m_246326_(ModBlocks.SOUL_ROOTS.get());
                        output.m_246326_(ModBlocks.SOULLESS_FLOWER.get());
                        output.m_246326_(ModBlocks.SOULLESS_INFLORESCENCE.get());
                        output.m_246326_(ModBlocks.SOULLESS_SPORE.get());
                        output.m_246326_(ModBlocks.SOULLESS_SUNFLOWER.get());
                        output.m_246326_(ModBlocks.BRAIN_NODE.get());
                        output.m_246326_(ModBlocks.DECOMPOSEDBODY1.get());
                        // BROKEN_SOUL is both listed here and used for the stack built by the
                        // supplier given to m_257737_ above.
                        output.m_246326_(ModBlocks.BROKEN_SOUL.get());
                        // Spawn eggs are not grouped together: CATACLYSM_SPAWN_EGG sits here among
                        // blocks and items, while the other twenty-three follow SOUL_ARMOUR_BOOTS
                        // as one run.
                        output.m_246326_(ModItems.CATACLYSM_SPAWN_EGG.get());
                        output.m_246326_(ModBlocks.THE_CURE_BLOCK.get());
                        output.m_246326_(ModBlocks.ALTAR_BLOCK.get());
                        output.m_246326_(ModBlocks.SOUL_STONE.get());
                        output.m_246326_(ModItems.SOUL_ARTIFACT.get());
                        output.m_246326_(ModItems.SOUL_CHECKER.get());
                        output.m_246326_(ModItems.SOUL_FEEDER.get());
                        output.m_246326_(ModItems.SOULLESS_PEARL.get());
                        output.m_246326_(ModItems.SOULLESS_CHARGE.get());
                        output.m_246326_(ModItems.SOUL_CATALYST.get());
                        output.m_246326_(ModItems.SOUL_SWORD.get());
                        output.m_246326_(ModItems.SOUL_PICK.get());
                        output.m_246326_(ModItems.SOUL_ARMOUR_HELMET.get());
                        output.m_246326_(ModItems.SOUL_ARMOUR_CHESTPLATE.get());
                        output.m_246326_(ModItems.SOUL_ARMOUR_LEGGINGS.get());
                        output.m_246326_(ModItems.SOUL_ARMOUR_BOOTS.get());
                        output.m_246326_(ModItems.SOULERMITE_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SOULPOD_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SOULSKULL_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SOUL_NEST_SPAWN_EGG.get());
                        output.m_246326_(ModItems.ROOTED_SPAWN_EGG.get());
                        output.m_246326_(ModItems.PILLAR_SPAWN_EGG.get());
                        output.m_246326_(ModItems.MONSTROSITY_SPAWN_EGG.get());
                        output.m_246326_(ModItems.ABNORMITY_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SOULLESS_PIG_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SOULLESS_COW_SPAWN_EGG.get());
                        output.m_246326_(ModItems.PLAYER_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SOUL_CATCHER_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SOULLESS_ENDERMAN_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SOULLESS_EVOKER_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SOULLESS_TRAP_SPAWN_EGG.get());
                        output.m_246326_(ModItems.QUADRUPED_NIGHTMARE_SPAWN_EGG.get());
                        output.m_246326_(ModItems.CREATION_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SINNER_SPAWN_EGG.get());
                        output.m_246326_(ModItems.ABOMINATION_SPAWN_EGG.get());
                        output.m_246326_(ModItems.COMMINATION_SPAWN_EGG.get());
                        output.m_246326_(ModItems.THREAT_SPAWN_EGG.get());
                        output.m_246326_(ModItems.EVOLVED_THREAT_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SEEKER_SPAWN_EGG.get());
                        // The final twelve calls add each MONOTONOUS block that the two tag
                        // providers use, including MONOTONOUS_LEAVES, in an order of their own.
                        output.m_246326_(ModBlocks.MONOTONOUS_STONE.get());
                        output.m_246326_(ModBlocks.MONOTONOUS_BRICKS.get());
                        output.m_246326_(ModBlocks.MONOTONOUSRRACK.get());
                        output.m_246326_(ModBlocks.MONOTONOUS_LIGHT.get());
                        output.m_246326_(ModBlocks.MONOTONOUS_LOG.get());
                        output.m_246326_(ModBlocks.MONOTONOUS_LEAVES.get());
                        output.m_246326_(ModBlocks.MONOTONOUS_PLANKS.get());
                        output.m_246326_(ModBlocks.MONOTONOUS_STAIR.get());
                        output.m_246326_(ModBlocks.MONOTONOUS_SLAB.get());
                        output.m_246326_(ModBlocks.MONOTONOUS_FENCE.get());
                        output.m_246326_(ModBlocks.MONOTONOUS_FENCE_GATE.get());
                        output.m_246326_(ModBlocks.MONOTONOUS_DOOR.get());
                    }).m_257652_());

    /**
     * Must be given the bus on which registration events fire. Without this call the
     * DeferredRegister never registers the tab, and INVASION_TAB has nothing to return.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
