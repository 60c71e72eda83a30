// Plain stand-in for Minecraft's class_1628 (SpiderEntity), for running the mod outside the game.
package net.minecraft;

/** A spider: 16 health. */
public class class_1628 extends class_1588 {
    public class_1628(class_1299<?> type, class_1937 world) {
        super(type, world, 16);
    }
}
