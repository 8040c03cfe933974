// Stand-in for Starcatcher's fish restrictions: each adjusts a fish's chance and may add lines to
// its guide entry, for running the mod off its host.
package com.wdiscute.starcatcher.registry.fishrestrictions;

import com.mojang.serialization.MapCodec;
import com.wdiscute.starcatcher.fish.FishProperties;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredHolder;

public abstract class AbstractFishRestriction {
    protected final String translationOverride;

    protected AbstractFishRestriction(String translationOverride) {
        this.translationOverride = translationOverride;
    }

    /** Built-in restrictions here are data only: they have no codec in this stand-in. */
    public MapCodec<? extends AbstractFishRestriction> codec() {
        throw new UnsupportedOperationException("No codec for the stand-in " + getClass().getSimpleName());
    }

    public DeferredHolder<AbstractFishRestriction, AbstractFishRestriction> getRegistryHolder() {
        throw new UnsupportedOperationException("No registry entry for the stand-in " + getClass().getSimpleName());
    }

    /** Added to the chance; the built-in restrictions here leave it as it is. */
    public int adjustChance(int currentChance, Level level, FishProperties fishProperties, Entity entity, ItemStack fishingRod, Context context) {
        return 0;
    }

    public List<Component> getIndexHover(Level level, FishProperties fishProperties, Player player, Context context) {
        return List.of();
    }

    public enum Context {
        CATCH,
        GUIDE
    }
}
