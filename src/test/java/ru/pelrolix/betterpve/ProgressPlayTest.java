/*
 * Drives the progression and cave-difficulty code through Host commands and checks the results
 * mostly through the player's command tags. Counters are stored as tags of the form
 * betterpve_counter_<type>_<key>_<n>, with one tag per key holding the latest count. The tests
 * cover kill credit, mining filters, mechanism use, depth zones, the client progress cache, tier
 * scaling of cave mobs, tiered drops and cave encounters. Each test starts a fresh Host, and
 * random results are pinned by seeding the world's random just before the roll.
 */
package ru.pelrolix.betterpve;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1304;
import net.minecraft.class_1588;
import net.minecraft.class_1613;
import net.minecraft.class_1642;
import net.minecraft.class_1676;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;

import ru.pelrolix.betterpve.client.ClientProgressCache;
import ru.pelrolix.betterpve.item.ModItems;
import ru.pelrolix.betterpve.progression.ProgressionManager;
import ru.pelrolix.betterpve.progression.ProgressionTask;
import ru.pelrolix.betterpve.progression.ProgressionTaskRegistry;
import ru.pelrolix.betterpve.world.CaveDifficulty;
import ru.pelrolix.betterpve.world.CaveDifficulty.DifficultyTier;
import standin.Host;

class ProgressPlayTest {
    /**
     * Every counter tag starts with this, followed by the type, target key and count joined by
     * underscores.
     */
    private static final String COUNTER_PREFIX = "betterpve_counter_";

    /** Summons a mob and returns its entity number. */
    private static String summon(Host h, String what) {
        // Splits the first output line on '#' and spaces and takes the third piece, so this relies
        // on the layout of the summon line.
        return h.run("summon " + what).get(0).split("[# ]")[2];
    }

    private static List<String> kill(Host h, String what) {
        // 100 damage is far above a zombie's 20 health, so one attack kills.
        return h.run("attack " + summon(h, what) + " 100");
    }

    @Test
    void killsCountForThePlayerAndItsProjectilesOnly() {
        Host h = Host.start();
        for (int i = 1; i <= 6; i++) {
            // Only the fifth kill reaches the zombie goal of 5 and announces completion; the sixth
            // counts on silently.
            boolean told = kill(h, "zombie 3 64 0").stream().anyMatch(l -> l.contains("Задание выполнено: §fУбить зомби"));
            assertEquals(i == 5, told, "kill " + i);
        }
        assertTrue(h.player.method_5752().contains(COUNTER_PREFIX + "kill_entity_zombie_6"));

        class_1676 arrow = new class_1676(h.world);
        arrow.setOwner(h.player);
        class_1676 stray = new class_1676(h.world);
        class_1642 other = new class_1642(h.world);
        // Four more zombie deaths: by an arrow owned by the player, by a source from the world's
        // damage sources, by an arrow with no owner, and by another zombie. Only one is credited,
        // taking the count from 6 to 7.
        for (class_1282 source : List.of(new class_1282(arrow, null), h.world.method_48963().method_48830(),
                new class_1282(stray, null), new class_1282(other, other))) {
            class_1642 z = new class_1642(h.world);
            z.setPos(3, 64, 0);
            h.world.method_8649(z);
            z.method_64397(h.world, source, 100);
        }
        assertTrue(h.player.method_5752().contains(COUNTER_PREFIX + "kill_entity_zombie_7"));

        // Notifications off: the task is still marked ready, but nothing is said.
        h.run("/betterpve notify");
        for (int i = 0; i < 5; i++) {
            assertFalse(kill(h, "skeleton 3 64 0").stream().anyMatch(l -> l.contains("Задание")));
        }
        // Five skeleton kills meet the goal of 5, so the ready tag is set even though no chat line
        // mentioned a task.
        assertTrue(h.player.method_5752().contains("betterpve_ready_notified_kill_skeletons"));
    }

    @Test
    void aLongerKeysCounterSharingThePrefixIsSkippedAndKept() {
        Host h = Host.start();
        // The zombie_villager counter shares the kill_entity_zombie_ prefix, so the zombie count
        // has to be read from the _2 tag and not from this one.
        h.player.method_5780(COUNTER_PREFIX + "kill_entity_zombie_villager_3");
        h.player.method_5780(COUNTER_PREFIX + "kill_entity_zombie_2");
        kill(h, "zombie 3 64 0");
        // The _2 tag is replaced by _3, and the longer key's tag is left as it was.
        assertEquals(Set.of(COUNTER_PREFIX + "kill_entity_zombie_villager_3", COUNTER_PREFIX + "kill_entity_zombie_3"), h.player.method_5752());
    }

    @Test
    void miningCountsStoneDeepslateAndOresOnly() {
        Host h = Host.start();
        // Five blocks are broken at one spot: both iron ores count as iron, deepslate and stone
        // count once each, and planks count for nothing.
        for (String b : List.of("iron_ore", "deepslate_iron_ore", "deepslate", "oak_planks", "stone")) {
            h.run("setblock 2 64 0 " + b);
            h.run("break 2 64 0");
        }
        assertEquals(Set.of(COUNTER_PREFIX + "break_block_iron_2", COUNTER_PREFIX + "break_block_deepslate_1", COUNTER_PREFIX + "break_block_stone_1"),
                h.player.method_5752());
    }

    @Test
    void usingModBlockItemsAndMechanismsCounts() {
        Host h = Host.start();
        for (String b : List.of("material_exchanger", "reinforced_hopper", "block_damager")) {
            h.run("give betterpve:" + b);
            // Uses the held item on the block below to place it at 2 64 0, then uses the placed
            // block, then breaks it.
            h.run("use 2 63 0");
            h.run("use 2 64 0");
            h.run("break 2 64 0");
            assertTrue(h.player.method_5752().contains(COUNTER_PREFIX + "craft_item_" + b + "_1"), b);
            // Using the damager is credited under block_damager_kill, so its expected key differs.
            String used = b.equals("block_damager") ? "block_damager_kill" : b;
            assertTrue(h.player.method_5752().contains(COUNTER_PREFIX + "use_mechanism_" + used + "_1"), b);
        }
        // Nothing is left to place, so the total stays at six: one craft_item and one
        // use_mechanism counter per block.
        h.run("use 2 63 0");
        assertEquals(6, h.player.method_5752().stream().filter(t -> t.startsWith(COUNTER_PREFIX)).count());
    }

    @Test
    void depthEarnsStackedKeysEvery100Ticks() {
        Host h = Host.start();
        // Each y is one step deeper than a threshold: 50, 32, 0 and bottom + 48 = -16.
        for (int y : new int[] {50, 32, 0, -16, -17}) {
            h.run("tp 0 " + y + " 0");
            h.run("tick 100");
        }
        String[] keys = {"underground_time", "deep_caves", "deepslate_zone", "abyss"};
        for (int k = 0; k < keys.length; k++) {
            // Traced from the expected counts: y 50 earns nothing, 32 earns underground_time only,
            // 0 adds deep_caves, -16 adds deepslate_zone and -17 adds abyss, so the four keys end
            // at 4, 3, 2 and 1.
            assertTrue(h.player.method_5752().contains(COUNTER_PREFIX + "enter_depth_" + keys[k] + "_" + (4 - k)), keys[k]);
        }
    }

    @Test
    void clientCacheFollowsEveryChange() {
        Host h = Host.start();
        // After every step, each task's progress and claimed flag in the client cache must equal
        // the server's, so a stale cache shows up at the step that caused it.
        for (String step : List.of("kill", "kill", "kill", "kill", "kill", "/betterpve claim kill_zombies",
                "setblock 2 64 0 iron_ore", "break 2 64 0", "tp 0 -30 0", "tick 100")) {
            if (step.equals("kill")) kill(h, "zombie 3 64 0");
            else h.run(step);
            for (ProgressionTask t : ProgressionTaskRegistry.getTasks()) {
                assertEquals(ProgressionManager.getProgress(h.player, t), ClientProgressCache.getProgress(t), step + " " + t.getId());
                assertEquals(ProgressionManager.isClaimed(h.player, t), ClientProgressCache.isClaimed(t), step + " " + t.getId());
            }
        }
        // Five kills met the zombie goal, so the claim went through; a single iron ore break
        // leaves mine_iron at 1.
        assertTrue(ClientProgressCache.isClaimed(ProgressionTaskRegistry.getById("kill_zombies")));
        assertEquals(1, ClientProgressCache.getProgress(ProgressionTaskRegistry.getById("mine_iron")));
    }

    @Test
    void caveHostilesAreScaledOnceByTier() {
        Host h = Host.start();
        // Seeding makes the abyss rolls repeatable, so the whole summon line can be compared.
        h.world.field_9229.setSeed(0);
        String abyss = h.run("summon zombie 0 -50 0").get(0);
        assertTrue(abyss.endsWith(" hp 44/44 feet=1 minecraft:iron_boots legs=1 minecraft:iron_leggings"
                + " chest=1 minecraft:iron_chestplate head=1 minecraft:iron_helmet effect strength 1 72000t"
                + " effect resistance 0 72000t effect speed 0 72000t tags betterpve_scaled,betterpve_tier_abyss"), abyss);
        // At y 70 the zombie is left as it is: no tags and 20 health.
        assertTrue(h.run("summon zombie 0 70 0").get(0).endsWith(" at 0 70 0 hp 20/20"));

        class_1588 mob = (class_1588) h.world.getEntityById(Integer.parseInt(abyss.split("[# ]")[2]));
        // A second apply leaves max health at 44, so the scaling is not stacked.
        CaveDifficulty.apply(h.world, mob);
        assertEquals(44f, mob.method_6063());

        // Pairs of boundary values: 39 is still SURFACE and 38 is CAVE, 12 is DEEP, -20 is
        // VERY_DEEP and -45 is ABYSS.
        int[] ys = {64, 39, 38, 13, 12, -19, -20, -44, -45};
        DifficultyTier[] tiers = {DifficultyTier.SURFACE, DifficultyTier.SURFACE, DifficultyTier.CAVE, DifficultyTier.CAVE,
                DifficultyTier.DEEP, DifficultyTier.DEEP, DifficultyTier.VERY_DEEP, DifficultyTier.VERY_DEEP, DifficultyTier.ABYSS};
        for (int i = 0; i < ys.length; i++) {
            assertEquals(tiers[i], CaveDifficulty.getTier(h.world, ys[i]), "y " + ys[i]);
        }
    }

    @Test
    void tieredKillsDropAtTheirTiersChances() {
        Host h = Host.start();
        // Seed 4125 rolls 0.098 for the coin: under ABYSS's 0.25, over CAVE's 0.05; then a fragment at ABYSS.
        for (String y : List.of("70", "30", "-50")) {
            String id = summon(h, "zombie 0 " + y + " 0");
            // Reseeded after the summon and right before the attack, so each kill makes the same
            // roll whatever the summon drew.
            h.world.field_9229.setSeed(4125);
            h.run("attack " + id + " 100");
        }
        List<String> drops = h.world.getEntities().stream().filter(e -> e instanceof class_1542)
                .map(e -> ((class_1542) e).method_6983().method_7909() + "@" + e.method_31478()).toList();
        // Only the abyss kill drops anything: a coin and a fragment, both at y -50.
        assertEquals(2, drops.size(), drops.toString());
        assertTrue(drops.contains(ModItems.PVE_COIN + "@-50") && drops.contains(ModItems.SPAWNER_CORE_FRAGMENT + "@-50"), drops.toString());
    }

    @Test
    void caveEncountersSpawnOnSolidGroundOnly() {
        Host h = Host.start();
        // Clears a 41 x 41 pocket from y -20 to -17 so mobs have room above the floor.
        h.run("fill -20 -20 -20 20 -17 20 air");
        h.run("tp 0 -20 0");
        for (String floor : List.of("water", "stone")) {
            // The floor layer at y -21 is water first and stone second, each followed by 400
            // seeded ticks; the checks below allow only mobs standing on stone.
            h.run("fill -20 -21 -20 20 -21 20 " + floor);
            h.world.field_9229.setSeed(0);
            h.run("tick 400");
        }
        List<class_1297> mobs = h.world.getEntities().stream().filter(e -> e.method_5752().contains("betterpve_cave_spawn")).toList();
        // Between 2 and 4 tagged mobs in total.
        assertTrue(mobs.size() >= 2 && mobs.size() <= 4, mobs.toString());
        for (class_1297 m : mobs) {
            assertTrue(m.method_5752().contains(CaveDifficulty.TIER_VERY_DEEP_TAG));
            // 34 is the scaled max health of the VERY_DEEP tier, the tier that y -20 falls in.
            assertEquals(34f, ((class_1588) m).method_6063());
            if (m instanceof class_1613 skeleton) assertEquals(class_1802.field_8102, skeleton.method_6118(class_1304.field_6173).method_7909());
            class_2338 at = m.method_24515();
            // Each mob's own block must be air and the block beneath it stone.
            assertTrue(h.world.method_8320(at).method_26215() && h.world.method_8320(at.method_10074()).method_27852(class_2246.field_10340));
        }
        // The encounter also counts once toward cave_encounters.
        assertTrue(h.player.method_5752().contains(COUNTER_PREFIX + "enter_depth_cave_encounters_1"));
    }
}
