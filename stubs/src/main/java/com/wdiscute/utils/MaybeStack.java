// Stand-in for Starcatcher's MaybeStack: an item named by id that may not exist, for running the
// mod off its host.
package com.wdiscute.utils;

import net.minecraft.resources.ResourceLocation;

public record MaybeStack(ResourceLocation identifier) {
}
