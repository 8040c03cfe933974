// Stand-in for Minecraft's BakedModel: the model file it was baked from, for running the mod off
// its host without a renderer.
package net.minecraft.client.resources.model;

public record BakedModel(String source) {
}
