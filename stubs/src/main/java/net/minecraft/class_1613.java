// Plain stand-in for Minecraft's class_1613 (SkeletonEntity), for running the mod outside the game.
package net.minecraft;

/** A skeleton: 20 health. */
public class class_1613 extends class_1588 {
    public class_1613(class_1299<?> type, class_1937 world) {
        super(type, world, 20);
    }
}
