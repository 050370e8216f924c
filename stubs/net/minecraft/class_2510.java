// Stand-in for Minecraft's StairsBlock (class_2510): facing and shape, and the outline they give.
package net.minecraft;

import java.util.List;

public class class_2510 extends class_2248 {
    public static final class_2753 field_11571 = new class_2753("facing");
    public static final class_2754<class_2778> field_11565 = new class_2754<>("shape");

    public class_2510(String id) {
        super(id);
        defaultState = defaultState.method_11657(field_11571, class_2350.field_11043).method_11657(field_11565, class_2778.field_12710);
    }

    /** A bottom half, and a top half on the facing side (a quarter, also on the left, for an outer corner). */
    @Override
    class_265 shape(class_2680 state) {
        class_2350 f = state.get(field_11571);
        class_238 top = half(f);
        if (state.get(field_11565) == class_2778.field_12708) {
            class_238 left = half(f.method_10170().method_10170().method_10170());
            top = new class_238(Math.max(top.field_1323, left.field_1323), 0.5, Math.max(top.field_1321, left.field_1321),
                    Math.min(top.field_1320, left.field_1320), 1, Math.min(top.field_1324, left.field_1324));
        }
        return new class_265(List.of(new class_238(0, 0, 0, 1, 0.5, 1), top));
    }

    private static class_238 half(class_2350 d) {
        return new class_238(d.dx > 0 ? 0.5 : 0, 0.5, d.dz > 0 ? 0.5 : 0, d.dx < 0 ? 0.5 : 1, 1, d.dz < 0 ? 0.5 : 1);
    }
}
