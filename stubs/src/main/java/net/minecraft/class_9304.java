// Plain stand-in for Minecraft's class_9304 (ItemEnchantmentsComponent), for running the mod outside the game.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An unchangeable enchantment -> level map. */
public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(Map.of());

    private final Map<class_6880<class_1887>, Integer> levels;

    private class_9304(Map<class_6880<class_1887>, Integer> levels) {
        this.levels = Collections.unmodifiableMap(new LinkedHashMap<>(levels));
    }

    public int method_57536(class_6880<class_1887> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }

    public boolean method_57543() {
        return levels.isEmpty();
    }

    /** A copy with the enchantment at this level (removed when level <= 0). */
    public class_9304 with(class_6880<class_1887> enchantment, int level) {
        Map<class_6880<class_1887>, Integer> copy = new LinkedHashMap<>(levels);
        if (level > 0) copy.put(enchantment, level);
        else copy.remove(enchantment);
        return new class_9304(copy);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9304 other && levels.equals(other.levels);
    }

    @Override
    public int hashCode() {
        return levels.hashCode();
    }

    @Override
    public String toString() {
        return levels.toString();
    }
}
