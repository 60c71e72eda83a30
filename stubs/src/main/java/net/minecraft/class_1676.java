// Plain stand-in for Minecraft's class_1676 (ProjectileEntity), for running the mod outside the game.
package net.minecraft;

/** A projectile that remembers who shot it. */
public class class_1676 extends class_1297 {
    private class_1297 owner;

    public class_1676(class_1937 world) {
        super(class_1299.ARROW, world);
    }

    public void setOwner(class_1297 owner) { this.owner = owner; }
    public class_1297 method_24921() { return owner; }
}
