// Stand-in for Minecraft's DataProvider, for running the mod off its host.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void run() throws IOException;

    String getName();
}
