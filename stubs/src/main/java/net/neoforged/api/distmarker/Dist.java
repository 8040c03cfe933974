// Stand-in for NeoForge's Dist, for running the mod off its host.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
