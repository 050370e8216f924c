/*
 * Client mixin on class_742 that scales down the returned FOV multiplier by 0.8, giving a zoom. It
 * applies while the client's own player holds the assault rifle or the pump shotgun and the use
 * key is down; for example, 1.0 becomes 0.8. In every other case the value passes through
 * unchanged.
 */
package com.example.fortnite.mixin;

import com.example.fortnite.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_742.class)
public class FovMixin {
    @Inject(method = "getFovMultiplier", at = @At("RETURN"), cancellable = true)
    private void onGetFovMultiplier(CallbackInfoReturnable<Float> cir) {
        // Get client and player
        class_310 client = class_310.method_1551();
        // The mixin is applied onto class_742, so this cast through Object reaches the real player
        // instance.
        class_742 player = (class_742)(Object)this;
        
        // Skips any instance that is not the client's own player, including when no player is
        // loaded.
        if (client.field_1724 != null && client.field_1724 == player) {
            // Only while the use key is held
            if (client.field_1690.field_1904.method_1434()) {
                class_1799 held = player.method_6047();
                // Matches by item only, so stack size and data don't matter.
                if (held.method_31574(ModItems.ASSAULT_RIFLE) || 
                    held.method_31574(ModItems.PUMP_SHOTGUN)) {
                    // Zoom in (lower multiplier = higher zoom)
                    cir.setReturnValue(cir.getReturnValue() * 0.8f);
                }
            }
        }
    }
}
