// Stand-in for Minecraft's Blocks (air only), for running the mod off its host.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse("air"), new Block(BlockBehaviour.Properties.of().noOcclusion()));

    private Blocks() {
    }
}
