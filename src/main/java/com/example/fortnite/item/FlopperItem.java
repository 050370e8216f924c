/*
 * Food item that, when eaten, also restores 8 health on the server on top of its food values; it
 * is eaten in 16 ticks.
 */
package com.example.fortnite.item;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4174;

public class FlopperItem extends class_1792 {
    public FlopperItem(class_1792.class_1793 settings) {
        // Food values: 2 hunger and a 0.1 saturation modifier, plus two more builder options
        // before the build.
        super(settings.method_19265(new class_4174.class_4175().method_19238(2).method_19237(0.1f).method_19240().method_19242()));
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Instant heal 4 hearts (8 HP) on server
        if (!world.field_9236) {
            // The heal runs before super, which then applies the food and returns the resulting
            // stack.
            user.method_6025(8.0f);
        }
        // vanilla food behaviour will handle the hunger
        return super.method_7861(stack, world, user);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 16; // quick eat
    }
}
