package ru.pelrolix.betterpve.screen;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3489;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/**
 * Slot 0 is the damager's sword slot, drawn inside the box of BlockDamagerScreen; slots 1 to 36 are
 * the player's inventory and hotbar. Property 0 is the banked XP.
 */
public class BlockDamagerScreenHandler extends class_1703 {
    private final class_1263 inventory;
    private final class_3913 propertyDelegate;

    // Used by the client factory; the real contents come from the block entity on the server.
    public BlockDamagerScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(1), new class_3919(1));
    }

    public BlockDamagerScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(ModScreenHandlers.BLOCK_DAMAGER, syncId);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;

        this.method_7621(new class_1735(inventory, 0, 80, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_31573(class_3489.field_42611);
            }
        });
        this.method_61624(playerInventory, 8, 84);
        this.method_17360(propertyDelegate);
    }

    public int getStoredXp() {
        return propertyDelegate.method_17390(0);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    /**
     * Moves the clicked stack between the sword slot and the player's slots. Returns the moved
     * stack, or an empty stack when nothing moved.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1735 slot = this.field_7761.get(slotIndex);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();

        if (slotIndex == 0) {
            if (!this.method_7616(stack, 1, this.field_7761.size(), true)) {
                return class_1799.field_8037;
            }
        } else if (!this.method_7616(stack, 0, 1, false)) {
            return class_1799.field_8037;
        }

        if (stack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }

        return original;
    }
}
