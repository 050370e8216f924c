// Stand-in for Minecraft's ConditionalLootFunction (class_120) and its Builder.
package net.minecraft;

import java.util.Random;

public abstract class class_120 {
    public abstract class_1799 apply(class_1799 stack, Random random);

    public abstract static class class_121 {
        public abstract class_120 build();
    }
}
