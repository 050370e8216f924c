// Stand-in for Minecraft's BufferBuilder (class_287): counts its vertices and keeps their color.
package net.minecraft;

public class class_287 implements class_4588 {
    private final class_293.class_5596 mode;
    private int vertices;
    private float[] color = {1, 1, 1, 1};

    public class_287(class_293.class_5596 mode) { this.mode = mode; }

    public class_4588 method_22918(org.joml.Matrix4f matrix, float x, float y, float z) {
        vertices++;
        return this;
    }

    /**
     * Keeps only the last color, where the game stores one per vertex.
     */
    public class_4588 method_22915(float r, float g, float b, float a) {
        color = new float[] {r, g, b, a};
        return this;
    }

    public class_9801 method_60800() {
        if (vertices == 0) throw new IllegalStateException("BufferBuilder was empty");
        return new class_9801(mode, vertices, color);
    }
}
