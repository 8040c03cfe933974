// Stand-in for Starcatcher's gold shader: a golden render type kept per texture, for running the
// mod off its host without a renderer.
package com.wdiscute.starcatcher.shaders;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public final class GoldRenderer {
    public static final GoldRenderer INSTANCE = new GoldRenderer();
    private final Map<ResourceLocation, GoldEntry> entries = new HashMap<>();

    private GoldRenderer() {
    }

    /** A texture base such as ns:entity/fish/x names the file ns:textures/entity/fish/x.png. */
    public static ResourceLocation getTextureLoc(ResourceLocation textureBase) {
        return ResourceLocation.fromNamespaceAndPath(textureBase.getNamespace(), "textures/" + textureBase.getPath() + ".png");
    }

    public GoldEntry getOrCreateEntity(ResourceLocation textureBase, Function<ResourceLocation, RenderType> renderType) {
        return getOrCreate(getTextureLoc(textureBase), renderType);
    }

    public GoldEntry getOrCreate(ResourceLocation texture, Function<ResourceLocation, RenderType> renderType) {
        return entries.computeIfAbsent(texture, t -> new GoldEntry(new RenderType("starcatcher_gold/" + renderType.apply(t).name(), t)));
    }

    public static final class GoldEntry {
        public final RenderType renderType;

        GoldEntry(RenderType renderType) {
            this.renderType = renderType;
        }
    }
}
