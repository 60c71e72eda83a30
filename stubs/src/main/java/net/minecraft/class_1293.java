// Plain stand-in for Minecraft's class_1293 (StatusEffectInstance), for running the mod outside the game.
package net.minecraft;

/** An effect with a duration in ticks and an amplifier (0 = level I). */
public class class_1293 {
    final class_1291 effect;
    int duration;
    final int amplifier;
    final boolean ambient;
    final boolean showParticles;

    public class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    @Override
    public String toString() {
        return effect + " " + amplifier + " " + duration + "t";
    }
}
