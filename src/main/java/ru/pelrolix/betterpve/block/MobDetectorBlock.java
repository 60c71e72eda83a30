/*
 * Redstone block that outputs full power while a hostile mob is nearby. Placing it on the server
 * schedules a block tick 10 ticks later. Each scheduled tick scans the area, writes the powered
 * property if the result changed, notifies neighbours, and schedules the next tick. The check
 * therefore repeats every 10 ticks for as long as the block exists.
 */
package ru.pelrolix.betterpve.block;

import net.minecraft.class_1588;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class MobDetectorBlock extends class_2248 {

    /**
     * Stored in the block state, so the output survives reloads. Both power methods read it.
     */
    public static final class_2746 POWERED = class_2746.method_11825("powered");

    private static final int CHECK_RADIUS = 8;

    public MobDetectorBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        super.method_9615(state, world, pos, oldState, notify);

        if (!world.method_8608()) {
            world.method_64310(pos, this, 10);
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        boolean hasHostileMob = hasHostileMobNearby(world, pos);

        if (hasHostileMob != state.method_11654(POWERED)) {
            // Flag 3 notifies neighbours and sends the change to clients. The state is written
            // only when the result differs, which avoids an update on every poll.
            world.method_8652(pos, state.method_11657(POWERED, hasHostileMob), 3);
            world.method_8408(pos, this);
        }

        // Keep polling for hostile mobs every 10 ticks
        world.method_64310(pos, this, 10);
    }

    private boolean hasHostileMobNearby(class_3218 world, class_2338 pos) {
        // A one-block box grown by 8 on every side. The scan therefore covers a 17×17×17 cube
        // centred on the detector.
        class_238 box = new class_238(pos).method_1014(CHECK_RADIUS);

        // Only living, non-spectator hostile entities count, and a single match is enough to power
        // the block.
        return !world.method_8390(
                class_1588.class,
                box,
                entity -> entity.method_5805() && !entity.method_7325()
        ).isEmpty();
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // The signal is all or nothing: 15 when powered, 0 otherwise, with no level that depends
        // on distance or mob count.
        return state.method_11654(POWERED) ? 15 : 0;
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return state.method_11654(POWERED) ? 15 : 0;
    }
}
