/*
 * Adds a pool holding ModItems.FLOPPER to one loot table, chosen by an exact id match inside a
 * LootTableEvents.MODIFY listener.
 */
package com.example.fortnite;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

public class ModLoot {
    public static void register() {
        LootTableEvents.MODIFY.register((id, tableBuilder, source) -> {
            // equals requires both the "minecraft" namespace and the "gameplay/fishing/fish" path
            // to match, so no other table is changed. The pool also carries a class_219 condition
            // built from 0.1F.
            if (id.method_29177().equals(class_2960.method_60655("minecraft", "gameplay/fishing/fish"))) {
                class_55.class_56 pool = class_55.method_347()
                        .method_352(class_44.method_32448(1.0F))
                        .method_356(class_219.method_932(0.1F))
                        .method_351(class_77.method_411(ModItems.FLOPPER));
                tableBuilder.method_336(pool);
            }
        });
    }
}
