// Plain stand-in for Minecraft's class_3419 (SoundCategory), for running the mod outside the game.
package net.minecraft;

public enum class_3419 {
    field_15245; // blocks

    @Override
    public String toString() {
        return "blocks";
    }
}
