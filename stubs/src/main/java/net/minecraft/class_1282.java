// Plain stand-in for Minecraft's class_1282 (DamageSource), for running the mod outside the game.
package net.minecraft;

/** Where damage came from: the direct source (e.g. an arrow) and the attacker (e.g. who shot it); either may be null. */
public class class_1282 {
    private final class_1297 source;
    private final class_1297 attacker;

    public class_1282(class_1297 source, class_1297 attacker) {
        this.source = source;
        this.attacker = attacker;
    }

    public class_1297 method_5526() { return source; }
    public class_1297 method_5529() { return attacker; }
}
