// Stand-in for Minecraft's BlockItem, for running the mod off its host.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        BY_BLOCK.put(block, this);
    }
}
