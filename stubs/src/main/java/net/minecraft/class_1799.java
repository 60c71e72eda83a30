// Plain stand-in for Minecraft's class_1799 (ItemStack), for running the mod outside the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/** An item, a count, wear and data components. EMPTY never changes. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0, 0, new LinkedHashMap<>());

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components;

    private class_1799(class_1792 item, int count, int damage, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.damage = damage;
        this.components = components;
    }

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        // The component map starts empty, while a Minecraft stack starts from its item's default
        // components, so reading a component the item would have by default gives null here.
        this(item.method_8389(), count, 0, new LinkedHashMap<>());
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        if (this != field_8037) this.count = count;
    }

    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    public void method_7934(int amount) {
        method_7939(count - amount);
    }

    public void method_58408(int max) {
        if (count > max) method_7939(max);
    }

    public int method_7914() {
        return method_7909().method_7882();
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        return new class_1799(item, count, damage, new LinkedHashMap<>(components));
    }

    /** Takes up to amount off this stack into a new one. */
    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        if (taken <= 0) return field_8037;
        class_1799 part = method_7972();
        part.count = taken;
        method_7934(taken);
        return part;
    }

    public int method_7936() {
        return method_7909().maxDamage;
    }

    public boolean method_7963() {
        return !method_7960() && method_7936() > 0;
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        if (this != field_8037) this.damage = Math.max(0, Math.min(damage, method_7936()));
    }

    /** Wears the stack; at max damage one item breaks (onBreak gets the item). Creative players cause no wear. */
    public void method_7956(int amount, class_3218 world, class_3222 player, Consumer<class_1792> onBreak) {
        // The world is not used and the amount goes on unchanged, while Minecraft first passes it
        // through the stack's enchantments, so Unbreaking reduces wear there but not here.
        if (!method_7963() || amount <= 0 || (player != null && player.method_68878())) return;
        damage += amount;
        if (damage >= method_7936()) {
            class_1792 broken = item;
            method_7934(1);
            damage = 0;
            onBreak.accept(broken);
        }
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return tag.contains(method_7909());
    }

    /** Same item, wear and components (counts may differ). */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960()) return a.method_7960() && b.method_7960();
        return a.item == b.item && a.damage == b.damage && a.components.equals(b.components);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    /** Sets (or with null removes) a component; returns the previous value. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        if (this == field_8037) return null;
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public class_9304 method_58657() {
        class_9304 enchantments = method_58694(class_9334.field_49633);
        return enchantments == null ? class_9304.field_49385 : enchantments;
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        method_57379(class_9334.field_49633, method_58657().with(enchantment, level));
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
