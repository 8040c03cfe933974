// Stand-in for Starcatcher's AdjustBaseHandleSpeedModifier (its values only), for running the mod off its host.
package com.wdiscute.starcatcher.modifiers.minigamemodifiers;

public class AdjustBaseHandleSpeedModifier extends AbstractMinigameModifier {
    private final float speed;

    public AdjustBaseHandleSpeedModifier(float speed, String translationOverride) {
        super("adjust_base_handle_speed", translationOverride);
        this.speed = speed;
    }
}
