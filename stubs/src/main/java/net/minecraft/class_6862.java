// Plain stand-in for Minecraft's class_6862 (TagKey), for running the mod outside the game.
package net.minecraft;

import java.util.Set;
import java.util.function.Supplier;

/** A named tag; its members are computed on first use. */
public final class class_6862<T> {
    private final class_2960 id;
    private final Supplier<Set<T>> members;
    private Set<T> resolved;

    class_6862(class_2960 id, Supplier<Set<T>> members) {
        this.id = id;
        this.members = members;
    }

    public boolean contains(T value) {
        if (resolved == null) resolved = members.get();
        return resolved.contains(value);
    }

    @Override
    public String toString() {
        return "#" + id;
    }
}
