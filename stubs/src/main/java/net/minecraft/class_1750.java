// Plain stand-in for Minecraft's class_1750 (ItemPlacementContext), for running the mod outside the game.
package net.minecraft;

public class class_1750 {
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1750(class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    /** The clicked face. */
    public class_2350 method_8038() {
        return hit.method_17780();
    }

    /** The placing player, or null. */
    public class_1657 method_8036() {
        return player;
    }

    /** Where the block goes: the clicked block's neighbour on the clicked face. */
    public class_2338 getBlockPos() {
        return hit.method_17777().method_10093(hit.method_17780());
    }

    @Override
    public String toString() {
        return "place " + stack + " with " + hand + " at " + getBlockPos();
    }
}
