/*
 * Implements a reward chest block that pays out once, and only after the camp around it has been
 * cleared. Each interaction is handled on the server. It first checks the OPENED state, then looks
 * for living hostile mobs that carry the camp tag. Only when no such mob remains does giveRewards
 * hand out loot through addOrDrop, after which the state flips to opened. OPENED is the only
 * record that the cache was looted, so each placed block pays out once.
 */
package ru.pelrolix.betterpve.block;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import ru.pelrolix.betterpve.item.ModItems;

public class RewardCacheBlock extends class_2248 {
    public static final MapCodec<RewardCacheBlock> CODEC = RewardCacheBlock.method_54094(RewardCacheBlock::new);
    /**
     * Boolean block-state property that is false on placement; once it is true, every later
     * interaction is refused.
     */
    public static final class_2746 OPENED = class_2746.method_11825("opened");

    public RewardCacheBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(OPENED, false));
    }

    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(OPENED);
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // On the client the interaction is only acknowledged; all checks and all loot happen on
        // the server.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }
        if (world instanceof class_3218 serverWorld) {
            if (state.method_11654(OPENED)) {
                player.method_7353(class_2561.method_43470("\u00a77\u0421\u0443\u043d\u0434\u0443\u043a \u043d\u0430\u0433\u0440\u0430\u0434 \u0443\u0436\u0435 \u043e\u0442\u043a\u0440\u044b\u0442."), true);
                return class_1269.field_5812;
            }
            // The cache stays locked while any tagged camp mob nearby is still alive
            List<class_1588> mobs = serverWorld.method_8390(class_1588.class, new class_238(pos).method_1014(18.0), mob -> mob.method_5805() && mob.method_5752().contains("betterpve_cave_camp_mob"));
            if (!mobs.isEmpty()) {
                // The number of remaining tagged mobs is appended to the message, so the player
                // sees how many are left.
                player.method_7353(class_2561.method_43470("\u00a7c\u0421\u043d\u0430\u0447\u0430\u043b\u0430 \u0437\u0430\u0447\u0438\u0441\u0442\u0438 \u043b\u0430\u0433\u0435\u0440\u044c. \u041e\u0441\u0442\u0430\u043b\u043e\u0441\u044c \u043c\u043e\u0431\u043e\u0432: " + mobs.size()), true);
                return class_1269.field_5812;
            }
            // Rewards are granted before OPENED is written. Flag 3 on the state change notifies
            // neighbours and sends the new state to clients.
            this.giveRewards(serverWorld, pos, player);
            serverWorld.method_8652(pos, state.method_11657(OPENED, true), 3);
            player.method_7353(class_2561.method_43470("\u00a76BetterPVE: \u00a7a\u043b\u0430\u0433\u0435\u0440\u044c \u0437\u0430\u0447\u0438\u0449\u0435\u043d, \u043d\u0430\u0433\u0440\u0430\u0434\u0430 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0430."), false);
            return class_1269.field_5812;
        }
        return class_1269.field_5812;
    }

    /**
     * Three stacks are always given, with counts drawn between the given bounds (for example 8 to
     * 20 coins). Three independent rolls then add extras at 45%, 25% and 15%, so all three extras
     * come up together about 1.7% of the time.
     */
    private void giveRewards(class_3218 world, class_2338 pos, class_1657 player) {
        this.addOrDrop(world, pos, player, new class_1799(ModItems.PVE_COIN, world.field_9229.method_39332(8, 20)));
        this.addOrDrop(world, pos, player, new class_1799(class_1802.field_8287, world.field_9229.method_39332(4, 10)));
        this.addOrDrop(world, pos, player, new class_1799(class_1802.field_8620, world.field_9229.method_39332(12, 32)));
        if (world.field_9229.method_43057() < 0.45f) {
            this.addOrDrop(world, pos, player, new class_1799(class_1802.field_8477, world.field_9229.method_39332(1, 3)));
        }
        if (world.field_9229.method_43057() < 0.25f) {
            this.addOrDrop(world, pos, player, new class_1799(ModItems.SPAWNER_CORE_FRAGMENT, 1));
        }
        if (world.field_9229.method_43057() < 0.15f) {
            this.addOrDrop(world, pos, player, new class_1799(class_1802.field_8463, 1));
        }
    }

    private void addOrDrop(class_3218 world, class_2338 pos, class_1657 player, class_1799 stack) {
        // The insert call shrinks the stack by whatever fit, so afterwards the stack holds only
        // the leftover. Any leftover, or a failed insert, is spawned as an item entity centred on
        // top of the block. For example, 20 coins with room for 12 drops 8.
        boolean inserted = player.method_31548().method_7394(stack);
        if (!inserted || !stack.method_7960()) {
            class_1542 itemEntity = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, stack);
            world.method_8649(itemEntity);
        }
    }
}
