// Plain stand-in for Minecraft's class_3222 (ServerPlayerEntity), for running the mod outside the game.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** The server's player. */
public class class_3222 extends class_1657 {
    /** 0 for a plain player, up to 4 for an operator; the host's player owns its world with cheats on. */
    public int permissionLevel = 4;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name); // the server is reached through the world
    }

    public class_3218 method_51469() { return (class_3218) method_73183(); }
}
