/*
 * Runs a nine-slot item container. On the server, every fifth tick, it pulls dropped items from a
 * 5×5×5 area around itself and then pushes up to eight items into a neighbouring inventory. The
 * static tick runs both steps in that order and gates them with a cooldown counter. That counter
 * is saved and loaded with the items, so the timing carries over a reload. insertStack is the
 * merge routine used for pickup, and the inventory overrides let other code read and change the
 * same items list.
 */
package ru.pelrolix.betterpve.blockentity;

import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_238;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class ReinforcedHopperBlockEntity extends class_2586 implements class_1263 {
    private static final int SIZE = 9;
    /**
     * After a run the counter is set to 4 and counted down over the next four ticks, so a run
     * happens on every fifth tick.
     */
    private static final int TRANSFER_COOLDOWN = 4;
    /**
     * A shared limit across all slots in one run, not a limit per slot.
     */
    private static final int ITEMS_PER_TRANSFER = 8;
    /**
     * Added on every side of the hopper's own block, which gives a 5×5×5 search box.
     */
    private static final int PICKUP_RADIUS = 2;

    private final class_2371<class_1799> items = class_2371.method_10213(SIZE, class_1799.field_8037);
    private int cooldown = 0;

    public ReinforcedHopperBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.REINFORCED_HOPPER, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, ReinforcedHopperBlockEntity blockEntity) {
        if (world.method_8608()) {
            return;
        }

        // Pickup and transfer need a server world, and the pattern binding supplies the typed
        // variable passed to both steps.
        if (!(world instanceof class_3218 serverWorld)) {
            return;
        }

        if (blockEntity.cooldown > 0) {
            blockEntity.cooldown--;
            return;
        }

        // Reset before the work, so the wait applies even when nothing is picked up or moved.
        blockEntity.cooldown = TRANSFER_COOLDOWN;
        // Pickup runs first, so items collected in this run can be pushed out in the same run.
        blockEntity.pickupNearbyItems(serverWorld, pos);
        blockEntity.transferItems(serverWorld, pos);
    }

    private void pickupNearbyItems(class_3218 world, class_2338 pos) {
        class_238 box = new class_238(pos).method_1014(PICKUP_RADIUS);
        List<class_1542> itemEntities = world.method_8390(
                class_1542.class,
                box,
                entity -> entity.method_5805() && !entity.method_6983().method_7960()
        );

        for (class_1542 itemEntity : itemEntities) {
            // insertStack works on a copy, so the entity keeps its stack until one of the branches
            // below removes the entity or gives it the leftover.
            class_1799 remaining = insertStack(itemEntity.method_6983());

            if (remaining.method_7960()) {
                itemEntity.method_31472();
            } else {
                itemEntity.method_6979(remaining);
            }

            // Stops checking further entities once every slot is at its maximum. An entity that
            // was only partly absorbed keeps its remainder on the ground.
            if (isFull()) {
                break;
            }
        }
    }

    private void transferItems(class_3218 world, class_2338 pos) {
        class_1263 target = findOutputInventory(world, pos);

        if (target == null) {
            return;
        }

        int movedTotal = 0;

        // Walks slots in index order. Example: if slots hold 5 and 10 items and the target takes
        // all it is offered, 5 move and then 3, reaching the limit of 8 and leaving 7 in the
        // second slot.
        for (int slot = 0; slot < method_5439() && movedTotal < ITEMS_PER_TRANSFER; slot++) {
            class_1799 stack = method_5438(slot);

            if (stack.method_7960()) {
                continue;
            }

            int moveCount = Math.min(stack.method_7947(), ITEMS_PER_TRANSFER - movedTotal);
            // A copy is offered, so this slot is reduced only by what the target actually took.
            class_1799 toMove = stack.method_7972();
            toMove.method_7939(moveCount);

            class_1799 remaining = insertIntoInventory(target, toMove);
            // A full target returns the whole copy, so moved is 0 and the slot is left unchanged.
            int moved = moveCount - remaining.method_7947();

            if (moved > 0) {
                stack.method_7934(moved);
                movedTotal += moved;
                method_5431();

                if (stack.method_7960()) {
                    method_5447(slot, class_1799.field_8037);
                }
            }
        }
    }

    /**
     * Returns the first neighbour whose block entity is an inventory other than this one. It
     * returns null when there is none, and then transferItems moves nothing this run.
     */
    private class_1263 findOutputInventory(class_3218 world, class_2338 pos) {
        // Below first, then the four horizontal neighbours
        class_2338[] outputs = new class_2338[]{
                pos.method_10074(),
                pos.method_10093(class_2350.field_11043),
                pos.method_10093(class_2350.field_11035),
                pos.method_10093(class_2350.field_11034),
                pos.method_10093(class_2350.field_11039)
        };

        for (class_2338 outputPos : outputs) {
            if (world.method_8321(outputPos) instanceof class_1263 inventory && inventory != this) {
                return inventory;
            }
        }

        return null;
    }

    /**
     * Merges a copy of the given stack into this inventory and returns what did not fit, leaving
     * the argument itself unchanged. Slots are tried in index order. An empty slot takes at most
     * the stack's maximum count, so 70 items of a 64-stack kind put 64 in the first empty slot and
     * carry 6 on. A slot holding the same item and components is topped up to its maximum.
     */
    public class_1799 insertStack(class_1799 stack) {
        class_1799 remaining = stack.method_7972();

        for (int slot = 0; slot < method_5439() && !remaining.method_7960(); slot++) {
            class_1799 target = method_5438(slot);

            if (target.method_7960()) {
                class_1799 inserted = remaining.method_7972();
                inserted.method_7939(Math.min(remaining.method_7947(), remaining.method_7914()));
                method_5447(slot, inserted);
                remaining.method_7934(inserted.method_7947());
                method_5431();
                continue;
            }

            if (class_1799.method_31577(target, remaining) && target.method_7947() < target.method_7914()) {
                int canMove = target.method_7914() - target.method_7947();
                int move = Math.min(canMove, remaining.method_7947());
                target.method_7933(move);
                remaining.method_7934(move);
                method_5431();
            }
        }

        return remaining;
    }

    /**
     * Pushes a copy into another inventory and returns the leftover. Slots are tried in index
     * order, and a slot with a matching, non-full stack is topped up. An empty slot is used only
     * if the inventory accepts the stack there; it then receives the whole remainder in one piece
     * and the loop ends.
     */
    private class_1799 insertIntoInventory(class_1263 inventory, class_1799 stack) {
        class_1799 remaining = stack.method_7972();

        for (int slot = 0; slot < inventory.method_5439() && !remaining.method_7960(); slot++) {
            class_1799 target = inventory.method_5438(slot);

            if (target.method_7960()) {
                if (!inventory.method_5437(slot, remaining)) continue;
                inventory.method_5447(slot, remaining.method_7972());
                remaining.method_7939(0);
                inventory.method_5431();
                break;
            }

            if (class_1799.method_31577(target, remaining) && target.method_7947() < target.method_7914()) {
                int canMove = target.method_7914() - target.method_7947();
                int move = Math.min(canMove, remaining.method_7947());
                target.method_7933(move);
                remaining.method_7934(move);
                inventory.method_5431();
            }
        }

        return remaining;
    }

    /**
     * Removes the whole first non-empty stack and returns it, or returns the empty stack when
     * every slot is empty.
     */
    public class_1799 extractFirstStack() {
        for (int slot = 0; slot < method_5439(); slot++) {
            class_1799 stack = method_5438(slot);

            if (!stack.method_7960()) {
                class_1799 extracted = stack.method_7972();
                method_5447(slot, class_1799.field_8037);
                method_5431();
                return extracted;
            }
        }

        return class_1799.field_8037;
    }

    /**
     * True only when no slot is empty and every stack is at its maximum count. A single partial
     * stack means more of that item can still fit.
     */
    private boolean isFull() {
        for (class_1799 stack : items) {
            if (stack.method_7960() || stack.method_7947() < stack.method_7914()) {
                return false;
            }
        }

        return true;
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        class_1262.method_5429(view, items);
        // Falls back to 0 when the saved data has no Cooldown entry, so the next tick runs at
        // once.
        cooldown = view.method_71424("Cooldown", 0);
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        class_1262.method_5426(view, items);
        view.method_71465("Cooldown", cooldown);
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : items) {
            if (!stack.method_7960()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 result = class_1262.method_5430(items, slot, amount);
        method_5431();
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 result = class_1262.method_5428(items, slot);
        method_5431();
        return result;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        // The stack is stored first, and then its count is capped by the limit that method_58350
        // gives for it.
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

        // Writes the empty stack back into each of the SIZE slots by index after clearing.
        for (int i = 0; i < SIZE; i++) {
            items.set(i, class_1799.field_8037);
        }

        method_5431();
    }
}
