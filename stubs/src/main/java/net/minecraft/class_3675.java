// Plain stand-in for Minecraft's class_3675 (InputUtil), for running the mod outside the game.
package net.minecraft;

public class class_3675 {
    // Kind of input code a key binding uses.
    public enum class_307 {
        field_1668 // KEYSYM: a GLFW key code
    }
}
