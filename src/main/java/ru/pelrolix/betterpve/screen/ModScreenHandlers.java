/*
 * Registers the block damager screen handler type once, under the mod id with path block_damager,
 * built from BlockDamagerScreenHandler::new. The result is kept in BLOCK_DAMAGER for other code to
 * reference.
 */
package ru.pelrolix.betterpve.screen;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

import ru.pelrolix.betterpve.BetterPVE;

public class ModScreenHandlers {
    /**
     * Null until register() runs, so any read before that gets null.
     */
    public static class_3917<BlockDamagerScreenHandler> BLOCK_DAMAGER;

    public static void register() {
        BLOCK_DAMAGER = class_2378.method_10230(
                class_7923.field_41187,
                class_2960.method_60655(BetterPVE.MOD_ID, "block_damager"),
                new class_3917<>(
                        BlockDamagerScreenHandler::new,
                        class_7701.field_40182
                )
        );

        BetterPVE.LOGGER.info("Registering BetterPVE screen handlers");
    }
}
