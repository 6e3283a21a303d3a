// Stand-in for Minecraft's LivingEntity, with what it has of Entity.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity {
    private final Level level;
    private final String name;
    private double x;
    private double y;
    private double z;
    private float yRot;

    protected LivingEntity(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public Level level() { return level; }
    /**
     * Always gives the constructor's name as plain text, where Minecraft uses a custom name or the
     * type's translated name.
     */
    public Component getName() { return Component.literal(name); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setYRot(float yRot) { this.yRot = yRot; }
    public Direction getDirection() { return Direction.fromYRot(yRot); }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
