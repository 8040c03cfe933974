// Stand-in for Starcatcher's BiomeRestriction (its values only), for running the mod off its host.
package com.wdiscute.starcatcher.registry.fishrestrictions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class BiomeRestriction extends AbstractFishRestriction {
    private final List<ResourceLocation> biomes = new ArrayList<>();
    private final List<ResourceLocation> tags = new ArrayList<>();
    private final List<ResourceLocation> blacklistedBiomes = new ArrayList<>();
    private final List<ResourceLocation> blacklistedTags = new ArrayList<>();
    private String hover;
    private String translation;

    private BiomeRestriction() {
        super("");
    }

    public static BiomeRestriction empty() {
        return new BiomeRestriction();
    }

    public BiomeRestriction biome(ResourceLocation biome) {
        biomes.add(biome);
        return this;
    }

    public BiomeRestriction tag(ResourceLocation tag) {
        tags.add(tag);
        return this;
    }

    public BiomeRestriction tag(TagKey<Biome> tag) {
        return tag(tag.location());
    }

    public BiomeRestriction blacklisted(ResourceLocation biome) {
        blacklistedBiomes.add(biome);
        return this;
    }

    public BiomeRestriction blacklistedTag(TagKey<Biome> tag) {
        blacklistedTags.add(tag.location());
        return this;
    }

    public BiomeRestriction hover(String hover) {
        this.hover = hover;
        return this;
    }

    public BiomeRestriction translation(String translation) {
        this.translation = translation;
        return this;
    }
}
