// Plain stand-in for Minecraft's class_3414 (SoundEvent), for running the mod outside the game.
package net.minecraft;

public record class_3414(class_2960 id) {
    @Override
    public String toString() {
        return id.toString();
    }
}
