// Plain stand-in for Minecraft's class_3913 (PropertyDelegate), for running the mod outside the game.
package net.minecraft;

public interface class_3913 {
    int method_17390(int index);

    void method_17391(int index, int value);

    int method_17389();
}
