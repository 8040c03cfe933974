// Stand-in for Starcatcher's catch modifiers: they change a fishing bob's bite wait, for running the
// mod off its host.
package com.wdiscute.starcatcher.modifiers.catchmodifiers;

import com.wdiscute.starcatcher.bobentity.FishingBobEntity;
import com.wdiscute.starcatcher.modifiers.Modifier;

public abstract class AbstractCatchModifier extends Modifier {
    protected AbstractCatchModifier(String translationOverride) {
        super(translationOverride);
    }

    public int adjustMinTicksToFish(FishingBobEntity bobEntity, int currentMinTicksToFish) {
        return currentMinTicksToFish;
    }

    public int adjustMaxTicksToFish(FishingBobEntity bobEntity, int currentMaxTicksToFish) {
        return currentMaxTicksToFish;
    }
}
