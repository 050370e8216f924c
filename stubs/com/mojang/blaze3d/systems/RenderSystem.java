// Stand-in for Blaze3D's RenderSystem: keeps the blend state and the shader that the next draw uses.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.class_5944;

public class RenderSystem {
    public static boolean blend;
    public static class_5944 shader;

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    // Blending here is only recorded as on or off, so there is no function to set.
    public static void defaultBlendFunc() {}
    public static void setShader(Supplier<class_5944> program) { shader = program.get(); }
}
