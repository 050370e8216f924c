// Stand-in for Minecraft's LootPool (class_55) and its Builder: if its conditions pass, it rolls its entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class class_55 {
    private final class_5658 rolls;
    private final List<class_5341> conditions;
    private final List<class_79> entries;

    private class_55(class_5658 rolls, List<class_5341> conditions, List<class_79> entries) {
        this.rolls = rolls;
        this.conditions = conditions;
        this.entries = entries;
    }

    public static class_56 method_347() {
        return new class_56() {
            public class_56 method_356(class_5341.class_210 condition) {
                conditions.add(condition.build());
                return this;
            }
        };
    }

    void roll(Random random, List<class_1799> out) {
        for (class_5341 condition : conditions) if (!condition.test(random)) return;
        // Truncates the roll count and picks entries uniformly; Minecraft rounds the count (1.6
        // gives 2, here 1) and weighs entries.
        for (int i = (int) rolls.nextFloat(random); i > 0 && !entries.isEmpty(); i--)
            out.add(entries.get(random.nextInt(entries.size())).generate(random));
    }

    public abstract static class class_56 implements class_192<class_56> {
        private class_5658 rolls = class_44.method_32448(1);
        final List<class_5341> conditions = new ArrayList<>();
        private final List<class_79> entries = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_79.class_80<?> entry) {
            entries.add(entry.build());
            return this;
        }

        class_55 build() { return new class_55(rolls, conditions, entries); }
    }
}
