// Stand-in for Minecraft's Registry (class_2378): only what the mod and the stand-in game call.
package net.minecraft;

public interface class_2378<T> extends class_2359<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    void add(class_2960 id, T value);
    T method_10223(class_2960 id);
    class_2960 getId(T value);
}
