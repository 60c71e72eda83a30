// Plain stand-in for Minecraft's class_5455 (DynamicRegistryManager), for running the mod outside the game.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The registries a world carries: here only the enchantments of class_1893. */
public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public class_5455() {
        class_2378<class_1887> enchantments = new class_2378<>(class_7924.field_41265);
        for (class_5321<class_1887> key : List.of(class_1893.field_9118, class_1893.field_9123, class_1893.field_9112,
                class_1893.field_9124, class_1893.field_9110, class_1893.field_9101)) {
            class_2378.method_39197(enchantments, key, new class_1887());
        }
        registries.put(class_7924.field_41265, enchantments);
    }

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        class_2378<?> registry = registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry " + key);
        return (class_2378<T>) registry;
    }
}
