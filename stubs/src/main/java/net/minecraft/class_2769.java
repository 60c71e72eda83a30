// Plain stand-in for Minecraft's class_2769 (Property), for running the mod outside the game.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;
    private final List<T> values;

    class_2769(String name, Class<T> type, List<T> values) {
        this.name = name;
        this.type = type;
        this.values = List.copyOf(values);
    }

    String getName() {
        return name;
    }

    Class<T> getType() {
        return type;
    }

    /** Every value, the first one used by a fresh block's default state. */
    List<T> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return name + values;
    }
}
