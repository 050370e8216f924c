// Stand-in for Fabric API's PayloadTypeRegistry: a payload type must be registered, with its codec, before it is sent.
package net.fabricmc.fabric.api.networking.v1;

import host.Net;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public interface PayloadTypeRegistry<B extends class_2540> {
    <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

    static PayloadTypeRegistry<class_9129> playC2S() { return Net.C2S; }

    static PayloadTypeRegistry<class_9129> playS2C() { return Net.S2C; }
}
