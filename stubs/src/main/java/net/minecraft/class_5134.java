// Plain stand-in for Minecraft's class_5134 (EntityAttributes), for running the mod outside the game.
package net.minecraft;

/** The attributes the mod reads. */
public final class class_5134 {
    public static final class_1320 field_23716 = new class_1320("max_health");

    private class_5134() {
    }
}
