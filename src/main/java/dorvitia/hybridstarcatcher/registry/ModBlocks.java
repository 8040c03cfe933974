/*
 * Declares the mod's deferred block register and its single trophy block, built as a TrophyBlock
 * with strength 2.0, metal sounds and no occlusion. The entry is created only when BLOCKS is
 * attached to an event bus. ModItems and ModCreativeTabs both refer to the holder.
 */
package dorvitia.hybridstarcatcher.registry;

import dorvitia.hybridstarcatcher.block.TrophyBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("hybrid_aquatic_starcatcher_compat");

    /**
     * noOcclusion stops the block from hiding neighbouring faces, which suits a model that does
     * not fill the whole cube.
     */
    public static final DeferredBlock<Block> HYBRID_AQUATIC_TROPHY = BLOCKS.register("trophy_hybridaquatic", () -> new TrophyBlock(
                BlockBehaviour.Properties.of()
                        .strength(2.0f)
                        .sound(SoundType.METAL)
                        .noOcclusion()
        ));

    private ModBlocks() {
    }
}
