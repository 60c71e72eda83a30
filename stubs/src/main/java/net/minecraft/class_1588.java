// Plain stand-in for Minecraft's class_1588 (HostileEntity), for running the mod outside the game.
package net.minecraft;

/** A hostile mob. */
public abstract class class_1588 extends class_1309 {
    protected class_1588(class_1299<?> type, class_1937 world, double maxHealth) {
        super(type, world, maxHealth);
    }
}
