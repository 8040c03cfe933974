// Stand-in for Starcatcher's FishProperties: a fish entry built step by step, keeping every value it
// is given, for running the mod off its host.
package com.wdiscute.starcatcher.fish;

import com.wdiscute.starcatcher.registry.fishrestrictions.AbstractFishRestriction;
import com.wdiscute.starcatcher.registry.fishrestrictions.DaytimeRestriction;
import com.wdiscute.starcatcher.registry.fishrestrictions.WeatherRestriction;
import com.wdiscute.utils.MaybeStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredHolder;

public class FishProperties {
    private CatchInfo catchInfo = new CatchInfo(new MaybeStack(null), CatchInfo.FishEntryType.FISH, null, null);
    private int baseChance;
    private SizeAndWeight sizeAndWeight;
    private Rarity rarity = Rarity.COMMON;
    private Difficulty difficulty = Difficulty.MEDIUM;
    private boolean hasGuideEntry = true;
    private int maxLimit;
    private DaytimeRestriction daytime;
    private WeatherRestriction weather;
    private final List<AbstractFishRestriction> restrictions = new ArrayList<>();

    private FishProperties() {
    }

    public static FishProperties empty() {
        return new FishProperties();
    }

    public FishProperties withFish(String namespace, String path) {
        catchInfo = new CatchInfo(new MaybeStack(ResourceLocation.fromNamespaceAndPath(namespace, path)), catchInfo.fishEntryType(), catchInfo.entityToSpawn(), catchInfo.bucketedFish());
        return this;
    }

    public FishProperties withFish(DeferredHolder<?, ?> fish) {
        return withFish(fish.getId().getNamespace(), fish.getId().getPath());
    }

    public FishProperties withEntityToSpawn(String namespace, String path) {
        catchInfo = new CatchInfo(catchInfo.fish(), catchInfo.fishEntryType(), new MaybeStack(ResourceLocation.fromNamespaceAndPath(namespace, path)), catchInfo.bucketedFish());
        return this;
    }

    public FishProperties withBucketedFish(String namespace, String path) {
        catchInfo = new CatchInfo(catchInfo.fish(), catchInfo.fishEntryType(), catchInfo.entityToSpawn(), new MaybeStack(ResourceLocation.fromNamespaceAndPath(namespace, path)));
        return this;
    }

    /** The catch is a trophy rather than a fish. */
    public FishProperties trophy() {
        catchInfo = new CatchInfo(catchInfo.fish(), CatchInfo.FishEntryType.TROPHY, catchInfo.entityToSpawn(), catchInfo.bucketedFish());
        return this;
    }

    public FishProperties withBaseChance(int baseChance) {
        this.baseChance = baseChance;
        return this;
    }

    public FishProperties withSizeAndWeight(float size, float sizeDeviation, float weight, float weightDeviation) {
        this.sizeAndWeight = new SizeAndWeight(size, sizeDeviation, weight, weightDeviation);
        return this;
    }

    public FishProperties withRarity(Rarity rarity) {
        this.rarity = rarity;
        return this;
    }

    public FishProperties withDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
        return this;
    }

    public FishProperties withHasGuideEntry(boolean hasGuideEntry) {
        this.hasGuideEntry = hasGuideEntry;
        return this;
    }

    public FishProperties withMaxLimit(int maxLimit) {
        this.maxLimit = maxLimit;
        return this;
    }

    public FishProperties withDaytimeRestriction(DaytimeRestriction daytime) {
        this.daytime = daytime;
        return this;
    }

    public FishProperties withWeather(WeatherRestriction weather) {
        this.weather = weather;
        return this;
    }

    public FishProperties addRestriction(AbstractFishRestriction restriction) {
        restrictions.add(restriction);
        return this;
    }

    public CatchInfo catchInfo() {
        return catchInfo;
    }

    public boolean hasGuideEntry() {
        return hasGuideEntry;
    }

    public int baseChance() {
        return baseChance;
    }

    public List<AbstractFishRestriction> restrictions() {
        return restrictions;
    }

    public record SizeAndWeight(float size, float sizeDeviation, float weight, float weightDeviation) {
    }
}
