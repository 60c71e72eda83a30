/*
 * Runs /betterpve commands as the player through a Host and checks both the chat replies and what
 * changed afterwards. It covers the number of registered tasks, shop buying with payment split
 * across stacks, creative mode and overflow drops, claiming a task reward once, and switching
 * completion notices off and on. Inventory totals are sums over the 36 main slots, and successful
 * buys are read as progress on the shop_purchases task.
 */
package ru.pelrolix.betterpve.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import org.junit.jupiter.api.Test;

import ru.pelrolix.betterpve.item.ModItems;
import ru.pelrolix.betterpve.progression.ProgressionManager;
import ru.pelrolix.betterpve.progression.ProgressionTaskRegistry;
import standin.Host;

class ModCommandsTest {

    /**
     * Sums counts over slots 0 to 35, so a price paid from several stacks shows as one total.
     */
    private static int count(Host h, class_1792 item) {
        return IntStream.range(0, 36).mapToObj(h.player.method_31548()::method_5438)
                .filter(s -> s.method_31574(item)).mapToInt(class_1799::method_7947).sum();
    }

    private static int shopBuys(Host h) {
        return ProgressionManager.getProgress(h.player, ProgressionTaskRegistry.getById("shop_purchases"));
    }

    /** Summons and kills n zombies as the player; returns what the player saw. */
    private static List<String> killZombies(Host h, int n) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // The id is read from the first output line of summon, from character 10 up to the
            // next space, and passed to attack with 20.
            String s = h.run("summon zombie 2 64 0").getFirst();
            out.addAll(h.run("attack " + s.substring(10, s.indexOf(' ', 10)) + " 20"));
        }
        return out;
    }

    @Test
    void tasksCountsRegisteredTasks() {
        // The reply counts 31 registered tasks.
        assertEquals(List.of("[chat] §6BetterPVE: §fВсего заданий: §e31"), Host.start().run("/betterpve tasks"));
    }

    @Test
    void buyPaysGivesAndCounts() {
        Host h = Host.start();
        h.run("give betterpve:pve_coin 10");
        // Torches cost 2 coins, leaving 8 of 10, and a paid buy adds one to shop_purchases.
        assertEquals(List.of("[chat] §6BetterPVE: §aкуплено: §f16 факелов"), h.run("/betterpve buy torches"));
        assertEquals(8, count(h, ModItems.PVE_COIN));
        assertEquals(16, count(h, class_1802.field_8810));
        assertEquals(1, shopBuys(h));

        // Refusals take nothing and count nothing.
        assertEquals(List.of("[chat] §cBetterPVE: нужно 20 PvE Coin."), h.run("/betterpve buy golden_apple"));
        assertEquals(List.of("[chat] §cBetterPVE: товар не найден."), h.run("/betterpve buy nothing_here"));
        assertEquals(8, count(h, ModItems.PVE_COIN));
        assertEquals(0, count(h, class_1802.field_8463));
        assertEquals(1, shopBuys(h));

        // Creative pays nothing.
        h.run("mode creative");
        // In creative mode the golden apple is handed out with all 8 coins still held, and the buy
        // still counts.
        h.run("/betterpve buy golden_apple");
        assertEquals(8, count(h, ModItems.PVE_COIN));
        assertEquals(1, count(h, class_1802.field_8463));
        assertEquals(2, shopBuys(h));
    }

    @Test
    void buyTakesThePriceAcrossStacksAndDropsWhatDoesNotFit() {
        Host h = Host.start();
        // Coins split over two slots, exactly the price of iron.
        h.player.method_31548().method_5447(0, new class_1799(ModItems.PVE_COIN, 3));
        h.player.method_31548().method_5447(1, new class_1799(ModItems.PVE_COIN, 2));
        h.run("/betterpve buy iron");
        assertEquals(0, count(h, ModItems.PVE_COIN));
        assertEquals(8, count(h, class_1802.field_8620));
        // A full inventory where 60 torches take 4 of the 16 bought: the other 12 are dropped.
        h.run("give minecraft:torch 60");
        for (int i = 2; i < 36; i++) h.run("give minecraft:stone 64");
        // Creative mode is needed here because no coins are left after the iron.
        h.run("mode creative");
        h.run("/betterpve buy torches");
        assertEquals(64, count(h, class_1802.field_8810));
        List<String> dropped = h.world.getEntities().stream().filter(e -> e instanceof class_1542)
                .map(e -> ((class_1542) e).method_6983().toString()).toList();
        assertEquals(List.of("12 minecraft:torch"), dropped);
    }

    @Test
    void claimRefusesUntilDoneThenRewardsOnce() {
        Host h = Host.start();
        // An unknown task id gets a different refusal from a known task that is not yet done.
        assertEquals(List.of("[chat] §cBetterPVE: задание не найдено."), h.run("/betterpve claim nothing_here"));
        List<String> notYet = List.of("[chat] §cBetterPVE: задание ещё не выполнено.");
        assertEquals(notYet, h.run("/betterpve claim kill_zombies"));
        // Four kills stay below the goal of 5, so the claim is still refused.
        killZombies(h, 4);
        assertEquals(notYet, h.run("/betterpve claim kill_zombies"));

        // The kill that reaches goal 5 tells the player.
        assertTrue(killZombies(h, 1).contains("[chat] §6BetterPVE: §eЗадание выполнено: §fУбить зомби §7Открой меню на K."));
        assertEquals(List.of("[chat] §6BetterPVE: §aНаграда получена: §f3x PvE Coin"), h.run("/betterpve claim kill_zombies"));
        // A second claim is refused, so the 3 coins are paid once.
        assertEquals(List.of("[chat] §cBetterPVE: награда уже получена."), h.run("/betterpve claim kill_zombies"));
        assertEquals(3, count(h, ModItems.PVE_COIN));
    }

    @Test
    void notifyOffSilencesReadyMessagesWithoutReplay() {
        Host h = Host.start();
        assertEquals(List.of("[chat] §6BetterPVE: §cуведомления отключены."), h.run("/betterpve notify"));
        // With notices off, five kills send no chat line, yet the task is still completed.
        assertTrue(killZombies(h, 5).stream().noneMatch(l -> l.startsWith("[chat]")));
        assertTrue(ProgressionManager.isCompleted(h.player, ProgressionTaskRegistry.getById("kill_zombies")));

        assertEquals(List.of("[chat] §6BetterPVE: §aуведомления включены."), h.run("/betterpve notify"));
        // Turning notices back on neither replays the missed notice nor sends one for the sixth
        // kill, and the reward can still be claimed.
        assertTrue(killZombies(h, 1).stream().noneMatch(l -> l.startsWith("[chat]")));
        assertEquals(List.of("[chat] §6BetterPVE: §aНаграда получена: §f3x PvE Coin"), h.run("/betterpve claim kill_zombies"));
    }
}
