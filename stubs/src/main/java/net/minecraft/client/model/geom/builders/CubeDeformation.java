// Stand-in for Minecraft's CubeDeformation, for running the mod off its host.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
}
