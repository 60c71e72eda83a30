// Plain stand-in for Minecraft's class_1264 (ItemScatterer), for running the mod outside the game.
package net.minecraft;

public final class class_1264 {
    private class_1264() {
    }

    /** Empties the inventory into one item entity per non-empty stack at the block's centre. */
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            if (inventory.method_5438(slot).method_7960()) continue;
            class_1799 stack = inventory.method_5441(slot);
            world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
        }
    }
}
