// Plain stand-in for Minecraft's class_2168 (ServerCommandSource), for running the mod outside the game.
package net.minecraft;

import java.util.Objects;

public class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = Objects.requireNonNull(player, "player");
    }

    public class_3222 method_44023() {
        return player;
    }

    public boolean method_9259(int level) {
        return player.permissionLevel >= level;
    }
}
