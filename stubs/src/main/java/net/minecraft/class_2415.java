// Plain stand-in for Minecraft's class_2415 (BlockMirror), for running the mod outside the game.
package net.minecraft;

public enum class_2415 {
    field_11302, field_11300, field_11301; // none, left-right (flips z), front-back (flips x)

    /** The rotation that sends the direction to its mirror image. */
    public class_2470 method_10345(class_2350 direction) {
        boolean flipped = (this == field_11300 && direction.getOffsetZ() != 0)
                || (this == field_11301 && direction.getOffsetX() != 0);
        return flipped ? class_2470.field_11464 : class_2470.field_11467;
    }
}
