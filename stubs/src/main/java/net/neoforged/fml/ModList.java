// Stand-in for NeoForge's ModList: which mods the host has loaded, for running the mod off its host.
package net.neoforged.fml;

import java.util.Set;

public final class ModList {
    private static ModList instance = new ModList(Set.of());
    private final Set<String> loaded;

    private ModList(Set<String> loaded) {
        this.loaded = loaded;
    }

    public static ModList get() {
        return instance;
    }

    /** Host: the mod ids of the modpack being started. */
    public static void setLoaded(Set<String> modIds) {
        instance = new ModList(Set.copyOf(modIds));
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }
}
