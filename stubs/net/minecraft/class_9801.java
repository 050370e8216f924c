// Stand-in for Minecraft's BuiltBuffer (class_9801).
package net.minecraft;

public record class_9801(class_293.class_5596 mode, int vertices, float[] color) {
}
