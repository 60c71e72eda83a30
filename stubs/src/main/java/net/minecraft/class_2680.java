// Plain stand-in for Minecraft's class_2680 (BlockState), for running the mod outside the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

/** A block with one value per property; states come from the block's state manager, one object per combination. */
public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return property.getType().cast(value);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        if (!property.getValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        }
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return block.stateManager.getState(changed);
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    /** Solid: anything but air, water and lava. */
    public boolean method_26212(class_1922 world, class_2338 pos) {
        // World and pos are ignored; in Minecraft this test comes from the block's settings, by
        // default a full cube that blocks movement, so a torch or glass is not solid there.
        return block != class_2246.field_10124 && block != class_2246.field_10382 && block != class_2246.field_10164;
    }

    public class_2498 method_26231() {
        return block.settings.sounds;
    }

    public class_2680 method_26186(class_2470 rotation) {
        return block.method_9598(this, rotation);
    }

    // Forwards to the block's hooks, for the host.

    public int getWeakRedstonePower(class_1922 world, class_2338 pos, class_2350 direction) {
        return block.method_9524(this, world, pos, direction);
    }

    public int getStrongRedstonePower(class_1922 world, class_2338 pos, class_2350 direction) {
        return block.method_9603(this, world, pos, direction);
    }

    public boolean emitsRedstonePower() {
        return block.method_9506(this);
    }

    public class_265 getOutlineShape(class_1922 world, class_2338 pos) {
        return block.method_9530(this, world, pos, class_3726.absent());
    }

    public class_265 getCollisionShape(class_1922 world, class_2338 pos) {
        return block.method_9549(this, world, pos, class_3726.absent());
    }

    public class_265 getSidesShape(class_1922 world, class_2338 pos) {
        return block.method_25959(this, world, pos);
    }

    public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.method_17777(), player, hit);
    }

    /** e.g. "minecraft:chest[facing=north,type=left]". */
    @Override
    public String toString() {
        // Minecraft writes the block as Block{id} before the brackets; this stub writes the bare
        // id.
        String id = String.valueOf(class_7923.field_41175.method_10221(block));
        if (values.isEmpty()) {
            return id;
        }
        StringJoiner joiner = new StringJoiner(",", "[", "]");
        values.forEach((property, value) -> joiner.add(property.getName() + "=" + value));
        return id + joiner;
    }
}
