// Plain stand-in for Minecraft's class_11372 (WriteView), for running the mod outside the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Saved data as a plain key -> value map. */
public class class_11372 {
    final Map<String, Object> values = new LinkedHashMap<>();

    public void method_71465(String key, int value) {
        values.put(key, value);
    }

    public void method_71469(String key, String value) {
        values.put(key, value);
    }

    public class_11368 toReadView() {
        return new class_11368(new LinkedHashMap<>(values));
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
