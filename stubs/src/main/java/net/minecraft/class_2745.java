// Plain stand-in for Minecraft's class_2745 (ChestType), for running the mod outside the game.
package net.minecraft;

public enum class_2745 {
    field_12569, // single
    field_12574, // left half
    field_12571; // right half

    @Override
    public String toString() {
        return new String[]{"single", "left", "right"}[ordinal()];
    }
}
