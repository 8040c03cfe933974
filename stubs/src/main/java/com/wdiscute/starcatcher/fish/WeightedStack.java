// Stand-in for Starcatcher's WeightedStack, for running the mod off its host.
package com.wdiscute.starcatcher.fish;

import com.wdiscute.utils.MaybeStack;

public record WeightedStack(MaybeStack stack, int weight) {
}
