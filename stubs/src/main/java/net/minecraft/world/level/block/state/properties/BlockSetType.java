// Plain stand-in for the host's class net.minecraft.world.level.block.state.properties.BlockSetType (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block.state.properties;

// A wood or metal set: its name and whether its doors open by hand
public class BlockSetType {
    public static final BlockSetType f_271400_ = new BlockSetType("crimson", true);

    private final String name;
    private final boolean canOpenByHand;

    /**
     * The game's set also holds its sounds.
     */
    public BlockSetType(String name, boolean canOpenByHand) {
        this.name = name;
        this.canOpenByHand = canOpenByHand;
    }

    public boolean canOpenByHand() {
        return this.canOpenByHand;
    }
}
