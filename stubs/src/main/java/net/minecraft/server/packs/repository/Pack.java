// Stand-in for Minecraft's Pack: a data or resource pack found at a class-path folder, for running
// the mod off its host.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;

public record Pack(String id, Component title, String root, PackSource source, boolean required, Position position) {
    public enum Position {
        TOP,
        BOTTOM
    }
}
