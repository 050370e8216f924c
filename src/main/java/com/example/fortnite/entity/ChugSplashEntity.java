/*
 * Thrown projectile that acts when it hits something. On the server it heals every living entity
 * in a box around it, plays two sounds and sends two particle bursts. The removal at the end sits
 * outside that check, so it runs on whichever side handles the hit.
 */
package com.example.fortnite.entity;

import com.example.fortnite.ModEntities;
import com.example.fortnite.ModItems;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;

public class ChugSplashEntity extends class_3857 {
    public ChugSplashEntity(class_1299<? extends ChugSplashEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Fixes the type to ModEntities.CHUG_SPLASH and records the thrower; the other constructor
     * takes any type.
     */
    public ChugSplashEntity(class_1937 world, class_1309 owner) {
        super(ModEntities.CHUG_SPLASH, owner, world);
    }

    /**
     * Returns ModItems.CHUG_SPLASH as this projectile's item.
     */
    @Override
    protected class_1792 method_16942() {
        return ModItems.CHUG_SPLASH;
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        
        class_1937 world = this.method_37908();
        if (!world.field_9236) {
            // Heal nearby entities
            List<class_1309> list = world.method_8390(
                class_1309.class,
                this.method_5829().method_1009(3.0, 2.0, 3.0),
                e -> true
            );
            
            // The list covers the hitbox grown by 3 on x and z and 2 on y, with a filter that
            // accepts all, so the thrower is healed too if inside.
            for (class_1309 e : list) {
                // Each entity gets 4.0 health, two hearts.
                e.method_6025(4.0F);
            }

            // Create sound effect
            world.method_8396(null, 
                this.method_24515(), 
                class_3417.field_14839, 
                class_3419.field_15248, 
                1.0F, 
                1.0F
            );

            // Second sound at the same block position, volume 0.9 and pitch 1.1.
            world.method_8396(null,
                this.method_24515(),
                class_3417.field_14834,
                class_3419.field_15248,
                0.9F,
                1.1F
            );

            // Create particle effect
            class_3218 sw = (class_3218) world;
            // The cast holds because this branch runs only on the server. The burst is 40
            // particles at the exact coordinates, spread 0.5 on each axis, speed 0.1.
            sw.method_14199(
                class_2398.field_11202,
                this.method_23317(),
                this.method_23318(),
                this.method_23321(),
                40,
                0.5,
                0.5,
                0.5,
                0.1
            );
            
            // Smaller second burst: 20 particles, spread 0.3, speed 0.05.
            sw.method_14199(
                class_2398.field_11247,
                this.method_23317(),
                this.method_23318(),
                this.method_23321(),
                20,
                0.3,
                0.3,
                0.3,
                0.05
            );
        }
        // Runs after the effects, so each projectile acts only once.
        this.method_31472();
    }
}
