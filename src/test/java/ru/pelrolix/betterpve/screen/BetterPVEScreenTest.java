/*
 * Opens the BetterPVE screen through a Host and checks what it draws and how it reacts to keys,
 * clicks, scrolling and typing. It covers categories, wallet, task cards with progress and claim
 * status, sorting, search, scroll limits, claiming and shop buying. Tests read the screen through
 * screenshots, whose text lines cards turns into card titles, and read the inventory through the
 * show command.
 */
package ru.pelrolix.betterpve.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import ru.pelrolix.betterpve.client.ClientProgressCache;
import ru.pelrolix.betterpve.progression.ProgressionManager;
import ru.pelrolix.betterpve.progression.ProgressionTaskRegistry;
import ru.pelrolix.betterpve.progression.TaskType;
import standin.Host;

// Panel at 50,30 in the 640x360 window: categories at x 100, y 100 + 36 * i; search at 300,77;
// list 197..578 x 94..302; first card's Claim at 530,108; first shop row at 300,110.
class BetterPVEScreenTest {
    /**
     * Every screenshot overwrites this one file, since only the text lines it prints are used.
     */
    private static final String SHOT = new File(System.getProperty("java.io.tmpdir"), "betterpve-screen.png").getPath();

    private static Host open() {
        Host h = Host.start();
        // The key press only queues; the screen opens on the following tick.
        h.run("key k");
        h.run("tick");
        return h;
    }

    private static List<String> shot(Host h) {
        // Keeps only drawn text, with the 7-character "[text] " prefix cut off.
        return h.run("screenshot " + SHOT).stream().filter(l -> l.startsWith("[text] ")).map(l -> l.substring(7)).toList();
    }

    // Card titles in drawn order: the text before "Награда", or before the status drawn between them.
    private static List<String> cards(Host h) {
        List<String> t = shot(h), out = new ArrayList<>();
        // Starting at 2 keeps i - 2 in range.
        for (int i = 2; i < t.size(); i++) {
            // For "Убить зомби", "3/5", "Награда: ..." the line before the reward is a status, so
            // the title two back is taken; with no status between them the title is one back.
            if (t.get(i).startsWith("Награда: ")) out.add(t.get(i - (t.get(i - 1).matches("\\d+/\\d+|CLAIMED") ? 2 : 1)));
        }
        return out;
    }

    private static int count(Host h, String id) {
        // Sums the third space-separated field of each [inv] line that ends with the item id.
        return h.run("show").stream().filter(l -> l.startsWith("[inv] ") && l.endsWith(" " + id))
                .mapToInt(l -> Integer.parseInt(l.split(" ")[2])).sum();
    }

    private static int coins(Host h) {
        return count(h, "betterpve:pve_coin");
    }

    @Test
    void keyOpensScreenThatRequestsProgressAndShowsCategoriesWalletAndCards() {
        Host h = Host.start();
        // Three zombie kills are added before opening, so the first card shows 3/5.
        ProgressionManager.addProgress(h.player, TaskType.KILL_ENTITY, "zombie", 3);
        h.run("give betterpve:pve_coin 2");
        h.run("give betterpve:pvp_coin 1");
        // The client cache is reset to empty, so the progress shown has to come from what the
        // screen requests on opening.
        ClientProgressCache.apply("");
        assertEquals(List.of("[key] k pressed 1 binding(s)"), h.run("key k"));
        assertTrue(h.run("tick").contains("[screen] BetterPVEScreen"));
        List<String> t = shot(h);
        for (String s : List.of("[Бой]", "Бой", "0/4", "Шахта", "0/10", "Механизмы", "0/12", "Пещеры", "0/5", "Магазин",
                "магазин", "PvE: 2", "PvP: 1", "Поиск заданий...", "Выполнено: 0/4")) {
            assertTrue(t.contains(s), s);
        }
        // The progress 3/5 is drawn directly after its card title.
        assertEquals(t.indexOf("Убить зомби") + 1, t.indexOf("3/5"));
        assertEquals(List.of("Убить зомби", "Убить скелетов", "Убить пауков", "Убить криперов"), cards(h));

        // Presses while another screen is open are all drained and dropped.
        h.run("key escape");
        h.run("setblock 2 64 0 betterpve:block_damager");
        h.run("key k");
        h.run("key k");
        h.run("use 2 64 0");
        h.run("tick");
        // The two k presses made after escape do not replace the damager screen opened in the same
        // tick, and once it is closed a tick opens nothing, so those presses were dropped rather
        // than held.
        assertInstanceOf(BlockDamagerScreen.class, h.client.field_1755);
        h.client.method_1507(null);
        h.run("tick");
        assertNull(h.client.field_1755);
    }

    @Test
    void categoryShowsSortedTasksAndStatsAndShopShowsEntries() {
        Host h = Host.start();
        // Stone at 64 makes its task ready, and the emerald task is completed and then claimed.
        ProgressionManager.addProgress(h.player, TaskType.BREAK_BLOCK, "stone", 64);
        ProgressionManager.addProgress(h.player, TaskType.BREAK_BLOCK, "emerald", 3);
        ProgressionManager.claimTask(h.player, ProgressionTaskRegistry.getById("mine_emerald"));
        h.run("key k");
        h.run("tick");
        // y 136 is category 1 (100 + 36), the mine list.
        assertTrue(h.run("click 100 136").contains("[click] 100 136 handled"));
        List<String> t = shot(h);
        assertTrue(t.containsAll(List.of("[Шахта]", "1/10", "Выполнено: 1/10")));
        // Ready (largest goal) first, then in progress by goal; the claimed one is last.
        assertEquals(List.of("Добыть камень", "Добыть алмазную руду", "Добыть золотую руду", "Добыть редстоун-руду"), cards(h));
        // A scroll of -100 overshoots and stops at the end of the list, where the claimed emerald
        // card is last.
        h.run("scroll 300 150 -100");
        List<String> end = cards(h);
        assertEquals("Добыть изумрудную руду", end.getLast());
        assertTrue(shot(h).contains("CLAIMED"));

        // y 244 is category 4 (100 + 36 * 4), the shop, which lists prices and a Buy button but no
        // completion counter.
        h.run("click 100 244");
        t = shot(h);
        assertTrue(t.containsAll(List.of("[Магазин]", "16 факелов", "2 PvE", "Buy", "8 железа", "5 PvE")));
        assertFalse(t.stream().anyMatch(s -> s.startsWith("Выполнено")));
    }

    @Test
    void searchFiltersByTitleTargetKeyAndId() {
        Host h = open();
        h.run("click 300 77");
        h.run("type скел");
        assertEquals(List.of("Убить скелетов"), cards(h));
        // Four backspaces clear "скел" before the id search.
        for (int i = 0; i < 4; i++) h.run("key backspace");
        h.run("type kill_sp");
        assertEquals(List.of("Убить пауков"), cards(h));
        // Adding x makes "kill_spx", which matches nothing and shows the empty message; nine
        // backspaces then clear all eight characters.
        h.run("type x");
        assertTrue(shot(h).contains("Задания не найдены."));
        for (int i = 0; i < 9; i++) h.run("key backspace");
        assertEquals(4, cards(h).size());
        // y 172 is category 2, where shop_b finds the shop purchase task by its id.
        h.run("click 100 172");
        h.run("type shop_b");
        assertEquals(List.of("Покупки в магазине"), cards(h));
    }

    @Test
    void scrollMovesTheListWithinItsRangeOnlyOverTheList() {
        Host h = open();
        h.run("click 100 136");
        List<String> top = cards(h);
        // At x 100 the wheel is outside the list's 197..578 span and is ignored.
        assertEquals(List.of("[scroll] -1 ignored"), h.run("scroll 100 150 -1"));
        assertEquals(top, cards(h));
        // Three notches move the list by one card.
        h.run("scroll 300 150 -3");
        assertEquals(top.subList(1, 4), cards(h).subList(0, 3));
        h.run("scroll 300 150 -100");
        List<String> bottom = cards(h);
        assertEquals("Добыть глубинный сланец", bottom.getLast());
        // One more notch at the bottom changes nothing, and +100 returns to the top.
        h.run("scroll 300 150 -1");
        assertEquals(bottom, cards(h));
        h.run("scroll 300 150 100");
        assertEquals(top, cards(h));
    }

    @Test
    void claimButtonClaimsTheRewardAndTheCardShowsClaimed() {
        Host h = Host.start();
        ProgressionManager.addProgress(h.player, TaskType.KILL_ENTITY, "zombie", 5);
        h.run("key k");
        h.run("tick");
        assertTrue(shot(h).contains("Claim"));
        // A click with the extra argument 1 is ignored and pays nothing, while the plain click
        // claims.
        assertEquals(List.of("[click] 530 108 ignored"), h.run("click 530 108 1"));
        assertEquals(0, coins(h));
        List<String> out = h.run("click 530 108");
        assertTrue(out.getFirst().contains("Награда получена"), out.toString());
        assertEquals(3, coins(h));
        List<String> t = shot(h);
        // After claiming, combat shows 1/4 and the wallet 3, and the claimed zombie card moves to
        // the end.
        assertTrue(t.containsAll(List.of("CLAIMED", "1/4", "PvE: 3", "Выполнено: 1/4")));
        assertFalse(t.contains("Claim"));
        assertEquals("Убить зомби", cards(h).getLast());
    }

    @Test
    void shopRowBuysOrRefusesAndWalletUpdates() {
        Host h = open();
        // Three coins buy one stack of 16 torches at 2, leaving 1.
        h.run("give betterpve:pve_coin 3");
        h.run("click 100 244");
        h.run("click 300 110");
        assertEquals(1, coins(h));
        assertEquals(16, count(h, "minecraft:torch"));
        assertTrue(shot(h).contains("PvE: 1"));
        // A second click is refused for lack of 2 coins, and nothing changes.
        assertTrue(h.run("click 300 110").getFirst().contains("2 PvE Coin"));
        assertEquals(1, coins(h));
        assertEquals(16, count(h, "minecraft:torch"));
        // A row scrolled above the list does not take a click there.
        h.run("give betterpve:pve_coin 1");
        // One notch scrolls the first row above the list's top at y 94, so a click at y 90 is
        // ignored and the coins stay at 2.
        h.run("scroll 300 150 -1");
        assertEquals(List.of("[click] 300 90 ignored"), h.run("click 300 90"));
        assertEquals(2, coins(h));
    }

    @Test
    void escapeOrKClosesButKGoesToAFocusedSearchBox() {
        Host h = open();
        assertTrue(h.run("key escape").contains("[screen] closed"));
        h = open();
        // With the search box focused, k is typed rather than closing the screen; clicking at y
        // 20, above the panel, unfocuses it, and k closes again.
        h.run("click 300 77");
        h.run("key k");
        assertInstanceOf(BetterPVEScreen.class, h.client.field_1755);
        h.run("click 300 20");
        assertTrue(h.run("key k").contains("[screen] closed"));
    }
}
