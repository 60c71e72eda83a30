/*
 * Connects client requests to server logic and pushes progress back. registerServer must run
 * before any of these payloads are used: it registers every payload type, then one receiver per
 * request type. Each receiver queues its work onto the server with execute and acts on the sending
 * player. Each receiver then calls syncProgress, so the client gets the serialized tags again
 * after any change.
 */
package ru.pelrolix.betterpve.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_3222;

import ru.pelrolix.betterpve.blockentity.BlockDamagerBlockEntity;
import ru.pelrolix.betterpve.progression.ProgressionManager;
import ru.pelrolix.betterpve.progression.ProgressionTask;
import ru.pelrolix.betterpve.progression.ProgressionTaskRegistry;
import ru.pelrolix.betterpve.shop.PveShop;

public class ModNetworking {
    public static void registerServer() {
        // Four request types go client-to-server; ProgressSyncPayload is the only server-to-client
        // type.
        PayloadTypeRegistry.playC2S().register(ShopBuyPayload.ID, ShopBuyPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ClaimTaskPayload.ID, ClaimTaskPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(TakeXpPayload.ID, TakeXpPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(RequestProgressPayload.ID, RequestProgressPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ProgressSyncPayload.ID, ProgressSyncPayload.CODEC);

        // Receivers are not run on the server thread, so player and world changes are handed to
        // context.server().execute.
        ServerPlayNetworking.registerGlobalReceiver(ShopBuyPayload.ID, (payload, context) ->
            context.server().execute(() -> {
                PveShop.buy(context.player(), payload.itemId());
                syncProgress(context.player());
            }));

        ServerPlayNetworking.registerGlobalReceiver(ClaimTaskPayload.ID, (payload, context) ->
            context.server().execute(() -> {
                // The lookup result is passed on unchecked, because claimTask answers a null task
                // with a chat message.
                ProgressionTask task = ProgressionTaskRegistry.getById(payload.taskId());
                ProgressionManager.claimTask(context.player(), task);
                syncProgress(context.player());
            }));

        ServerPlayNetworking.registerGlobalReceiver(TakeXpPayload.ID, (payload, context) ->
            context.server().execute(() -> {
                takeXpFromNearestDamager(context.player());
                syncProgress(context.player());
            }));
        ServerPlayNetworking.registerGlobalReceiver(RequestProgressPayload.ID, (payload, context) ->
            context.server().execute(() -> syncProgress(context.player())));
    }

    /**
     * Sends the whole serialized progress each time rather than only changes; a null player is
     * ignored.
     */
    public static void syncProgress(class_3222 player) {
        if (player == null) return;
        ServerPlayNetworking.send(player, new ProgressSyncPayload(ProgressionManager.serializeProgress(player)));
    }

    // Scans a cube around the player for the closest Block Damager and moves its stored XP to the player.
    private static void takeXpFromNearestDamager(class_3222 player) {
        // A radius of 6 scans a 13×13×13 cube, 2197 positions, around center.
        int radius = 6;
        class_2338 center = player.method_24515();
        BlockDamagerBlockEntity nearest = null;
        double nearestDistance = Double.MAX_VALUE;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2586 blockEntity = player.method_51469().method_8321(pos);
                    if (blockEntity instanceof BlockDamagerBlockEntity damager) {
                        double distance = pos.method_10262(center);
                        // The strict comparison keeps the first damager found on a tie, in loop
                        // order x, then y, then z, each counting up from -6.
                        if (distance < nearestDistance) {
                            nearestDistance = distance;
                            nearest = damager;
                        }
                    }
                }
            }
        }

        if (nearest == null) {
            player.method_7353(class_2561.method_43470("§cBetterPVE: рядом нет Block Damager."), false);
            return;
        }

        int xp = nearest.takeStoredXp();
        // A value of zero or less is reported as empty, and nothing is given.
        if (xp <= 0) {
            player.method_7353(class_2561.method_43470("§cBetterPVE: в Block Damager нет опыта."), false);
            return;
        }

        player.method_7255(xp);
        player.method_7353(class_2561.method_43470("§6BetterPVE: §aзабрано XP: §f" + xp), false);
    }
}
