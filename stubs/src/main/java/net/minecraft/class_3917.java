// Plain stand-in for Minecraft's class_3917 (ScreenHandlerType), for running the mod outside the game.
package net.minecraft;

public class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    /** features: the flags the type needs; every flag is on here, so it is not checked. */
    public class_3917(class_3918<T> factory, class_7699 features) {
        this.factory = factory;
    }

    /** A new handler of this type for the client side. */
    public T method_17434(int syncId, class_1661 inventory) {
        return factory.create(syncId, inventory);
    }

    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
