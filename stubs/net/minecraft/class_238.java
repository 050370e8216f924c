// Stand-in for Minecraft's Box (class_238): only what the mod and the stand-in game call.
package net.minecraft;

import java.util.Optional;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_1323 = Math.min(x1, x2);
        field_1322 = Math.min(y1, y2);
        field_1321 = Math.min(z1, z2);
        field_1320 = Math.max(x1, x2);
        field_1325 = Math.max(y1, y2);
        field_1324 = Math.max(z1, z2);
    }

    public class_238 method_1009(double x, double y, double z) {
        return new class_238(field_1323 - x, field_1322 - y, field_1321 - z, field_1320 + x, field_1325 + y, field_1324 + z);
    }

    public class_238 method_1014(double v) { return method_1009(v, v, v); }

    public class_238 method_18804(class_243 v) {
        return new class_238(field_1323 + Math.min(0, v.field_1352), field_1322 + Math.min(0, v.field_1351), field_1321 + Math.min(0, v.field_1350),
                field_1320 + Math.max(0, v.field_1352), field_1325 + Math.max(0, v.field_1351), field_1324 + Math.max(0, v.field_1350));
    }

    public class_238 offset(double x, double y, double z) {
        return new class_238(field_1323 + x, field_1322 + y, field_1321 + z, field_1320 + x, field_1325 + y, field_1324 + z);
    }

    public boolean intersects(class_238 b) {
        return field_1323 < b.field_1320 && field_1320 > b.field_1323 && field_1322 < b.field_1325 && field_1325 > b.field_1322
                && field_1321 < b.field_1324 && field_1324 > b.field_1321;
    }

    /** Where the segment from a to b first enters this box, if it does. */
    public Optional<class_243> raycast(class_243 a, class_243 b) {
        double[] lo = {field_1323, field_1322, field_1321}, hi = {field_1320, field_1325, field_1324};
        double[] p = {a.field_1352, a.field_1351, a.field_1350};
        double[] d = {b.field_1352 - p[0], b.field_1351 - p[1], b.field_1350 - p[2]};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9) {
                if (p[i] < lo[i] || p[i] > hi[i]) return Optional.empty();
                continue;
            }
            double u = (lo[i] - p[i]) / d[i], v = (hi[i] - p[i]) / d[i];
            enter = Math.max(enter, Math.min(u, v));
            exit = Math.min(exit, Math.max(u, v));
        }
        return enter > exit ? Optional.empty() : Optional.of(a.method_1031(d[0] * enter, d[1] * enter, d[2] * enter));
    }

    /** The face of this box that a point on its surface lies on. */
    public class_2350 sideOf(class_243 p) {
        if (Math.abs(p.field_1352 - field_1323) < 1.0E-7) return class_2350.field_11039;
        if (Math.abs(p.field_1352 - field_1320) < 1.0E-7) return class_2350.field_11034;
        if (Math.abs(p.field_1351 - field_1322) < 1.0E-7) return class_2350.field_11033;
        if (Math.abs(p.field_1351 - field_1325) < 1.0E-7) return class_2350.field_11036;
        return Math.abs(p.field_1350 - field_1321) < 1.0E-7 ? class_2350.field_11043 : class_2350.field_11035;
    }

    /**
     * Corners print with two decimals here, whereas the game's Box prints the full values of both
     * corners.
     */
    @Override
    public String toString() {
        return String.format("%.2f %.2f %.2f .. %.2f %.2f %.2f", field_1323, field_1322, field_1321, field_1320, field_1325, field_1324);
    }
}
