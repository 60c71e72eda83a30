// Plain stand-in for Minecraft's class_1268 (Hand), for running the mod outside the game.
package net.minecraft;

public enum class_1268 {
    field_5808, // main hand
    field_5810  // off hand
}
