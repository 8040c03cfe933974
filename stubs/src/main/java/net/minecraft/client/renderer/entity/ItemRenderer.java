// Stand-in for Minecraft's ItemRenderer (only handed on by the fish renderer), for running the mod
// off its host.
package net.minecraft.client.renderer.entity;

public class ItemRenderer {
}
