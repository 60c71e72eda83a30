/*
 * Registers the block entity types for the block damager and the reinforced hopper in the game's
 * block entity type registry, under this mod's namespace. Each type is bound to one block, and the
 * result is stored in a static field that other classes read later.
 */
package ru.pelrolix.betterpve.blockentity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import ru.pelrolix.betterpve.BetterPVE;
import ru.pelrolix.betterpve.block.ModBlocks;

public class ModBlockEntities {
    /**
     * Stays null until register() runs. ReinforcedHopperBlockEntity's constructor passes
     * REINFORCED_HOPPER to its superclass, so registration must happen before any hopper block
     * entity is created.
     */
    public static class_2591<BlockDamagerBlockEntity> BLOCK_DAMAGER;
    public static class_2591<ReinforcedHopperBlockEntity> REINFORCED_HOPPER;

    /**
     * Reads ModBlocks.BLOCK_DAMAGER and ModBlocks.REINFORCED_HOPPER, so those blocks must already
     * be set when this is called.
     */
    public static void register() {
        BLOCK_DAMAGER = class_2378.method_10230(
                class_7923.field_41181,
                class_2960.method_60655(BetterPVE.MOD_ID, "block_damager"),
                FabricBlockEntityTypeBuilder.create(
                        BlockDamagerBlockEntity::new,
                        ModBlocks.BLOCK_DAMAGER
                ).build()
        );

        REINFORCED_HOPPER = class_2378.method_10230(
                class_7923.field_41181,
                class_2960.method_60655(BetterPVE.MOD_ID, "reinforced_hopper"),
                FabricBlockEntityTypeBuilder.create(
                        ReinforcedHopperBlockEntity::new,
                        ModBlocks.REINFORCED_HOPPER
                ).build()
        );

        BetterPVE.LOGGER.info("Registering BetterPVE block entities");
    }
}
