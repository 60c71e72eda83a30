// Plain stand-in for DataFixerUpper's MapCodec: here it only holds a block's settings -> block factory.
package com.mojang.serialization;

import java.util.function.Function;

import net.minecraft.class_4970;

public final class MapCodec<A> {
    private final Function<class_4970.class_2251, ? extends A> factory;

    public MapCodec(Function<class_4970.class_2251, ? extends A> factory) {
        this.factory = factory;
    }

    /** A new object built from the settings. */
    public A create(class_4970.class_2251 settings) {
        return factory.apply(settings);
    }
}
