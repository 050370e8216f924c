// Stand-in for Minecraft's LootTable (class_52) and its Builder: rolling a table rolls each pool.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) { this.pools = pools; }

    /**
     * Rolls only the pools; Minecraft's table also applies its table-level functions.
     */
    public List<class_1799> generate(Random random) {
        List<class_1799> out = new ArrayList<>();
        pools.forEach(pool -> pool.roll(random, out));
        return out;
    }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.build());
            return this;
        }

        public class_52 build() { return new class_52(pools); }
    }
}
