// Stand-in for Minecraft's Biomes (the key the mod names), for running the mod off its host.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;

public final class Biomes {
    public static final ResourceKey<Biome> LUSH_CAVES = ResourceKey.create(BiomeTags.BIOME, ResourceLocation.parse("lush_caves"));

    private Biomes() {
    }
}
