// Plain stand-in for Minecraft's class_2350 (Direction), for running the mod outside the game.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0),
    field_11036(0, 1, 0),
    field_11043(0, 0, -1),
    field_11035(0, 0, 1),
    field_11039(-1, 0, 0),
    field_11034(1, 0, 0);

    private final int dx, dy, dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public int getOffsetX() { return dx; }
    public int getOffsetY() { return dy; }
    public int getOffsetZ() { return dz; }

    public class_2350 method_10153() {
        for (class_2350 d : values()) {
            if (d.dx == -dx && d.dy == -dy && d.dz == -dz) return d;
        }
        throw new IllegalStateException();
    }

    public class_2351 method_10166() {
        return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    /** "down", "up", "north", "south", "west", "east"; null for anything else. */
    public static class_2350 byName(String name) {
        for (class_2350 d : values()) {
            if (d.toString().equals(name)) return d;
        }
        return null;
    }

    /** Horizontal facing for an entity yaw in degrees: 0 south, 90 west, 180 north, 270 east. */
    public static class_2350 fromYaw(double yaw) {
        int quarter = (int) Math.floor(yaw / 90.0 + 0.5) & 3;
        return new class_2350[]{field_11035, field_11039, field_11043, field_11034}[quarter];
    }

    @Override
    public String toString() {
        return new String[]{"down", "up", "north", "south", "west", "east"}[ordinal()];
    }

    public enum class_2351 {
        field_11048, field_11052, field_11051;

        public boolean method_10179() {
            return this != field_11052;
        }

        @Override
        public String toString() {
            return new String[]{"x", "y", "z"}[ordinal()];
        }
    }
}
