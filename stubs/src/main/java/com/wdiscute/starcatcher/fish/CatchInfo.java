// Stand-in for Starcatcher's CatchInfo: what a catch gives, for running the mod off its host.
package com.wdiscute.starcatcher.fish;

import com.wdiscute.utils.MaybeStack;

public record CatchInfo(MaybeStack fish, FishEntryType fishEntryType, MaybeStack entityToSpawn, MaybeStack bucketedFish) {
    public enum FishEntryType {
        FISH,
        TROPHY
    }
}
