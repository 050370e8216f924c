/*
 * Holds the mod's Chug Splash entity type, built from ChugSplashEntity's constructor, and adds it
 * to the game's registry under fortnitebuildmod:chug_splash when register runs.
 */
package com.example.fortnite;

import com.example.fortnite.entity.ChugSplashEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEntities {
    /**
     * The thrown Chug Splash: a small entity like the game's thrown items.
     */
    public static final class_1299<ChugSplashEntity> CHUG_SPLASH = class_1299.class_1300.<ChugSplashEntity>method_5903(ChugSplashEntity::new, class_1311.field_17715)
            .method_17687(0.25F, 0.25F)
            .method_27299(4)
            .method_5905("chug_splash");

    public static void register() {
        // The path here matches the name given to the builder above.
        class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("fortnitebuildmod", "chug_splash"), CHUG_SPLASH);
    }
}
