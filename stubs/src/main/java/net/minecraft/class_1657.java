// Plain stand-in for Minecraft's class_1657 (PlayerEntity), for running the mod outside the game.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;
import standin.Console;

/** A player: name, inventory, game-mode flags, experience, messages and the open screen handler. */
public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory;
    private boolean creative;
    private int syncId;
    public int field_7495;
    public int field_7520;
    public class_1703 field_7512;
    public final List<String> messages = new ArrayList<>();

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world, 20);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.inventory = new class_1661(this);
    }

    public String getName() { return name; }

    @Override
    public class_2561 method_5476() { return class_2561.method_43470(name); }

    public class_1661 method_31548() { return inventory; }

    /** The main hand is the selected hotbar slot. */
    @Override
    public class_1799 method_6118(class_1304 slot) {
        if (slot != class_1304.field_6173) return super.method_6118(slot);
        class_1661 inv = method_31548();
        return inv.method_5438(inv.selectedSlot);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot != class_1304.field_6173) {
            super.method_5673(slot, stack);
            return;
        }
        class_1661 inv = method_31548();
        inv.method_5447(inv.selectedSlot, stack);
    }

    public boolean method_68878() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    /** Adds points to the total and recomputes the level from it. */
    public void method_7255(int points) {
        field_7495 = Math.max(0, field_7495 + points);
        int level = 0;
        int left = field_7495;
        for (int cost = 7; left >= cost; cost = level >= 30 ? 9 * level - 158 : level >= 15 ? 5 * level - 38 : 2 * level + 7) {
            left -= cost;
            level++;
        }
        field_7520 = level;
    }

    /** Throws the stack out as an item entity at the player; null for an empty stack. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_73183(), method_23317(), method_23318() + 1.2, method_23321(), stack);
        method_73183().method_8649(item);
        return item;
    }

    /** Records and prints "[chat] text", or "[actionbar] text" when overlay. */
    public void method_7353(class_2561 text, boolean overlay) {
        String line = (overlay ? "[actionbar] " : "[chat] ") + text.getString();
        messages.add(line);
        Console.print(line);
    }

    /** Creates the factory's handler and, with a client running, shows its screen. */
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        syncId = syncId % 100 + 1;
        class_1703 handler = factory.createMenu(syncId, method_31548(), this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        if (class_310.method_1551() != null) {
            class_3929.showScreen(handler, method_31548(), factory.method_5476());
        }
        return OptionalInt.of(syncId);
    }
}
