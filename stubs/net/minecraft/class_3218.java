// Stand-in for Minecraft's ServerWorld (class_3218): its players, entity ticking, and block changes for the client.
package net.minecraft;

import host.Game;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    public final List<class_3222> players = new ArrayList<>();
    /** Positions changed since the last sync to the client. */
    public final Set<class_2338> changed = new LinkedHashSet<>();

    public class_3218(MinecraftServer server) {
        super(false, new ArrayList<>());
        this.server = server;
    }

    public MinecraftServer method_8503() { return server; }

    public List<class_1297> all() {
        List<class_1297> all = new ArrayList<>(players);
        all.addAll(entities);
        return all;
    }

    /**
     * Always true, where the game's can give false.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        super.method_8652(pos, state, flags);
        changed.add(pos);
        Game.log("block " + pos + " " + state);
        return true;
    }

    /**
     * Counts every player, where the game counts only nearby ones sent to.
     */
    public int method_14199(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Game.particle(effect, count);
        return players.size();
    }

    public void tick() { all().forEach(class_1297::tick); }
}
