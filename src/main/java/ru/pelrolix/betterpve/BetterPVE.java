/*
 * Server-side and shared entry point that registers the mod's content and hooks once at startup.
 * Items, blocks, block entities and screen handlers go first. Progression tasks and the shop
 * follow, then the server network receivers, gameplay events and the cave mob spawner, and
 * commands last. A line is logged when it finishes. Each step is a static register call on its own
 * class.
 */
package ru.pelrolix.betterpve;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.pelrolix.betterpve.block.ModBlocks;
import ru.pelrolix.betterpve.blockentity.ModBlockEntities;
import ru.pelrolix.betterpve.command.ModCommands;
import ru.pelrolix.betterpve.event.ModEvents;
import ru.pelrolix.betterpve.item.ModItems;
import ru.pelrolix.betterpve.network.ModNetworking;
import ru.pelrolix.betterpve.progression.ProgressionTaskRegistry;
import ru.pelrolix.betterpve.screen.ModScreenHandlers;
import ru.pelrolix.betterpve.shop.PveShop;
import ru.pelrolix.betterpve.world.CaveMobSpawner;

public class BetterPVE implements ModInitializer {

    public static final String MOD_ID = "betterpve";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModItems.register();
        ModBlocks.register();
        ModBlockEntities.register();
        ModScreenHandlers.register();

        ProgressionTaskRegistry.register();
        PveShop.register();

        ModNetworking.registerServer();

        ModEvents.register();
        CaveMobSpawner.register();

        ModCommands.register();

        LOGGER.info("BetterPVE initialized");
    }
}
