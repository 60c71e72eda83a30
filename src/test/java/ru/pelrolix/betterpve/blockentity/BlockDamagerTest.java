/*
 * Drives a block damager end to end through a Host scripted with text commands. It checks
 * placement and owner, its screen and sword-only slot, and the 21-tick attack cycle with
 * enchantment bonuses. It also checks sword wear, mending from banked XP and breaking, and banking
 * XP from kills and nearby orbs. Further tests cover moving drops into a neighbouring container,
 * taking XP by button and command, and save, load and break. Each test starts its own Host, puts
 * the damager at DAMAGER_POS, advances time with tick commands and reads results back through
 * saveData, the world's entities and the player.
 */
package ru.pelrolix.betterpve.blockentity;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.class_1263;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.pelrolix.betterpve.block.ModBlocks;
import standin.Host;

class BlockDamagerTest {
    /**
     * Using the block face at 2 63 0 puts the damager one block up, here, and the setblock test
     * targets the same spot, so every test can look it up by this position.
     */
    static final class_2338 DAMAGER_POS = new class_2338(2, 64, 0);
    /**
     * Tag the tests expect on the owning player after a kill by the damager, and not after a hit
     * that does not kill or after a kill with no owner.
     */
    static final String KILL_TAG = "betterpve_counter_use_mechanism_block_damager_kill_1";

    // Places the damager as the player; verbs, if any, make the held sword handed to it.
    static BlockDamagerBlockEntity place(Host h, String... swordVerbs) {
        h.run("give betterpve:block_damager");
        h.run("use 2 63 0");
        // The block entity exists only once the use command has placed the block, so it is read
        // back afterwards.
        BlockDamagerBlockEntity be = (BlockDamagerBlockEntity) h.world.method_8321(DAMAGER_POS);
        for (String v : swordVerbs) h.run(v);
        // Verbs such as give and enchant act on the stack in the player's slot 0, so that stack,
        // taken out with method_5441, is what setSword receives; with no verbs the sword slot
        // stays empty.
        if (swordVerbs.length > 0) be.setSword(h.player.method_31548().method_5441(0));
        return be;
    }

    static int xp(BlockDamagerBlockEntity be) {
        // The -1 default makes a save without StoredXp fail any check against a real amount,
        // including 0.
        return be.saveData().toReadView().method_71424("StoredXp", -1);
    }

    static <T extends class_1297> T find(Host h, Class<T> type) {
        // Returns the first match in world order or null, which lets tests assert that a killed
        // mob or a picked-up item is gone.
        return h.world.getEntities().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    @Test
    void placeOwnScreenAndShiftClickOnlySwords(@TempDir Path dir) throws Exception {
        Host h = Host.start();
        BlockDamagerBlockEntity be = place(h);
        assertSame(ModBlocks.BLOCK_DAMAGER, h.world.method_8320(DAMAGER_POS).method_26204());
        assertEquals(h.player.method_5667(), be.getOwnerUuid());

        h.run("give minecraft:bread 3");
        h.run("give minecraft:iron_sword");
        // Using the damager block itself, not the block below it, opens its screen, named in the
        // output.
        assertTrue(h.run("use 2 64 0").contains("[screen] BlockDamagerScreen"));
        File f = dir.resolve("s.png").toFile();
        assertTrue(h.run("screenshot " + f).containsAll(List.of("[text] Block Damager", "[text] Stored XP: 0", "[text] Take XP")));
        // the panel at (232, 97) and the sword box's border at 79, 34 in it
        assertEquals(0xFF777777, ImageIO.read(f).getRGB(232 + 79, 97 + 34));

        // Screen slot 28 holds the bread from player slot 0 and moves nothing because the damager
        // takes only swords; slot 29 holds the iron sword from player slot 1, which moves in and
        // leaves that slot empty while the 3 bread stay.
        assertEquals(List.of("[shiftclick] 28 moved 0 minecraft:air"), h.run("shiftclick 28"));
        h.run("shiftclick 29");
        assertSame(class_1802.field_8371, be.getSword().method_7909());
        assertTrue(h.player.method_31548().method_5438(1).method_7960());
        assertEquals(3, h.player.method_31548().method_5438(0).method_7947());
    }

    @Test
    void attacksEvery21stTickWithEnchantsWearsSwordAndBanksKill() {
        Host h = Host.start();
        BlockDamagerBlockEntity be = place(h, "give minecraft:diamond_sword",
                "enchant sharpness 1", "enchant smite 2", "enchant bane_of_arthropods 5", "enchant fire_aspect 1");
        h.run("summon zombie 3 64 1");
        class_1309 zombie = find(h, net.minecraft.class_1642.class);
        // A single tick is enough for the first swing, so a freshly placed damager starts ready to
        // attack.
        h.run("tick 1");
        // 7 + sharpness 1.5 + smite 5, no bane on a zombie; a hit that does not kill
        assertEquals(6.5f, zombie.method_6032());
        assertEquals(80, zombie.method_20802());
        assertEquals(0, xp(be));
        assertFalse(h.player.method_5752().contains(KILL_TAG));
        // Twenty more ticks are one short of the next swing, so the zombie keeps 6.5; the 21st
        // tick brings the second 13.5 hit, which kills it.
        h.run("tick 20");
        assertEquals(6.5f, zombie.method_6032());
        h.run("tick 1");
        assertFalse(zombie.method_5805());
        // The kill banks 5 XP, and method_7919 counts one per swing, 2 in all.
        assertEquals(5, xp(be));
        assertEquals(2, be.getSword().method_7919());
        assertTrue(h.player.method_5752().contains(KILL_TAG));
    }

    @Test
    void noSwordNonSwordNoTargetAndOwnerlessKillWithBaneAndLooting() {
        Host h = Host.start();
        // Placed by setblock rather than by a player, the damager records no owner.
        h.run("setblock 2 64 0 betterpve:block_damager");
        BlockDamagerBlockEntity be = (BlockDamagerBlockEntity) h.world.method_8321(DAMAGER_POS);
        assertNull(be.getOwnerUuid());
        // Bread set straight into slot 0 still leaves the sword empty, so the sword-only rule
        // holds for direct slot writes too.
        be.method_5447(0, new class_1799(class_1802.field_8229));
        assertTrue(be.getSword().method_7960());

        h.run("summon zombie 3 64 1");
        class_1309 zombie = find(h, net.minecraft.class_1642.class);
        h.run("summon xp 2 66 2 3");
        h.run("tick 1");
        // With no sword the zombie keeps 20, yet the orb worth 3 is banked in the same tick, so
        // collecting orbs does not wait for a sword.
        assertEquals(20f, zombie.method_6032());
        assertEquals(3, xp(be));

        // With the zombie moved out to 20 64 20, a full 21-tick cycle passes with no target and
        // the new sword gains no wear.
        zombie.setPos(20, 64, 20);
        h.run("give minecraft:wooden_sword");
        h.run("enchant bane_of_arthropods 5");
        h.run("enchant looting 3");
        be.setSword(h.player.method_31548().method_5441(0));
        h.run("tick 21");
        assertEquals(0, be.getSword().method_7919());

        h.run("summon spider 3 64 1");
        h.run("tick 21");
        // 4 + bane 12.5 kills the 16 hp spider: 5 + looting 3 banked, no owner to credit
        assertNull(find(h, net.minecraft.class_1628.class));
        assertEquals(3 + 8, xp(be));
        assertFalse(h.player.method_5752().contains(KILL_TAG));
    }

    @Test
    void mendingRepairsFromTheBankElseTheSwordWearsAndBreaks() {
        Host h = Host.start();
        BlockDamagerBlockEntity be = place(h, "give minecraft:diamond_sword", "enchant mending 1");
        // With the sword's method_7919 value set to 30 and an orb of 10 banked on the first tick,
        // the next cycle spends the whole bank on repair, leaving 10 and a bank of 0.
        be.getSword().method_7974(30);
        h.run("summon xp 2 66 2 10");
        h.run("tick 1");
        h.run("summon zombie 3 64 1");
        h.run("tick 21");
        assertEquals(10, be.getSword().method_7919());
        assertEquals(0, xp(be));
        // With the bank empty, mending has nothing to draw on and the next swing adds 1.
        h.run("tick 21");
        assertEquals(11, be.getSword().method_7919());

        h.run("give minecraft:wooden_sword");
        be.setSword(h.player.method_31548().method_5441(0));
        // A wooden sword has 59 durability, so at 58 the next swing breaks it and the sword slot
        // reads empty.
        be.getSword().method_7974(58);
        h.run("tick 21");
        assertTrue(be.getSword().method_7960());
    }

    @Test
    void movesDropsBelowFirstLeavesWhatDoesNotFitAndBanksNearOrbs() {
        Host h = Host.start();
        BlockDamagerBlockEntity be = place(h);
        h.run("setblock 2 63 0 minecraft:chest");
        h.run("setblock 2 64 -1 minecraft:chest");
        class_1263 below = (class_1263) h.world.method_8321(DAMAGER_POS.method_10074());
        class_1263 north = (class_1263) h.world.method_8321(DAMAGER_POS.method_10095());
        // Every slot of both chests is filled with bread except one gap each: slot 5 below has
        // room for one, slot 0 to the north for two.
        for (int i = 0; i < 27; i++) {
            below.method_5447(i, new class_1799(class_1802.field_8229, i == 5 ? 63 : 64));
            north.method_5447(i, new class_1799(class_1802.field_8229, i == 0 ? 62 : 64));
        }
        // The two dropped bread go one into the chest below and one into the north chest, so the
        // chest below is tried first and what it cannot hold goes on to the next container.
        h.run("summon item 3 64 3 minecraft:bread 2");
        h.run("summon xp 2 66 3 4");
        // This orb of 50 is seven blocks away along x and stays out of the bank, which keeps only
        // the 4 from the nearer orb.
        h.run("summon xp 9 64 0 50");
        h.run("tick 1");
        assertEquals(64, below.method_5438(5).method_7947());
        assertEquals(63, north.method_5438(0).method_7947());
        assertNull(find(h, class_1542.class));
        assertEquals(4, xp(be));

        // Of five more bread, the north chest's last free space takes one and four stay on the
        // ground.
        h.run("summon item 3 64 3 minecraft:bread 5");
        h.run("tick 21");
        assertEquals(64, north.method_5438(0).method_7947());
        assertEquals(4, find(h, class_1542.class).method_6983().method_7947());

        // A damager below takes swords only, so the bread stays on the ground.
        h.run("fill 2 63 0 2 63 0 minecraft:air");
        h.run("setblock 2 63 0 betterpve:block_damager");
        h.run("tick 21");
        assertEquals("4 minecraft:bread", find(h, class_1542.class).method_6983().toString());
    }

    @Test
    void takeXpByButtonAndCommand() {
        Host h = Host.start();
        BlockDamagerBlockEntity be = place(h);
        h.run("summon xp 2 65 1 7");
        h.run("tick 1");
        h.run("use 2 64 0");
        // The click at 300 160 lands on Take XP and moves all 7 banked points to the player, read
        // from field_7495.
        assertTrue(h.run("click 300 160").contains("[chat] §6BetterPVE: §aзабрано XP: §f7"));
        assertEquals(7, h.player.field_7495);
        assertEquals(0, xp(be));

        // The command refuses while the bank is empty, and works again once an orb of 5 is banked.
        assertEquals(List.of("[chat] §cBetterPVE: в Block Damager нет опыта."), h.run("/betterpve take_xp"));
        h.run("summon xp 2 65 1 5");
        h.run("tick 21");
        assertEquals(List.of("[chat] §6BetterPVE: §aзабрано XP: §f5"), h.run("/betterpve take_xp"));
        h.run("summon xp 2 65 1 5");
        h.run("tick 21");
        // Away at 20 64 20 the command finds no damager nearby, so the last 5 stay banked and the
        // player ends with 7 + 5 = 12.
        h.run("tp 20 64 20");
        assertEquals(List.of("[chat] §cBetterPVE: рядом нет Block Damager."), h.run("/betterpve take_xp"));
        assertEquals(12, h.player.field_7495);
        assertEquals(5, xp(be));
    }

    @Test
    void breakingDropsTheSwordAndDataSurvivesWriteAndRead() {
        Host h = Host.start();
        BlockDamagerBlockEntity be = place(h, "give minecraft:iron_sword");
        h.run("summon xp 2 65 1 7");
        // Three ticks into the 21-tick cycle leave Cooldown at 18, as the saved text below pins
        // down.
        h.run("tick 3");
        // A new entity at the same position loads the saved view, and its own save must print the
        // same items, cooldown, XP and owner, so a field lost on either side fails the check.
        BlockDamagerBlockEntity copy = new BlockDamagerBlockEntity(DAMAGER_POS, h.world.method_8320(DAMAGER_POS));
        copy.loadData(be.saveData().toReadView());
        assertEquals("{Items=[1 minecraft:iron_sword], Cooldown=18, StoredXp=7, Owner=" + h.player.method_5667() + "}",
                copy.saveData().toString());

        // Breaking the block drops the stored sword as an item entity.
        h.run("break 2 64 0");
        assertSame(class_1802.field_8371, find(h, class_1542.class).method_6983().method_7909());
    }
}
