// Stand-in for Minecraft's SoundType, for running the mod off its host.
package net.minecraft.world.level.block;

public record SoundType(String name) {
    public static final SoundType METAL = new SoundType("metal");
}
