// Stand-in for Minecraft's EntityPose (class_4050): entities here only stand.
package net.minecraft;

public enum class_4050 { STANDING }
