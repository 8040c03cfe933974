// Stand-in for Starcatcher's fishing guide player attachment: the fish each player has caught, for
// running the mod off its host.
package com.wdiscute.starcatcher.data.attachments;

import com.wdiscute.starcatcher.data.FishCaughtCounter;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public final class FishingGuideAttachment {
    private static final Map<Player, Map<ResourceLocation, FishCaughtCounter>> CAUGHT = new WeakHashMap<>();

    private FishingGuideAttachment() {
    }

    /** The player's live map of caught fish ids. */
    public static Map<ResourceLocation, FishCaughtCounter> getFishesCaught(Player player) {
        return CAUGHT.computeIfAbsent(player, ignored -> new HashMap<>());
    }
}
