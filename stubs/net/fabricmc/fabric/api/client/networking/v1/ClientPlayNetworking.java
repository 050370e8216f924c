// Stand-in for Fabric API's ClientPlayNetworking: receivers of server payloads, and payloads sent to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import host.Game;
import host.Net;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return Net.S2C.receive(type, (payload, player) -> handler.receive((T) payload, new Ctx(class_310.method_1551())));
    }

    public static void send(class_8710 payload) { Net.C2S.send(Game.player, payload); }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * This gives only the client and the player, while Fabric API's client Context also offers
     * responseSender().
     */
    public interface Context {
        class_310 client();
        class_746 player();
    }

    private record Ctx(class_310 client) implements Context {
        public class_746 player() { return client.field_1724; }
    }
}
