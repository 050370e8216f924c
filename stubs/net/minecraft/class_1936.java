// Stand-in for Minecraft's WorldAccess (class_1936): sounds, particles and the server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_1924, class_1922, class_1945 {
    default void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch);
    void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz);
    MinecraftServer method_8503();
}
