// Stand-in for Fabric API's PlayerLookup: only the players around a block.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import net.minecraft.class_243;
import net.minecraft.class_2382;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class PlayerLookup {
    public static Collection<class_3222> around(class_3218 world, class_2382 pos, double radius) {
        class_243 center = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
        return world.players.stream().filter(p -> p.getPos().method_1022(center) <= radius).toList();
    }
}
