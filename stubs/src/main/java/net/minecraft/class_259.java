// Plain stand-in for Minecraft's class_259 (VoxelShapes), for running the mod outside the game.
package net.minecraft;

public final class class_259 {
    private static final class_265 FULL_CUBE = new class_265(0, 0, 0, 1, 1, 1);

    private class_259() {
    }

    public static class_265 method_1077() {
        return FULL_CUBE;
    }
}
