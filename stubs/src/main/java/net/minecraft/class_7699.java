// Plain stand-in for Minecraft's class_7699 (FeatureSet), for running the mod outside the game.
package net.minecraft;

import java.util.Set;

/** The names of the feature flags in the set. */
public record class_7699(Set<String> flags) {
    public class_7699 {
        flags = Set.copyOf(flags);
    }
}
