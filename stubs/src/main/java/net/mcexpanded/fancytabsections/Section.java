// Stand-in for fancytabsections' Section: a titled group of items in a creative tab, for running
// the mod off its host.
package net.mcexpanded.fancytabsections;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemLike;

public class Section {
    private final ResourceLocation id;
    private final List<ItemLike> items = new ArrayList<>();
    private Component title;

    public Section(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    public void setTitle(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public void add(ItemLike item) {
        items.add(item);
    }

    public List<ItemLike> getItems() {
        return items;
    }

    /** A section with a coloured banner (ARGB). */
    public static class SectionColored extends Section {
        private int bannerColor;

        public SectionColored(ResourceLocation id) {
            super(id);
        }

        public void setBannerColor(int bannerColor) {
            this.bannerColor = bannerColor;
        }

        public int getBannerColor() {
            return bannerColor;
        }
    }
}
