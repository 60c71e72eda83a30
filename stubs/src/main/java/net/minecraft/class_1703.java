// Plain stand-in for Minecraft's class_1703 (ScreenHandler), for running the mod outside the game.
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    public final int field_7763;
    private final class_3917<?> type;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() {
        if (type == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** Client sync of the properties: the client shares this handler here, so there is nothing to track. */
    protected void method_17360(class_3913 properties) {
    }

    /** The 27 main slots (9..35) in rows from x, y, then the hotbar (0..8) at y + 58. */
    protected void method_61624(class_1263 playerInventory, int x, int y) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                method_7621(new class_1735(playerInventory, 9 + row * 9 + col, x + col * 18, y + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            method_7621(new class_1735(playerInventory, col, x + col * 18, y + 58));
        }
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    /**
     * Moves stack into slots start..end-1 (backwards if fromLast): first tops up slots holding the
     * same item, then fills empty slots. Shrinks stack; returns whether anything moved.
     */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int k = 0; k < end - start && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - k : start + k);
                if (!slot.method_7680(stack)) {
                    continue;
                }
                class_1799 target = slot.method_7677();
                if (pass == 0 && !target.method_7960() && class_1799.method_31577(stack, target)) {
                    int room = maxCount(slot, target) - target.method_7947();
                    if (room > 0) {
                        int move = Math.min(room, stack.method_7947());
                        target.method_7933(move);
                        stack.method_7934(move);
                        slot.method_7668();
                        moved = true;
                    }
                } else if (pass == 1 && target.method_7960()) {
                    int count = Math.min(maxCount(slot, stack), stack.method_7947());
                    class_1799 put = stack.method_7972();
                    put.method_7939(count);
                    slot.method_53512(put);
                    if (!slot.method_7677().method_7960()) { // else the inventory refused it
                        stack.method_7934(count);
                        moved = true;
                    }
                }
            }
        }
        return moved;
    }

    private static int maxCount(class_1735 slot, class_1799 stack) {
        return Math.min(slot.field_7871.method_58350(stack), stack.method_7914());
    }
}
