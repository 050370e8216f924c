// Stand-in for Minecraft's Entity (class_1297): position, look, box, sounds and damage, only what the mod and the stand-in game call.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 implements class_5568 {
    private static int nextId = 1;
    private static final class_8109 DAMAGE_SOURCES = new class_8109();
    private int id = nextId++;
    private final class_1299<?> type;
    private final class_1937 world;
    private final class_5819 random = class_5819.create(id);
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean removed;
    public int field_6008;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public int method_5628() { return id; }
    public void setId(int id) { this.id = id; }
    public class_1299<?> getType() { return type; }
    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world.method_8503(); }
    public class_5819 method_59922() { return random; }
    public class_8109 method_48923() { return DAMAGE_SOURCES; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 getPos() { return new class_243(x, y, z); }
    public double method_23320() { return y + method_18381(method_18376()); }
    /**
     * The UUID is built from the id, so id 5 gives 00000000-0000-0000-0000-000000000005, while
     * vanilla picks a random UUID.
     */
    public UUID method_5667() { return new UUID(0, id); }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_2338 method_24515() { return class_2338.method_49638(getPos()); }

    public void method_5814(double x, double y, double z) { setPosition(x, y, z); }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_238 method_5829() {
        double w = type.width / 2;
        return new class_238(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public class_243 getVelocity() { return velocity; }
    public void setVelocity(class_243 velocity) { this.velocity = velocity; }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void setYaw(float yaw) { this.yaw = yaw; }
    /**
     * The pitch is clamped, so 120 becomes 90, while vanilla's setPitch never clamps and ignores
     * non-finite values.
     */
    public void method_36457(float pitch) { this.pitch = Math.max(-90, Math.min(90, pitch)); }
    public class_2350 method_5735() { return class_2350.fromYaw(yaw); }

    /**
     * tickDelta is ignored and the current angles are used, while vanilla interpolates from the
     * previous tick's angles.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_243 method_5663() { return method_5828(1.0F); }
    public class_4050 method_18376() { return class_4050.STANDING; }
    public float method_18381(class_4050 pose) { return type.eyeHeight; }
    public class_243 method_5836(float tickDelta) { return new class_243(x, y + method_18381(method_18376()), z); }

    /**
     * The sound always plays, in one fixed category, while vanilla skips silent entities and uses
     * the entity's own sound category.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, x, y, z, sound, class_3419.field_15248, volume, pitch);
    }

    public boolean method_7325() { return false; }
    public boolean method_5863() { return false; }
    public boolean method_5643(class_1282 source, float amount) { return false; }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    public boolean isRemoved() { return removed; }

    public void tick() {}

    @Override
    public String toString() { return type + " " + id; }
}
