// Plain stand-in for Minecraft's class_9334 (DataComponentTypes), for running the mod outside the game.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9304> field_49633 = new class_9331<>("enchantments");

    private class_9334() {
    }
}
