// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import java.util.*;

import net.minecraft.util.*;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private static final Direction[] BY_YAW = {SOUTH, WEST, NORTH, EAST};

    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int getStepX() { return stepX; }
    public int getStepY() { return stepY; }
    public int getStepZ() { return stepZ; }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    /**
     * Up and down give south here, where Minecraft throws.
     */
    public Direction getClockWise() { return BY_YAW[(yawIndex() + 1) % 4]; }
    public float toYRot() { return yawIndex() * 90.0F; }
    public static Direction fromYRot(double yRot) { return BY_YAW[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)]; }
    private int yawIndex() { return Arrays.asList(BY_YAW).indexOf(this); }
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
