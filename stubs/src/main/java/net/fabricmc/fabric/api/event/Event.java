// Plain stand-in for Fabric API's Event, for running the mod outside the game.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

/** A list of listeners; whoever raises the event calls each of listeners() in order. */
public class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public Event() {
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    /** A snapshot, so a listener may register another while the event runs. */
    public List<T> listeners() {
        return List.copyOf(listeners);
    }
}
