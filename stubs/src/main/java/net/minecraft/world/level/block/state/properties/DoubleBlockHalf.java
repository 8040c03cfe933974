// Stand-in for Minecraft's DoubleBlockHalf, for running the mod off its host.
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf {
    UPPER,
    LOWER
}
