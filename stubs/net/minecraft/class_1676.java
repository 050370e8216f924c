// Stand-in for Minecraft's ProjectileEntity (class_1676): owner, launch velocity and the collision hook.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

    public void method_7432(class_1297 owner) { this.owner = owner; }

    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_5819 r = method_59922();
        setVelocity(new class_243(x, y, z).method_1029().method_1031(r.nextGaussian() * 0.0075 * divergence,
                r.nextGaussian() * 0.0075 * divergence, r.nextGaussian() * 0.0075 * divergence).method_1021(speed));
    }

    /**
     * The shooter is ignored here, while Minecraft adds the shooter's own movement to the launched
     * velocity.
     */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        method_7485(-Math.sin(w) * Math.cos(p), -Math.sin(p + Math.toRadians(roll)), Math.cos(w) * Math.cos(p), speed, divergence);
    }

    protected void method_7488(class_239 hitResult) {}
}
