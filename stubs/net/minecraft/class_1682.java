// Stand-in for Minecraft's ThrownEntity (class_1682): flies with gravity and drag until it meets a block or a living entity.
package net.minecraft;

public abstract class class_1682 extends class_1676 {
    protected class_1682(class_1299<? extends class_1682> type, class_1937 world) { super(type, world); }

    protected class_1682(class_1299<? extends class_1682> type, class_1309 owner, class_1937 world) {
        this(type, world);
        class_243 eyes = owner.method_5836(1.0F);
        setPosition(eyes.field_1352, eyes.field_1351 - 0.1, eyes.field_1350);
        method_7432(owner);
    }

    @Override
    public void tick() {
        class_243 from = getPos(), to = from.method_1019(getVelocity());
        class_239 hit = method_37908().method_17742(new class_3959(from, to, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, this));
        if (hit.method_17783() != class_239.class_240.field_1333) to = hit.method_17784();
        class_3966 entityHit = class_1675.method_18075(this, from, to, method_5829().method_18804(getVelocity()).method_1014(1),
                e -> e != owner && e instanceof class_1309 && e.method_5863(), Double.MAX_VALUE);
        if (entityHit != null) hit = entityHit;
        if (hit.method_17783() != class_239.class_240.field_1333) {
            method_7488(hit);
            if (isRemoved()) return;
        }
        setPosition(to.field_1352, to.field_1351, to.field_1350);
        // Drag is always 0.99 here, while Minecraft slows a thrown entity by 0.8 in water.
        setVelocity(getVelocity().method_1021(0.99).method_1031(0, -0.03, 0));
    }
}
