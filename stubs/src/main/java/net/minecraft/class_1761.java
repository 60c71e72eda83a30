// Plain stand-in for Minecraft's class_1761 (ItemGroup), for running the mod outside the game.
package net.minecraft;

/** Only a key type here; groups are filled through ItemGroupEvents. */
public final class class_1761 {
    private class_1761() {
    }

    /** The entries a group is being filled with. */
    public interface class_7704 {
        void method_45421(class_1935 item);
    }
}
