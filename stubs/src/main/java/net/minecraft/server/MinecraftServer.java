// Plain stand-in for Minecraft's MinecraftServer, for running the mod outside the game.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

/** One overworld and a player list; tick() runs one server tick. */
public class MinecraftServer {
    private final class_3218 overworld;
    private final class_3324 players = new class_3324();

    public MinecraftServer() {
        overworld = new class_3218(this);
    }

    public class_3218 getOverworld() { return overworld; }

    public class_3324 method_3760() { return players; }

    public void execute(Runnable task) { task.run(); }

    public void tick() {
        overworld.method_18765(() -> true);
        for (ServerTickEvents.EndTick l : ServerTickEvents.END_SERVER_TICK.listeners()) {
            l.onEndTick(this);
        }
    }
}
