// Plain stand-in for Minecraft's class_7701 (FeatureFlags), for running the mod outside the game.
package net.minecraft;

import java.util.Set;

public final class class_7701 {
    private class_7701() {
    }

    public static final class_7699 field_40182 = new class_7699(Set.of("vanilla"));
}
