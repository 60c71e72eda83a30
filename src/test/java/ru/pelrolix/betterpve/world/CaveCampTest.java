/*
 * Builds cave camps with /betterpve spawn_camp at the player's position and checks their blocks,
 * containers and tagged mobs, the height limits and the permission check. It also checks the
 * reward cache, which refuses while tagged mobs are alive near it, pays once, and drops what does
 * not fit on top of itself. Layouts are read through the show command, and seeding field_9229
 * first makes the rolls repeatable.
 */
package ru.pelrolix.betterpve.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import org.junit.jupiter.api.Test;

import ru.pelrolix.betterpve.item.ModItems;
import standin.Host;

class CaveCampTest {
    private static final String TAG = "betterpve_cave_camp_mob";

    /** Each entry is "x y z state": the block there must show that state (a prefix of it). */
    private static void blocks(Host h, String... want) {
        // The coordinates are everything before the last space; the block line must start with the
        // wanted id and any given state, so an id alone also matches.
        for (String w : want) {
            assertTrue(h.run("show " + w.substring(0, w.lastIndexOf(' '))).get(0).startsWith("[block] " + w), w);
        }
    }

    private static List<String> mobs(Host h) {
        // Only entity lines carrying TAG count, so mobs summoned without it are left out.
        return h.run("show").stream().filter(l -> l.startsWith("[entity]") && l.contains(TAG)).toList();
    }

    @Test
    void zombieCampBuildsRoomDetailsLootCacheAndFiveMobs() {
        Host h = Host.start();
        h.world.field_9229.setSeed(7);
        // The camp is built around the player at 0 20 0: floor one below at y 19, ceiling at y 25,
        // walls 4 blocks from the centre.
        h.run("tp 0 20 0");
        assertEquals(List.of("[chat] §6BetterPVE: §aZombie Miner Camp создан."), h.run("/betterpve spawn_camp zombie"));
        // Air at 0 21 -4 and 1 23 -4 in the north wall, with wall again at 2 21 -4, checks an
        // opening of limited width.
        blocks(h, "-4 19 4 minecraft:deepslate", "0 19 0 minecraft:deepslate", "4 20 0 minecraft:cobbled_deepslate",
                "0 25 0 minecraft:cobbled_deepslate", "0 24 0 minecraft:air", "0 20 -4 minecraft:cobbled_deepslate",
                "0 21 -4 minecraft:air", "1 23 -4 minecraft:air", "0 24 -4 minecraft:cobbled_deepslate",
                "2 21 -4 minecraft:cobbled_deepslate", "-3 20 -3 minecraft:campfire", "-3 20 3 minecraft:crafting_table",
                "3 20 3 minecraft:furnace", "-2 20 0 minecraft:rail", "2 20 0 minecraft:rail", "0 21 -2 minecraft:torch",
                "0 21 2 minecraft:torch", "0 20 2 betterpve:reward_cache[opened=false]",
                "-1 20 3 minecraft:chest[facing=north,type=left]", "0 20 3 minecraft:chest[facing=north,type=right]");
        // Each chest half's listing is joined into one string so item ids can be found anywhere in
        // it.
        String left = String.join(" ", h.run("show -1 20 3")), right = String.join(" ", h.run("show 0 20 3"));
        for (String item : List.of("iron_ingot", "coal", "bread", "torch", "redstone", "lapis_lazuli")) {
            assertTrue(left.contains(" minecraft:" + item), item);
        }
        for (String item : List.of("iron_pickaxe", "shield", "arrow", "experience_bottle", "emerald")) {
            assertTrue(right.contains(" minecraft:" + item), item);
        }
        String barrel = String.join("\n", h.run("show 3 20 -3"));
        // The barrel's first five slots must hold these items in this order, each with any count.
        assertTrue(barrel.matches("(?s).*\\[slot] 0 \\d+ minecraft:raw_iron\n\\[slot] 1 \\d+ minecraft:raw_copper\n"
                + "\\[slot] 2 \\d+ minecraft:coal\n\\[slot] 3 \\d+ minecraft:stick\n\\[slot] 4 \\d+ minecraft:string.*"), barrel);
        List<String> mobs = mobs(h);
        assertEquals(5, mobs.size());
        for (String m : mobs) {
            // Each of the five zombies stands at y 21, one above the floor, with an iron
            // chestplate and two effects.
            assertTrue(m.contains("minecraft:zombie at ") && m.contains(" 21 ") && m.contains("chest=1 minecraft:iron_chestplate")
                    && m.contains("effect strength") && m.contains("effect resistance"), m);
        }
    }

    @Test
    void skeletonOutpostIsSixHighWithPlankRowsAndFiveSkeletons() {
        Host h = Host.start();
        h.world.field_9229.setSeed(7);
        h.run("tp 0 20 0");
        assertEquals(List.of("[chat] §6BetterPVE: §aSkeleton Outpost создан."), h.run("/betterpve spawn_camp skeleton"));
        // The outpost's ceiling sits one higher, at y 26, with plank rows at y 21 in the corners.
        blocks(h, "0 26 0 minecraft:cobbled_deepslate", "0 25 0 minecraft:air", "-3 21 -3 minecraft:oak_planks",
                "3 21 3 minecraft:oak_planks", "0 21 0 minecraft:air", "-3 20 -3 minecraft:air", "3 20 -3 minecraft:barrel",
                "0 20 2 betterpve:reward_cache[opened=false]", "-1 20 3 minecraft:chest[facing=north,type=left]");
        List<String> mobs = mobs(h);
        assertEquals(5, mobs.size());
        for (String m : mobs) {
            assertTrue(m.contains("minecraft:skeleton at ") && m.contains(" 22 ") && m.contains("mainhand=1 minecraft:bow")
                    && m.contains("effect strength") && m.contains("effect speed"), m);
        }
    }

    @Test
    void nothingIsBuiltTooCloseToTheBottomOrTop() {
        Host h = Host.start();
        // Camps at y -59 or 309 are refused and leave no cache or mobs, while -58 and 308 each
        // build one, fixing the lowest and highest positions allowed.
        for (int y : new int[] {-59, 309}) {
            h.run("tp 0 " + y + " 0");
            h.run("/betterpve spawn_camp skeleton");
            assertTrue(!h.run("show 0 " + y + " 2").get(0).contains("reward_cache"), "y " + y);
        }
        assertEquals(0, mobs(h).size());
        for (int y : new int[] {-58, 308}) {
            h.run("tp 0 " + y + " 0");
            h.run("/betterpve spawn_camp zombie");
            blocks(h, "0 " + y + " 2 betterpve:reward_cache");
        }
    }

    @Test
    void aPlainPlayerCannotSpawnCamps() {
        Host h = Host.start();
        // At permission level 0 the command is not recognised at all, and the stone at 0 20 2 is
        // left in place.
        h.player.permissionLevel = 0;
        h.run("tp 0 20 0");
        assertTrue(h.run("/betterpve spawn_camp zombie").get(0).startsWith("[error] Unknown or incomplete command"));
        blocks(h, "0 20 2 minecraft:stone");
    }

    @Test
    void cacheRefusesWhileTaggedMobsLiveInItsBoxThenPaysOnce() {
        Host h = Host.start();
        h.run("tp 0 20 0");
        h.run("/betterpve spawn_camp zombie");
        // The untagged zombie inside the room does not count; of the two tagged ones, only the one
        // at x 18.5 is within the counted box.
        h.run("summon zombie 0.5 21 0.5");
        for (String x : List.of("18.5", "19.5")) {
            h.run("summon zombie " + x + " 21 2.5");
            h.world.getEntities().getLast().method_5780(TAG);
        }
        List<String> r = h.run("use 0 20 2");
        // 6 is the five camp mobs plus the tagged zombie at x 18.5.
        assertTrue(r.get(0).startsWith("[actionbar] ") && r.get(0).endsWith(": 6"), r.toString());
        for (class_1297 e : h.world.getEntities()) {
            // Killing every tagged mob below x 18 leaves 1, the zombie at 18.5, which is then
            // killed too.
            if (e.method_5752().contains(TAG) && e.method_23317() < 18) h.run("attack " + e.getId() + " 100");
        }
        r = h.run("use 0 20 2");
        assertTrue(r.get(0).endsWith(": 1"), r.toString());
        h.run("attack " + h.world.getEntities().stream().filter(e -> e.method_23317() == 18.5).findFirst().orElseThrow().getId() + " 100");
        class_1661 inv = h.player.method_31548();
        assertTrue(inv.method_5442());

        r = h.run("use 0 20 2");
        // With no tagged mobs left the cache pays into the empty inventory: 8 to 20 coins in slot
        // 0, then two more items, and the block shows opened.
        assertTrue(r.get(0).startsWith("[chat] ") && r.get(0).contains("BetterPVE: "), r.toString());
        blocks(h, "0 20 2 betterpve:reward_cache[opened=true]");
        assertEquals(ModItems.PVE_COIN, inv.method_5438(0).method_7909());
        assertTrue(inv.method_5438(0).method_7947() >= 8 && inv.method_5438(0).method_7947() <= 20);
        assertEquals(class_1802.field_8287, inv.method_5438(1).method_7909());
        assertEquals(class_1802.field_8620, inv.method_5438(2).method_7909());
        String before = String.join(" ", h.run("show"));

        // A second use only shows an action-bar line and changes nothing listed by show.
        r = h.run("use 0 20 2");
        assertTrue(r.get(0).startsWith("[actionbar] "), r.toString());
        assertEquals(before, String.join(" ", h.run("show")));
    }

    @Test
    void whatDoesNotFitIsDroppedOnTopOfTheCacheWithTheRolledExtras() {
        Host h = Host.start();
        h.run("setblock 5 64 5 betterpve:reward_cache");
        class_1661 inv = h.player.method_31548();
        // 35 full slots and one stack of 63 leave room for a single item, which tops up slot 35.
        for (int i = 0; i < 35; i++) inv.method_5447(i, new class_1799(class_1802.field_8713, 64));
        inv.method_5447(35, new class_1799(class_1802.field_8620, 63));
        h.world.field_9229.setSeed(80); // rolls all three extras
        h.run("use 5 64 5");
        assertEquals(64, inv.method_5438(35).method_7947());
        // Everything else lands at 5.5 65 5.5, the middle of the block above the cache, in payout
        // order with the rolled extras last.
        var dropped = h.world.getEntities().stream()
                .filter(e -> e instanceof class_1542 && e.method_23317() == 5.5 && e.method_23318() == 65 && e.method_23321() == 5.5)
                .map(e -> ((class_1542) e).method_6983().method_7909()).toList();
        assertEquals(List.of(ModItems.PVE_COIN, class_1802.field_8287, class_1802.field_8620, class_1802.field_8477,
                ModItems.SPAWNER_CORE_FRAGMENT, class_1802.field_8463), dropped);
    }
}
