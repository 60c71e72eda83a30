// Plain stand-in for Minecraft's class_2595 (ChestBlockEntity), for running the mod outside the game.
package net.minecraft;

/** A chest's 27 slots. */
public class class_2595 extends class_2586 implements class_1263 {
    private final class_2371<class_1799> items = class_2371.method_10213(27, class_1799.field_8037);

    public class_2595(class_2338 pos, class_2680 state) {
        this(class_2591.field_11914, pos, state);
    }

    protected class_2595(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        return items.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = class_1262.method_5430(items, slot, amount);
        method_5431();
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        stack.method_58408(method_58350(stack));
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    @Override
    public void method_5448() {
        items.clear();
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        // This stub reads into the current list as it stands; Minecraft's chest first replaces it
        // with an empty list and reads a saved loot table instead when there is one.
        class_1262.method_5429(view, items);
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        class_1262.method_5426(view, items);
    }
}
