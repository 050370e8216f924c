// Stand-in for Minecraft's LootPoolEntry (class_79) and its Builder.
package net.minecraft;

import java.util.Random;

public abstract class class_79 {
    public abstract class_1799 generate(Random random);

    public abstract static class class_80<T extends class_80<T>> {
        public abstract class_79 build();
    }
}
