// Stand-in for Minecraft's BuiltInRegistries, for running the mod off its host.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Holds only three registries, and loading this class also loads the Blocks and Items content,
 * which Minecraft leaves to the game's bootstrap.
 */
public final class BuiltInRegistries {
    public static final MappedRegistry<Registry<?>> REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.parse("root")));
    public static final DefaultedMappedRegistry<Block> BLOCK = new DefaultedMappedRegistry<>("air", ResourceKey.createRegistryKey(ResourceLocation.parse("block")));
    public static final DefaultedMappedRegistry<Item> ITEM = new DefaultedMappedRegistry<>("air", ResourceKey.createRegistryKey(ResourceLocation.parse("item")));

    static {
        // Vanilla content registers itself on class load; load it with the registries.
        for (String content : new String[]{"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items"}) {
            try {
                Class.forName(content, true, BuiltInRegistries.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new ExceptionInInitializerError(e);
            }
        }
    }

    private BuiltInRegistries() {
    }
}
