// Plain stand-in for Minecraft's class_2591 (BlockEntityType), for running the mod outside the game.
package net.minecraft;

import java.util.Set;
import java.util.function.BiFunction;

public class class_2591<T extends class_2586> {
    public static final class_2591<class_2595> field_11914 = register("chest", class_2595::new, class_2246.field_10034);
    public static final class_2591<class_3719> field_16411 = register("barrel", class_3719::new, class_2246.field_16328);

    private final BiFunction<class_2338, class_2680, ? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(BiFunction<class_2338, class_2680, ? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = Set.copyOf(blocks);
    }

    private static <T extends class_2586> class_2591<T> register(String name, BiFunction<class_2338, class_2680, ? extends T> factory, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("minecraft", name), new class_2591<>(factory, Set.of(block)));
    }

    /** A new block entity of this type for a state of one of its blocks. */
    public T instantiate(class_2338 pos, class_2680 state) {
        if (!blocks.contains(state.method_26204())) {
            throw new IllegalArgumentException(state + " has no block entity of this type");
        }
        return factory.apply(pos, state);
    }
}
