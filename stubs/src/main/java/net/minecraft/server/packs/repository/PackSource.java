// Stand-in for Minecraft's PackSource, for running the mod off its host.
package net.minecraft.server.packs.repository;

public record PackSource(String name) {
    public static final PackSource DEFAULT = new PackSource("default");
    public static final PackSource BUILT_IN = new PackSource("built_in");
}
