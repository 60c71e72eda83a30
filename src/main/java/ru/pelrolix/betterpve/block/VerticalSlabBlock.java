/*
 * Defines a half-block that stands on end and fills the half of its cell named by its FACING
 * state. Placement picks the facing from the clicked face or, for top and bottom faces, from the
 * player's horizontal facing. The outline and collision shapes are then looked up from that
 * facing. Rotation and mirroring rewrite FACING so that transformed placements keep the right
 * half.
 */
package ru.pelrolix.betterpve.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class VerticalSlabBlock extends class_2248 {
    public static final MapCodec<VerticalSlabBlock> CODEC;
    /**
     * Holds the facing; only the four horizontal values have their own shape.
     */
    public static final class_2754<class_2350> FACING;
    private static final class_265 NORTH_SHAPE;
    private static final class_265 SOUTH_SHAPE;
    private static final class_265 WEST_SHAPE;
    private static final class_265 EAST_SHAPE;

    public VerticalSlabBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043));
    }

    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    /**
     * Clicking a side face sets FACING to that face. For example, clicking a block's east side
     * gives an EAST slab that occupies x 8 to 16.
     */
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 side = ctx.method_8038();
        if (side.method_10166().method_10179()) {
            return this.method_9564().method_11657(FACING, side);
        }
        // Placed on a top or bottom face: face away from the placing player
        if (ctx.method_8036() != null) {
            // For a player facing north, FACING becomes SOUTH; with no player, the default NORTH
            // state is returned.
            return this.method_9564().method_11657(FACING, ctx.method_8036().method_5735().method_10153());
        }
        return this.method_9564();
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return this.getShapeByFacing(state.method_11654(FACING));
    }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return this.getShapeByFacing(state.method_11654(FACING));
    }

    /**
     * Outline and collision share this lookup; any non-horizontal direction falls back to the
     * class_259.method_1077 shape.
     */
    private class_265 getShapeByFacing(class_2350 direction) {
        return switch (direction) {
            case field_11043 -> NORTH_SHAPE;
            case field_11035 -> SOUTH_SHAPE;
            case field_11039 -> WEST_SHAPE;
            case field_11034 -> EAST_SHAPE;
            default -> class_259.method_1077();
        };
    }

    /**
     * Returns that same fixed class_259.method_1077 shape for every facing, regardless of which
     * half the slab fills.
     */
    protected class_265 method_25959(class_2680 state, class_1922 world, class_2338 pos) {
        return class_259.method_1077();
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        class_2350 direction = state.method_11654(FACING);
        return state.method_11657(FACING, rotation.method_10503(direction));
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        class_2350 direction = state.method_11654(FACING);
        // The mirror is turned into the rotation that maps the current facing, and that rotation
        // is then applied to the whole state.
        return state.method_26186(mirror.method_10345(direction));
    }

    static {
        CODEC = VerticalSlabBlock.method_54094(VerticalSlabBlock::new);
        FACING = class_2741.field_12481;
        // Coordinates are in sixteenths of a block. Each shape spans the full width and height and
        // half the depth along its facing axis, with NORTH taking z 0 to 8.
        NORTH_SHAPE = VerticalSlabBlock.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 8.0);
        SOUTH_SHAPE = VerticalSlabBlock.method_9541(0.0, 0.0, 8.0, 16.0, 16.0, 16.0);
        WEST_SHAPE = VerticalSlabBlock.method_9541(0.0, 0.0, 0.0, 8.0, 16.0, 16.0);
        EAST_SHAPE = VerticalSlabBlock.method_9541(8.0, 0.0, 0.0, 16.0, 16.0, 16.0);
    }
}
