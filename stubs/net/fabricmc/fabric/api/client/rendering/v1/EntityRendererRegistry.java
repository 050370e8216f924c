// Stand-in for Fabric API's EntityRendererRegistry: the renderer factory the game uses for an entity type.
package net.fabricmc.fabric.api.client.rendering.v1;

import host.Game;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;

public final class EntityRendererRegistry {
    public static <E extends class_1297> void register(class_1299<? extends E> entityType, class_5617<E> factory) {
        Game.RENDERERS.put(entityType, factory);
    }
}
