// Plain stand-in for Minecraft's class_746 (ClientPlayerEntity), for running the mod outside the game.
package net.minecraft;

// The client's copy of the server player: same world, uuid and name, and the same inventory.
public class class_746 extends class_1657 {
    public final class_3222 serverPlayer;
    public final class_634 field_3944 = new class_634();

    public class_746(class_3222 serverPlayer) {
        super(serverPlayer.method_73183(), serverPlayer.getName());
        this.serverPlayer = serverPlayer;
        this.uuid = serverPlayer.method_5667();
    }

    @Override
    public class_1661 method_31548() {
        return serverPlayer.method_31548();
    }
}
