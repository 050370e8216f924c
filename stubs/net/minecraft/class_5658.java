// Stand-in for Minecraft's LootNumberProvider (class_5658).
package net.minecraft;

import java.util.Random;

public interface class_5658 {
    float nextFloat(Random random);
}
