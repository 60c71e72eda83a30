// Plain stand-in for Minecraft's class_2586 (BlockEntity), for running the mod outside the game.
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> getType() {
        return type;
    }

    public class_1937 getWorld() {
        return field_11863;
    }

    public void setWorld(class_1937 world) {
        this.field_11863 = world;
    }

    public class_2338 getPos() {
        return field_11867;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    public void setCachedState(class_2680 state) {
        this.cachedState = state;
    }

    /** Marks the contents changed; nothing here saves lazily, so nothing else to do. */
    public void method_5431() {
    }

    /** Reads saved fields; the base class has none. */
    protected void method_11014(class_11368 view) {
    }

    /** Writes saved fields; the base class has none. */
    protected void method_11007(class_11372 view) {
    }

    public class_11372 saveData() {
        class_11372 view = new class_11372();
        method_11007(view);
        return view;
    }

    public void loadData(class_11368 view) {
        method_11014(view);
    }
}
