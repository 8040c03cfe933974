// Stand-in for Starcatcher's biome tags (the ones the mod names), for running the mod off its host.
package com.wdiscute.starcatcher;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public final class SCTags {
    public static final TagKey<Biome> IS_OCEAN = biome("is_ocean");
    public static final TagKey<Biome> IS_DEEP_OCEAN = biome("is_deep_ocean");
    public static final TagKey<Biome> IS_WARM_OCEAN = biome("is_warm_ocean");
    public static final TagKey<Biome> IS_LUKEWARM_OCEAN = biome("is_lukewarm_ocean");
    public static final TagKey<Biome> IS_RIVER = biome("is_river");
    public static final TagKey<Biome> IS_COLD_RIVER = biome("is_cold_river");
    public static final TagKey<Biome> IS_COLD_LAKE = biome("is_cold_lake");
    public static final TagKey<Biome> IS_WARM_LAKE = biome("is_warm_lake");
    public static final TagKey<Biome> IS_MUSHROOM_FIELDS = biome("is_mushroom_fields");
    public static final TagKey<Biome> IS_CHERRY_GROVE = biome("is_cherry_grove");

    private static TagKey<Biome> biome(String path) {
        return TagKey.create(BiomeTags.BIOME, ResourceLocation.fromNamespaceAndPath(Starcatcher.MOD_ID, path));
    }

    private SCTags() {
    }
}
