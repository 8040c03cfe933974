// Stand-in for Starcatcher's Rarity, for running the mod off its host.
package com.wdiscute.starcatcher.fish;

import net.minecraft.world.item.ItemStack;

public enum Rarity {
    TRASH,
    COMMON,
    UNCOMMON,
    RARE,
    EPIC,
    LEGENDARY;

    public static boolean isGolden(ItemStack stack) {
        return stack.isGolden();
    }
}
