// Plain stand-in for Minecraft's class_1935 (ItemConvertible), for running the mod outside the game.
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
