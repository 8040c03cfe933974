// Stand-in for NeoForge's DeferredItem, for running the mod off its host.
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemLike;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
    protected DeferredItem(ResourceLocation id) {
        super(BuiltInRegistries.ITEM.key(), id);
    }

    @Override
    public Item asItem() {
        return get();
    }
}
