// Stand-in for Starcatcher's StoneHookModifier (its values only), for running the mod off its host.
package com.wdiscute.starcatcher.modifiers.minigamemodifiers;

public class StoneHookModifier extends AbstractMinigameModifier {
    public StoneHookModifier(String translationOverride) {
        super("stone_hook", translationOverride);
    }
}
