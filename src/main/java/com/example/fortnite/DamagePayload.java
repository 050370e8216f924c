/*
 * Sends an entity id with a float damage value, encoded by hand instead of with field codecs.
 */
package com.example.fortnite;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record DamagePayload(int entityId, float damage) implements class_8710 {
    public static final class_8710.class_9154<DamagePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("fortnite", "damage"));
    /**
     * The writer puts entityId before damage, and the reader calls readInt before readFloat.
     * Swapping only one side would read the float's bits as the id.
     */
    public static final class_9139<class_9129, DamagePayload> CODEC = class_9139.method_56438(
            (DamagePayload payload, class_9129 buf) -> { buf.method_53002(payload.entityId()); buf.method_52941(payload.damage()); },
            (class_9129 buf) -> new DamagePayload(buf.readInt(), buf.readFloat())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
