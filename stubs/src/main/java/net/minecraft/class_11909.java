// Plain stand-in for Minecraft's class_11909 (Click), for running the mod outside the game.
package net.minecraft;

// A mouse click at x, y with a button (0 left, 1 right, 2 middle).
public record class_11909(double comp_4798, double comp_4799, int button) {
    public int method_74245() {
        return button;
    }
}
