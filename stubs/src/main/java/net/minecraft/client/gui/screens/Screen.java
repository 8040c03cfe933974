// Stand-in for Minecraft's Screen, for running the mod off its host.
package net.minecraft.client.gui.screens;

public class Screen {
}
