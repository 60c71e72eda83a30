// Plain stand-in for Minecraft's class_1263 (Inventory, with Clearable flattened in), for running the mod outside the game.
package net.minecraft;

public interface class_1263 {
    int method_5439();

    boolean method_5442();

    class_1799 method_5438(int slot);

    class_1799 method_5434(int slot, int amount);

    class_1799 method_5441(int slot);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    boolean method_5443(class_1657 player);

    void method_5448();

    default boolean method_5437(int slot, class_1799 stack) {
        return true;
    }

    default int method_5444() {
        return 99;
    }

    default int method_58350(class_1799 stack) {
        return Math.min(method_5444(), stack.method_7914());
    }

    /** The block entity is still the one at its place in its world, and the player is within 8 blocks of it. */
    static boolean method_49105(class_2586 blockEntity, class_1657 player) {
        class_1937 world = blockEntity.getWorld();
        class_2338 pos = blockEntity.getPos();
        if (world == null || world.method_8321(pos) != blockEntity) return false;
        double dx = player.method_23317() - (pos.method_10263() + 0.5);
        double dy = player.method_23318() - (pos.method_10264() + 0.5);
        double dz = player.method_23321() - (pos.method_10260() + 0.5);
        return dx * dx + dy * dy + dz * dz <= 64.0;
    }
}
