// Plain stand-in for Minecraft's class_1542 (ItemEntity), for running the mod outside the game.
package net.minecraft;

/** A stack lying in the world. */
public class class_1542 extends class_1297 {
    private class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        setPos(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }
    public void method_6979(class_1799 stack) { this.stack = stack; }
}
