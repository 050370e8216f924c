/*
 * Adds a one-entry pool of ModItems.CHUG_SPLASH to every loot table whose id string contains
 * "chests" and leaves all other tables unchanged.
 */
package com.example.fortnite;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

public class ModChestLoot {
    public static void register() {
        LootTableEvents.MODIFY.register((id, tableBuilder, source) -> {
            // This is a case-sensitive substring test, so an id such as "chests/simple_dungeon",
            // or any id that merely contains that word, gets the extra pool.
            if (id.method_29177().method_12832().contains("chests")) {
                class_55.class_56 pool = class_55.method_347()
                        .method_352(class_44.method_32448(1.0F))
                        .method_351(class_77.method_411(ModItems.CHUG_SPLASH)
                                .method_438(class_141.method_621(class_44.method_32448(6.0F))));
                tableBuilder.method_336(pool);
            }
        });
    }
}
