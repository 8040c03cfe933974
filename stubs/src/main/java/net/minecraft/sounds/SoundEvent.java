// Stand-in for Minecraft's SoundEvent, for running the mod off its host.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
}
