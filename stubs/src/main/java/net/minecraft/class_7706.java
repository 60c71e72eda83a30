// Plain stand-in for Minecraft's class_7706 (ItemGroups), for running the mod outside the game.
package net.minecraft;

/**
 * Only three of Minecraft's item group keys exist in this stub.
 */
public final class class_7706 {
    private static final class_5321<class_2378<class_1761>> REGISTRY = class_5321.ofRegistry(class_2960.method_60655("minecraft", "item_group"));
    public static final class_5321<class_1761> field_40195 = key("building_blocks");
    public static final class_5321<class_1761> field_40198 = key("redstone_blocks");
    public static final class_5321<class_1761> field_41062 = key("ingredients");

    private class_7706() {
    }

    private static class_5321<class_1761> key(String path) {
        return class_5321.method_29179(REGISTRY, class_2960.method_60655("minecraft", path));
    }
}
