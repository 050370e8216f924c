// Stand-in for Minecraft's PersistentProjectileEntity (class_1665): only the damage setter.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    private double damage = 2.0;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); }

    public void method_7438(double damage) { this.damage = damage; }
}
