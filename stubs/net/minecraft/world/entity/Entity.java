// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    protected double x, y, z;

    protected Entity(Level level) { this.level = level; }
    public Level level() { return level; }
    /**
     * Ignores its arguments, unlike Minecraft, which stores the velocity.
     */
    public void setDeltaMovement(double x, double y, double z) {}

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double distanceToSqr(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }
}
