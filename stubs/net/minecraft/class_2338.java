// Stand-in for Minecraft's BlockPos (class_2338): only what the mod calls.
package net.minecraft;

public class class_2338 extends class_2382 {
    /**
     * This stub writes three separate ints, while Minecraft packs the position into one long.
     */
    public static final class_9139<class_2540, class_2338> field_48404 = class_9139.method_56438((pos, buf) -> {
        buf.method_53002(pos.method_10263());
        buf.method_53002(pos.method_10264());
        buf.method_53002(pos.method_10260());
    }, buf -> new class_2338(buf.readInt(), buf.readInt(), buf.readInt()));

    public class_2338(int x, int y, int z) { super(x, y, z); }

    public static class_2338 method_49638(class_2374 pos) {
        return new class_2338((int) Math.floor(pos.getX()), (int) Math.floor(pos.getY()), (int) Math.floor(pos.getZ()));
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10079(class_2350 d, int n) { return method_10069(d.dx * n, d.dy * n, d.dz * n); }
    public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); }
    public class_2338 method_10084() { return method_10086(1); }
    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }
    public class_2338 method_10095() { return method_10093(class_2350.field_11043); }
    public class_2338 method_10072() { return method_10093(class_2350.field_11035); }
    public class_2338 method_10078() { return method_10093(class_2350.field_11034); }
    public class_2338 method_10067() { return method_10093(class_2350.field_11039); }
}
