// Stand-in for Minecraft's PacketByteBuf (class_2540): the reads and writes the mod's codecs use, on a Netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public class class_2540 {
    private final ByteBuf buf = Unpooled.buffer();

    public class_2540 method_53002(int value) {
        buf.writeInt(value);
        return this;
    }

    public class_2540 method_52941(float value) {
        buf.writeFloat(value);
        return this;
    }

    public class_2540 writeBoolean(boolean value) {
        buf.writeBoolean(value);
        return this;
    }

    public int readInt() { return buf.readInt(); }
    public float readFloat() { return buf.readFloat(); }
    public boolean readBoolean() { return buf.readBoolean(); }
    public int readableBytes() { return buf.readableBytes(); }
}
