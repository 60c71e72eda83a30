/*
 * Declares the blocks listed here and registers each one together with a block item under the same
 * identifier. The static fields call registerBlock when the class is first loaded, so calling
 * register() is what triggers their registration. Beyond that, register() only logs and adds the
 * blocks to two creative item groups. Each block is built by a factory that receives settings
 * already tied to its registry key. The eleven vertical slab variants share one helper that reads
 * the sound group from a vanilla wood block.
 */
package ru.pelrolix.betterpve.block;

import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import ru.pelrolix.betterpve.BetterPVE;

public class ModBlocks {

    /**
     * Strength pairs give hardness, then blast resistance. Each non-slab block here also requires
     * the right tool to drop.
     */
    public static final class_2248 MOB_DETECTOR = registerBlock(
            "mob_detector",
            settings -> new MobDetectorBlock(settings
                    .method_9629(2.0f, 3.0f)
                    .method_9626(class_2498.field_27204)
                    .method_29292())
    );

    public static final class_2248 SPAWN_WARD = registerBlock(
            "spawn_ward",
            settings -> new SpawnWardBlock(settings
                    .method_9629(3.0f, 6.0f)
                    .method_9626(class_2498.field_27197)
                    .method_29292())
    );

    public static final class_2248 BLOCK_DAMAGER = registerBlock(
            "block_damager",
            settings -> new BlockDamagerBlock(settings
                    .method_9629(4.0f, 8.0f)
                    .method_9626(class_2498.field_11531)
                    .method_29292())
    );

    public static final class_2248 MATERIAL_EXCHANGER = registerBlock(
            "material_exchanger",
            settings -> new MaterialExchangerBlock(settings
                    .method_9629(3.0f, 6.0f)
                    .method_9626(class_2498.field_11547)
                    .method_29292())
    );

    public static final class_2248 REINFORCED_HOPPER = registerBlock(
            "reinforced_hopper",
            settings -> new ReinforcedHopperBlock(settings
                    .method_9629(3.0f, 6.0f)
                    .method_9626(class_2498.field_11533)
                    .method_29292())
    );

    /**
     * The three chunk loader blocks share ChunkLoaderBlock. They differ only in strength and in
     * the number and display name passed to its constructor.
     */
    public static final class_2248 BASIC_CHUNK_LOADER = registerBlock(
            "basic_chunk_loader",
            settings -> new ChunkLoaderBlock(settings
                    .method_9629(3.0f, 6.0f)
                    .method_9626(class_2498.field_11533)
                    .method_29292(),
                    0,
                    "Basic Chunk Loader")
    );

    public static final class_2248 ADVANCED_CHUNK_LOADER = registerBlock(
            "advanced_chunk_loader",
            settings -> new ChunkLoaderBlock(settings
                    .method_9629(4.0f, 8.0f)
                    .method_9626(class_2498.field_11533)
                    .method_29292(),
                    1,
                    "Advanced Chunk Loader")
    );

    public static final class_2248 OVERCHARGED_CHUNK_LOADER = registerBlock(
            "overcharged_chunk_loader",
            settings -> new ChunkLoaderBlock(settings
                    .method_9629(5.0f, 12.0f)
                    .method_9626(class_2498.field_11533)
                    .method_29292(),
                    2,
                    "Overcharged Chunk Loader")
    );

    public static final class_2248 REWARD_CACHE = registerBlock(
            "reward_cache",
            settings -> new RewardCacheBlock(settings
                    .method_9629(4.0f, 8.0f)
                    .method_9626(class_2498.field_11547)
                    .method_29292())
    );

    public static final class_2248 OAK_VERTICAL_SLAB = registerWoodVerticalSlab("oak_vertical_slab", class_2246.field_10161);
    public static final class_2248 SPRUCE_VERTICAL_SLAB = registerWoodVerticalSlab("spruce_vertical_slab", class_2246.field_9975);
    public static final class_2248 BIRCH_VERTICAL_SLAB = registerWoodVerticalSlab("birch_vertical_slab", class_2246.field_10148);
    public static final class_2248 JUNGLE_VERTICAL_SLAB = registerWoodVerticalSlab("jungle_vertical_slab", class_2246.field_10334);
    public static final class_2248 ACACIA_VERTICAL_SLAB = registerWoodVerticalSlab("acacia_vertical_slab", class_2246.field_10218);
    public static final class_2248 DARK_OAK_VERTICAL_SLAB = registerWoodVerticalSlab("dark_oak_vertical_slab", class_2246.field_10075);
    public static final class_2248 MANGROVE_VERTICAL_SLAB = registerWoodVerticalSlab("mangrove_vertical_slab", class_2246.field_37577);
    public static final class_2248 CHERRY_VERTICAL_SLAB = registerWoodVerticalSlab("cherry_vertical_slab", class_2246.field_42751);
    public static final class_2248 BAMBOO_VERTICAL_SLAB = registerWoodVerticalSlab("bamboo_vertical_slab", class_2246.field_40294);
    public static final class_2248 CRIMSON_VERTICAL_SLAB = registerWoodVerticalSlab("crimson_vertical_slab", class_2246.field_22126);
    public static final class_2248 WARPED_VERTICAL_SLAB = registerWoodVerticalSlab("warped_vertical_slab", class_2246.field_22127);

    // Vertical slabs take their sound group from the matching wood block
    private static class_2248 registerWoodVerticalSlab(String name, class_2248 baseBlock) {
        // Every wood uses the same strength, 2 hardness and 3 resistance. The settings mark the
        // slab as burnable and, unlike the other blocks, do not require a tool.
        return registerBlock(
                name,
                settings -> new VerticalSlabBlock(settings
                        .method_9629(2.0f, 3.0f)
                        .method_9626(baseBlock.method_9564().method_26231())
                        .method_50013())
        );
    }

    /**
     * Block and item registry keys are built from one mod-scoped identifier, so a block and its
     * item always share a name.
     */
    private static class_2248 registerBlock(String name, Function<class_4970.class_2251, class_2248> factory) {
        class_2960 id = class_2960.method_60655(BetterPVE.MOD_ID, name);
        class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, id);
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, id);

        // The registry key is put on the settings before the factory runs, because the block reads
        // it while it is being constructed.
        class_4970.class_2251 blockSettings = class_4970.class_2251
                .method_9637()
                .method_63500(blockKey);

        class_2248 block = factory.apply(blockSettings);

        class_2378.method_39197(class_7923.field_41175, blockKey, block);

        // The block item gets its own settings, which carry only the item key, so it keeps default
        // item properties.
        class_1747 blockItem = new class_1747(
                block,
                new class_1792.class_1793().method_63686(itemKey)
        );

        class_2378.method_39197(class_7923.field_41178, itemKey, blockItem);

        return block;
    }

    public static void register() {
        BetterPVE.LOGGER.info("Registering BetterPVE blocks");

        // These listeners run when the creative group contents are built, not at this call. The
        // nine functional blocks go into the first group and the slabs into the second. A block
        // missing from these lists does not appear in either group through this method.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register(entries -> {
            entries.method_45421(MOB_DETECTOR);
            entries.method_45421(BLOCK_DAMAGER);
            entries.method_45421(SPAWN_WARD);
            entries.method_45421(MATERIAL_EXCHANGER);
            entries.method_45421(REINFORCED_HOPPER);
            entries.method_45421(BASIC_CHUNK_LOADER);
            entries.method_45421(ADVANCED_CHUNK_LOADER);
            entries.method_45421(OVERCHARGED_CHUNK_LOADER);
            entries.method_45421(REWARD_CACHE);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
            entries.method_45421(OAK_VERTICAL_SLAB);
            entries.method_45421(SPRUCE_VERTICAL_SLAB);
            entries.method_45421(BIRCH_VERTICAL_SLAB);
            entries.method_45421(JUNGLE_VERTICAL_SLAB);
            entries.method_45421(ACACIA_VERTICAL_SLAB);
            entries.method_45421(DARK_OAK_VERTICAL_SLAB);
            entries.method_45421(MANGROVE_VERTICAL_SLAB);
            entries.method_45421(CHERRY_VERTICAL_SLAB);
            entries.method_45421(BAMBOO_VERTICAL_SLAB);
            entries.method_45421(CRIMSON_VERTICAL_SLAB);
            entries.method_45421(WARPED_VERTICAL_SLAB);
        });
    }
}
