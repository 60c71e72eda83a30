// Plain stand-in for Minecraft's class_1661 (PlayerInventory), for running the mod outside the game.
package net.minecraft;

/** The player's 36 slots: 0-8 hotbar, 9-35 main. */
public class class_1661 implements class_1263 {
    private final class_1657 player;
    private final class_2371<class_1799> stacks = class_2371.method_10213(36, class_1799.field_8037);
    /** The selected hotbar slot, 0-8. */
    public int selectedSlot;

    public class_1661(class_1657 player) {
        this.player = player;
    }

    /** Tops up equal stacks, then fills empty slots; shrinks the argument; true if any went in. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        int before = stack.method_7947();
        for (int slot = 0; slot < stacks.size() && !stack.method_7960(); slot++) {
            class_1799 target = stacks.get(slot);
            if (!target.method_7960() && class_1799.method_31577(target, stack)) {
                int move = Math.min(method_58350(target) - target.method_7947(), stack.method_7947());
                if (move > 0) {
                    target.method_7933(move);
                    stack.method_7934(move);
                }
            }
        }
        for (int slot = 0; slot < stacks.size() && !stack.method_7960(); slot++) {
            if (stacks.get(slot).method_7960()) {
                stacks.set(slot, stack.method_7971(method_58350(stack)));
            }
        }
        return stack.method_7947() < before;
    }

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public boolean method_5442() {
        return stacks.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return class_1262.method_5430(stacks, slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(stacks, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
    }

    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return player == this.player && player.method_5805();
    }

    @Override
    public void method_5448() {
        stacks.clear();
    }
}
