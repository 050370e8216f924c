// Stand-in for Minecraft's AbstractClientPlayerEntity (class_742): the field of view multiplier that FovMixin changes.
package net.minecraft;

public abstract class class_742 extends class_1657 {
    protected class_742(class_638 world) { super(world); }

    public float method_3118() { return 1.0F; }
}
