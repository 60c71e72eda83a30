// Plain stand-in for Minecraft's class_342 (TextFieldWidget), for running the mod outside the game.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

// A one-line text field: typing appends at the end, backspace removes the last character.
public class class_342 implements class_364 {
    private final class_327 textRenderer;
    private final int x, y, width, height;
    private final class_2561 message;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;
    private class_2561 placeholder;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        this.textRenderer = textRenderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) {
            text = text.substring(0, maxLength);
        }
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public String method_1882() {
        return text;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean method_25370() {
        return focused;
    }

    // A click inside focuses the field, a click elsewhere unfocuses it.
    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        boolean inside = click.comp_4798() >= x && click.comp_4798() < x + width
                && click.comp_4799() >= y && click.comp_4799() < y + height;
        focused = inside;
        return inside;
    }

    // While focused, backspace is the one edit key: it deletes the last character. Other keys are
    // not consumed; characters arrive through method_25400.
    @Override
    public boolean method_25404(class_11908 input) {
        if (!focused || input.comp_4795() != GLFW.GLFW_KEY_BACKSPACE) {
            return false;
        }
        if (!text.isEmpty()) {
            text = text.substring(0, text.offsetByCodePoints(text.length(), -1));
        }
        return true;
    }

    // While focused, a printable character is appended if it fits within the maximum length.
    @Override
    public boolean method_25400(class_11905 input) {
        int cp = input.codepoint();
        if (!focused || !Character.isValidCodePoint(cp) || Character.isISOControl(cp)) {
            return false;
        }
        String added = Character.toString(cp);
        if (text.length() + added.length() <= maxLength) {
            text += added;
        }
        return true;
    }

    // Box, then the text (its end kept visible) or the placeholder when empty, and a cursor when focused.
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000);
        int textY = y + (height - textRenderer.field_2000) / 2;
        int end = x + 4;
        if (text.isEmpty()) {
            if (placeholder != null) {
                context.method_27535(textRenderer, placeholder, x + 4, textY, 0xFF707070);
            }
        } else {
            String shown = text;
            while (shown.length() > 1 && textRenderer.method_1727(shown) > width - 10) {
                shown = shown.substring(shown.offsetByCodePoints(0, 1));
            }
            end = context.method_27535(textRenderer, class_2561.method_43470(shown), x + 4, textY, 0xFFE0E0E0);
        }
        if (focused) {
            context.method_25294(end + 1, textY - 1, end + 2, textY + textRenderer.field_2000, 0xFFD0D0D0);
        }
    }

    @Override
    public String toString() {
        return message.getString() + ": " + text;
    }
}
