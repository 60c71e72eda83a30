// Plain stand-in for Minecraft's class_3719 (BarrelBlockEntity), for running the mod outside the game.
package net.minecraft;

/** A barrel's 27 slots: the chest's container under the barrel's block entity type. */
public class class_3719 extends class_2595 {
    public class_3719(class_2338 pos, class_2680 state) {
        super(class_2591.field_16411, pos, state);
    }
}
