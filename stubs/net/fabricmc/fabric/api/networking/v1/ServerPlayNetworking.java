// Stand-in for Fabric API's ServerPlayNetworking: receivers of client payloads, and payloads sent to a player's client.
package net.fabricmc.fabric.api.networking.v1;

import host.Net;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return Net.C2S.receive(type, (payload, player) -> handler.receive((T) payload, new Ctx(player.method_5682(), player)));
    }

    public static void send(class_3222 player, class_8710 payload) { Net.S2C.send(player, payload); }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * This gives only the server and the player, while Fabric API's server Context also offers
     * responseSender().
     */
    public interface Context {
        MinecraftServer server();
        class_3222 player();
    }

    private record Ctx(MinecraftServer server, class_3222 player) implements Context {
    }
}
