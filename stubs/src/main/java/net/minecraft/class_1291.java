// Plain stand-in for Minecraft's class_1291 (StatusEffect), for running the mod outside the game.
package net.minecraft;

/** A kind of status effect, known by its name. */
public class class_1291 {
    private final String name;

    public class_1291(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
