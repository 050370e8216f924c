// Stand-in for Minecraft's InputUtil (class_3675): which keyboard keys are down.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3675 {
    static final Set<Integer> DOWN = new HashSet<>();

    public static boolean method_15987(long window, int code) { return DOWN.contains(code); }

    public enum class_307 { field_1668, MOUSE }
}
