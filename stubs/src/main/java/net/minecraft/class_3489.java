// Plain stand-in for Minecraft's class_3489 (ItemTags), for running the mod outside the game.
package net.minecraft;

import java.util.Set;

public final class class_3489 {
    public static final class_6862<class_1792> field_42611 = new class_6862<>(class_2960.method_60655("minecraft", "swords"),
            () -> Set.of(class_1802.field_8091, class_1802.field_8528, class_1802.field_8371,
                    class_1802.field_8845, class_1802.field_8802, class_1802.field_22022));

    private class_3489() {
    }
}
