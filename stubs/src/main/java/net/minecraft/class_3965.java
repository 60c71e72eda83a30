// Plain stand-in for Minecraft's class_3965 (BlockHitResult), for running the mod outside the game.
package net.minecraft;

/**
 * Unlike Minecraft's, never a miss; pos and inside show only in toString.
 */
public class class_3965 {
    private final class_243 pos;
    private final class_2350 side;
    private final class_2338 blockPos;
    private final boolean inside;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean inside) {
        this.pos = pos;
        this.side = side;
        this.blockPos = blockPos;
        this.inside = inside;
    }

    public class_2338 method_17777() {
        return blockPos;
    }

    public class_2350 method_17780() {
        return side;
    }

    @Override
    public String toString() {
        return "hit " + blockPos + " " + side + " at " + pos + (inside ? " inside" : "");
    }
}
