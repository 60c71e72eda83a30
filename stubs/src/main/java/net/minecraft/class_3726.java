// Plain stand-in for Minecraft's class_3726 (ShapeContext), for running the mod outside the game.
package net.minecraft;

public final class class_3726 {
    private static final class_3726 ABSENT = new class_3726();

    private class_3726() {
    }

    /** The context of a shape query made without an entity. */
    public static class_3726 absent() {
        return ABSENT;
    }
}
