// Plain stand-in for Minecraft's class_1893 (Enchantments), for running the mod outside the game.
package net.minecraft;

/**
 * Only six enchantment keys exist here; Minecraft defines every vanilla one.
 */
public final class class_1893 {
    public static final class_5321<class_1887> field_9118 = key("sharpness");
    public static final class_5321<class_1887> field_9123 = key("smite");
    public static final class_5321<class_1887> field_9112 = key("bane_of_arthropods");
    public static final class_5321<class_1887> field_9124 = key("fire_aspect");
    public static final class_5321<class_1887> field_9110 = key("looting");
    public static final class_5321<class_1887> field_9101 = key("mending");

    private class_1893() {
    }

    private static class_5321<class_1887> key(String name) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", name));
    }
}
