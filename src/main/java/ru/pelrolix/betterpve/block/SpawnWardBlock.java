/*
 * Pushes hostile mobs away from a ward block on a repeating server tick. Placement schedules the
 * first tick. Each tick pushes mobs when ACTIVE is true and then schedules the next one, so the
 * loop runs every 10 ticks for as long as the block stays. Push strength falls off in three
 * distance bands.
 */
package ru.pelrolix.betterpve.block;

import java.util.List;

import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class SpawnWardBlock extends class_2248 {
    /**
     * Starts true and gates only the pushing; the tick keeps rescheduling itself even when it is
     * false.
     */
    public static final class_2746 ACTIVE = class_2746.method_11825("active");
    public static final int RADIUS = 16;
    private static final int TICK_RATE = 10;

    public SpawnWardBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(ACTIVE, true));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ACTIVE);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        super.method_9615(state, world, pos, oldState, notify);
        if (!world.method_8608()) {
            // Only the server schedules ticks; the client copy of the block never runs the push
            // loop.
            world.method_64310(pos, this, TICK_RATE);
        }
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(ACTIVE)) {
            this.pushHostileMobsAway(world, pos);
        }
        world.method_64310(pos, this, TICK_RATE);
    }

    private void pushHostileMobsAway(class_3218 world, class_2338 pos) {
        class_243 center = pos.method_46558();
        class_238 box = new class_238(pos).method_1014(RADIUS);
        // Dead mobs and mobs in spectator mode are excluded from the push.
        List<class_1588> mobs = world.method_8390(class_1588.class, box, candidate -> candidate.method_5805() && !candidate.method_7325());
        for (class_1588 mob : mobs) {
            class_243 mobPos = mob.method_73189();
            double distance = mobPos.method_1022(center);
            // The query box is a cube, so mobs in its corners that are more than 16 blocks from
            // the block centre are dropped here.
            if (distance > RADIUS) continue;
            if (distance < 0.1) {
                distance = 0.1;
            }
            class_243 direction = mobPos.method_1020(center).method_1029();
            // Mobs closer to the ward are pushed harder
            double strength = 0.18;
            if (distance < 4.0) {
                strength = 0.35;
            } else if (distance < 8.0) {
                strength = 0.25;
            }
            // Only the horizontal direction components are used, plus a fixed 0.05 upward nudge.
            // For example, a mob 5 blocks due east gets +0.25 on x.
            mob.method_5762(direction.field_1352 * strength, 0.05, direction.field_1350 * strength);
            mob.field_6037 = true;
        }
    }
}
