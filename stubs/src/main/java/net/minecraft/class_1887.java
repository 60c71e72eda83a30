// Plain stand-in for Minecraft's class_1887 (Enchantment), for running the mod outside the game.
package net.minecraft;

public final class class_1887 {
    private final int maxLevel;

    public class_1887(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int maxLevel() {
        return maxLevel;
    }
}
