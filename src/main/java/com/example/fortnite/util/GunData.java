/*
 * Reads and writes an integer Ammo value inside a stack's custom-data component; the gun packet
 * uses it as the magazine count. A stack without the component reads 0 and has no Ammo. Setting
 * writes the value into that compound and stores it back as a new component.
 */
package com.example.fortnite.util;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class GunData {
    private static final String AMMO = "Ammo";

    public static int getAmmo(class_1799 stack) {
        class_9279 comp = stack.method_57824(class_9334.field_49628);
        if (comp == null) return 0;
        class_2487 nbt = comp.method_57461();
        // A compound without the key also gives 0, so callers use hasAmmo to tell an unset gun
        // from an empty one.
        return nbt.method_10550(AMMO);
    }

    public static void setAmmo(class_1799 stack, int value) {
        class_9279 comp = stack.method_57824(class_9334.field_49628);
        class_2487 nbt;
        if (comp == null) {
            nbt = new class_2487();
        } else {
            nbt = comp.method_57461();
        }
        nbt.method_10569(AMMO, value);
        // Replaces the component with one built from the edited compound, so any other keys
        // already in it are kept.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    public static boolean hasAmmo(class_1799 stack) {
        class_9279 comp = stack.method_57824(class_9334.field_49628);
        if (comp == null) return false;
        return comp.method_57461().method_10545(AMMO);
    }
}
