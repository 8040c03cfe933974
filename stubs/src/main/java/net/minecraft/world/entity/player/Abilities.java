// Stand-in for Minecraft's player Abilities, for running the mod off its host.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative mode: items are not used up. */
    public boolean instabuild;
}
