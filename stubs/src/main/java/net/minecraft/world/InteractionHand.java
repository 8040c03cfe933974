// Stand-in for Minecraft's InteractionHand, for running the mod off its host.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
