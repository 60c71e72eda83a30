/*
 * Starts the host once and checks that both mod entrypoints ran, using the registries, item-group
 * entries, key bindings and the output of the tasks command.
 */
package ru.pelrolix.betterpve;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

import ru.pelrolix.betterpve.block.ModBlocks;
import ru.pelrolix.betterpve.item.ModItems;
import standin.Host;

class BootTest {

    /**
     * Runs every modify-entries listener registered for one item group against a fresh collector,
     * then returns the items of the collected stacks in insertion order.
     */
    private static List<class_1792> tab(class_5321<class_1761> key) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(key).listeners().forEach(l -> l.modifyEntries(entries));
        return entries.stacks.stream().map(class_1799::method_7909).toList();
    }

    @Test
    void bootLoadsBothEntrypointsRegistriesTabsAndCommands() {
        Host host = Host.start();

        // The main entrypoint registered the items and blocks under the mod's ids.
        assertSame(ModItems.PVE_COIN, class_7923.field_41178.get(class_2960.method_60655("betterpve", "pve_coin")));
        // The block and its item share the id betterpve:block_damager, one in each registry.
        assertSame(ModBlocks.BLOCK_DAMAGER, class_7923.field_41175.get(class_2960.method_60655("betterpve", "block_damager")));
        assertSame(ModBlocks.BLOCK_DAMAGER.method_8389(), class_7923.field_41178.get(class_2960.method_60655("betterpve", "block_damager")));

        // List equality compares element by element, so the order of the four items is checked as
        // well.
        assertEquals(List.of(ModItems.PVE_COIN, ModItems.PVP_COIN, ModItems.SPAWNER_CORE_FRAGMENT, ModItems.SPAWNER_CORE),
                tab(class_7706.field_41062));
        // Only the entry count is checked for this group.
        assertEquals(9, tab(class_7706.field_40198).size());
        assertTrue(tab(class_7706.field_40195).contains(ModBlocks.WARPED_VERTICAL_SLAB.method_8389()));

        // The client entrypoint registered the K binding.
        assertTrue(KeyBindingHelper.bindings().stream().anyMatch(b -> b.getKeyCode() == 'K'));

        // 31 is the number of tasks register() adds, so this also shows the registry was filled
        // during boot.
        assertEquals(List.of("[chat] §6BetterPVE: §fВсего заданий: §e31"), host.run("/betterpve tasks"));
    }
}
