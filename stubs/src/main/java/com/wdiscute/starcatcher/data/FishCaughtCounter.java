// Stand-in for Starcatcher's FishCaughtCounter: how often a player caught a fish, and whether a fish
// may be caught golden, for running the mod off its host.
package com.wdiscute.starcatcher.data;

import com.wdiscute.starcatcher.fish.FishProperties;

public record FishCaughtCounter(int count) {
    /** Only fish without a guide entry may come golden. */
    public static boolean canCatchGolden(FishProperties fish) {
        return !fish.hasGuideEntry();
    }
}
