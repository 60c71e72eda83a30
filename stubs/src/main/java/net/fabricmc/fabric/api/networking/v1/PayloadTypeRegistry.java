// Plain stand-in for Fabric API's PayloadTypeRegistry, for running the mod outside the game.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Payload id -> codec, one registry per direction. */
public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
    private final Map<class_2960, class_9139<? super class_9129, ? extends class_8710>> codecs = new HashMap<>();

    private PayloadTypeRegistry() {
    }

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        if (codecs.putIfAbsent(id.id(), codec) != null) throw new IllegalArgumentException("payload registered twice: " + id.id());
    }

    /** Encodes the payload with its registered codec into a fresh buffer and decodes it again. */
    @SuppressWarnings("unchecked")
    public class_8710 roundTrip(class_8710 payload) {
        class_2960 id = payload.method_56479().id();
        var codec = (class_9139<class_9129, class_8710>) codecs.get(id);
        if (codec == null) throw new IllegalArgumentException("payload type not registered: " + id);
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
