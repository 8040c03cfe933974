// Stand-in for Minecraft's BlockHitResult (the block a use aims at), for running the mod off its host.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(BlockPos getBlockPos) {
}
