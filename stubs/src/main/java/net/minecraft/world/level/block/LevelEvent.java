// Stand-in for Minecraft's LevelEvent (the event ids the mod sends), for running the mod off its host.
package net.minecraft.world.level.block;

public final class LevelEvent {
    public static final int PARTICLES_AND_SOUND_PLANT_GROWTH = 1505;

    private LevelEvent() {
    }
}
