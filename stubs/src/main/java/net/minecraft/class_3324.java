// Plain stand-in for Minecraft's class_3324 (PlayerManager), for running the mod outside the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The players on the server. */
public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /** Joins the player: lists it and adds it to its world. */
    public void add(class_3222 player) {
        if (players.contains(player)) return;
        players.add(player);
        player.method_51469().method_8649(player);
    }

    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : players) {
            if (p.method_5667().equals(uuid)) return p;
        }
        return null;
    }
}
