// Stand-in for Minecraft's BlockView (class_1922): block states and the block raycast.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    /** The nearest block outline box that the segment enters, else a miss at its end. */
    default class_3965 method_17742(class_3959 context) {
        class_243 a = context.start, b = context.end;
        class_3965 nearest = null;
        double best = Double.MAX_VALUE;
        for (int x = (int) Math.floor(Math.min(a.field_1352, b.field_1352)); x <= Math.floor(Math.max(a.field_1352, b.field_1352)); x++)
            for (int y = (int) Math.floor(Math.min(a.field_1351, b.field_1351)); y <= Math.floor(Math.max(a.field_1351, b.field_1351)); y++)
                for (int z = (int) Math.floor(Math.min(a.field_1350, b.field_1350)); z <= Math.floor(Math.max(a.field_1350, b.field_1350)); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    // The context's shape type and fluid setting are not read here, so each block
                    // is tested only by its outline shape.
                    for (class_238 box : method_8320(pos).method_26218(this, pos).method_1090()) {
                        class_238 placed = box.offset(x, y, z);
                        class_243 hit = placed.raycast(a, b).orElse(null);
                        if (hit != null && a.method_1022(hit) < best) {
                            best = a.method_1022(hit);
                            nearest = new class_3965(hit, placed.sideOf(hit), pos, false);
                        }
                    }
                }
        if (nearest != null) return nearest;
        double x = a.field_1352 - b.field_1352, y = a.field_1351 - b.field_1351, z = a.field_1350 - b.field_1350;
        class_2350 back = Math.abs(x) >= Math.abs(y) && Math.abs(x) >= Math.abs(z) ? (x > 0 ? class_2350.field_11034 : class_2350.field_11039)
                : Math.abs(y) >= Math.abs(z) ? (y > 0 ? class_2350.field_11036 : class_2350.field_11033) : (z > 0 ? class_2350.field_11035 : class_2350.field_11043);
        return new class_3965(b, back, class_2338.method_49638(b), true);
    }
}
