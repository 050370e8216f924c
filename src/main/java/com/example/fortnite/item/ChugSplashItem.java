/*
 * Turns a use of the item into a thrown ChugSplashEntity: only the non-client side spawns it,
 * aimed along the user's look and carrying the held stack, and outside creative one item is used
 * up on each throw.
 */
package com.example.fortnite.item;

import com.example.fortnite.entity.ChugSplashEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class ChugSplashItem extends class_1792 {
    public ChugSplashItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Thrown from the user's eyes along the look, as the game's thrown items are
        if (!world.field_9236) {
            ChugSplashEntity splash = new ChugSplashEntity(world, user);
            splash.method_16940(stack);
            splash.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 1.5F, 1.0F);
            world.method_8649(splash);
        }
        // Creative users keep the item; everyone else loses one per throw.
        if (!user.method_7337()) {
            stack.method_7934(1);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }
}
