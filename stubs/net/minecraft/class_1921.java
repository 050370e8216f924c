// Stand-in for Minecraft's RenderLayer (class_1921): only the lines layer.
package net.minecraft;

public class class_1921 {
    private static final class_1921 LINES = new class_1921(class_293.class_5596.LINES);
    final class_293.class_5596 mode;

    private class_1921(class_293.class_5596 mode) { this.mode = mode; }

    public static class_1921 method_23594() { return LINES; }
}
