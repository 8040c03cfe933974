// Stand-in for Minecraft's Mth (the constant the mod uses), for running the mod off its host.
package net.minecraft.util;

public final class Mth {
    public static final float HALF_PI = (float) (Math.PI / 2);

    private Mth() {
    }
}
