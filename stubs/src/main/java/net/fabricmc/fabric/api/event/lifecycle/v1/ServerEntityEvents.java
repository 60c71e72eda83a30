// Plain stand-in for Fabric API's ServerEntityEvents, for running the mod outside the game.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_3218;

public final class ServerEntityEvents {
    /** Raised by class_3218.method_8649 after an entity joins the world. */
    public static final Event<Load> ENTITY_LOAD = new Event<>();

    private ServerEntityEvents() {
    }

    @FunctionalInterface
    public interface Load {
        void onLoad(class_1297 entity, class_3218 world);
    }
}
