// Stand-in for Minecraft's RenderType: a named way to draw, with its texture, for running the mod
// off its host without a renderer.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType solid() {
        return new RenderType("solid", null);
    }

    public static RenderType cutout() {
        return new RenderType("cutout", null);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public static RenderType entityTranslucentEmissive(ResourceLocation texture) {
        return new RenderType("entity_translucent_emissive", texture);
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "(" + texture + ")";
    }
}
