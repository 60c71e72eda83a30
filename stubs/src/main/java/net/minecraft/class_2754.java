// Plain stand-in for Minecraft's class_2754 (EnumProperty), for running the mod outside the game.
package net.minecraft;

import java.util.List;

public final class class_2754<E extends Enum<E>> extends class_2769<E> {
    /** A state shows each value by its toString(). */
    class_2754(String name, Class<E> type, List<E> values) {
        super(name, type, values);
    }
}
