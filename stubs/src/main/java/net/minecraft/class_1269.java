// Plain stand-in for Minecraft's class_1269 (ActionResult), for running the mod outside the game.
package net.minecraft;

public final class class_1269 {
    public static final class_1269 field_5811 = new class_1269("PASS", false);
    public static final class_1269 field_5812 = new class_1269("SUCCESS", true);

    private final String name;
    private final boolean accepted;

    private class_1269(String name, boolean accepted) {
        this.name = name;
        this.accepted = accepted;
    }

    /** Whether the action took the interaction (stops further handling). */
    public boolean isAccepted() {
        return accepted;
    }

    @Override
    public String toString() {
        return name;
    }
}
