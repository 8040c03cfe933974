package dorvitia.hybridstarcatcher.block;

import net.minecraft.world.level.block.Block;

/**
 * The Hybrid Aquatic trophy: a plain decorative block, given as the reward once every Hybrid
 * Aquatic fish has been caught.
 */
public class TrophyBlock extends Block {
    public TrophyBlock(final Properties properties) {
        super(properties);
    }
}
