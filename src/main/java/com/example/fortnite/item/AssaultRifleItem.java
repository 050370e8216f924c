package com.example.fortnite.item;

import net.minecraft.class_1792;

/**
 * The assault rifle. Shooting, ammo and reload live in FortniteBuildModClient and FortniteBuildMod.
 */
public class AssaultRifleItem extends class_1792 {
    public AssaultRifleItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
