// Stand-in for Minecraft's MinecraftServer: an integrated server with one world and a task queue.
package net.minecraft.server;

import net.minecraft.class_3218;
import net.minecraft.class_4093;

public class MinecraftServer extends class_4093<Runnable> {
    private final class_3218 overworld = new class_3218(this);

    public class_3218 method_30002() { return overworld; }
}
