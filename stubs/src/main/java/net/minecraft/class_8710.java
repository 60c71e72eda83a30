// Plain stand-in for Minecraft's class_8710 (CustomPayload), for running the mod outside the game.
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** The payload's id (CustomPayload.Id). */
    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
