/*
 * Builds a small enclosed room around a position, fills it with loot and spawns five equipped
 * mobs, in one of two variants. Each public generator copies the position with safeCenter, then
 * asks canGenerateHere and returns without touching the world if the spot is too near the vertical
 * limits or part of the footprint is not loaded. Otherwise buildRoom carves the shell first, the
 * variant adds its furnishings, and then the containers are placed and filled. Last, a spawn
 * method adds mobs tagged betterpve_cave_camp_mob. Every random roll uses the world's own random
 * source.
 */
package ru.pelrolix.betterpve.world;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1613;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_3218;
import net.minecraft.class_3719;

import ru.pelrolix.betterpve.block.ModBlocks;

public class CaveCampGenerator {

    /**
     * Full side lengths; the code only uses the half-extents WIDTH / 2 and DEPTH / 2. For 9 that
     * is 4, so the walls sit at offsets -4 and 4 and the span is exactly 9. An even value such as
     * 10 gives half 5 and a span of 11.
     */
    private static final int WIDTH = 9;
    private static final int HEIGHT = 5;
    private static final int DEPTH = 9;

    /**
     * buildRoom must run first because it overwrites every block of the box, including the y 0
     * layer. Anything placed earlier would be wiped. The containers come after placeCampDetails,
     * and fillBarrel places the same block state at (3, 0, -3) that placeCampDetails already set
     * there, then fills that block's slots.
     */
    public static void generateZombieMinerCamp(class_3218 world, class_2338 rawCenter) {
        class_2338 center = safeCenter(rawCenter);

        if (!canGenerateHere(world, center)) {
            return;
        }

        // Height 5 puts the ceiling at y 5 and leaves y 0 to 4 open inside.
        buildRoom(world, center, 5);
        placeCampDetails(world, center);

        // The pair occupies (-1, 0, 3) and its neighbour from method_10078, which is (0, 0, 3) per
        // the row comment in the skeleton variant; the single cache block sits just in front at
        // (0, 0, 2).
        placeDoubleRewardChest(world, center.method_10069(-1, 0, 3));
        world.method_8501(center.method_10069(0, 0, 2), ModBlocks.REWARD_CACHE.method_9564());
        fillBarrel(world, center.method_10069(3, 0, -3));
        spawnZombieMiners(world, center);
    }

    /**
     * Unlike the zombie camp, this variant skips placeCampDetails. Its room is one block taller,
     * with the ceiling at y 6, and it lays two rows of blocks at y 1 instead.
     */
    public static void generateSkeletonOutpost(class_3218 world, class_2338 rawCenter) {
        class_2338 center = safeCenter(rawCenter);

        if (!canGenerateHere(world, center)) {
            return;
        }

        buildRoom(world, center, 6);

        // Two rows at y 1 along z -3 and z 3, inside the walls at z ±4. The z 3 row leaves out x -1
        // and 0, so nothing solid sits on the chest pair placed there below and it can be opened.
        for (int x = -3; x <= 3; x++) {
            world.method_8652(center.method_10069(x, 1, -3), class_2246.field_10161.method_9564(), 3);
            if (x != -1 && x != 0) world.method_8652(center.method_10069(x, 1, 3), class_2246.field_10161.method_9564(), 3);
        }

        placeDoubleRewardChest(world, center.method_10069(-1, 0, 3));
        world.method_8501(center.method_10069(0, 0, 2), ModBlocks.REWARD_CACHE.method_9564());
        fillBarrel(world, center.method_10069(3, 0, -3));
        spawnSkeletons(world, center);
    }

    /**
     * Returns a new position built from the same three coordinates, so the generators offset their
     * own instance rather than the caller's object.
     */
    private static class_2338 safeCenter(class_2338 pos) {
        return new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    /**
     * Both vertical bounds are strict. With a bottom of -64, y -59 fails because -59 <= -64 + 5,
     * while -58 passes. At the top, any y within 10 of method_31600 is refused.
     */
    private static boolean canGenerateHere(class_3218 world, class_2338 center) {
        if (!world.method_22340(center)) {
            return false;
        }

        if (center.method_10264() <= world.method_31607() + 5) {
            return false;
        }

        if (center.method_10264() >= world.method_31600() - 10) {
            return false;
        }

        // The horizontal check covers only the y 0 layer of an 11 by 11 square, offsets -5 to 5,
        // one wider than the room on each side.
        int rx = WIDTH / 2;
        int rz = DEPTH / 2;

        // The room plus a one-block margin must be loaded
        for (int x = -rx - 1; x <= rx + 1; x++) {
            for (int z = -rz - 1; z <= rz + 1; z++) {
                class_2338 check = center.method_10069(x, 0, z);
                if (!world.method_22340(check)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Every block in x and z -4..4 and y 0..height is set. Edge columns and the y == height layer
     * get field_29031, and all other blocks get field_10124. This includes the interior y 0 layer,
     * so the room's walking surface is the separate layer at y -1. For height 5 that is 9 * 6 * 9
     * = 486 writes, plus 81 for the floor.
     */
    private static void buildRoom(class_3218 world, class_2338 center, int height) {
        int rx = WIDTH / 2;
        int rz = DEPTH / 2;

        for (int x = -rx; x <= rx; x++) {
            for (int y = 0; y <= height; y++) {
                for (int z = -rz; z <= rz; z++) {
                    class_2338 pos = center.method_10069(x, y, z);

                    if (x == -rx || x == rx || z == -rz || z == rz || y == height) {
                        world.method_8652(pos, class_2246.field_29031.method_9564(), 3);
                    } else {
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                    }
                }
            }
        }

        for (int x = -rx; x <= rx; x++) {
            for (int z = -rz; z <= rz; z++) {
                world.method_8652(center.method_10069(x, -1, z), class_2246.field_28888.method_9564(), 3);
            }
        }

        // Two-wide entrance in the wall at -rz
        for (int y = 1; y <= 3; y++) {
            world.method_8652(center.method_10069(0, y, -rz), class_2246.field_10124.method_9564(), 3);
            world.method_8652(center.method_10069(1, y, -rz), class_2246.field_10124.method_9564(), 3);
        }
    }

    /**
     * The four corner blocks sit at offsets ±3, one block inside the walls at ±4. The five-block
     * row runs along z 0 at y 0, and two single blocks go at y 1 on z -2 and z 2. The last of
     * these rests above the cache that the caller later places at (0, 0, 2).
     */
    private static void placeCampDetails(class_3218 world, class_2338 center) {
        world.method_8652(center.method_10069(-3, 0, -3), class_2246.field_17350.method_9564(), 3);
        world.method_8652(center.method_10069(3, 0, -3), class_2246.field_16328.method_9564(), 3);
        world.method_8652(center.method_10069(-3, 0, 3), class_2246.field_9980.method_9564(), 3);
        world.method_8652(center.method_10069(3, 0, 3), class_2246.field_10181.method_9564(), 3);

        for (int x = -2; x <= 2; x++) {
            world.method_8652(center.method_10069(x, 0, 0), class_2246.field_10167.method_9564(), 3);
        }

        world.method_8652(center.method_10069(0, 1, -2), class_2246.field_10336.method_9564(), 3);
        world.method_8652(center.method_10069(0, 1, 2), class_2246.field_10336.method_9564(), 3);
    }

    /**
     * Both halves get the same field_10768 value and different field_10770 values, one per half.
     * Filling only happens if the block entity at each position is a class_2595, so otherwise that
     * half is left empty without error.
     */
    private static void placeDoubleRewardChest(class_3218 world, class_2338 leftPos) {
        class_2338 rightPos = leftPos.method_10078();

        class_2680 left = class_2246.field_10034.method_9564()
                .method_11657(class_2281.field_10768, class_2350.field_11043)
                .method_11657(class_2281.field_10770, class_2745.field_12574);

        class_2680 right = class_2246.field_10034.method_9564()
                .method_11657(class_2281.field_10768, class_2350.field_11043)
                .method_11657(class_2281.field_10770, class_2745.field_12571);

        world.method_8652(leftPos, left, 3);
        world.method_8652(rightPos, right, 3);

        if (world.method_8321(leftPos) instanceof class_2595 leftChest) {
            // Each method_39332 bound is inclusive, so the first stack holds 16 to 32 items. Every
            // roll is independent, and each putRandom call picks its own slot.
            putRandom(leftChest, world, new class_1799(class_1802.field_8620, world.field_9229.method_39332(16, 32)));
            putRandom(leftChest, world, new class_1799(class_1802.field_8713, world.field_9229.method_39332(24, 48)));
            putRandom(leftChest, world, new class_1799(class_1802.field_8229, world.field_9229.method_39332(6, 12)));
            putRandom(leftChest, world, new class_1799(class_1802.field_8810, world.field_9229.method_39332(16, 32)));
            putRandom(leftChest, world, new class_1799(class_1802.field_8759, world.field_9229.method_39332(8, 20)));
            putRandom(leftChest, world, new class_1799(class_1802.field_8725, world.field_9229.method_39332(12, 32)));

            // Three separate chance rolls, so a chest can get none, some or all of these.
            // method_43057 returns a value in [0, 1), which makes the 0.45 check succeed about 45%
            // of the time.
            if (world.field_9229.method_43057() < 0.45f) {
                putRandom(leftChest, world, new class_1799(class_1802.field_8477, world.field_9229.method_39332(1, 3)));
            }

            if (world.field_9229.method_43057() < 0.25f) {
                putRandom(leftChest, world, new class_1799(class_1802.field_8463, 1));
            }

            if (world.field_9229.method_43057() < 0.20f) {
                putRandom(leftChest, world, new class_1799(class_1802.field_8448, 1));
            }
        }

        if (world.method_8321(rightPos) instanceof class_2595 rightChest) {
            // The right half always gets five stacks, plus a sixth on a 30% roll.
            putRandom(rightChest, world, new class_1799(class_1802.field_8403, 1));
            putRandom(rightChest, world, new class_1799(class_1802.field_8255, 1));
            putRandom(rightChest, world, new class_1799(class_1802.field_8107, world.field_9229.method_39332(16, 48)));
            putRandom(rightChest, world, new class_1799(class_1802.field_8287, world.field_9229.method_39332(2, 8)));
            putRandom(rightChest, world, new class_1799(class_1802.field_8687, world.field_9229.method_39332(2, 8)));

            if (world.field_9229.method_43057() < 0.30f) {
                putRandom(rightChest, world, new class_1799(class_1802.field_8175, 1));
            }
        }
    }

    /**
     * Unlike the chests, the barrel uses fixed slots 0 to 6 and overwrites whatever is already in
     * them. Slots 5 and 6 are filled only when their own rolls succeed, 25% and 20%.
     */
    private static void fillBarrel(class_3218 world, class_2338 pos) {
        world.method_8652(pos, class_2246.field_16328.method_9564(), 3);

        if (world.method_8321(pos) instanceof class_3719 barrel) {
            barrel.method_5447(0, new class_1799(class_1802.field_33400, world.field_9229.method_39332(8, 24)));
            barrel.method_5447(1, new class_1799(class_1802.field_33401, world.field_9229.method_39332(16, 48)));
            barrel.method_5447(2, new class_1799(class_1802.field_8713, world.field_9229.method_39332(16, 32)));
            barrel.method_5447(3, new class_1799(class_1802.field_8600, world.field_9229.method_39332(8, 24)));
            barrel.method_5447(4, new class_1799(class_1802.field_8276, world.field_9229.method_39332(4, 12)));

            if (world.field_9229.method_43057() < 0.25f) {
                barrel.method_5447(5, new class_1799(class_1802.field_8634, 1));
            }

            if (world.field_9229.method_43057() < 0.20f) {
                barrel.method_5447(6, new class_1799(class_1802.field_27063, world.field_9229.method_39332(2, 6)));
            }
        }
    }

    /**
     * Each of the five zombies picks an integer offset of -3..3 in x and -2..2 in z, giving 35
     * spots, so two can land on the same one. The +0.5 centres the mob on its block. Yaw is a
     * random 0 to 360 degrees and pitch is 0.
     */
    private static void spawnZombieMiners(class_3218 world, class_2338 center) {
        for (int i = 0; i < 5; i++) {
            class_1642 zombie = new class_1642(world);

            zombie.method_5808(
                    center.method_10263() + world.field_9229.method_39332(-3, 3) + 0.5,
                    center.method_10264() + 1,
                    center.method_10260() + world.field_9229.method_39332(-2, 2) + 0.5,
                    world.field_9229.method_43057() * 360.0f,
                    0.0f
            );

            zombie.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8743));
            zombie.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8523));
            zombie.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8403));

            // 24000 ticks lasts twenty minutes at 20 ticks per second. Amplifier 0 is the first
            // level, and the two false flags are passed the same way for every effect in both
            // classes.
            zombie.method_6092(new class_1293(class_1294.field_5910, 24000, 0, false, false));
            zombie.method_6092(new class_1293(class_1294.field_5907, 24000, 0, false, false));

            // The shared command tag marks the mob as coming from a camp, for any code that looks
            // tags up with method_5752.
            zombie.method_5780("betterpve_cave_camp_mob");

            world.method_8649(zombie);
        }
    }

    /**
     * Same placement rule as the zombies, but the mobs start two blocks above the centre instead
     * of one. Each gets an item in two slots and two long effects.
     */
    private static void spawnSkeletons(class_3218 world, class_2338 center) {
        for (int i = 0; i < 5; i++) {
            class_1613 skeleton = new class_1613(class_1299.field_6137, world);

            skeleton.method_5808(
                    center.method_10263() + world.field_9229.method_39332(-3, 3) + 0.5,
                    center.method_10264() + 2,
                    center.method_10260() + world.field_9229.method_39332(-2, 2) + 0.5,
                    world.field_9229.method_43057() * 360.0f,
                    0.0f
            );

            skeleton.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8283));
            skeleton.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8102));
            skeleton.method_6092(new class_1293(class_1294.field_5910, 24000, 0, false, false));
            skeleton.method_6092(new class_1293(class_1294.field_5904, 24000, 0, false, false));

            skeleton.method_5780("betterpve_cave_camp_mob");

            world.method_8649(skeleton);
        }
    }

    /**
     * Picks a uniformly random slot up to 20 times and stores the stack in the first empty one it
     * hits. If all 20 tries land on filled slots, the stack is dropped. With k of n slots filled,
     * each try misses with chance k/n, so all 20 miss with chance (k/n)^20.
     */
    private static void putRandom(class_2595 chest, class_3218 world, class_1799 stack) {
        for (int tries = 0; tries < 20; tries++) {
            int slot = world.field_9229.method_39332(0, chest.method_5439() - 1);

            if (chest.method_5438(slot).method_7960()) {
                chest.method_5447(slot, stack);
                return;
            }
        }
    }
}
