// Plain stand-in for Minecraft's class_2338 (BlockPos), for running the mod outside the game.
package net.minecraft;

public class class_2338 {
    private int x, y, z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The block cell holding the point. */
    public static class_2338 ofFloored(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.getOffsetX(), direction.getOffsetY(), direction.getOffsetZ());
    }

    public class_2338 method_10074() { return method_10093(class_2350.field_11033); }
    public class_2338 method_10084() { return method_10093(class_2350.field_11036); }
    public class_2338 method_10095() { return method_10093(class_2350.field_11043); }
    public class_2338 method_10072() { return method_10093(class_2350.field_11035); }
    public class_2338 method_10078() { return method_10093(class_2350.field_11034); }
    public class_2338 method_10067() { return method_10093(class_2350.field_11039); }

    /** Squared distance between the two positions. */
    public double method_10262(class_2338 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 method_46558() {
        return new class_243(x + 0.5, y + 0.5, z + 0.5);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        // Gives "x y z" here, such as "1 2 3", unlike Minecraft, whose toString names each
        // coordinate.
        return x + " " + y + " " + z;
    }

    /** A position that can be moved in place (use a copy as a map key). */
    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339 method_10103(int x, int y, int z) {
            ((class_2338) this).x = x;
            ((class_2338) this).y = y;
            ((class_2338) this).z = z;
            return this;
        }
    }
}
