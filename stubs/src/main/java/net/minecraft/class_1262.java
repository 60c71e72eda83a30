// Plain stand-in for Minecraft's class_1262 (Inventories), for running the mod outside the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1262 {
    private static final String ITEMS = "Items";

    private class_1262() {
    }

    /** Stores copies of the stacks under "Items". */
    public static void method_5426(class_11372 view, class_2371<class_1799> stacks) {
        List<class_1799> copies = new ArrayList<>();
        for (class_1799 stack : stacks) copies.add(stack.method_7972());
        view.values.put(ITEMS, copies);
    }

    /** Reads copies of the stacks stored under "Items" into the same slots. */
    public static void method_5429(class_11368 view, class_2371<class_1799> stacks) {
        if (!(view.values.get(ITEMS) instanceof List<?> saved)) return;
        for (int i = 0; i < saved.size() && i < stacks.size(); i++) {
            stacks.set(i, ((class_1799) saved.get(i)).method_7972());
        }
    }

    /** Takes the whole stack out of a slot. */
    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        if (slot < 0 || slot >= stacks.size() || stacks.get(slot).method_7960()) return class_1799.field_8037;
        return stacks.set(slot, class_1799.field_8037);
    }

    /** Splits up to amount off the stack in a slot. */
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        if (slot < 0 || slot >= stacks.size() || amount <= 0) return class_1799.field_8037;
        return stacks.get(slot).method_7971(amount);
    }
}
