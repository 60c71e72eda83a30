// Plain stand-in for Minecraft's class_11368 (ReadView), for running the mod outside the game.
package net.minecraft;

import java.util.Map;

/** Reads saved data from a plain key -> value map. */
public class class_11368 {
    final Map<String, Object> values;

    class_11368(Map<String, Object> values) {
        this.values = values;
    }

    public int method_71424(String key, int fallback) {
        return values.get(key) instanceof Integer value ? value : fallback;
    }

    public String method_71428(String key, String fallback) {
        return values.get(key) instanceof String value ? value : fallback;
    }
}
