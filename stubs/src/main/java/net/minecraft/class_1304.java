// Plain stand-in for Minecraft's class_1304 (EquipmentSlot), for running the mod outside the game.
package net.minecraft;

/** Equipment slots the mod fills. */
public enum class_1304 {
    field_6173, // main hand
    field_6166, // feet
    field_6172, // legs
    field_6174, // chest
    field_6169  // head
}
