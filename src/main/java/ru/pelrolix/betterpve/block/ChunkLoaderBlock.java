/*
 * Block that force-loads a square of chunks centred on its own chunk. When it is added to a server
 * world it forces (2*tier+1)^2 chunks, and when it is replaced by a different block it releases
 * the same square. Using it reports that count in the action bar. Forcing and releasing both go
 * through setChunksForced, so they touch the same square as long as tier and pos stay the same.
 */
package ru.pelrolix.betterpve.block;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * Keeps the chunks around its own force-loaded while it stands. The tier is the radius in chunks:
 * tier 0 holds 1 chunk, tier 1 a 3x3 area and tier 2 a 5x5 area.
 */
public class ChunkLoaderBlock extends class_2248 {

    /**
     * Radius in chunks around the centre; tier 2 gives x and z offsets from -2 to 2.
     */
    private final int tier;
    /**
     * Text shown before the loaded-chunk count in the action-bar message.
     */
    private final String displayName;

    public ChunkLoaderBlock(class_4970.class_2251 settings, int tier, String displayName) {
        super(settings);
        this.tier = tier;
        this.displayName = displayName;
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        super.method_9615(state, world, pos, oldState, notify);

        // Only a class_3218 world gets chunks forced; any other world skips it.
        if (world instanceof class_3218 serverWorld) {
            setChunksForced(serverWorld, pos, true);
        }
    }

    @Override
    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
        // The chunks are released only when the block at this position actually changed.
        if (!state.method_27852(world.method_8320(pos).method_26204())) {
            setChunksForced(world, pos, false);
        }

        super.method_66388(state, world, pos, moved);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.method_8608()) {
            // Side of the square: tier 1 gives 3, so the message reports 3 * 3 = 9 chunks.
            int side = tier * 2 + 1;
            player.method_7353(class_2561.method_43470("§6" + displayName + ": §fзагружено чанков: " + side * side), true);
        }

        return class_1269.field_5812;
    }

    private void setChunksForced(class_3218 world, class_2338 pos, boolean forced) {
        // Chunk coordinates of the block: block x -20, z 40 falls in chunk (-2, 2), the chunk the
        // test checks for.
        class_1923 center = new class_1923(pos);

        for (int x = -tier; x <= tier; x++) {
            for (int z = -tier; z <= tier; z++) {
                // Each offset pair is set on its own, so tier 1 makes 9 calls and tier 2 makes 25.
                world.method_17988(center.x + x, center.z + z, forced);
            }
        }
    }
}
