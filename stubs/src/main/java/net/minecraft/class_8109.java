// Plain stand-in for Minecraft's class_8109 (DamageSources), for running the mod outside the game.
package net.minecraft;

/** Makes the damage sources of one world. */
public class class_8109 {
    public final class_1282 field_42310 = new class_1282(null, null);

    public class_1282 method_48830() { return field_42310; }

    public class_1282 method_48802(class_1657 player) { return new class_1282(player, player); }
}
