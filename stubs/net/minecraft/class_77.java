// Stand-in for Minecraft's ItemEntry (class_77): an item, through its functions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Makes one item stack and applies each function in order; Minecraft's ItemEntry also keeps
 * weight, quality and conditions.
 */
public class class_77 extends class_85 {
    private final class_1792 item;
    private final List<class_120> functions;

    private class_77(class_1792 item, List<class_120> functions) {
        this.item = item;
        this.functions = functions;
    }

    public static class_85.class_86<?> method_411(class_1935 item) { return new Builder(item.asItem()); }

    public class_1799 generate(Random random) {
        class_1799 stack = new class_1799(item);
        for (class_120 function : functions) stack = function.apply(stack, random);
        return stack;
    }

    private static final class Builder extends class_85.class_86<Builder> {
        private final class_1792 item;
        private final List<class_120> functions = new ArrayList<>();

        Builder(class_1792 item) { this.item = item; }

        public Builder method_438(class_120.class_121 function) {
            functions.add(function.build());
            return this;
        }

        public class_79 build() { return new class_77(item, functions); }
    }
}
