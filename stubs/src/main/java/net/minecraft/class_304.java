// Plain stand-in for Minecraft's class_304 (KeyBinding), for running the mod outside the game.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final class_11900 category;
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    // wasPressed: drains one queued press.
    public boolean method_1436() {
        if (presses > 0) {
            presses--;
            return true;
        }
        return false;
    }

    public void press() {
        presses++;
    }

    public int getKeyCode() {
        return code;
    }

    @Override
    public String toString() {
        return translationKey + " (" + type + " " + code + ", " + category.id() + ")";
    }

    // Key binding category (shown as a group in the controls list).
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
