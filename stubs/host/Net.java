// Stand-in for the game's connection: payloads cross between the client (or a second player's) and the integrated server as bytes, through the codecs registered for them.
package host;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class Net implements PayloadTypeRegistry<class_9129> {
    public static final Net C2S = new Net("server"), S2C = new Net("client");
    private final String to;
    private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = new HashMap<>();
    private final Map<class_8710.class_9154<?>, BiConsumer<class_8710, class_3222>> receivers = new HashMap<>();
    private final Queue<Runnable> inbox = new ArrayDeque<>();

    private Net(String to) { this.to = to; }

    @SuppressWarnings("unchecked")
    public <T extends class_8710> class_8710.class_9155<? super class_9129, T> register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) throw new IllegalArgumentException("Packet type " + id.id() + " is already registered");
        return new class_8710.class_9155<>(id, (class_9139<class_9129, T>) codec);
    }

    public boolean receive(class_8710.class_9154<?> id, BiConsumer<class_8710, class_3222> receiver) {
        return receivers.putIfAbsent(id, receiver) == null;
    }

    /** Encodes the payload now; the other side decodes it and hands it to its receiver at its next delivery. */
    @SuppressWarnings("unchecked")
    public void send(class_3222 player, class_8710 payload) {
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered for the " + to);
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        inbox.add(() -> {
            class_8710 decoded = codec.decode(buf);
            if (buf.readableBytes() > 0) throw new IllegalStateException(decoded + " left " + buf.readableBytes() + " bytes unread");
            // Only one client exists, so a payload sent to any other player's client is logged and
            // not handed to a receiver.
            if (this == S2C && player != Game.player) {
                Game.log("player " + player.method_5628() + " <- " + decoded);
                return;
            }
            Game.log(to + " <- " + decoded);
            BiConsumer<class_8710, class_3222> receiver = receivers.get(decoded.method_56479());
            if (receiver == null) Game.log("no " + to + " receiver for " + decoded.method_56479().id());
            else receiver.accept(decoded, player);
        });
    }

    void deliver() {
        for (Runnable packet; (packet = inbox.poll()) != null; ) packet.run();
    }
}
