/*
 * Turns server-side game events into progression updates, loot drops and removal of mobs near a
 * ward block. The public register method attaches five listeners. When a hostile mob loads, it is
 * either discarded near a ward or handed to CaveDifficulty. When a hostile mob dies, the
 * responsible player gets credit and the tier CaveDifficulty reads from the mob drives coin and
 * fragment rolls. Block breaks and block uses are mapped to string keys for
 * ProgressionManager.addProgress, and a tick counter grants depth progress every 100 ticks to each
 * online player.
 */
package ru.pelrolix.betterpve.event;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import ru.pelrolix.betterpve.block.ModBlocks;
import ru.pelrolix.betterpve.block.SpawnWardBlock;
import ru.pelrolix.betterpve.item.ModItems;
import ru.pelrolix.betterpve.progression.ProgressionManager;
import ru.pelrolix.betterpve.progression.TaskType;
import ru.pelrolix.betterpve.world.CaveDifficulty;

public class ModEvents {
    /**
     * Each call adds another copy of every listener to the Fabric events, so this should run once;
     * a second call would double every progress step and drop roll.
     */
    public static void register() {
        registerEntityLoadEvents();
        registerMobRewardEvents();
        registerBlockBreakEvents();
        registerExplorationTickEvents();
        registerAutomationUseEvents();
    }

    private static void registerEntityLoadEvents() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Only worlds of the server-world type are handled; anything else returns before a mob
            // is touched.
            if (!(world instanceof class_3218 serverWorld)) {
                return;
            }

            // Only hostile-type mobs are handled here; all other loaded entities pass unchanged.
            if (entity instanceof class_1588 hostile) {
                // Hostile mobs loading near a spawn ward are removed unless they carry a custom name
                if (isNearSpawnWard(serverWorld, hostile.method_24515())) {
                    if (!hostile.method_16914()) {
                        hostile.method_31472();
                    }
                    // Returning here means every mob near a ward, including named ones that are
                    // kept, skips CaveDifficulty.apply.
                    return;
                }

                CaveDifficulty.apply(serverWorld, hostile);
            }
        });
    }

    private static void registerMobRewardEvents() {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            class_1937 world = entity.method_73183();
            if (!(world instanceof class_3218 serverWorld)) {
                return;
            }

            // Kill progress is counted for every hostile death a player is credited with, even on
            // the SURFACE tier; only the loot roll below is skipped for SURFACE.
            if (entity instanceof class_1588 hostile) {
                handleKillProgress(entity, damageSource);

                CaveDifficulty.DifficultyTier tier = CaveDifficulty.getTierFromMob(hostile);
                if (tier == CaveDifficulty.DifficultyTier.SURFACE) {
                    return;
                }

                dropBetterPveRewards(serverWorld, hostile, tier);
            }
        });
    }

    /**
     * Credits one KILL_ENTITY step to the player behind the damage: first the source's attacker if
     * it is a server player, otherwise the server-player owner of the projectile that dealt it.
     * With neither, nothing is recorded.
     */
    private static void handleKillProgress(class_1309 killedEntity, class_1282 damageSource) {
        class_3222 player = null;

        if (damageSource.method_5529() instanceof class_3222 directPlayer) {
            player = directPlayer;
        }

        // Only checked when the attacker gave no player, so a player attacker always takes
        // priority over a projectile owner.
        if (player == null && damageSource.method_5526() instanceof class_1676 projectile
                && projectile.method_24921() instanceof class_3222 projectileOwner) {
            player = projectileOwner;
        }

        if (player == null) {
            return;
        }

        // The key is a string taken from the registry id of the killed entity's type, so every mob
        // of one type feeds the same task key.
        String targetKey = class_7923.field_41177.method_10221(killedEntity.method_5864()).method_12832();
        ProgressionManager.addProgress(player, TaskType.KILL_ENTITY, targetKey, 1);
    }

    private static void registerBlockBreakEvents() {
        // Breaks on a client-side world return early, and only server players advance tasks.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (world.method_8608()) {
                return;
            }

            if (player instanceof class_3222 serverPlayer) {
                handleMiningProgress(serverPlayer, state);
            }
        });
    }

    /**
     * Blocks with no mapped key are ignored, so only stone, deepslate and the listed ores advance
     * BREAK_BLOCK tasks.
     */
    private static void handleMiningProgress(class_3222 player, class_2680 state) {
        String targetKey = getMiningTargetKey(state);
        if (targetKey == null) {
            return;
        }
        ProgressionManager.addProgress(player, TaskType.BREAK_BLOCK, targetKey, 1);
    }

    /**
     * Most keys accept either of two blocks, so breaking either one counts toward the same task;
     * any block not listed yields null.
     */
    private static String getMiningTargetKey(class_2680 state) {
        if (state.method_27852(class_2246.field_10340)) {
            return "stone";
        }
        if (state.method_27852(class_2246.field_28888)) {
            return "deepslate";
        }
        if (state.method_27852(class_2246.field_10418) || state.method_27852(class_2246.field_29219)) {
            return "coal";
        }
        if (state.method_27852(class_2246.field_10212) || state.method_27852(class_2246.field_29027)) {
            return "iron";
        }
        if (state.method_27852(class_2246.field_27120) || state.method_27852(class_2246.field_29221)) {
            return "copper";
        }
        if (state.method_27852(class_2246.field_10571) || state.method_27852(class_2246.field_29026)) {
            return "gold";
        }
        if (state.method_27852(class_2246.field_10080) || state.method_27852(class_2246.field_29030)) {
            return "redstone";
        }
        if (state.method_27852(class_2246.field_10090) || state.method_27852(class_2246.field_29028)) {
            return "lapis";
        }
        if (state.method_27852(class_2246.field_10442) || state.method_27852(class_2246.field_29029)) {
            return "diamond";
        }
        if (state.method_27852(class_2246.field_10013) || state.method_27852(class_2246.field_29220)) {
            return "emerald";
        }
        return null;
    }

    /**
     * Counts END_SERVER_TICK callbacks since the listener was registered and is read only modulo
     * 100 to throttle the depth checks.
     */
    private static int explorationTickCounter = 0;

    private static void registerExplorationTickEvents() {
        ServerTickEvents.END_SERVER_TICK.register(ModEvents::tickExplorationProgress);
    }

    private static void tickExplorationProgress(MinecraftServer server) {
        explorationTickCounter++;
        // Work happens on every 100th tick only, and each qualifying player gains at most one step
        // per key per check.
        if (explorationTickCounter % 100 != 0) {
            return;
        }

        for (class_3222 player : server.method_3760().method_14571()) {
            if (!(player.method_51469() instanceof class_3218 world)) {
                continue;
            }

            int y = player.method_31478();
            int bottom = world.method_31607();

            // The thresholds nest. In a world whose bottom is -64, the abyss cutoff is -16. A
            // player at y = -20 gains all four keys, a player at y = -10 gains three, and a player
            // at y = 10 gains only the first two.
            if (y < 50) {
                ProgressionManager.addProgress(player, TaskType.ENTER_DEPTH, "underground_time", 1);
            }

            if (y < 32) {
                ProgressionManager.addProgress(player, TaskType.ENTER_DEPTH, "deep_caves", 1);
            }

            if (y < 0) {
                ProgressionManager.addProgress(player, TaskType.ENTER_DEPTH, "deepslate_zone", 1);
            }

            // Measured from the world's lowest build height rather than a fixed number, so this
            // band moves with the world's bottom.
            if (y < bottom + 48) {
                ProgressionManager.addProgress(player, TaskType.ENTER_DEPTH, "abyss", 1);
            }
        }
    }

    /**
     * Makes two independent rolls per death, both scaled by tier: one for a coin stack and one for
     * a single fragment. Tiers other than the four named get chance 0, so they never drop
     * anything. For DEEP, coins drop 10% of the time and a fragment 0.6% of the time, and one kill
     * can yield both.
     */
    private static void dropBetterPveRewards(class_3218 world, class_1309 entity, CaveDifficulty.DifficultyTier tier) {
        float coinChance = switch (tier) {
            case CAVE -> 0.05f;
            case DEEP -> 0.10f;
            case VERY_DEEP -> 0.18f;
            case ABYSS -> 0.25f;
            default -> 0.0f;
        };

        float fragmentChance = switch (tier) {
            case CAVE -> 0.0025f;
            case DEEP -> 0.0060f;
            case VERY_DEEP -> 0.0120f;
            case ABYSS -> 0.0250f;
            default -> 0.0f;
        };

        if (world.field_9229.method_43057() < coinChance) {
            // CAVE always gives exactly one coin; deeper tiers draw a random count, with ABYSS
            // using the highest bounds.
            int count = switch (tier) {
                case CAVE -> 1;
                case DEEP -> world.field_9229.method_39332(1, 2);
                case VERY_DEEP -> world.field_9229.method_39332(1, 3);
                case ABYSS -> world.field_9229.method_39332(2, 5);
                default -> 1;
            };

            spawnItem(world, entity, new class_1799(ModItems.PVE_COIN, count));
        }

        // Rolled separately from the coin roll, so fragment odds are the same whether or not coins
        // dropped.
        if (world.field_9229.method_43057() < fragmentChance) {
            spawnItem(world, entity, new class_1799(ModItems.SPAWNER_CORE_FRAGMENT, 1));
        }
    }

    private static void registerAutomationUseEvents() {
        // Every path returns the same result constant, so nothing tracked here changes the outcome
        // of the click.
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (world.method_8608()) {
                return class_1269.field_5811;
            }

            if (!(player instanceof class_3222 serverPlayer)) {
                return class_1269.field_5811;
            }

            // Progress is added on each block use while one of the listed items is held, whether
            // or not anything ends up placed, so repeated clicks keep adding steps.
            class_1799 stack = player.method_5998(hand);
            String placeKey = getAutomationKeyFromStack(stack);
            if (placeKey != null) {
                ProgressionManager.addProgress(serverPlayer, TaskType.CRAFT_ITEM, placeKey, 1);
            }

            // The three block checks are independent of the held-item check, so one click can
            // advance both a CRAFT_ITEM key and a USE_MECHANISM key.
            class_2680 clickedState = world.method_8320(hitResult.method_17777());

            if (clickedState.method_27852(ModBlocks.MATERIAL_EXCHANGER)) {
                ProgressionManager.addProgress(serverPlayer, TaskType.USE_MECHANISM, "material_exchanger", 1);
            }

            if (clickedState.method_27852(ModBlocks.REINFORCED_HOPPER)) {
                ProgressionManager.addProgress(serverPlayer, TaskType.USE_MECHANISM, "reinforced_hopper", 1);
            }

            if (clickedState.method_27852(ModBlocks.BLOCK_DAMAGER)) {
                ProgressionManager.addProgress(serverPlayer, TaskType.USE_MECHANISM, "block_damager_kill", 1);
            }

            return class_1269.field_5811;
        });
    }

    /**
     * Compares the stack's item with the item form of each of eight mod blocks and returns the
     * first match; empty stacks and other items yield null.
     */
    private static String getAutomationKeyFromStack(class_1799 stack) {
        if (stack.method_7960()) {
            return null;
        }

        if (stack.method_31574(ModBlocks.MOB_DETECTOR.method_8389())) {
            return "mob_detector";
        }

        if (stack.method_31574(ModBlocks.BLOCK_DAMAGER.method_8389())) {
            return "block_damager";
        }

        if (stack.method_31574(ModBlocks.SPAWN_WARD.method_8389())) {
            return "spawn_ward";
        }

        if (stack.method_31574(ModBlocks.REINFORCED_HOPPER.method_8389())) {
            return "reinforced_hopper";
        }

        if (stack.method_31574(ModBlocks.MATERIAL_EXCHANGER.method_8389())) {
            return "material_exchanger";
        }

        if (stack.method_31574(ModBlocks.BASIC_CHUNK_LOADER.method_8389())) {
            return "basic_chunk_loader";
        }

        if (stack.method_31574(ModBlocks.ADVANCED_CHUNK_LOADER.method_8389())) {
            return "advanced_chunk_loader";
        }

        if (stack.method_31574(ModBlocks.OVERCHARGED_CHUNK_LOADER.method_8389())) {
            return "overcharged_chunk_loader";
        }

        return null;
    }

    /**
     * Spawns the stack 0.4 blocks above the entity's position with an upward velocity of 0.15 and
     * random horizontal components scaled by 0.05, so the drops scatter slightly.
     */
    private static void spawnItem(class_3218 world, class_1309 entity, class_1799 stack) {
        class_1542 itemEntity = new class_1542(
                world,
                entity.method_23317(),
                entity.method_23318() + 0.4,
                entity.method_23321(),
                stack
        );

        itemEntity.method_18800(
                world.field_9229.method_43059() * 0.05,
                0.15,
                world.field_9229.method_43059() * 0.05
        );

        world.method_8649(itemEntity);
    }

    /**
     * Scans a cylinder made of a horizontal disk of radius RADIUS around the mob, spanning 8
     * blocks below to 8 above, and returns on the first SPAWN_WARD found. This means up to
     * (2·RADIUS+1)²·17 block reads for every hostile load that has no ward nearby.
     */
    private static boolean isNearSpawnWard(class_3218 world, class_2338 mobPos) {
        int radius = SpawnWardBlock.RADIUS;
        int radiusSquared = radius * radius;

        // A single mutable position is reused for every probe instead of creating a new position
        // per block.
        class_2338.class_2339 mutable = new class_2338.class_2339();

        for (int x = -radius; x <= radius; x++) {
            for (int y = -8; y <= 8; y++) {
                for (int z = -radius; z <= radius; z++) {
                    // Skips columns outside the circle. For example, at x = RADIUS and z = 1 the
                    // sum is RADIUS²+1, so the disk's outermost ring is reached only along the
                    // axes.
                    if (x * x + z * z > radiusSquared) {
                        continue;
                    }

                    mutable.method_10103(mobPos.method_10263() + x, mobPos.method_10264() + y, mobPos.method_10260() + z);

                    class_2680 state = world.method_8320(mutable);
                    if (state.method_27852(ModBlocks.SPAWN_WARD)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
