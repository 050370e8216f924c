// Stand-in for Minecraft's PacketCodecs (class_9135): only BOOL and INTEGER.
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_2540, Boolean> field_48547 = class_9139.method_56438((value, buf) -> buf.writeBoolean(value), class_2540::readBoolean);
    public static final class_9139<class_2540, Integer> field_49675 = class_9139.method_56438((value, buf) -> buf.method_53002(value), class_2540::readInt);
}
