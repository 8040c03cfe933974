// Stand-in for NeoForge's ModConfig, for running the mod off its host.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type getType, ModConfigSpec getSpec, String getFileName) {
    public enum Type {
        COMMON,
        CLIENT,
        SERVER,
        STARTUP
    }
}
