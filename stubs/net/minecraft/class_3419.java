// Stand-in for Minecraft's SoundCategory (class_3419): only the categories the mod uses.
package net.minecraft;

public enum class_3419 { field_15245, field_15248 }
