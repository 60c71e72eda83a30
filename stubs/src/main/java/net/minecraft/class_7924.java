// Plain stand-in for Minecraft's class_7924 (RegistryKeys), for running the mod outside the game.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry(class_2960.method_60655("minecraft", "item"));
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.ofRegistry(class_2960.method_60655("minecraft", "block"));
    public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.ofRegistry(class_2960.method_60655("minecraft", "enchantment"));

    private class_7924() {
    }
}
