// Stand-in for Minecraft's DustParticleEffect (class_2390): a colored dust.
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {
    private final Vector3f color;

    public class_2390(Vector3f color, float scale) { this.color = color; }

    @Override
    public String toString() { return String.format("dust(%.1f,%.1f,%.1f)", color.x, color.y, color.z); }
}
