/*
 * Defines the mod's items as static final instances, which are built when the class loads.
 * register() then binds each instance to the class_7923.field_41178 registry under the
 * "fortnitebuildmod" namespace and attaches two item-group listeners. ModLoot and ModChestLoot
 * read FLOPPER and CHUG_SPLASH from this class inside their loot listeners, so those fields must
 * be registered for the loot entries to name registered items.
 */
package com.example.fortnite;

import com.example.fortnite.item.AssaultRifleItem;
import com.example.fortnite.item.ChugSplashItem;
import com.example.fortnite.item.FlopperItem;
import com.example.fortnite.item.PumpShotgunItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {
    public static final class_1792 BLUEPRINT = new class_1792(new class_1792.class_1793());
    public static final class_1792 PENCIL = new class_1792(new class_1792.class_1793());
    /**
     * method_7889 is given 1 here, 4 for FLOPPER, 6 for CHUG_SPLASH and 1 for each gun. BLUEPRINT,
     * PENCIL and the two bullet items keep the default settings.
     */
    public static final class_1792 PICKAXE = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 FLOPPER = new FlopperItem(new class_1792.class_1793().method_7889(4));
    public static final class_1792 CHUG_SPLASH = new ChugSplashItem(new class_1792.class_1793().method_7889(6));
    public static final class_1792 PUMP_SHOTGUN = new PumpShotgunItem(new class_1792.class_1793().method_7889(1));
    public static final class_1792 ASSAULT_RIFLE = new AssaultRifleItem(new class_1792.class_1793().method_7889(1));
    
    public static final class_1792 GUNPOWDER_BULLET = new class_1792(new class_1792.class_1793());
    public static final class_1792 MEDIUM_BULLET = new class_1792(new class_1792.class_1793());

    /**
     * BLUEPRINT, PENCIL and PICKAXE are registered here, but the listeners below add none of them
     * to either group.
     */
    public static void register() {
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("fortnitebuildmod", "blueprint"), BLUEPRINT);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("fortnitebuildmod", "pencil"), PENCIL);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("fortnitebuildmod", "pickaxe"), PICKAXE);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("fortnitebuildmod", "flopper"), FLOPPER);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("fortnitebuildmod", "chug_splash"), CHUG_SPLASH);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("fortnitebuildmod", "pump_shotgun"), PUMP_SHOTGUN);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("fortnitebuildmod", "assault_rifle"), ASSAULT_RIFLE);
        
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("fortnitebuildmod", "gunpowder_bullet"), GUNPOWDER_BULLET);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("fortnitebuildmod", "medium_bullet"), MEDIUM_BULLET);
        
        // These lambdas run later, when each group's entries event fires, and not while register()
        // itself executes.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> {
            entries.method_45421(FLOPPER);
            entries.method_45421(CHUG_SPLASH);
        });
        // The guns and both bullet items go to class_7706.field_40202, in the order they are
        // added.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(PUMP_SHOTGUN);
            entries.method_45421(ASSAULT_RIFLE);
            entries.method_45421(GUNPOWDER_BULLET);
            entries.method_45421(MEDIUM_BULLET);
        });
    }
}
