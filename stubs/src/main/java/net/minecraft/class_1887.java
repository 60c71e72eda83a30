// Plain stand-in for Minecraft's class_1887 (Enchantment), for running the mod outside the game.
package net.minecraft;

public final class class_1887 {
}
