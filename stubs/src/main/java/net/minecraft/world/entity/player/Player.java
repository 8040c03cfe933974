// Stand-in for Minecraft's Player, for running the mod off its host.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Abilities abilities = new Abilities();
    private boolean spectator;

    public Player(Level level) {
        super(level);
    }

    public Abilities getAbilities() {
        return abilities;
    }

    @Override
    public boolean isSpectator() {
        return spectator;
    }

    /**
     * Absent from Minecraft, where spectating follows the player's game mode.
     */
    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }
}
