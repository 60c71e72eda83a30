// Plain stand-in for Minecraft's class_2378 (Registry), for running the mod outside the game.
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** An id <-> value map; each id can be registered once. */
public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final Map<class_2960, class_6880.class_6883<T>> references = new HashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        return method_10230(registry, key.method_29177(), value);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + registry.key);
        if (registry.ids.containsKey(value)) throw new IllegalStateException("Value registered twice in " + registry.key + ": " + id);
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    /** The id of a registered value, or null. */
    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    /** The value under an id, or null. */
    public T get(class_2960 id) {
        return byId.get(id);
    }

    /** The entry for a key; the same Reference object on every call. */
    public class_6880.class_6883<T> method_46747(class_5321<T> entryKey) {
        T value = byId.get(entryKey.method_29177());
        if (value == null) throw new IllegalStateException("Missing " + entryKey);
        return references.computeIfAbsent(entryKey.method_29177(), id -> new class_6880.class_6883<>(entryKey, value));
    }
}
