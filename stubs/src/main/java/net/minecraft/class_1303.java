// Plain stand-in for Minecraft's class_1303 (ExperienceOrbEntity), for running the mod outside the game.
package net.minecraft;

/** An experience orb worth a number of points. */
public class class_1303 extends class_1297 {
    private final int value;

    public class_1303(class_1937 world, double x, double y, double z, int value) {
        super(class_1299.field_6044, world);
        setPos(x, y, z);
        this.value = value;
    }

    public int method_5919() { return value; }
}
