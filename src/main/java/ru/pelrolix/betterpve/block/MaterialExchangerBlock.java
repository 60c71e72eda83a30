/*
 * Block that, when used on the server, swaps the stack in the player's hand for the next item in
 * the wood exchange order and keeps the stack's count. It checks in turn that the hand is not
 * empty and that the item can be exchanged. Outside creative mode it also takes one PvE coin from
 * the inventory. Any failed check sends an action-bar message and stops. A successful swap plays a
 * sound and reports the old and new item names.
 */
package ru.pelrolix.betterpve.block;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import ru.pelrolix.betterpve.item.ModItems;
import ru.pelrolix.betterpve.util.InventoryUtil;
import ru.pelrolix.betterpve.util.WoodExchangeUtil;

public class MaterialExchangerBlock extends class_2248 {

    /**
     * Number of PvE coins removed per exchange. Creative players skip the payment entirely.
     */
    private static final int COIN_COST = 1;

    public MaterialExchangerBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client only reports success. Every check and every change to the hand happens on the
        // server.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        if (world instanceof class_3218 serverWorld) {
            class_1799 handStack = player.method_6047();

            if (handStack.method_7960()) {
                player.method_7353(class_2561.method_43470("Возьми деревянный блок/предмет в руку."), true);
                return class_1269.field_5812;
            }

            class_1792 currentItem = handStack.method_7909();

            if (!WoodExchangeUtil.canExchange(currentItem)) {
                player.method_7353(class_2561.method_43470("Этот предмет нельзя обменять."), true);
                return class_1269.field_5812;
            }

            if (!player.method_68878()) {
                boolean paid = InventoryUtil.removeItem(player, ModItems.PVE_COIN, COIN_COST);
                if (!paid) {
                    player.method_7353(class_2561.method_43470("Нужен 1 PvE Coin для обмена."), true);
                    return class_1269.field_5812;
                }
            }

            // Sneaking cycles through the exchange order in reverse
            boolean backwards = player.method_5715();
            class_1792 newItem = WoodExchangeUtil.getExchangedItem(currentItem, backwards);

            if (newItem == null) {
                player.method_7353(class_2561.method_43470("Ошибка обмена предмета."), true);
                return class_1269.field_5812;
            }

            // Only the count is carried over. For example, 16 oak planks become 16 of the
            // exchanged item, and other data on the old stack is not copied.
            class_1799 exchangedStack = new class_1799(newItem, handStack.method_7947());

            // The new stack replaces the whole held stack in the hand instead of being added to
            // the inventory.
            player.method_6122(player.method_6058(), exchangedStack);

            serverWorld.method_8396(
                    null,
                    pos,
                    class_3417.field_26980,
                    class_3419.field_15245,
                    0.7f,
                    1.2f
            );

            player.method_7353(
                    class_2561.method_43470("Обмен: ")
                            .method_10852(currentItem.method_63680())
                            .method_10852(class_2561.method_43470(" → "))
                            .method_10852(newItem.method_63680()),
                    true
            );

            return class_1269.field_5812;
        }

        // Reached only when the world is neither client-side nor a server world.
        return class_1269.field_5812;
    }
}
