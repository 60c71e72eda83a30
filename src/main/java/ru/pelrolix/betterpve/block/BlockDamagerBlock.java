/*
 * Block that owns a BlockDamagerBlockEntity. It creates the entity and gives the game a ticker
 * that forwards each tick to BlockDamagerBlockEntity.tick. It also records the placing player as
 * owner, opens the entity's screen on use, and scatters the entity's contents when the block at
 * its position is replaced. Setting the owner and opening the screen run only when method_8608 is
 * false. Both need the block entity to exist at pos already, so they depend on method_10123 having
 * created it.
 */
package ru.pelrolix.betterpve.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

import ru.pelrolix.betterpve.blockentity.BlockDamagerBlockEntity;
import ru.pelrolix.betterpve.blockentity.ModBlockEntities;

/**
 * Holds a sword that attacks nearby mobs. The player who places it becomes its owner, and using it
 * opens its screen.
 */
public class BlockDamagerBlock extends class_2237 {

    /**
     * Codec built from the settings-taking constructor; method_53969 hands back this same
     * instance.
     */
    public static final MapCodec<BlockDamagerBlock> CODEC = method_54094(BlockDamagerBlock::new);

    public BlockDamagerBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BlockDamagerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // A ticker is returned only for the mod's own block entity type, and null means no ticking
        // for any other type. This check is what makes the cast inside the lambda hold.
        if (type == ModBlockEntities.BLOCK_DAMAGER) {
            return (tickerWorld, tickerPos, tickerState, tickerBlockEntity) ->
                    BlockDamagerBlockEntity.tick(tickerWorld, tickerPos, tickerState, (BlockDamagerBlockEntity) tickerBlockEntity);
        }

        return null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        // The superclass call runs first. The owner is set only when the placer is a player, so a
        // null or non-player placer leaves the entity without an owner.
        super.method_9567(world, pos, state, placer, stack);

        // The placing player is recorded as the owner, who is credited with the damager's kills.
        if (!world.method_8608() && placer instanceof class_1657 player
                && world.method_8321(pos) instanceof BlockDamagerBlockEntity damager) {
            damager.setOwner(player.method_5667());
        }
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The block entity itself is passed as the screen factory. The same result is returned on
        // both sides, but only the non-client side opens anything.
        if (!world.method_8608() && world.method_8321(pos) instanceof BlockDamagerBlockEntity damager) {
            player.method_17355(damager);
        }

        return class_1269.field_5812;
    }

    @Override
    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
        // The sword drops only when the block at this position actually changed.
        if (!state.method_27852(world.method_8320(pos).method_26204())
                && world.method_8321(pos) instanceof BlockDamagerBlockEntity damager) {
            // Scatters the block entity's inventory at pos, then calls method_8455 at pos for this
            // block, both before the superclass handling below.
            class_1264.method_5451(world, pos, damager);
            world.method_8455(pos, this);
        }

        super.method_66388(state, world, pos, moved);
    }
}
