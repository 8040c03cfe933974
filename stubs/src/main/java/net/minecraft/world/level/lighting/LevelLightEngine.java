// Stand-in for Minecraft's LevelLightEngine: records the positions it is asked to recheck, for
// running the mod off its host.
package net.minecraft.world.level.lighting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public class LevelLightEngine {
    private final List<BlockPos> checked = new ArrayList<>();

    public void checkBlock(BlockPos pos) {
        checked.add(pos);
    }

    public List<BlockPos> checked() {
        return checked;
    }
}
