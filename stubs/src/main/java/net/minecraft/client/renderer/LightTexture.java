// Stand-in for Minecraft's LightTexture (its packed full light), for running the mod off its host.
package net.minecraft.client.renderer;

public final class LightTexture {
    /** Block light 15 in bits 4-7 and sky light 15 in bits 20-23. */
    public static final int FULL_BRIGHT = 0xF000F0;

    private LightTexture() {
    }
}
