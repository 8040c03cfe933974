// Stand-in for Minecraft's Entity: a level and a position, for running the mod off its host.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private double x;
    private double y;
    private double z;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public boolean isSpectator() {
        return false;
    }
}
