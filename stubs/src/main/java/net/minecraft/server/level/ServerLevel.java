// Stand-in for Minecraft's ServerLevel, for running the mod off its host.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(ResourceKey<Level> dimension) {
        super(false, dimension);
    }
}
