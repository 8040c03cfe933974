// Stand-in for Minecraft's RandomSource, for running the mod off its host.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
    private final Random random = new Random();

    public static RandomSource create() {
        return new RandomSource();
    }

    public void setSeed(long seed) {
        random.setSeed(seed);
    }
}
