// Stand-in for Minecraft's StairShape (class_2778): only the values the mod uses.
package net.minecraft;

public enum class_2778 {
    field_12710, field_12708;

    @Override
    public String toString() { return this == field_12710 ? "straight" : "outer_left"; }
}
