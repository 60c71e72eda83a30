// Plain stand-in for Fabric API's ClientPlayNetworking, for running the mod outside the game.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id.id(), handler) == null;
    }

    /** Client to server: through the C2S codec, then to the server receiver as the client's player. */
    public static void send(class_8710 payload) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) throw new IllegalStateException("client is not in a world");
        ServerPlayNetworking.receive(client.field_1724.serverPlayer, PayloadTypeRegistry.playC2S().roundTrip(payload));
    }

    /** Hands a payload that arrived from the server to the client receiver of its id (none, or no client: dropped). */
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload) {
        class_310 client = class_310.method_1551();
        var handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().id());
        if (client != null && handler != null) handler.receive(payload, new Context(client));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {
    }
}
