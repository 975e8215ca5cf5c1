// Stand-in for Minecraft's Direction: the horizontal ones, their names and index.
package net.minecraft.core;

import java.util.*;

import net.minecraft.util.*;

public enum Direction implements StringRepresentable {
    /**
     * Minecraft also has DOWN and UP.
     */
    NORTH(2), SOUTH(0), WEST(1), EAST(3);

    private final int data2d;

    Direction(int data2d) {
        this.data2d = data2d;
    }

    public int get2DDataValue() {
        return data2d;
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String getSerializedName() {
        return getName();
    }
}
