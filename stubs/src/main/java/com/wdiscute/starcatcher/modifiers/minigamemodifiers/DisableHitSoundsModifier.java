// Stand-in for Starcatcher's DisableHitSoundsModifier (its values only), for running the mod off its host.
package com.wdiscute.starcatcher.modifiers.minigamemodifiers;

public class DisableHitSoundsModifier extends AbstractMinigameModifier {
    public DisableHitSoundsModifier(String translationOverride) {
        super("disable_hit_sounds", translationOverride);
    }
}
