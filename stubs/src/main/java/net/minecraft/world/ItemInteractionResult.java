// Stand-in for Minecraft's ItemInteractionResult, for running the mod off its host.
package net.minecraft.world;

public enum ItemInteractionResult {
    SUCCESS,
    CONSUME,
    FAIL,
    PASS_TO_DEFAULT_BLOCK_INTERACTION
}
