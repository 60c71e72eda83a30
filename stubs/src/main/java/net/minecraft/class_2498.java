// Plain stand-in for Minecraft's class_2498 (BlockSoundGroup), for running the mod outside the game.
package net.minecraft;

public final class class_2498 {
    public static final class_2498 field_11544 = new class_2498("stone");
    public static final class_2498 field_11547 = new class_2498("wood");
    public static final class_2498 field_11533 = new class_2498("metal");
    public static final class_2498 field_11531 = new class_2498("anvil");
    public static final class_2498 field_27204 = new class_2498("copper");
    public static final class_2498 field_27197 = new class_2498("amethyst_block");

    /**
     * Only a name is held here; Minecraft's groups hold volume, pitch and sound events.
     */
    private final String name;

    private class_2498(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
