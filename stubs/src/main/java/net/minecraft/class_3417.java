// Plain stand-in for Minecraft's class_3417 (SoundEvents), for running the mod outside the game.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_26980 = new class_3414(class_2960.method_60655("minecraft", "block.amethyst_block.chime"));

    private class_3417() {
    }
}
