// Stand-in for Minecraft's PlayerEntity (class_1657): inventory, game mode, hunger, messages and cooldowns.
package net.minecraft;

import host.Game;

public abstract class class_1657 extends class_1309 {
    private static final class_1299<class_1657> TYPE = class_1299.class_1300.<class_1657>method_5903((type, world) -> null, class_1311.field_17715)
            .method_17687(0.6F, 1.8F).eyeHeight(1.62F).method_5905("player");
    public final class_1703 field_7512 = new class_1703();
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796();
    private boolean creative;
    /**
     * Hunger is a plain field on the player here, while Minecraft keeps the food level in a
     * separate hunger manager.
     */
    public int foodLevel = 20;

    protected class_1657(class_1937 world) { super(TYPE, world); }

    public class_1661 method_31548() { return inventory; }
    public class_1796 method_7357() { return cooldowns; }
    public boolean method_7337() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }

    public void method_7353(class_2561 message, boolean overlay) {
        Game.log((overlay ? "action bar: " : "chat: ") + message.getString());
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_5438(inventory.field_7545) : inventory.field_7544.get(0);
    }

    @Override
    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.method_5447(inventory.field_7545, stack);
        else inventory.field_7544.set(0, stack);
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.update();
    }
}
