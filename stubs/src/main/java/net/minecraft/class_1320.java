// Plain stand-in for Minecraft's class_1320 (EntityAttribute), for running the mod outside the game.
package net.minecraft;

/** A kind of attribute, known by its name. */
public class class_1320 {
    private final String name;

    public class_1320(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
