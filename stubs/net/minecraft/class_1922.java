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
        class_243 back = a.method_1019(b.method_1021(-1));
        return new class_3965(b, new class_238(-1, -1, -1, 1, 1, 1).sideOf(back.method_1021(1 / Math.max(Math.abs(back.field_1352),
                Math.max(Math.abs(back.field_1351), Math.abs(back.field_1350))))), class_2338.method_49638(b), true);
    }
}
