// Plain stand-in for Minecraft's class_11908 (KeyInput), for running the mod outside the game.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

// A key press: GLFW key code, scancode, modifier bits.
public record class_11908(int comp_4795, int comp_4796, int comp_4797) {
    public boolean method_74231() {
        return comp_4795 == GLFW.GLFW_KEY_ESCAPE;
    }
}
