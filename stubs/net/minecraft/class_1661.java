// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots, 4 armor slots, then the offhand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    private final class_1799[] main = new class_1799[40];
    public final class_2371<class_1799> field_7544 = class_2371.ofSize(1, class_1799.field_8037);
    public int field_7545;

    public class_1661() { Arrays.fill(main, class_1799.field_8037); }

    public int method_5439() { return 41; }
    public class_1799 method_5438(int slot) { return slot < 40 ? main[slot] : field_7544.get(0); }

    public void method_5447(int slot, class_1799 stack) {
        if (slot < 40) main[slot] = stack;
        else field_7544.set(0, stack);
    }

    // The stand-in game sends the whole inventory to the client each tick, so there is nothing to mark.
    public void method_5431() {}
}
