/*
 * Registers a HUD render callback that draws a small plus-shaped crosshair at the screen center
 * whenever the held stack matches either registered gun item.
 */
package com.example.fortnite.client;

import com.example.fortnite.ModItems;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ClientEvents implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();
            // This guard keeps method_6047 below from being called on null, which would throw on
            // every render.
            if (client.field_1724 == null) return;

            class_1799 stack = client.field_1724.method_6047();
            if (stack.method_31574(ModItems.PUMP_SHOTGUN) || stack.method_31574(ModItems.ASSAULT_RIFLE)) {
                // The center comes from halving the two method_22683 dimensions with integer
                // division, so an odd width such as 427 gives x = 213.
                int x = client.method_22683().method_4486() / 2;
                int y = client.method_22683().method_4502() / 2;
                
                // Draw simple crosshair
                drawContext.method_25294(x - 5, y, x + 5, y + 1, 0xFFFFFFFF);
                // Together with the bar above, which spans x-5..x+5 and y..y+1, this bar forms a
                // 10-pixel plus crossing at (x, y).
                drawContext.method_25294(x, y - 5, x + 1, y + 5, 0xFFFFFFFF);
            }
        });
    }
}
