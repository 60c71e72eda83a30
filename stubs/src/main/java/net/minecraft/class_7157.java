// Plain stand-in for Minecraft's class_7157 (CommandRegistryAccess), for running the mod outside the game.
package net.minecraft;

/** Handed to command registration; the mod's commands read nothing from it. */
public class class_7157 {
    public class_7157() {
    }
}
