/*
 * Registers the mod's one creative inventory tab under the invasion namespace. A DeferredRegister
 * holds the tab's builder. The builder's icon supplier and entry lambda look up blocks from
 * ModBlocks and items from ModItems only when they run. register must attach the register to an
 * event bus before INVASION_TAB has a value, and the order of the output calls sets the order of
 * entries in the tab.
 */
package net.norbero.invasion.item;

import net.norbero.invasion.blocks.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {

    /**
     * Keyed by Registries.f_279569_ as it stands. Nothing in this register exists until register
     * hands it a bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "invasion");


    /**
     * m_257737_ gets a supplier of a BROKEN_SOUL stack, m_257941_ gets a translatable component
     * built from creativetab.invasion_tab, and m_257501_ gets the entry lambda. m_257652_ then
     * builds the tab from these settings.
     */
    public static final RegistryObject<CreativeModeTab> INVASION_TAB = CREATIVE_MODE_TABS.register("invasion_tab", () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack((ItemLike) ModBlocks.BROKEN_SOUL.get())).m_257941_(Component.m_237115_("creativetab.invasion_tab")).m_257501_((itemDisplayParameters, output) -> {
        // Every field of ModItems appears somewhere below, alongside a set of ModBlocks entries.
        // An item newly registered in ModItems shows in this tab only if a line is added here.
        output.m_246326_((ItemLike) ModBlocks.DIMENSIONAL_GATE.get());
        output.m_246326_((ItemLike) ModItems.SOULLESS_ESSENCE.get());
        output.m_246326_((ItemLike) ModItems.REFINED_SOUL.get());
        output.m_246326_((ItemLike) ModItems.THE_PURIFIER.get());
        output.m_246326_((ItemLike) ModBlocks.SOULLESS_ORE.get());
        output.m_246326_((ItemLike) ModBlocks.INFECTED_SOUL_SOIL.get());
        output.m_246326_((ItemLike) ModBlocks.SOUL_ROOTS.get());
        output.m_246326_((ItemLike) ModBlocks.SOULLESS_FLOWER.get());
        output.m_246326_((ItemLike) ModBlocks.SOULLESS_INFLORESCENCE.get());
        output.m_246326_((ItemLike) ModBlocks.SOULLESS_SPORE.get());
        output.m_246326_((ItemLike) ModBlocks.SOULLESS_SUNFLOWER.get());
        output.m_246326_((ItemLike) ModBlocks.BRAIN_NODE.get());
        output.m_246326_((ItemLike) ModBlocks.BROKEN_SOUL.get());
        output.m_246326_((ItemLike) ModBlocks.THE_CURE_BLOCK.get());
        output.m_246326_((ItemLike) ModBlocks.ALTAR_BLOCK.get());
        output.m_246326_((ItemLike) ModBlocks.SOUL_STONE.get());


        output.m_246326_((ItemLike) ModItems.SOUL_ARTIFACT.get());
        output.m_246326_((ItemLike) ModItems.SOUL_FEEDER.get());


        output.m_246326_((ItemLike) ModItems.SOULLESS_PEARL.get());
        output.m_246326_((ItemLike) ModItems.SOUL_CATALYST.get());

        output.m_246326_((ItemLike) ModItems.SOUL_SWORD.get());
        output.m_246326_((ItemLike) ModItems.SOUL_PICK.get());


        output.m_246326_((ItemLike) ModItems.SOUL_ARMOUR_HELMET.get());
        output.m_246326_((ItemLike) ModItems.SOUL_ARMOUR_CHESTPLATE.get());
        output.m_246326_((ItemLike) ModItems.SOUL_ARMOUR_LEGGINGS.get());
        output.m_246326_((ItemLike) ModItems.SOUL_ARMOUR_BOOTS.get());

        output.m_246326_((ItemLike) ModItems.SOULERMITE_SPAWN_EGG.get());
        output.m_246326_((ItemLike) ModItems.SOULPOD_SPAWN_EGG.get());
        output.m_246326_((ItemLike) ModItems.SOULSKULL_SPAWN_EGG.get());
        output.m_246326_((ItemLike) ModItems.SOUL_NEST_SPAWN_EGG.get());

        output.m_246326_((ItemLike) ModItems.ROOTED_SPAWN_EGG.get());
        output.m_246326_((ItemLike) ModItems.PILLAR_SPAWN_EGG.get());

        output.m_246326_((ItemLike) ModItems.MONSTROSITY_SPAWN_EGG.get());

        output.m_246326_((ItemLike) ModItems.SOULLESS_PIG_SPAWN_EGG.get());
        output.m_246326_((ItemLike) ModItems.SOULLESS_COW_SPAWN_EGG.get());

        output.m_246326_((ItemLike) ModItems.PLAYER_SPAWN_EGG.get());
        output.m_246326_((ItemLike) ModItems.SOUL_CATCHER_SPAWN_EGG.get());
        output.m_246326_((ItemLike) ModItems.SOULLESS_ENDERMAN_SPAWN_EGG.get());
        output.m_246326_((ItemLike) ModItems.SOULLESS_EVOKER_SPAWN_EGG.get());
        output.m_246326_((ItemLike) ModItems.SOULLESS_TRAP_SPAWN_EGG.get());

        output.m_246326_((ItemLike) ModItems.QUADRUPED_NIGHTMARE_SPAWN_EGG.get());
        output.m_246326_((ItemLike) ModItems.ABOMINATION_SPAWN_EGG.get());
        output.m_246326_((ItemLike) ModItems.CREATION_SPAWN_EGG.get());
        output.m_246326_((ItemLike) ModItems.SINNER_SPAWN_EGG.get());

        output.m_246326_((ItemLike) ModItems.EVOLVED_THREAT_SPAWN_EGG.get());

        output.m_246326_((ItemLike) ModItems.SEEKER_SPAWN_EGG.get());

        // These blocks come after the spawn eggs, so they appear last in the tab.
        output.m_246326_((ItemLike) ModBlocks.VOIDLESS.get());
        output.m_246326_((ItemLike) ModBlocks.VOIDLESS_STONE.get());
        output.m_246326_((ItemLike) ModBlocks.VOIDLESS_WOOD.get());



    }).m_257652_());

    /**
     * Attaches the deferred register to the given bus. Without this call the tab is never
     * registered and INVASION_TAB has no value.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }

}
