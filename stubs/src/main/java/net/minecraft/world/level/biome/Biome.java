// Stand-in for Minecraft's Biome (only named here), for running the mod off its host.
package net.minecraft.world.level.biome;

public final class Biome {
    private Biome() {
    }
}
