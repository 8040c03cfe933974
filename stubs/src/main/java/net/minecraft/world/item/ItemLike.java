// Stand-in for Minecraft's ItemLike, for running the mod off its host.
package net.minecraft.world.item;

public interface ItemLike {
    Item asItem();
}
