// Plain stand-in for Minecraft's class_2689 (StateManager), for running the mod outside the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/** Every combination of the owner's property values, one state object each. */
public class class_2689<O, S> {
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new LinkedHashMap<>();

    private class_2689(O owner, List<class_2769<?>> properties, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        // Properties keep the order they were added in; Minecraft sorts them by name, so the state
        // order and a state's text can differ.
        for (class_2769<?> property : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.getValues()) {
                    Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>(combo);
                    values.put(property, value);
                    next.add(values);
                }
            }
            combos = next;
        }
        for (Map<class_2769<?>, Comparable<?>> combo : combos) {
            Map<class_2769<?>, Comparable<?>> values = Collections.unmodifiableMap(combo);
            states.put(values, factory.apply(owner, values));
        }
    }

    /** All states; the first has every property at its first value. */
    List<S> getStates() {
        return List.copyOf(states.values());
    }

    /** The state holding exactly these values. */
    S getState(Map<class_2769<?>, Comparable<?>> values) {
        return states.get(values);
    }

    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        class_2690(O owner) {
            this.owner = owner;
        }

        /**
         * Only duplicate names are rejected; Minecraft also rejects invalid names and properties
         * with fewer than two values.
         */
        public class_2690<O, S> method_11667(class_2769<?>... added) {
            for (class_2769<?> property : added) {
                for (class_2769<?> present : properties) {
                    if (present.getName().equals(property.getName())) {
                        throw new IllegalArgumentException("Duplicate property " + property.getName() + " on " + owner);
                    }
                }
                properties.add(property);
            }
            return this;
        }

        class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            return new class_2689<>(owner, properties, factory);
        }
    }
}
