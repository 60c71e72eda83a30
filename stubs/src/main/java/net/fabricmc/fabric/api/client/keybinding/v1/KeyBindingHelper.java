// Plain stand-in for Fabric API's KeyBindingHelper, for running the mod outside the game.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> BINDINGS = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 binding) {
        if (BINDINGS.contains(binding)) throw new IllegalArgumentException("key binding registered twice");
        BINDINGS.add(binding);
        return binding;
    }

    /** The registered bindings; the host presses those whose key code matches a key. */
    public static List<class_304> bindings() {
        return List.copyOf(BINDINGS);
    }
}
