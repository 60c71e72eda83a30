// Plain stand-in for Minecraft's class_3929 (HandledScreens), for running the mod outside the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.LoggerFactory;

// Screen factories per screen handler type; the client shows the matching screen for an opened handler.
public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> FACTORIES = new HashMap<>();

    private class_3929() {
    }

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> factory) {
        if (FACTORIES.putIfAbsent(type, factory) != null) {
            throw new IllegalStateException("Duplicate screen factory registration for " + type);
        }
    }

    // Creates the registered screen on this handler and sets it on the client.
    @SuppressWarnings("unchecked")
    public static void showScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
        class_3930<class_1703, ?> factory = (class_3930<class_1703, ?>) FACTORIES.get(handler.method_17358());
        if (factory == null) {
            LoggerFactory.getLogger(class_3929.class).warn("No screen registered for handler type {}", handler.method_17358());
            return;
        }
        class_310.method_1551().method_1507(factory.create(handler, inventory, title));
    }

    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
