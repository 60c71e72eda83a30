// Plain stand-in for Minecraft's class_2281 (ChestBlock), for running the mod outside the game.
package net.minecraft;

import java.util.List;

import com.mojang.serialization.MapCodec;

public class class_2281 extends class_2237 {
    public static final MapCodec<class_2281> CODEC = method_54094(class_2281::new);
    public static final class_2754<class_2350> field_10768 = class_2741.field_12481;
    public static final class_2754<class_2745> field_10770 = new class_2754<>("type", class_2745.class,
            List.of(class_2745.field_12569, class_2745.field_12574, class_2745.field_12571));

    public class_2281(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // No waterlogged property is added, unlike Minecraft's chest, so a state here carries only
        // facing and type.
        builder.method_11667(field_10768, field_10770);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return class_2591.field_11914.instantiate(pos, state);
    }

    /** A single chest facing the placer (north without one). */
    @Override
    public class_2680 method_9605(class_1750 context) {
        // Placement here never joins a neighbouring chest into a double chest and never waterlogs.
        // Without a player it faces north, while Minecraft's chest faces south in that case.
        class_1657 player = context.method_8036();
        class_2350 facing = player == null ? class_2350.field_11043 : player.method_5735().method_10153();
        return method_9564().method_11657(field_10768, facing);
    }

    /** Contents drop when the chest is replaced by another block. */
    @Override
    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
        if (!world.method_8320(pos).method_27852(this) && world.method_8321(pos) instanceof class_1263 inventory) {
            class_1264.method_5451(world, pos, inventory);
        }
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(field_10768, rotation.method_10503(state.method_11654(field_10768)));
    }

    /** Mirroring turns the facing and swaps the left and right halves. */
    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        class_2470 rotation = mirror.method_10345(state.method_11654(field_10768));
        class_2745 type = state.method_11654(field_10770);
        if (mirror != class_2415.field_11302 && type != class_2745.field_12569) {
            type = type == class_2745.field_12574 ? class_2745.field_12571 : class_2745.field_12574;
        }
        return method_9598(state, rotation).method_11657(field_10770, type);
    }
}
