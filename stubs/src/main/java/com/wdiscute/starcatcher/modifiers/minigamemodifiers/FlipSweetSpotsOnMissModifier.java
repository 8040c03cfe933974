// Stand-in for Starcatcher's FlipSweetSpotsOnMissModifier (its values only), for running the mod off its host.
package com.wdiscute.starcatcher.modifiers.minigamemodifiers;

public class FlipSweetSpotsOnMissModifier extends AbstractMinigameModifier {
    private final float chance;

    public FlipSweetSpotsOnMissModifier(float chance, String translationOverride) {
        super("flip_sweet_spots_on_miss", translationOverride);
        this.chance = chance;
    }
}
