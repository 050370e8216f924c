/*
 * Empty network message that a client sends to fire its held gun, handled on the server. register
 * installs the receiver, which runs its work through the server's execute. It checks that the held
 * item is a shotgun or a rifle, spends one round from the stack's Ammo value and starts the item
 * cooldown. It then launches an arrow along the look direction and plays that gun's sound. Both
 * the ammo and the cooldown are checked before anything is changed.
 */
package com.example.fortnite.network;

import com.example.fortnite.item.AssaultRifleItem;
import com.example.fortnite.item.PumpShotgunItem;
import com.example.fortnite.util.GunData;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1299;
import net.minecraft.class_1667;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record GunShootPacket() implements class_8710 {
    /**
     * Channel id fortnitebuildmod:shoot; the sending side must use the same id.
     */
    public static final class_8710.class_9154<GunShootPacket> ID = new class_8710.class_9154<>(class_2960.method_60655("fortnitebuildmod", "shoot"));
    /**
     * The message has no fields, so the codec yields this single instance every time.
     */
    public static final class_9139<class_9129, GunShootPacket> CODEC = class_9139.method_56431(new GunShootPacket());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void register() {
        // Registers the server handler for ID; no shot is processed until this has run.
        ServerPlayNetworking.registerGlobalReceiver(ID, (payload, context) -> {
            class_3222 player = context.player();
            player.method_5682().execute(() -> {
                class_1792 heldItem = player.method_6047().method_7909();
                if (!(heldItem instanceof PumpShotgunItem) && !(heldItem instanceof AssaultRifleItem)) {
                    return;
                }
                // one shot a round, at the gun's rate (shotgun 20 ticks, rifle 4), as the client fires; a gun with no Ammo yet is full
                class_1799 gun = player.method_6047();
                // For example, a first rifle shot reads 30 and stores 29; a first shotgun shot
                // reads 5 and stores 4.
                int ammo = GunData.hasAmmo(gun) ? GunData.getAmmo(gun) : heldItem instanceof PumpShotgunItem ? 5 : 30;
                // An empty gun or an active cooldown drops the shot before ammo or cooldown
                // change.
                if (ammo <= 0 || player.method_7357().method_7904(heldItem)) return;
                GunData.setAmmo(gun, ammo - 1);
                // The cooldown is keyed to the item, so every stack of the same gun shares it.
                player.method_7357().method_7906(heldItem, heldItem instanceof PumpShotgunItem ? 20 : 4);
                class_1937 world = player.method_37908();
                // spawn arrow entity
                class_1667 arrow = new class_1667(class_1299.field_6122, world);
                arrow.method_7432(player);
                // 0.1 below eye height.
                arrow.method_5814(player.method_23317(), player.method_23320() - 0.1, player.method_23321()); // from the shooter's eyes
                class_243 look = player.method_5828(1.0f);
                // Speed 3.5 along the look vector, with divergence 0, so there is no random
                // spread.
                arrow.method_7485(look.field_1352, look.field_1351, look.field_1350, 3.5f, 0.0f);
                // Base damage 6.0.
                arrow.method_7438(6.0);
                world.method_8649(arrow);
                // play the held gun's sound nearby
                if (player.method_6047().method_7909() instanceof PumpShotgunItem) {
                    // The sound is placed at the player's feet, not at the arrow's start.
                    world.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15152, class_3419.field_15248, 1.0f, 1.0f);
                } else if (player.method_6047().method_7909() instanceof AssaultRifleItem) {
                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                            class_3417.field_14600, class_3419.field_15248, 1.0f, 1.0f);
                }
            });
        });
    }
}
