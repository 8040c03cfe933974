// Stand-in for Starcatcher's FlipEveryHitModifier (its values only), for running the mod off its host.
package com.wdiscute.starcatcher.modifiers.minigamemodifiers;

public class FlipEveryHitModifier extends AbstractMinigameModifier {
    public FlipEveryHitModifier(String translationOverride) {
        super("flip_every_hit", translationOverride);
    }
}
