package com.example.fortnite.item;

import net.minecraft.class_1792;

/**
 * The pump shotgun. Shooting, ammo and reload live in FortniteBuildModClient and FortniteBuildMod.
 */
public class PumpShotgunItem extends class_1792 {
    public PumpShotgunItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
