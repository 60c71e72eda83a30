/*
 * Reads the level stored for one of six fixed keys in a stack's class_9334.field_49633 component.
 * Each public getter passes its own key to getLevel. getLevel resolves the key through the world's
 * registry and asks the component for that entry. An empty stack, or a missing or empty component,
 * yields 0 without touching the world.
 */
package ru.pelrolix.betterpve.util;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public class EnchantUtil {
    public static int getSharpnessLevel(class_3218 world, class_1799 stack) {
        return getLevel(world, stack, class_1893.field_9118);
    }

    public static int getSmiteLevel(class_3218 world, class_1799 stack) {
        return getLevel(world, stack, class_1893.field_9123);
    }

    public static int getBaneLevel(class_3218 world, class_1799 stack) {
        return getLevel(world, stack, class_1893.field_9112);
    }

    public static int getFireAspectLevel(class_3218 world, class_1799 stack) {
        return getLevel(world, stack, class_1893.field_9124);
    }

    public static int getLootingLevel(class_3218 world, class_1799 stack) {
        return getLevel(world, stack, class_1893.field_9110);
    }

    public static int getMendingLevel(class_3218 world, class_1799 stack) {
        return getLevel(world, stack, class_1893.field_9101);
    }

    /**
     * world is dereferenced only after both early returns, so a null world goes unnoticed for
     * empty stacks and fails otherwise.
     */
    private static int getLevel(class_3218 world, class_1799 stack, class_5321<class_1887> key) {
        if (stack.method_7960()) return 0;

        class_9304 component = stack.method_58694(class_9334.field_49633);
        if (component == null || component.method_57543()) return 0;

        // The key is turned into a registry entry through method_46747, and the component is
        // queried with that entry rather than the raw key.
        class_6880.class_6883<class_1887> entry = world.method_30349()
                .method_30530(class_7924.field_41265)
                .method_46747(key);

        return component.method_57536(entry);
    }
}
