// Stand-in for Minecraft's BufferRenderer (class_286): records each batch it draws.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import host.Game;

public class class_286 {
    /**
     * Logs a summary through Game.draw instead of rendering.
     */
    public static void method_43433(class_9801 buffer) {
        float[] c = buffer.color();
        Game.draw(String.format("%s %d vertices %.2f %.2f %.2f %.2f%s %s", buffer.mode() == class_293.class_5596.field_27382 ? "quads" : "lines",
                buffer.vertices(), c[0], c[1], c[2], c[3], RenderSystem.blend ? " blended" : "", RenderSystem.shader));
    }
}
