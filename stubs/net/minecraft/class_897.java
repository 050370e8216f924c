// Stand-in for Minecraft's EntityRenderer (class_897): records the entities it draws.
package net.minecraft;

import host.Game;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) {}

    public void render(T entity) { Game.draw("entity " + entity + " by " + getClass().getSimpleName()); }
}
