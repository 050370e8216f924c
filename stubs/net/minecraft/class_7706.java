// Stand-in for Minecraft's ItemGroups (class_7706): only the two tabs the mod fills.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_41061 = new class_5321<>(class_2960.method_60655("minecraft", "food_and_drink"));
    public static final class_5321<class_1761> field_40202 = new class_5321<>(class_2960.method_60655("minecraft", "combat"));
}
