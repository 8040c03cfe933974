// Stand-in for Starcatcher's fish entity, for running the mod off its host.
package com.wdiscute.starcatcher.fishentity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class FishEntity extends Entity {
    public FishEntity(Level level) {
        super(level);
    }
}
