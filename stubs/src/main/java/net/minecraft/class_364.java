// Plain stand-in for Minecraft's class_364 (Element), for running the mod outside the game.
package net.minecraft;

// Something on a screen that can take focus and input. Input it does not handle returns false.
public interface class_364 {
    void method_25365(boolean focused);

    boolean method_25370();

    default boolean method_25402(class_11909 click, boolean doubled) {
        return false;
    }

    default boolean method_25404(class_11908 input) {
        return false;
    }

    default boolean method_25400(class_11905 input) {
        return false;
    }

    default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }
}
