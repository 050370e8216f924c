// Stand-in for Minecraft's ProjectileUtil (class_1675): the nearest entity a segment passes through.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public final class class_1675 {
    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistance) {
        class_3966 nearest = null;
        double best = maxDistance;
        for (class_1297 other : entity.method_37908().getOtherEntities(entity, box, predicate)) {
            // Unlike Minecraft, candidate boxes are not grown by the entity's targeting margin
            // here.
            Optional<class_243> hit = other.method_5829().raycast(min, max);
            if (hit.isEmpty()) continue;
            double d = min.method_1022(hit.get());
            if (d * d < best) {
                best = d * d;
                nearest = new class_3966(other, hit.get());
            }
        }
        return nearest;
    }
}
