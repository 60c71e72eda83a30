// Plain stand-in for Minecraft's class_11905 (CharInput), for running the mod outside the game.
package net.minecraft;

// A typed character: its Unicode code point and the modifier keys held.
public record class_11905(int codepoint, int modifiers) {
}
