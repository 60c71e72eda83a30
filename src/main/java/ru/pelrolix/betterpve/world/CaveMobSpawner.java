/*
 * Every 400 server ticks, each player deep in the overworld may trigger a small group of hostile
 * mobs spawning near them. The tick handler walks the online players, and trySpawnEncounter
 * applies its gates before picking a base spot with findSpawnPos. Every mob position is checked by
 * isValidSpawnSpot, and the gear each mob gets depends on the player's height. The only shared
 * state is the static tick counter.
 */
package ru.pelrolix.betterpve.world;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1588;
import net.minecraft.class_1613;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import ru.pelrolix.betterpve.progression.ProgressionManager;
import ru.pelrolix.betterpve.progression.TaskType;

public class CaveMobSpawner {
    /**
     * Counts calls from the end-of-tick event, so modulo 400 spaces out the encounter checks.
     */
    private static int tickCounter = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(CaveMobSpawner::tick);
    }

    private static void tick(MinecraftServer server) {
        tickCounter++;
        // Only attempt encounters every 400 server ticks
        if (tickCounter % 400 != 0) return;

        for (class_3222 player : server.method_3760().method_14571()) {
            // Players whose world is not a class_3218 are skipped, since all later helpers need
            // that type.
            if (!(player.method_51469() instanceof class_3218 world)) continue;
            trySpawnEncounter(world, player);
        }
    }

    private static void trySpawnEncounter(class_3218 world, class_3222 player) {
        // Only continues when the world key's final string is "overworld"; every other dimension
        // is ignored.
        if (!world.method_27983().method_29177().method_12832().equals("overworld")) return;

        int playerY = player.method_31478();
        if (playerY > 48) return;

        // A random draw bounded by 3 must be 0, so only some eligible checks go on to spawn
        // anything.
        if (world.field_9229.method_43048(3) != 0) return;

        class_2338 base = findSpawnPos(world, player.method_24515());
        if (base == null) return;

        // Asks for 2 to 4 mobs, but each offset spot is checked again, so fewer may appear.
        int spawnCount = world.field_9229.method_39332(2, 4);
        int spawned = 0;

        for (int i = 0; i < spawnCount; i++) {
            // Offsets stay within 2 blocks of base on x and z and keep its height, so the group
            // spawns clustered on one level.
            class_2338 pos = base.method_10069(
                world.field_9229.method_39332(-2, 2), 0,
                world.field_9229.method_39332(-2, 2)
            );

            if (!isValidSpawnSpot(world, pos)) continue;

            class_1588 mobEntity;
            // A coin flip chooses between the two mob types and their matching equip method.
            if (world.field_9229.method_43056()) {
                mobEntity = new class_1642(world);
                equipZombie(world, (class_1642) mobEntity, playerY);
            } else {
                mobEntity = new class_1613(class_1299.field_6137, world);
                equipSkeleton(world, (class_1613) mobEntity, playerY);
            }

            // Adding 0.5 centres the mob on the block, and the random yaw in 0 to 360 varies which
            // way it faces.
            mobEntity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, world.field_9229.method_43057() * 360f, 0f);
            mobEntity.method_5780("betterpve_cave_spawn");
            // The tag and CaveDifficulty adjustments are applied before the mob is added to the
            // world.
            CaveDifficulty.apply(world, mobEntity);
            world.method_8649(mobEntity);
            spawned++;
        }

        if (spawned > 0) {
            // Adds one unit of progress per encounter, however many mobs actually spawned.
            ProgressionManager.addProgress(player, TaskType.ENTER_DEPTH, "cave_encounters", 1);
        }
    }

    private static class_2338 findSpawnPos(class_3218 world, class_2338 playerPos) {
        // Makes up to 24 random tries within 18 blocks horizontally and 8 vertically and returns
        // null if all fail; a player at y 40 tests heights 32 to 48.
        for (int i = 0; i < 24; i++) {
            int x = playerPos.method_10263() + world.field_9229.method_39332(-18, 18);
            int y = playerPos.method_10264() + world.field_9229.method_39332(-8, 8);
            int z = playerPos.method_10260() + world.field_9229.method_39332(-18, 18);
            class_2338 pos = new class_2338(x, y, z);

            if (isValidSpawnSpot(world, pos)) return pos;
        }
        return null;
    }

    private static boolean isValidSpawnSpot(class_3218 world, class_2338 pos) {
        if (!world.method_22340(pos)) return false;
        // Height must be above the world bottom plus 5 and below 50; with a bottom of -64 that
        // allows y -58 to 49.
        if (pos.method_10264() <= world.method_31607() + 5 || pos.method_10264() >= 50) return false;
        // The spot and the block above it must both pass the same state check, and the block below
        // must pass its own check against the world.
        if (!world.method_8320(pos).method_26215()) return false;
        if (!world.method_8320(pos.method_10084()).method_26215()) return false;
        class_2338 below = pos.method_10074();
        if (!world.method_8320(below).method_26212(world, below)) return false;
        if (world.method_8320(pos).method_27852(class_2246.field_10382)) return false;
        return !world.method_8320(pos).method_27852(class_2246.field_10164);
    }

    private static void equipZombie(class_3218 world, class_1642 zombie, int playerY) {
        // The rolls are independent and run from shallow to deep, so a deeper tier that also
        // passes overwrites the slots set before it.
        if (playerY < 32 && world.field_9229.method_43057() < 0.35f) {
            zombie.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8267));
            zombie.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8528));
        }
        if (playerY < 0 && world.field_9229.method_43057() < 0.45f) {
            zombie.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8743));
            zombie.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8523));
            zombie.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8371));
        }
        // The deepest tier is measured from the world bottom; with a bottom of -64 it applies
        // below y -16.
        if (playerY < world.method_31607() + 48 && world.field_9229.method_43057() < 0.2f) {
            zombie.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8802));
        }
    }

    private static void equipSkeleton(class_3218 world, class_1613 skeleton, int playerY) {
        // The field_6173 slot is always filled first, and the depth rolls only change the other
        // slots.
        skeleton.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8102));
        if (playerY < 32 && world.field_9229.method_43057() < 0.35f) {
            skeleton.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8267));
        }
        if (playerY < 0 && world.field_9229.method_43057() < 0.45f) {
            skeleton.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8283));
            skeleton.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8873));
        }
        if (playerY < world.method_31607() + 48 && world.field_9229.method_43057() < 0.25f) {
            skeleton.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8743));
        }
    }
}
