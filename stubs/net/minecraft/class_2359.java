// Stand-in for Minecraft's IndexedIterable (class_2359).
package net.minecraft;

public interface class_2359<T> {
    T method_10200(int index);
    int method_10206(T value);
}
