// Plain stand-in for Minecraft's class_265 (VoxelShape): one box in block units, for running the mod outside the game.
package net.minecraft;

public class class_265 {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    private static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** e.g. "0,0,0-1,1,0.5". */
    @Override
    public String toString() {
        return num(minX) + "," + num(minY) + "," + num(minZ) + "-" + num(maxX) + "," + num(maxY) + "," + num(maxZ);
    }
}
