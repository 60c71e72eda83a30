// Plain stand-in for Minecraft's class_437 (Screen), for running the mod outside the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// A screen: size, client, text renderer, its input children and the focused one.
public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    // init(client, width, height): takes the client and size, drops old children, then runs init().
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364> T method_25429(T child) {
        children.add(child);
        return child;
    }

    // setFocused: the old focused child loses focus, the new one gets it.
    public void method_25395(class_364 child) {
        if (focused != null && focused != child) {
            focused.method_25365(false);
        }
        focused = child;
        if (child != null) {
            child.method_25365(true);
        }
    }

    // The plain screen has no drawable widgets of its own; subclasses draw their content.
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    // A click goes to the first child that takes it, which becomes focused.
    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_364 child : children) {
            if (child.method_25402(click, doubled)) {
                method_25395(child);
                return true;
            }
        }
        return false;
    }

    // Escape closes the screen (if it allows that); other keys go to the focused child.
    public boolean method_25404(class_11908 input) {
        if (input.method_74231() && method_25422()) {
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(input);
    }

    public boolean method_25400(class_11905 input) {
        return focused != null && focused.method_25400(input);
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        for (class_364 child : children) {
            if (child.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount)) {
                return true;
            }
        }
        return false;
    }

    public boolean method_25422() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }
}
