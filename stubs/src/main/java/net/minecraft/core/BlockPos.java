// Stand-in for Minecraft's BlockPos, for running the mod off its host.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public BlockPos above() {
        return new BlockPos(getX, getY + 1, getZ);
    }

    public BlockPos below() {
        return new BlockPos(getX, getY - 1, getZ);
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(getX + dx, getY + dy, getZ + dz);
    }

    public BlockPos immutable() {
        return this;
    }
}
