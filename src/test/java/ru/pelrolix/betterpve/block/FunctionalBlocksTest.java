/*
 * Tests the mod's functional blocks in a fresh Host each time: the mob detector, spawn ward,
 * material exchanger, reinforced hopper, chunk loaders and vertical slabs. Each test acts through
 * Host commands. It reads the result from command output lines, the string form of inventory slots
 * and the world's block entities.
 */
package ru.pelrolix.betterpve.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import org.junit.jupiter.api.Test;

import ru.pelrolix.betterpve.blockentity.ReinforcedHopperBlockEntity;
import standin.Host;

class FunctionalBlocksTest {

    /**
     * String form of one player inventory slot, in the "count item" shape the asserts compare
     * against.
     */
    private static String slot(Host h, int i) {
        return h.player.method_31548().method_5438(i).toString();
    }

    @Test
    void mobDetectorPowersWhileALiveNonSpectatorHostileIsNear() {
        Host h = Host.start();
        h.run("give betterpve:mob_detector");
        // Using the block below with the detector in hand places it at 0 64 0.
        h.run("use 0 63 0 up");
        h.run("summon zombie 3 64 3");
        h.run("tick 10");
        assertTrue(h.run("show 0 64 0").containsAll(List.of("[block] 0 64 0 betterpve:mob_detector[powered=true]",
                "[power] weak 15 strong 15 source")));
        class_1642 zombie = (class_1642) h.world.getEntities().stream().filter(e -> e instanceof class_1642).findFirst().get();
        // With this zombie left in the world at 0 health and a spectator as the only other
        // hostile, the detector must drop to 0.
        zombie.method_6033(0); // dead, not yet removed
        // Overriding method_7325 to return true marks this zombie as a spectator for the detector.
        class_1642 spectator = new class_1642(h.world) {
            @Override
            public boolean method_7325() { return true; }
        };
        spectator.setPos(2, 64, 2);
        h.world.method_8649(spectator);
        h.run("tick 10");
        assertTrue(h.run("show 0 64 0").contains("[power] weak 0 strong 0 source"));
    }

    @Test
    void spawnWardRemovesUnnamedHostilesAndPushesTheRestOutward() {
        Host h = Host.start();
        h.run("setblock 0 0 0 betterpve:spawn_ward");
        h.run("summon zombie 10 -8 10");
        assertEquals(1, h.world.getEntities().size()); // only the player: the zombie was removed
        h.run("summon zombie 0 9 0");   // 9 up: out of reach
        h.run("summon zombie 17 0 0");  // 17 away: out of reach
        h.run("summon zombie 2 0 0 Near");
        h.run("summon zombie 10 0 0 Far");
        h.run("tp 0 0 0");
        String show = String.join("\n", h.run("show")) + "\n";
        // The player plus four zombies: the two named ones near the ward and the two out of reach.
        assertEquals(5, h.world.getEntities().size());
        assertTrue(show.contains("\"Near\" at 2 0 0 hp 20/20\n") && show.contains("\"Far\" at 10 0 0 hp 20/20\n"), show); // no cave difficulty
        assertTrue(show.matches("(?s).*at 17 0 0 [^\n]*betterpve_tier_.*"), show); // a plain deep zombie gets it
        // After 10 ticks the named zombies have outward velocity, and the nearer one is faster:
        // 0.32 at 2 blocks against 0.18 at 10.
        h.run("tick 10");
        show = String.join("\n", h.run("show")) + "\n";
        assertTrue(show.contains("\"Near\" at 2 0 0 hp 20/20 vel 0.32,0.05,-0.11"), show);
        assertTrue(show.contains("\"Far\" at 10 0 0 hp 20/20 vel 0.18,0.05,-0.01"), show);
    }

    @Test
    void materialExchangerSwapsAlongTheRowForOneCoin() {
        Host h = Host.start();
        h.run("give betterpve:material_exchanger");
        h.run("use 0 63 0 up");
        h.run("give minecraft:oak_planks 32");
        h.run("give betterpve:pve_coin 2");
        h.run("give minecraft:stone 1");
        // Hotbar holds planks in slot 0, coins in 1 and stone in 2, and nothing is given into slot
        // 5.
        h.run("hold 5");
        assertTrue(h.run("use 0 64 0").contains("[actionbar] Возьми деревянный блок/предмет в руку."));
        h.run("hold 2");
        assertTrue(h.run("use 0 64 0").contains("[actionbar] Этот предмет нельзя обменять."));
        // Refusals cost nothing: the coin count is still 2.
        assertEquals("2 betterpve:pve_coin", slot(h, 1));
        h.run("hold 0");
        // One coin swaps the whole stack of 32 to the next entry in the row.
        List<String> out = h.run("use 0 64 0");
        assertTrue(out.contains("[sound] minecraft:block.amethyst_block.chime at 0 64 0"), out.toString());
        assertTrue(out.contains("[actionbar] Обмен: block.minecraft.oak_planks → block.minecraft.spruce_planks"), out.toString());
        assertEquals("32 minecraft:spruce_planks", slot(h, 0));
        assertEquals("1 betterpve:pve_coin", slot(h, 1));
        // Sneaking steps backwards in the row and spends the last coin.
        h.run("sneak on");
        h.run("use 0 64 0");
        assertEquals("32 minecraft:oak_planks", slot(h, 0));
        // With no coins left the swap is refused and the stack is unchanged.
        assertTrue(h.run("use 0 64 0").contains("[actionbar] Нужен 1 PvE Coin для обмена."));
        assertEquals("32 minecraft:oak_planks", slot(h, 0));
        // In creative mode the swap goes through without coins.
        h.run("mode creative");
        h.run("use 0 64 0");
        assertEquals("32 minecraft:warped_planks", slot(h, 0)); // wraps below the first
        h.run("sneak off");
        h.run("use 0 64 0");
        assertEquals("32 minecraft:oak_planks", slot(h, 0)); // wraps past the last
    }

    @Test
    void reinforcedHopperTakesPicksUpPushesAndDrops() {
        Host h = Host.start();
        h.run("setblock 6 64 5 minecraft:chest");
        h.run("give betterpve:reinforced_hopper");
        h.run("use 5 63 5 up");
        h.run("give minecraft:stone 64");
        // Using the hopper with the stack in hand moves all 64 in, leaving slot 0 empty.
        assertTrue(h.run("use 5 64 5").contains("[actionbar] Предметы добавлены в Reinforced Hopper."));
        assertTrue(slot(h, 0).startsWith("0 "));
        // An item entity dropped next to the hopper is taken in within one tick.
        h.run("summon item 6 64 6 minecraft:oak_planks 20");
        h.run("tick 1");
        class_1263 chest = (class_1263) h.world.method_8321(new class_2338(6, 64, 5));
        ReinforcedHopperBlockEntity hopper = (ReinforcedHopperBlockEntity) h.world.method_8321(new class_2338(5, 64, 5));
        assertEquals("8 minecraft:stone", chest.method_5438(0).toString()); // beside, as nothing is below
        assertEquals("56 minecraft:stone", hopper.method_5438(0).toString());
        assertEquals("20 minecraft:oak_planks", hopper.method_5438(1).toString());
        // A barrel below the hopper becomes the new target; four ticks pass without a transfer,
        // and the fifth moves 8.
        h.run("setblock 5 63 5 minecraft:barrel");
        h.run("tick 4");
        assertEquals("56 minecraft:stone", hopper.method_5438(0).toString());
        h.run("tick 1");
        assertEquals("8 minecraft:stone", ((class_1263) h.world.method_8321(new class_2338(5, 63, 5))).method_5438(0).toString());
        h.run("hold 3");
        // Using the hopper from slot 3 takes out the 48 stone left after the barrel's 8.
        h.run("use 5 64 5");
        assertEquals("48 minecraft:stone", slot(h, 3));
        // a full hopper refuses, and a full target takes nothing
        hopper.insertStack(new class_1799(class_1802.field_8118, 9 * 64));
        assertTrue(h.run("use 5 64 5").contains("[actionbar] В Reinforced Hopper нет места."));
        assertEquals("48 minecraft:stone", slot(h, 3));
        h.run("setblock 5 63 5 minecraft:stone");
        // Each of the chest's 27 slots gets a full stack, so the target beside the hopper has no
        // room either.
        for (int i = 0; i < 27; i++) chest.method_5447(i, new class_1799(class_1802.field_8113, 64));
        h.run("tick 5");
        assertEquals("64 minecraft:oak_planks", hopper.method_5438(0).toString());
        h.run("setblock 5 63 5 betterpve:block_damager"); // takes swords only
        h.run("tick 5");
        assertEquals("64 minecraft:oak_planks", hopper.method_5438(0).toString());
        h.run("break 5 64 5");
        // Breaking the full hopper scatters nine stacks of 64 at the block's centre.
        assertEquals(9, h.run("show").stream().filter(l -> l.endsWith("at 5.5 64.5 5.5 stack 64 minecraft:oak_planks")).count());
        // Clearing afterwards leaves the hopper reporting empty.
        hopper.method_5448();
        assertTrue(hopper.method_5442());
    }

    @Test
    void chunkLoadersForceTheirAreaUntilBroken() {
        Host h = Host.start();
        String[] names = {"basic", "advanced", "overcharged"};
        String[] shown = {"Basic", "Advanced", "Overcharged"};
        for (int tier = 0; tier < 3; tier++) {
            // Square of the side: tier 0 gives 1, tier 1 gives 9, tier 2 gives 25.
            int count = (2 * tier + 1) * (2 * tier + 1);
            h.run("give betterpve:" + names[tier] + "_chunk_loader");
            h.run("use -20 63 40 up");
            assertEquals(count, h.world.method_17984().size());
            // Packed chunk key with z 2 in the high 32 bits and x -2 in the low 32 bits, the
            // loader's own chunk for block -20, 40.
            assertTrue(h.world.method_17984().contains(((long) 2 << 32) | (-2 & 0xFFFFFFFFL)));
            assertTrue(h.run("use -20 64 40").contains("[actionbar] §6" + shown[tier] + " Chunk Loader: §fзагружено чанков: " + count));
            h.run("break -20 64 40");
            // After each break the forced set is empty, so the next tier starts from nothing.
            assertTrue(h.run("show").contains("[forced] none"));
        }
    }

    @Test
    void verticalSlabsFillTheirHalfAndTurn() throws Exception {
        Host h = Host.start();
        h.run("give betterpve:oak_vertical_slab 2");
        h.run("setblock 3 64 0 minecraft:stone");
        // Using the east face of the stone at 3 64 0 places the slab at 4 64 0, facing east.
        assertTrue(h.run("use 3 64 0 east").contains("[place] betterpve:oak_vertical_slab[facing=east] at 4 64 0"));
        h.run("tp 0 64 0 180");
        // Turned to yaw 180 before the second placement, which then faces south.
        assertTrue(h.run("use 0 63 -3 up").contains("[place] betterpve:oak_vertical_slab[facing=south] at 0 64 -3"));
        class_2338 pos = new class_2338(4, 64, 0);
        class_2680 east = h.world.method_8320(pos);
        // Outline and collision cover only the east half, x from 0.5 to 1, while the sides shape
        // is the full cube.
        assertEquals("0.5,0,0-1,1,1", east.getOutlineShape(h.world, pos).toString());
        assertEquals("0.5,0,0-1,1,1", east.getCollisionShape(h.world, pos).toString());
        assertEquals("0,0,0-1,1,1", east.getSidesShape(h.world, pos).toString());
        assertEquals(class_2350.field_11035, east.method_26186(class_2470.field_11463).method_11654(VerticalSlabBlock.FACING));
        // method_9569 is declared protected on class_4970, so it is reached through reflection to
        // mirror the east-facing state.
        Method mirror = class_4970.class.getDeclaredMethod("method_9569", class_2680.class, class_2415.class);
        mirror.setAccessible(true);
        assertEquals(class_2350.field_11039, ((class_2680) mirror.invoke(east.method_26204(), east, class_2415.field_11301)).method_11654(VerticalSlabBlock.FACING));
    }
}
