// Plain stand-in for the host's class net.minecraft.world.item.CreativeModeTab (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.ItemLike;

/**
 * Holds a title, icon supplier and item generator; buildContents replays the generator into a
 * fresh list that getDisplayItems then exposes read-only.
 */
public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private List<ItemStack> displayItems = new ArrayList<>();

    CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator, DisplayItemsGenerator displayItemsGenerator) {
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
        this.displayItemsGenerator = displayItemsGenerator;
    }

    /** Forge's builder */
    public static Builder builder() {
        return new Builder();
    }

    /** Runs the display items generator again and keeps what it put out (in order). */
    public void buildContents() {
        List<ItemStack> items = new ArrayList<>();
        // Unlike the game, which takes the display parameters as an argument, this stub always
        // passes every registered flag and no permissions.
        displayItemsGenerator.m_257865_(new ItemDisplayParameters(FeatureFlags.f_244280_.m_247355_(), false),
                (stack, visibility) -> {
                    if (stack.m_41613_() != 1) {
                        throw new IllegalArgumentException("Stack size must be exactly 1");
                    }
                    // This stub ignores visibility, keeping one list and rejecting a duplicate
                    // even when it is SEARCH_TAB_ONLY, unlike the game.
                    for (ItemStack existing : items) {
                        if (ItemStack.m_150942_(existing, stack)) {
                            throw new IllegalStateException("Accidentally adding the same item stack twice " + stack + " to a Creative Mode Tab");
                        }
                    }
                    items.add(stack);
                });
        displayItems = items;
    }

    /** The items of the last buildContents(). */
    public Collection<ItemStack> getDisplayItems() {
        return Collections.unmodifiableList(displayItems);
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS,
        PARENT_TAB_ONLY,
        SEARCH_TAB_ONLY;
    }

    public static class Builder {
        private Component displayName = Component.m_237119_();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
        };

        /** title */
        public Builder m_257941_(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> iconGenerator) {
            this.iconGenerator = iconGenerator;
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator displayItemsGenerator) {
            this.displayItemsGenerator = displayItemsGenerator;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(displayName, iconGenerator, displayItemsGenerator);
        }
    }

    public interface Output {
        /** accept(stack, visibility) */
        void m_246267_(ItemStack stack, TabVisibility visibility);

        /** accept(stack) */
        default void m_246342_(ItemStack stack) {
            m_246267_(stack, TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        /** accept(item) */
        default void m_246326_(ItemLike item) {
            m_246342_(new ItemStack(item));
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        /** accept */
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    /** The parameters a tab's items are built with (the registries lookup of the game is left out). */
    public record ItemDisplayParameters(net.minecraft.world.flag.FeatureFlagSet enabledFeatures, boolean hasPermissions) {
    }
}
