// Stand-in for Minecraft's DrawContext (class_332): records each draw call, with its corners through the current matrix.
package net.minecraft;

import java.util.List;
import org.joml.Vector3f;

public class class_332 {
    private final class_4587 matrices = new class_4587();
    private final List<String> out;

    public class_332(List<String> out) { this.out = out; }

    public class_4587 method_51448() { return matrices; }
    public int method_51421() { return class_310.method_1551().method_22683().method_4486(); }
    public int method_51443() { return class_310.method_1551().method_22683().method_4502(); }

    private void record(String what, int x1, int y1, int x2, int y2, String color) {
        Vector3f a = matrices.method_23760().method_23761().transformPosition(x1, y1, 0, new Vector3f());
        Vector3f b = matrices.method_23760().method_23761().transformPosition(x2, y2, 0, new Vector3f());
        out.add(String.format("%s %.0f %.0f %.0f %.0f%s", what, a.x, a.y, b.x, b.y, color));
    }

    private static String color(int argb) { return String.format(" #%08X", argb); }

    /**
     * Records the corners as given, where the game's fill swaps them into order first.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) { record("fill", x1, y1, x2, y2, color(color)); }
    public void method_49601(int x, int y, int width, int height, int color) { record("border", x, y, x + width, y + height, color(color)); }
    public void method_51427(class_1799 stack, int x, int y) { record("item " + stack.method_7909(), x, y, x + 16, y + 16, ""); }

    public int method_25303(class_327 font, String text, int x, int y, int color) {
        record("text \"" + text + "\"", x, y, x + font.method_1727(text), y + 9, color(color));
        return x + font.method_1727(text);
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        method_25303(font, text.getString(), centerX - font.method_1727(text.getString()) / 2, y, color);
    }
}
