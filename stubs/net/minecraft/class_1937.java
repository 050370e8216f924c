// Stand-in for Minecraft's World (class_1937): a flat world (stone below y 0, air above) with the blocks set on it, and its entities.
package net.minecraft;

import host.Game;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936 {
    public final boolean field_9236;
    /** The blocks that differ from the flat world. */
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    /** Entities other than players; the client world sees the server's. */
    final List<class_1297> entities;

    protected class_1937(boolean isClient, List<class_1297> entities) {
        field_9236 = isClient;
        this.entities = entities;
    }

    /** Every entity in this world, players included. */
    public abstract List<class_1297> all();

    private static class_2680 flat(class_2338 pos) { return (pos.method_10264() < 0 ? class_2246.field_10340 : class_2246.field_10124).method_9564(); }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, flat(pos)); }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2338 at = new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260());
        if (state == flat(at)) blocks.remove(at);
        else blocks.put(at, state);
        return true;
    }

    /** A single-player world's only limit on where a player changes blocks: its border. */
    public boolean method_8505(class_1657 player, class_2338 pos) { return Math.abs(pos.method_10263()) < 29999984 && Math.abs(pos.method_10260()) < 29999984; }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public class_1297 method_8469(int id) {
        return all().stream().filter(e -> e.method_5628() == id).findFirst().orElse(null);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : all())
            if (type.isInstance(e) && e.method_5829().intersects(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    public List<class_1297> getOtherEntities(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, e -> e != except && predicate.test(e));
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        Game.log("sound " + sound);
    }

    public void method_60511(class_1657 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        method_43128(except, x, y, z, sound.comp_349(), category, volume, pitch);
    }

    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) { Game.particle(effect, 1); }
}
