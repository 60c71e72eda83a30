// Plain stand-in for Minecraft's class_9139 (PacketCodec), for running the mod outside the game.
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> {
    void encode(B buf, V value);

    V decode(B buf);

    /** A codec for a value with one field: writes the field with codec, reads it back and rebuilds the value. */
    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec, Function<C, T1> from, Function<T1, C> to) {
        return new class_9139<>() {
            @Override
            public void encode(B buf, C value) {
                codec.encode(buf, from.apply(value));
            }

            @Override
            public C decode(B buf) {
                return to.apply(codec.decode(buf));
            }
        };
    }

    /** A codec that writes nothing and always reads the given instance. */
    static <B, V> class_9139<B, V> method_56431(V instance) {
        return new class_9139<>() {
            @Override
            public void encode(B buf, V value) {
                if (!instance.equals(value)) {
                    throw new IllegalStateException("Can't encode '" + value + "', expected '" + instance + "'");
                }
            }

            @Override
            public V decode(B buf) {
                return instance;
            }
        };
    }
}
