/*
 * Client-side setup that binds the K key in a category named after the mod id and attaches the
 * block damager screen to its screen handler type. It also listens for progress sync packets and
 * copies their data into the client progress cache. A hook at the end of every client tick turns
 * queued key presses into opening the progression screen.
 */
package ru.pelrolix.betterpve;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3929;

import org.lwjgl.glfw.GLFW;

import ru.pelrolix.betterpve.client.ClientProgressCache;
import ru.pelrolix.betterpve.network.ProgressSyncPayload;
import ru.pelrolix.betterpve.screen.BetterPVEScreen;
import ru.pelrolix.betterpve.screen.BlockDamagerScreen;
import ru.pelrolix.betterpve.screen.ModScreenHandlers;

public class BetterPVEClient implements ClientModInitializer {

    private static class_304 openProgressionKey;

    @Override
    public void onInitializeClient() {
        class_304.class_11900 category = class_304.class_11900.method_74698(
                class_2960.method_60655(BetterPVE.MOD_ID, BetterPVE.MOD_ID)
        );

        openProgressionKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.betterpve.open_progression",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                category
        ));

        class_3929.method_17542(ModScreenHandlers.BLOCK_DAMAGER, BlockDamagerScreen::new);

        // The cache update is handed to the client's executor, so it runs on the client thread
        // rather than wherever the packet handler is called.
        ClientPlayNetworking.registerGlobalReceiver(
                ProgressSyncPayload.ID,
                (payload, context) -> context.client().execute(() ->
                        ClientProgressCache.apply(payload.data())
                )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every press queued since the last tick. Once the first press opens
            // the screen, the current screen is no longer null, so extra presses are consumed
            // without opening it again. Presses made while there is no player are discarded.
            while (openProgressionKey.method_1436()) {
                if (client.field_1724 != null && client.field_1755 == null) {
                    class_310.method_1551().method_1507(new BetterPVEScreen());
                }
            }
        });

        BetterPVE.LOGGER.info("BetterPVE client initialized");
    }
}
