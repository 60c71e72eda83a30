/*
 * Scales hostile mobs by how far below y 64 they stand. apply maps the mob's block y to a tier
 * through getTier, and for any tier other than SURFACE it tags the mob, then adds gear, extra max
 * health and long effects in that order. SCALED_TAG makes later apply calls on the same mob return
 * early, so each mob is scaled at most once. The tier tag lets getTierFromMob recover the tier
 * later without reading the position. Depth is measured relative to the world bottom, so the same
 * y can fall in different tiers in worlds of different height.
 */
package ru.pelrolix.betterpve.world;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1588;
import net.minecraft.class_1613;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

public class CaveDifficulty {

    public static final String SCALED_TAG = "betterpve_scaled";
    public static final String TIER_CAVE_TAG = "betterpve_tier_cave";
    public static final String TIER_DEEP_TAG = "betterpve_tier_deep";
    public static final String TIER_VERY_DEEP_TAG = "betterpve_tier_very_deep";
    public static final String TIER_ABYSS_TAG = "betterpve_tier_abyss";

    /**
     * Fixed at 64 rather than read from the world. Any y at or above it counts as SURFACE.
     */
    private static final int SEA_LEVEL = 64;

    public enum DifficultyTier {
        SURFACE,
        CAVE,
        DEEP,
        VERY_DEEP,
        ABYSS
    }

    /**
     * Dead or null mobs are skipped. Tags are added before any changes, and a SURFACE result
     * leaves the mob untouched and untagged, so a later call can still scale it.
     */
    public static void apply(class_3218 world, class_1588 mob) {
        if (mob == null || !mob.method_5805()) {
            return;
        }

        if (mob.method_5752().contains(SCALED_TAG)) {
            return;
        }

        class_2338 pos = mob.method_24515();
        DifficultyTier tier = getTier(world, pos.method_10264());

        if (tier == DifficultyTier.SURFACE) {
            return;
        }

        mob.method_5780(SCALED_TAG);
        mob.method_5780(getTagForTier(tier));

        applyEquipment(world, mob, tier);
        applyHealth(mob, tier);
        applyEffects(mob, tier);
    }

    /**
     * With a bottom of -64 the span is 128. At y 40 the share is 24 / 128 = 0.19, which is
     * SURFACE. At y 38 it is 26 / 128 = 0.20, which is CAVE. At y 0 it is 0.5, which is DEEP. At y
     * -20 it is 84 / 128 = 0.66, which is VERY_DEEP, and at y -45 it is 109 / 128 = 0.85, which is
     * ABYSS. A y below the bottom gives a share over 1 and so ABYSS.
     */
    public static DifficultyTier getTier(class_3218 world, int y) {
        int bottomY = world.method_31607();

        if (y >= SEA_LEVEL) {
            return DifficultyTier.SURFACE;
        }

        // Depth below sea level as a fraction of the distance down to the world bottom
        int totalDepth = Math.max(1, SEA_LEVEL - bottomY);
        int currentDepth = SEA_LEVEL - y;
        double depthPercent = (double) currentDepth / (double) totalDepth;

        if (depthPercent >= 0.85) {
            return DifficultyTier.ABYSS;
        }

        if (depthPercent >= 0.65) {
            return DifficultyTier.VERY_DEEP;
        }

        if (depthPercent >= 0.40) {
            return DifficultyTier.DEEP;
        }

        if (depthPercent >= 0.20) {
            return DifficultyTier.CAVE;
        }

        return DifficultyTier.SURFACE;
    }

    /**
     * Checks the deepest tag first, so a mob carrying several tier tags reports the deepest one. A
     * mob with none, including one never scaled, reads as SURFACE.
     */
    public static DifficultyTier getTierFromMob(class_1588 mob) {
        if (mob.method_5752().contains(TIER_ABYSS_TAG)) {
            return DifficultyTier.ABYSS;
        }

        if (mob.method_5752().contains(TIER_VERY_DEEP_TAG)) {
            return DifficultyTier.VERY_DEEP;
        }

        if (mob.method_5752().contains(TIER_DEEP_TAG)) {
            return DifficultyTier.DEEP;
        }

        if (mob.method_5752().contains(TIER_CAVE_TAG)) {
            return DifficultyTier.CAVE;
        }

        return DifficultyTier.SURFACE;
    }

    private static String getTagForTier(DifficultyTier tier) {
        return switch (tier) {
            case CAVE -> TIER_CAVE_TAG;
            case DEEP -> TIER_DEEP_TAG;
            case VERY_DEEP -> TIER_VERY_DEEP_TAG;
            case ABYSS -> TIER_ABYSS_TAG;
            // Only SURFACE reaches this branch, and apply returns before calling this method for
            // SURFACE.
            default -> "betterpve_tier_surface";
        };
    }

    /**
     * Mobs of any other type still get armor. applyArmor runs last, so in ABYSS its write to slot
     * field_6169 replaces anything applySkeletonEquipment put there.
     */
    private static void applyEquipment(class_3218 world, class_1588 mob, DifficultyTier tier) {
        if (mob instanceof class_1642) {
            applyZombieEquipment(world, mob, tier);
        }

        if (mob instanceof class_1613) {
            applySkeletonEquipment(world, mob, tier);
        }

        applyArmor(world, mob, tier);
    }

    private static void applyZombieEquipment(class_3218 world, class_1588 mob, DifficultyTier tier) {
        switch (tier) {
            case CAVE -> {
                if (world.field_9229.method_43057() < 0.25f) {
                    mob.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8528));
                }
            }
            case DEEP -> {
                if (world.field_9229.method_43057() < 0.45f) {
                    mob.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8371));
                }
            }
            case VERY_DEEP -> {
                if (world.field_9229.method_43057() < 0.60f) {
                    mob.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8371));
                }
            }
            // Both ABYSS rolls write the same slot, and the second one wins. That gives the second
            // item 20% of the time, the first item alone 0.8 * 0.7 = 56%, and nothing 24%.
            case ABYSS -> {
                if (world.field_9229.method_43057() < 0.70f) {
                    mob.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8371));
                }
                if (world.field_9229.method_43057() < 0.20f) {
                    mob.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8802));
                }
            }
        }
    }

    private static void applySkeletonEquipment(class_3218 world, class_1588 mob, DifficultyTier tier) {
        switch (tier) {
            case CAVE -> {
                if (world.field_9229.method_43057() < 0.20f) {
                    mob.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8267));
                }
            }
            case DEEP -> {
                if (world.field_9229.method_43057() < 0.35f) {
                    mob.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8283));
                }
            }
            case VERY_DEEP -> {
                if (world.field_9229.method_43057() < 0.50f) {
                    mob.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8743));
                }
            }
            case ABYSS -> {
                if (world.field_9229.method_43057() < 0.70f) {
                    mob.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8743));
                }
            }
        }
    }

    private static void applyArmor(class_3218 world, class_1588 mob, DifficultyTier tier) {
        // Armor is one roll for the whole set: it returns when the float is above the chance, so a
        // CAVE mob gets armor about 20% of the time. Each tier fills more slots, and the items it
        // puts there overwrite any existing ones.
        float chance = switch (tier) {
            case CAVE -> 0.20f;
            case DEEP -> 0.40f;
            case VERY_DEEP -> 0.60f;
            case ABYSS -> 0.80f;
            default -> 0.0f;
        };

        if (world.field_9229.method_43057() > chance) {
            return;
        }

        switch (tier) {
            case CAVE -> {
                mob.method_5673(class_1304.field_6166, new class_1799(class_1802.field_8370));
                mob.method_5673(class_1304.field_6172, new class_1799(class_1802.field_8570));
            }
            case DEEP -> {
                mob.method_5673(class_1304.field_6166, new class_1799(class_1802.field_8313));
                mob.method_5673(class_1304.field_6172, new class_1799(class_1802.field_8218));
                mob.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8873));
            }
            case VERY_DEEP -> {
                mob.method_5673(class_1304.field_6166, new class_1799(class_1802.field_8660));
                mob.method_5673(class_1304.field_6172, new class_1799(class_1802.field_8396));
                mob.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8523));
            }
            case ABYSS -> {
                mob.method_5673(class_1304.field_6166, new class_1799(class_1802.field_8660));
                mob.method_5673(class_1304.field_6172, new class_1799(class_1802.field_8396));
                mob.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8523));
                mob.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8743));
            }
        }
    }

    /**
     * Raises the attribute's base value, so modifiers on it stay in place, then sets current
     * health to that new base. For example, a base of 20 becomes 44 in ABYSS and the mob starts at
     * 44. A mob without this attribute is left unchanged.
     */
    private static void applyHealth(class_1588 mob, DifficultyTier tier) {
        double extraHealth = switch (tier) {
            case CAVE -> 4.0;
            case DEEP -> 8.0;
            case VERY_DEEP -> 14.0;
            case ABYSS -> 24.0;
            default -> 0.0;
        };

        if (extraHealth <= 0.0) {
            return;
        }

        var maxHealth = mob.method_5996(class_5134.field_23716);

        if (maxHealth == null) {
            return;
        }

        double newMaxHealth = maxHealth.method_6201() + extraHealth;

        maxHealth.method_6192(newMaxHealth);
        mob.method_6033((float) newMaxHealth);
    }

    private static void applyEffects(class_1588 mob, DifficultyTier tier) {
        // 20 ticks * 60 * 60 = 72000 ticks, one hour at 20 ticks per second.
        int veryLongDuration = 20 * 60 * 60;

        switch (tier) {
            case CAVE -> {
                mob.method_6092(new class_1293(class_1294.field_5907, veryLongDuration, 0, false, false));
            }
            case DEEP -> {
                mob.method_6092(new class_1293(class_1294.field_5910, veryLongDuration, 0, false, false));
            }
            case VERY_DEEP -> {
                mob.method_6092(new class_1293(class_1294.field_5910, veryLongDuration, 0, false, false));
                mob.method_6092(new class_1293(class_1294.field_5904, veryLongDuration, 0, false, false));
            }
            case ABYSS -> {
                // Amplifier 1 is the second level, used only in ABYSS. Every other effect in this
                // method uses level 0.
                mob.method_6092(new class_1293(class_1294.field_5910, veryLongDuration, 1, false, false));
                mob.method_6092(new class_1293(class_1294.field_5907, veryLongDuration, 0, false, false));
                mob.method_6092(new class_1293(class_1294.field_5904, veryLongDuration, 0, false, false));
            }
        }
    }
}
