// Stand-in for Starcatcher's fishing bob: its player, and the catch modifiers it applies to the bite
// wait, for running the mod off its host.
package com.wdiscute.starcatcher.bobentity;

import com.wdiscute.starcatcher.modifiers.Modifier;
import com.wdiscute.starcatcher.modifiers.catchmodifiers.AbstractCatchModifier;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FishingBobEntity extends Entity {
    public Player player;
    private final List<Modifier> modifiers;

    public FishingBobEntity(Level level, Player player, List<Modifier> modifiers) {
        super(level);
        this.player = player;
        this.modifiers = modifiers;
    }

    /** The wait before a bite, minimum and maximum in ticks, after every catch modifier. */
    public int[] biteWait(int minTicks, int maxTicks) {
        for (Modifier modifier : modifiers) {
            if (modifier instanceof AbstractCatchModifier catchModifier) {
                minTicks = catchModifier.adjustMinTicksToFish(this, minTicks);
                maxTicks = catchModifier.adjustMaxTicksToFish(this, maxTicks);
            }
        }
        return new int[]{minTicks, maxTicks};
    }
}
