// Stand-in for Minecraft's SetCountLootFunction (class_141).
package net.minecraft;

import java.util.Random;

public class class_141 extends class_120 {
    private final class_5658 count;

    private class_141(class_5658 count) { this.count = count; }

    public static class_120.class_121 method_621(class_5658 count) {
        return new class_120.class_121() {
            public class_120 build() { return new class_141(count); }
        };
    }

    public class_1799 apply(class_1799 stack, Random random) {
        // Truncates the float from nextFloat, where Minecraft's SetCountLootFunction asks for an
        // int instead.
        stack.method_7939((int) count.nextFloat(random));
        return stack;
    }
}
