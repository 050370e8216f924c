/*
 * Starts the game once, lists two creative tabs and gives one of each of the nine mod items. It
 * checks that the main and client entrypoints print first, that each tab lists the mod's items in
 * order, and that the items fill slots 0 to 8 in giving order.
 */
package com.example.fortnite;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LaunchTest {
    @Test
    void theModLoadsAndRegistersItsItemsAndTabs() throws Exception {
        String[] items = {"blueprint", "pencil", "pickaxe", "flopper", "chug_splash", "pump_shotgun", "assault_rifle", "gunpowder_bullet", "medium_bullet"};
        // Four slots beyond the items hold the tick, the two tab commands and the final inv.
        String[] script = new String[items.length + 4];
        script[0] = "tick 5";
        script[1] = "tab combat";
        script[2] = "tab food_and_drink";
        for (int i = 0; i < items.length; i++) script[i + 3] = "give fortnitebuildmod:" + items[i];
        script[script.length - 1] = "inv";
        String out = Play.run(script);

        assertTrue(out.startsWith("entrypoint main: com.example.fortnite.FortniteBuildMod\nentrypoint client: com.example.fortnite.FortniteBuildModClient\n"), out);
        assertTrue(out.contains("tab combat: fortnitebuildmod:pump_shotgun, fortnitebuildmod:assault_rifle, fortnitebuildmod:gunpowder_bullet, fortnitebuildmod:medium_bullet\n"), out);
        assertTrue(out.contains("tab food_and_drink: fortnitebuildmod:flopper, fortnitebuildmod:chug_splash\n"), out);
        for (int i = 0; i < items.length; i++)
            assertTrue(out.contains("slot " + i + ": fortnitebuildmod:" + items[i] + " x1\n"), out);
    }
}
