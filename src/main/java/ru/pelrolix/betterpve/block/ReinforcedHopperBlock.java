/*
 * Block with a block entity that stores items and ticks through ReinforcedHopperBlockEntity.tick.
 * On the server, using it with an item inserts as much of the held stack as fits and leaves the
 * rest in the hand. Using it with an empty hand takes out the first stack the block entity gives
 * back. When the block is replaced by a different block, its contents are scattered into the world
 * and comparators are updated.
 */
package ru.pelrolix.betterpve.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

import ru.pelrolix.betterpve.blockentity.ModBlockEntities;
import ru.pelrolix.betterpve.blockentity.ReinforcedHopperBlockEntity;

public class ReinforcedHopperBlock extends class_2237 {

    /**
     * Codec built from the settings-only constructor. It is returned by the codec override that
     * the parent block-with-entity class requires.
     */
    public static final MapCodec<ReinforcedHopperBlock> CODEC = method_54094(ReinforcedHopperBlock::new);

    public ReinforcedHopperBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ReinforcedHopperBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // A ticker is supplied only for the mod's own hopper entity type. For any other type, null
        // means nothing ticks.
        if (type == ModBlockEntities.REINFORCED_HOPPER) {
            return (tickerWorld, tickerPos, tickerState, tickerBlockEntity) ->
                    ReinforcedHopperBlockEntity.tick(tickerWorld, tickerPos, tickerState, (ReinforcedHopperBlockEntity) tickerBlockEntity);
        }

        return null;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        class_2586 blockEntity = world.method_8321(pos);
        if (!(blockEntity instanceof ReinforcedHopperBlockEntity hopper)) {
            // With no matching block entity at the position, the use passes and nothing changes.
            return class_1269.field_5811;
        }

        class_1799 handStack = player.method_6047();

        // A filled hand inserts into the hopper, an empty hand takes the first stack out
        if (!handStack.method_7960()) {
            // A copy is inserted so the held stack itself is never changed by the insert, and the
            // hand is then replaced with what came back. For example, holding 64 items where 40
            // fit leaves 24 in the hand. An unchanged count means nothing went in, so the hand is
            // left alone.
            class_1799 remaining = hopper.insertStack(handStack.method_7972());

            if (remaining.method_7947() != handStack.method_7947()) {
                player.method_6122(player.method_6058(), remaining);
                player.method_7353(class_2561.method_43470("Предметы добавлены в Reinforced Hopper."), true);
            } else {
                player.method_7353(class_2561.method_43470("В Reinforced Hopper нет места."), true);
            }

            return class_1269.field_5812;
        }

        class_1799 extracted = hopper.extractFirstStack();

        if (!extracted.method_7960()) {
            // The extracted stack is placed into the player's hand, which was empty on this path.
            player.method_6122(player.method_6058(), extracted);
            player.method_7353(class_2561.method_43470("Предмет забран из Reinforced Hopper."), true);
        } else {
            player.method_7353(class_2561.method_43470("Reinforced Hopper пуст."), true);
        }

        return class_1269.field_5812;
    }

    @Override
    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
        // Contents drop only when the block now at this position is a different block. A state
        // change of the same hopper keeps its inventory.
        if (!state.method_27852(world.method_8320(pos).method_26204())) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof ReinforcedHopperBlockEntity hopper) {
                class_1264.method_5451(world, pos, hopper);
                // Neighbouring comparators are told to recompute after the items have left the
                // inventory.
                world.method_8455(pos, this);
            }
        }

        super.method_66388(state, world, pos, moved);
    }
}
