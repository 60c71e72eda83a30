// Plain stand-in for Minecraft's class_1294 (StatusEffects), for running the mod outside the game.
package net.minecraft;

/** The status effects the mod gives. */
public final class class_1294 {
    public static final class_1291 field_5904 = new class_1291("speed");
    public static final class_1291 field_5907 = new class_1291("resistance");
    public static final class_1291 field_5910 = new class_1291("strength");

    private class_1294() {
    }
}
