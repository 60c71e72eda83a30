/*
 * Registers the /betterpve command tree with Brigadier through Fabric's command callback. Each
 * subcommand is routed to progression, shop, camp generation or block damager code. Every handler
 * takes the executing player from the command source and returns 1. claim and buy pass their
 * single-word argument straight to ProgressionManager and PveShop, which decide what it means.
 * spawn_camp is the only node with a permission check, and take_xp is handled here by finding the
 * nearest BlockDamagerBlockEntity.
 */
package ru.pelrolix.betterpve.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import ru.pelrolix.betterpve.blockentity.BlockDamagerBlockEntity;
import ru.pelrolix.betterpve.progression.ProgressionManager;
import ru.pelrolix.betterpve.progression.ProgressionTask;
import ru.pelrolix.betterpve.progression.ProgressionTaskRegistry;
import ru.pelrolix.betterpve.shop.PveShop;
import ru.pelrolix.betterpve.world.CaveCampGenerator;

public class ModCommands {

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(
                    class_2170.method_9247("betterpve")

                            .then(class_2170.method_9247("claim")
                                    .then(class_2170.method_9244("task_id", StringArgumentType.word())
                                            .executes(ctx -> {
                                                class_3222 player = ctx.getSource().method_44023();
                                                String taskId = StringArgumentType.getString(ctx, "task_id");
                                                // The id is not checked here; whatever getById
                                                // returns goes straight to claimTask, which decides
                                                // how an unknown id is handled.
                                                ProgressionTask task = ProgressionTaskRegistry.getById(taskId);

                                                ProgressionManager.claimTask(player, task);

                                                return 1;
                                            })
                                    )
                            )

                            .then(class_2170.method_9247("buy")
                                    .then(class_2170.method_9244("item_id", StringArgumentType.word())
                                            .executes(ctx -> {
                                                class_3222 player = ctx.getSource().method_44023();
                                                String itemId = StringArgumentType.getString(ctx, "item_id");

                                                // PveShop.buy receives the raw id, so any validation
                                                // of the item id happens there.
                                                PveShop.buy(player, itemId);

                                                return 1;
                                            })
                                    )
                            )

                            .then(class_2170.method_9247("spawn_camp")
                                    .requires(source -> source.method_9259(2))
                                    .then(class_2170.method_9247("zombie")
                                            .executes(ctx -> {
                                                // Reachable only by sources with permission level 2.
                                                // That check sits on the spawn_camp node and covers
                                                // both the zombie and skeleton branches.
                                                class_3222 player = ctx.getSource().method_44023();
                                                class_3218 world = player.method_51469();

                                                // The camp is generated at the block position the
                                                // player is standing in.
                                                CaveCampGenerator.generateZombieMinerCamp(world, player.method_24515());

                                                player.method_7353(class_2561.method_43470("§6BetterPVE: §aZombie Miner Camp создан."), false);

                                                return 1;
                                            })
                                    )
                                    .then(class_2170.method_9247("skeleton")
                                            .executes(ctx -> {
                                                class_3222 player = ctx.getSource().method_44023();
                                                class_3218 world = player.method_51469();

                                                // Same placement as the zombie camp: the player's
                                                // current block position.
                                                CaveCampGenerator.generateSkeletonOutpost(world, player.method_24515());

                                                player.method_7353(class_2561.method_43470("§6BetterPVE: §aSkeleton Outpost создан."), false);

                                                return 1;
                                            })
                                    )
                            )

                            .then(class_2170.method_9247("notify")
                                    .executes(ctx -> {
                                        class_3222 player = ctx.getSource().method_44023();

                                        // The notification state and how it changes are kept in
                                        // ProgressionManager.
                                        ProgressionManager.toggleNotifications(player);

                                        return 1;
                                    })
                            )

                            .then(class_2170.method_9247("take_xp")
                                    .executes(ctx -> {
                                        class_3222 player = ctx.getSource().method_44023();

                                        takeXpFromNearestDamager(player);

                                        return 1;
                                    })
                            )

                            .then(class_2170.method_9247("tasks")
                                    .executes(ctx -> {
                                        class_3222 player = ctx.getSource().method_44023();

                                        // Reports only how many tasks are registered, not the
                                        // player's progress on them.
                                        player.method_7353(
                                                class_2561.method_43470("§6BetterPVE: §fВсего заданий: §e")
                                                        .method_27693(String.valueOf(ProgressionTaskRegistry.getTasks().size())),
                                                false
                                        );

                                        return 1;
                                    })
                            )
            );
        });
    }

    /**
     * Searches a 13×13×13 cube, 6 blocks each way from the player's block, which is 2197 block
     * entity lookups per call. It keeps the damager with the smallest squared distance. Because
     * the comparison is strict, a tie keeps the first one found in x, then y, then z order.
     */
    private static void takeXpFromNearestDamager(class_3222 player) {
        int radius = 6;
        class_2338 playerPos = player.method_24515();

        BlockDamagerBlockEntity nearest = null;
        double nearestDistance = Double.MAX_VALUE;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 pos = playerPos.method_10069(x, y, z);

                    if (player.method_51469().method_8321(pos) instanceof BlockDamagerBlockEntity damager) {
                        double distance = pos.method_10262(playerPos);

                        if (distance < nearestDistance) {
                            nearestDistance = distance;
                            nearest = damager;
                        }
                    }
                }
            }
        }

        // When no damager is in range, the player gets a chat message and no damager is touched.
        if (nearest == null) {
            player.method_7353(class_2561.method_43470("§cBetterPVE: рядом нет Block Damager."), false);
            return;
        }

        int xp = nearest.takeStoredXp();

        // Only a positive amount is granted; zero or less sends the "no experience" message
        // instead.
        if (xp <= 0) {
            player.method_7353(class_2561.method_43470("§cBetterPVE: в Block Damager нет опыта."), false);
            return;
        }

        // Adds the taken amount to the player as experience points.
        player.method_7255(xp);

        player.method_7353(
                class_2561.method_43470("§6BetterPVE: §aзабрано XP: §f" + xp),
                false
        );
    }
}
