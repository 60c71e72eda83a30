/*
 * Keeps an in-memory list of shop offers and sells them for PVE_COIN items. register fills the
 * list, and getById finds an offer with a linear scan. buy charges the price, hands over the
 * stack, messages the player and records one shop_buy progress step.
 */
package ru.pelrolix.betterpve.shop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import ru.pelrolix.betterpve.item.ModItems;
import ru.pelrolix.betterpve.progression.ProgressionManager;
import ru.pelrolix.betterpve.progression.TaskType;
import ru.pelrolix.betterpve.util.InventoryUtil;

public class PveShop {
    /**
     * Shared static list that stays empty until register() runs. Before then getById returns null
     * and buy fails for every id.
     */
    private static final List<ShopEntry> ENTRIES = new ArrayList<>();

    public static void register() {
        // Clearing first lets a second register() rebuild the same seven entries, so getEntries
        // does not show duplicates.
        ENTRIES.clear();

        // The arguments are id, title, item, stack count and price. Here 16 items cost 2 coins.
        ENTRIES.add(new ShopEntry("torches", "16 факелов", class_1802.field_8810, 16, 2));
        ENTRIES.add(new ShopEntry("iron", "8 железа", class_1802.field_8620, 8, 5));
        ENTRIES.add(new ShopEntry("golden_apple", "1 золотое яблоко", class_1802.field_8463, 1, 20));
        ENTRIES.add(new ShopEntry("name_tag", "Бирка", class_1802.field_8448, 1, 25));
        ENTRIES.add(new ShopEntry("saddle", "Седло", class_1802.field_8175, 1, 35));
        ENTRIES.add(new ShopEntry("ender_pearl", "4 эндер-жемчуга", class_1802.field_8634, 4, 30));
        ENTRIES.add(new ShopEntry("spawner_fragment", "Фрагмент ядра спавнера", ModItems.SPAWNER_CORE_FRAGMENT, 1, 100));
    }

    public static List<ShopEntry> getEntries() {
        // This is a read-only view over the live list, so a later register() shows through it.
        return Collections.unmodifiableList(ENTRIES);
    }

    /**
     * Returns the first entry whose id equals the argument, or null. A null id matches nothing and
     * also yields null.
     */
    public static ShopEntry getById(String id) {
        for (ShopEntry entry : ENTRIES) {
            if (entry.getId().equals(id)) {
                return entry;
            }
        }
        return null;
    }

    public static boolean buy(class_3222 player, String id) {
        ShopEntry entry = getById(id);
        if (entry == null) {
            player.method_7353(class_2561.method_43470("§cBetterPVE: товар не найден."), false);
            return false;
        }

        // When method_68878() is true, no coins are taken and the item is still granted.
        if (!player.method_68878()) {
            // A false result ends the sale: nothing is granted and the required price is reported.
            boolean paid = InventoryUtil.removeItem(player, ModItems.PVE_COIN, entry.getPrice());
            if (!paid) {
                player.method_7353(class_2561.method_43470("§cBetterPVE: нужно ").method_27693(String.valueOf(entry.getPrice())).method_27693(" PvE Coin."), false);
                return false;
            }
        }

        // method_7394 may take only part of the stack. If it fails, or leaves a non-empty
        // remainder, that remainder goes to method_7328 instead of being discarded.
        class_1799 stack = new class_1799(entry.getItem(), entry.getCount());
        boolean inserted = player.method_31548().method_7394(stack);
        if (!inserted || !stack.method_7960()) {
            player.method_7328(stack, false);
        }

        player.method_7353(class_2561.method_43470("§6BetterPVE: §aкуплено: §f").method_27693(entry.getTitle()), false);
        // Counted once per completed purchase, after the item is handed over. Failed purchases
        // return earlier and record nothing.
        ProgressionManager.addProgress(player, TaskType.USE_MECHANISM, "shop_buy", 1);
        return true;
    }
}
