/*
 * Registers four items under the mod's namespace as this class's static fields initialize, so they
 * exist as soon as the class is first used. The public register method only logs and attaches a
 * listener that lists all four in one creative-inventory tab.
 */
package ru.pelrolix.betterpve.item;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import ru.pelrolix.betterpve.BetterPVE;

public class ModItems {

    public static final class_1792 PVE_COIN =
            register("pve_coin", new class_1792.class_1793());

    public static final class_1792 PVP_COIN =
            register("pvp_coin", new class_1792.class_1793());

    public static final class_1792 SPAWNER_CORE_FRAGMENT =
            register("spawner_core_fragment", new class_1792.class_1793());

    public static final class_1792 SPAWNER_CORE =
            register("spawner_core", new class_1792.class_1793().method_7889(16));

    /**
     * The id and registry key are built first and passed into the settings before the item is
     * constructed, so the item carries the same key it is registered under. Each name must be
     * distinct, since it forms the item's registry id.
     */
    private static class_1792 register(String name, class_1792.class_1793 settings) {
        class_2960 id = class_2960.method_60655(BetterPVE.MOD_ID, name);
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        class_1792 item = new class_1792(settings.method_63686(key));
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }

    public static void register() {
        BetterPVE.LOGGER.info("Registering BetterPVE items");

        // The items appear in the tab in the order of these calls.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062)
                .register(entries -> {
                    entries.method_45421(PVE_COIN);
                    entries.method_45421(PVP_COIN);
                    entries.method_45421(SPAWNER_CORE_FRAGMENT);
                    entries.method_45421(SPAWNER_CORE);
                });
    }
}
