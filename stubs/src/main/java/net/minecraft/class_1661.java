// Plain stand-in for Minecraft's class_1661 (PlayerInventory), for running the mod outside the game.
package net.minecraft;

/** The player's 36 slots: 0-8 hotbar, 9-35 main. */
public class class_1661 extends class_1277 {
    private final class_1657 player;
    /** The selected hotbar slot, 0-8. */
    public int selectedSlot;

    public class_1661(class_1657 player) {
        super(36);
        this.player = player;
    }

    /** Tops up equal stacks, then fills empty slots; shrinks the argument; true if any went in. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        int before = stack.method_7947();
        for (int slot = 0; slot < method_5439() && !stack.method_7960(); slot++) {
            class_1799 target = method_5438(slot);
            if (!target.method_7960() && class_1799.method_31577(target, stack)) {
                int move = Math.min(method_58350(target) - target.method_7947(), stack.method_7947());
                if (move > 0) {
                    target.method_7933(move);
                    stack.method_7934(move);
                }
            }
        }
        for (int slot = 0; slot < method_5439() && !stack.method_7960(); slot++) {
            if (method_5438(slot).method_7960()) {
                method_5447(slot, stack.method_7971(method_58350(stack)));
            }
        }
        return stack.method_7947() < before;
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return player == this.player && player.method_5805();
    }
}
