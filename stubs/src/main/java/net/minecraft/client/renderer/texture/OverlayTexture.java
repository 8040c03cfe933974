// Stand-in for Minecraft's OverlayTexture, for running the mod off its host.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    public static final int NO_OVERLAY = 655360;

    private OverlayTexture() {
    }
}
