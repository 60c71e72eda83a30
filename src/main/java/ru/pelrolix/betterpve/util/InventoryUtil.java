package ru.pelrolix.betterpve.util;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class InventoryUtil {

    /**
     * Takes exactly count of the item from the player's inventory and returns true. When the
     * inventory holds fewer, nothing is taken and false is returned.
     */
    public static boolean removeItem(class_1657 player, class_1792 item, int count) {
        class_1661 inventory = player.method_31548();

        int available = 0;
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_31574(item)) {
                available += stack.method_7947();
            }
        }

        if (available < count) {
            return false;
        }

        int remaining = count;
        for (int slot = 0; slot < inventory.method_5439() && remaining > 0; slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_31574(item)) {
                int taken = Math.min(remaining, stack.method_7947());
                stack.method_7934(taken);
                remaining -= taken;
            }
        }

        inventory.method_5431();
        return true;
    }
}
