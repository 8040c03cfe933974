// Stand-in for Minecraft's SoundEvents (the sounds the mod plays), for running the mod off its host.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent SAND_PLACE = new SoundEvent(ResourceLocation.parse("block.sand.place"));
    public static final SoundEvent WET_GRASS_PLACE = new SoundEvent(ResourceLocation.parse("block.wet_grass.place"));

    private SoundEvents() {
    }
}
