// Plain stand-in for Minecraft's class_310 (MinecraftClient), for running the mod outside the game.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    // Sets the current screen; a new screen is initialised at the stand-in window size 640x360.
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 640, 360);
        }
    }

    public void execute(Runnable task) {
        task.run();
    }
}
