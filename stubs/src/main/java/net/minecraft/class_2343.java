// Plain stand-in for Minecraft's class_2343 (BlockEntityProvider), for running the mod outside the game.
package net.minecraft;

public interface class_2343 {
    /** The block entity for a newly set state of this block, or null. */
    class_2586 method_10123(class_2338 pos, class_2680 state);

    /** What the world runs each tick for this block's block entity; null for none. */
    default <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return null;
    }
}
