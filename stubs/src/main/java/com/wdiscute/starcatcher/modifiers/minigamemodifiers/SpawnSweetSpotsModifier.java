// Stand-in for Starcatcher's SpawnSweetSpotsModifier (its values only), for running the mod off its host.
package com.wdiscute.starcatcher.modifiers.minigamemodifiers;

import com.wdiscute.starcatcher.fish.Difficulty;

public class SpawnSweetSpotsModifier extends AbstractMinigameModifier {
    private final int interval;
    private final float chance;
    private final Difficulty.SweetSpot sweetSpot;
    private final boolean replace;

    public SpawnSweetSpotsModifier(int interval, float chance, Difficulty.SweetSpot sweetSpot, boolean replace, String translationOverride) {
        super("spawn_sweet_spots", translationOverride);
        this.interval = interval;
        this.chance = chance;
        this.sweetSpot = sweetSpot;
        this.replace = replace;
    }
}
