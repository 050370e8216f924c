/*
 * Draws a weapon-specific crosshair on each HUD render: a square outline for a held
 * PumpShotgunItem, a plus for an AssaultRifleItem, and nothing otherwise. The test uses
 * instanceof, so any instance of those classes qualifies, not only the ones in ModItems.
 */
package com.example.fortnite.client;

import com.example.fortnite.item.AssaultRifleItem;
import com.example.fortnite.item.PumpShotgunItem;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class GunClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;

            class_1799 stack = client.field_1724.method_6047();
            // The callback returns early unless the held item is one of the two gun classes, so
            // the drawing code below can rely on one of the two checks matching.
            if (!(stack.method_7909() instanceof PumpShotgunItem) && !(stack.method_7909() instanceof AssaultRifleItem)) {
                return;
            }

            // The center uses integer halves of drawContext.method_51421() and method_51443().
            int x = drawContext.method_51421() / 2;
            int y = drawContext.method_51443() / 2;

            // Draw crosshair
            if (stack.method_7909() instanceof PumpShotgunItem) {
                // Box style crosshair for shotgun
                int size = 10;
                // With size 10 the bars are 2 pixels thick. The left bar spans x-10..x-8 and the
                // right bar x+8..x+10, each over y-10..y+10. The top bar spans y-10..y-8 and the
                // bottom bar y+8..y+10, each over x-10..x+10. Together they form a 20-pixel square
                // outline.
                drawContext.method_25294(x - size, y - size, x - size + 2, y + size, 0xFFFFFFFF);
                drawContext.method_25294(x + size - 2, y - size, x + size, y + size, 0xFFFFFFFF);
                drawContext.method_25294(x - size, y - size, x + size, y - size + 2, 0xFFFFFFFF);
                drawContext.method_25294(x - size, y + size - 2, x + size, y + size, 0xFFFFFFFF);
            }

            if (stack.method_7909() instanceof AssaultRifleItem) {
                // Standard cross
                int size = 6;
                // With size 6 the horizontal bar spans x-6..x+6 over y-1..y+1, and the vertical
                // bar spans y-6..y+6 over x-1..x+1. This gives a 12-pixel cross whose arms are 2
                // pixels thick.
                drawContext.method_25294(x - size, y - 1, x + size, y + 1, 0xFFFFFFFF);
                drawContext.method_25294(x - 1, y - size, x + 1, y + size, 0xFFFFFFFF);
            }
        });
    }
}
