// Stand-in for Minecraft's SoundSource (the sound categories the mod uses), for running the mod off its host.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS
}
