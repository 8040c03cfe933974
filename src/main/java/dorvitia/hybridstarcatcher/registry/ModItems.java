/*
 * Registers a plain BlockItem for the trophy block, under the same name, in this mod's deferred
 * item register.
 */
package dorvitia.hybridstarcatcher.registry;

import net.minecraft.world.item.BlockItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("hybrid_aquatic_starcatcher_compat");

    public static final DeferredItem<BlockItem> HYBRID_AQUATIC_TROPHY = ITEMS.registerSimpleBlockItem(ModBlocks.HYBRID_AQUATIC_TROPHY);

    private ModItems() {
    }
}
