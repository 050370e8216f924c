// Stand-in for Minecraft's LivingEntity (class_1309): health, hurt immunity, hands and item use.
package net.minecraft;

import host.Game;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private float health = 20;
    private class_1268 activeHand;
    private int itemUseTicks;

    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public float method_6032() { return health; }
    /**
     * The maximum is fixed at 20, while vanilla reads it from the max health attribute.
     */
    public float method_6063() { return 20; }

    public void method_6025(float amount) {
        if (health > 0) health = Math.min(method_6063(), health + amount);
    }

    /** Vanilla's rule: while timeUntilRegen is above 10, further damage is ignored. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // While field_6008 is above 10, any hit is dropped whole. Vanilla still applies the amount
        // above the last damage taken, so a hit of 3 followed by a hit of 5 deals 2 more.
        if (isRemoved() || health <= 0 || field_6008 > 10) return false;
        health = Math.max(0, health - amount);
        field_6008 = 20;
        if (health <= 0 && (!(method_37908() instanceof class_3218) || ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount))) {
            Game.log(this + " died");
            if (!(this instanceof class_1657)) method_31472();
        }
        return true;
    }

    /** Line of sight: no block between these eyes and the other's. */
    public boolean method_6057(class_1297 other) {
        return method_37908().method_17742(new class_3959(method_5836(1.0F), other.method_5836(1.0F), class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, this)).method_17783() == class_239.class_240.field_1333;
    }

    @Override
    public boolean method_5863() { return !isRemoved() && health > 0; }

    public class_1799 method_5998(class_1268 hand) { return class_1799.field_8037; }
    public void setStackInHand(class_1268 hand, class_1799 stack) {}
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
        itemUseTicks = 0;
    }

    public void clearActiveItem() { activeHand = null; }

    // The swing is an animation, and the stand-in game draws no hands.
    public void method_6104(class_1268 hand) {}

    @Override
    public void tick() {
        if (field_6008 > 0) field_6008--;
        if (activeHand == null) return;
        class_1799 stack = method_5998(activeHand);
        if (stack.method_7960()) {
            activeHand = null;
        } else if (++itemUseTicks >= stack.method_7909().method_7881(stack, this)) {
            class_1268 hand = activeHand;
            activeHand = null;
            setStackInHand(hand, stack.method_7909().method_7861(stack, method_37908(), this));
        }
    }
}
