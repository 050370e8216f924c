// Stand-in for Minecraft's FlyingItemEntityRenderer (class_953): draws the entity as its item.
package net.minecraft;

import host.Game;

public class class_953<T extends class_1297 & class_3856> extends class_897<T> {
    public class_953(class_5617.class_5618 context) { super(context); }

    @Override
    public void render(T entity) { Game.draw("entity " + entity + " by " + getClass().getSimpleName() + " as " + entity.getStack().method_7909()); }
}
