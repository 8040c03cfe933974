// Stand-in for Starcatcher's DisableMissSoundsModifier (its values only), for running the mod off its host.
package com.wdiscute.starcatcher.modifiers.minigamemodifiers;

public class DisableMissSoundsModifier extends AbstractMinigameModifier {
    public DisableMissSoundsModifier(String translationOverride) {
        super("disable_miss_sounds", translationOverride);
    }
}
