// Stand-in for Minecraft's NbtCompound (class_2487): named ints, which is all the mod stores.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    /**
     * Holds ints only, where the game's compound stores any NBT element type.
     */
    private final Map<String, Integer> entries = new LinkedHashMap<>();

    public class_2487 method_10543(class_2487 other) {
        entries.putAll(other.entries);
        return this;
    }

    public boolean method_10545(String key) { return entries.containsKey(key); }
    public int method_10550(String key) { return entries.getOrDefault(key, 0); }
    public void method_10569(String key, int value) { entries.put(key, value); }
    public class_2487 copy() { return new class_2487().method_10543(this); }

    @Override
    public String toString() { return entries.toString().replace('=', ':'); }
}
