// Plain stand-in for Minecraft's class_7923 (Registries), for running the mod outside the game.
package net.minecraft;

/**
 * Only five of Minecraft's static registries exist in this stub.
 */
public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.field_41254);
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_5321.ofRegistry(class_2960.method_60655("minecraft", "entity_type")));
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(class_5321.ofRegistry(class_2960.method_60655("minecraft", "block_entity_type")));
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(class_5321.ofRegistry(class_2960.method_60655("minecraft", "menu")));

    private class_7923() {
    }
}
