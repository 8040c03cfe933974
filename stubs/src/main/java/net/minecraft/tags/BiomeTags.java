// Stand-in for Minecraft's BiomeTags (the tag the mod names), for running the mod off its host.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
    public static final ResourceKey<Registry<Biome>> BIOME = ResourceKey.createRegistryKey(ResourceLocation.parse("worldgen/biome"));
    public static final TagKey<Biome> IS_JUNGLE = TagKey.create(BIOME, ResourceLocation.parse("is_jungle"));

    private BiomeTags() {
    }
}
