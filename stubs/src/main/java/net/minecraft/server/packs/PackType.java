// Stand-in for Minecraft's PackType, for running the mod off its host.
package net.minecraft.server.packs;

public enum PackType {
    CLIENT_RESOURCES,
    SERVER_DATA
}
