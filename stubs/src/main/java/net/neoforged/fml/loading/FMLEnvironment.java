// Stand-in for NeoForge's FMLEnvironment, for running the mod off its host.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    /** The side being started; the host sets it before constructing mods. */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
