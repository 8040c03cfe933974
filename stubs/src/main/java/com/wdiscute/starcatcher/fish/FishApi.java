// Stand-in for Starcatcher's FishApi: the fish of a level's fish registry and their chances, for
// running the mod off its host.
package com.wdiscute.starcatcher.fish;

import com.wdiscute.starcatcher.Starcatcher;
import com.wdiscute.starcatcher.registry.fishrestrictions.AbstractFishRestriction;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class FishApi {
    private FishApi() {
    }

    public static List<FishProperties> getFishes(Level level) {
        return level.registryAccess().lookupOrThrow(Starcatcher.FISH_REGISTRY_KEY).listElements().map(Holder.Reference::value).toList();
    }

    /** The id of this entry in the level's fish registry, or null. */
    public static ResourceLocation getKey(Level level, FishProperties fish) {
        return level.registryAccess().lookupOrThrow(Starcatcher.FISH_REGISTRY_KEY).listElements()
                .filter(entry -> entry.value() == fish).map(entry -> entry.key().location()).findFirst().orElse(null);
    }

    /** The base chance plus each restriction's adjustment, in order. */
    public static int getChance(Level level, FishProperties fish, Entity entity, ItemStack fishingRod) {
        int chance = fish.baseChance();
        for (AbstractFishRestriction restriction : fish.restrictions()) {
            chance += restriction.adjustChance(chance, level, fish, entity, fishingRod, AbstractFishRestriction.Context.CATCH);
        }
        return chance;
    }
}
