// Plain stand-in for Minecraft's class_2470 (BlockRotation), for running the mod outside the game.
package net.minecraft;

public enum class_2470 {
    field_11467, field_11463, field_11464, field_11465; // none, clockwise 90, 180, counter-clockwise 90

    private static final class_2350[] CLOCKWISE = {
            class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039};

    /** Turns a horizontal direction seen from above; up and down stay. */
    public class_2350 method_10503(class_2350 direction) {
        if (!direction.method_10166().method_10179()) return direction;
        int steps = ordinal(); // quarter turns clockwise
        for (int i = 0; i < 4; i++) {
            if (CLOCKWISE[i] == direction) return CLOCKWISE[(i + steps) % 4];
        }
        throw new IllegalStateException();
    }
}
