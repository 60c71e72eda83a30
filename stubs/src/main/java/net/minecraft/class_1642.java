// Plain stand-in for Minecraft's class_1642 (ZombieEntity), for running the mod outside the game.
package net.minecraft;

/** A zombie: 20 health. */
public class class_1642 extends class_1588 {
    public class_1642(class_1937 world) {
        super(class_1299.field_6051, world, 20);
    }
}
