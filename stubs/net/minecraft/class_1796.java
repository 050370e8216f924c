// Stand-in for Minecraft's ItemCooldownManager (class_1796): a cooldown counts down one a tick.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ticksLeft = new HashMap<>();

    public boolean method_7904(class_1792 item) { return ticksLeft.containsKey(item); }
    public void method_7906(class_1792 item, int ticks) { ticksLeft.put(item, ticks); }

    public void update() {
        ticksLeft.replaceAll((item, ticks) -> ticks - 1);
        ticksLeft.values().removeIf(ticks -> ticks <= 0);
    }
}
