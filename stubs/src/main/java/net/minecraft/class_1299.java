// Plain stand-in for Minecraft's class_1299 (EntityType), for running the mod outside the game.
package net.minecraft;

/** A kind of entity; the vanilla ones are registered in class_7923.field_41177 as minecraft:<name>. */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1642> field_6051 = register("zombie");
    public static final class_1299<class_1613> field_6137 = register("skeleton");
    public static final class_1299<class_1628> field_6079 = register("spider");
    public static final class_1299<class_1542> field_6052 = register("item");
    public static final class_1299<class_1303> field_6044 = register("experience_orb");
    public static final class_1299<class_1657> field_6097 = register("player");
    public static final class_1299<class_1676> ARROW = register("arrow");

    private static <T extends class_1297> class_1299<T> register(String name) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", name), new class_1299<T>());
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return id == null ? "unregistered" : id.toString();
    }
}
