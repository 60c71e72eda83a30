// Plain stand-in for Minecraft's class_9331 (ComponentType), for running the mod outside the game.
package net.minecraft;

/** The key of one kind of data a stack can carry. */
public final class class_9331<T> {
    private final String name;

    class_9331(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
