// Plain stand-in for Minecraft's class_1792 (Item) and class_1792.class_1793 (Item.Settings), for running the mod outside the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    /** Block -> its block item; filled by class_1747's constructor. */
    public static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();

    final int maxCount;
    final int maxDamage;
    private final class_5321<class_1792> key;

    /**
     * Settings without a key are accepted here, and id() then falls back to a lookup in the item
     * registry; Minecraft's Item constructor fails at once when its settings carry no key.
     */
    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
        this.key = settings.key;
    }

    private class_2960 id() {
        return key != null ? key.method_29177() : class_7923.field_41178.method_10221(this);
    }

    /** "item.<ns>.<path>", or "block.<ns>.<path>" for a block item. */
    public String method_7876() {
        class_2960 id = id();
        if (id == null) throw new IllegalStateException("Item has no registry key");
        return (this instanceof class_1747 ? "block." : "item.") + id.getNamespace() + "." + id.method_12832();
    }

    public class_2561 method_63680() {
        return class_2561.method_43471(method_7876());
    }

    public int method_7882() {
        return maxCount;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(id());
    }

    public static class class_1793 {
        private int maxCount = 64;
        private int maxDamage;
        private class_5321<class_1792> key;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** A damageable item stacks to 1. */
        public class_1793 maxDamage(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }
    }
}
