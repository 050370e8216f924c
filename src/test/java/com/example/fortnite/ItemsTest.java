/*
 * Checks the consumables and loot through Play: eating a flopper, throwing chug splashes near and
 * far, and the mod's additions to fishing and dungeon chest loot with none in block drops.
 */
package com.example.fortnite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

class ItemsTest {
    @Test
    void aFlopperIsEatenAfterSixteenTicksOfUseAndHealsEight() throws Exception {
        // Damage 12 leaves 8 health. Ten ticks of use, released early, eats nothing; the second
        // use is checked at 15 ticks and then at 17.
        String out = Play.run("damage 12", "give fortnitebuildmod:flopper 2", "hold use", "tick 10", "release use", "tick 10", "entities", "inv",
                "hold use", "tick 15", "entities", "tick 2", "entities", "inv");
        assertTrue(out.contains("> entities\nentity player 1 at 0.50 0.00 0.50 health 8.0\n> inv\nselected slot 0\nslot 0: fortnitebuildmod:flopper x2\n"), out);
        String eating = Play.after(out, "tick 15");
        // At 15 ticks the flopper is not yet eaten and health is still 8.
        assertTrue(eating.startsWith("> entities\nentity player 1 at 0.50 0.00 0.50 health 8.0\n"), out);
        // By 17 ticks it is eaten, healing 8 to 16 and leaving one flopper.
        assertTrue(Play.after(out, "tick 2").contains("health 16.0\n> inv\nselected slot 0\nslot 0: fortnitebuildmod:flopper x1\n"), out);
    }

    @Test
    void aChugSplashHealsAroundWhereItLands() throws Exception {
        // The first splash, thrown 60 degrees down, lands at once; the second, thrown 30 degrees
        // up, is still flying at the frame.
        String out = Play.run("damage 12", "look 180 60", "give fortnitebuildmod:chug_splash 2", "press use", "tick 3", "entities", "inv",
                "look 180 -30", "press use", "frame", "tick 60", "entities");
        assertTrue(out.contains("sound field_14839\nsound field_14834\nparticles {field_11202=40, field_11247=20}"), out);
        // The first splash raised health from 8 to 12 and used one of the two.
        assertTrue(out.contains("health 12.0\n> inv\nselected slot 0\nslot 0: fortnitebuildmod:chug_splash x1\n"), out);
        assertTrue(Play.after(out, "frame").contains("world entity chug_splash 4 by ChugSplashRenderer as fortnitebuildmod:chug_splash\n"), out);
        // The second splash lands away from the player, so health stays 12.
        assertTrue(Play.after(out, "entities").startsWith("entity player 1 at 0.50 0.00 0.50 health 12.0\n> quit"), out);
    }

    @Test
    void lootGainsFloppersFromFishingAndChugSplashFromChests() throws Exception {
        String out = Play.run("loot minecraft:gameplay/fishing/fish 1000", "loot minecraft:chests/simple_dungeon", "loot minecraft:blocks/stone");
        Matcher fish = Pattern.compile("loot minecraft:gameplay/fishing/fish: \\{fortnitebuildmod:flopper=(\\d+)\\}\n").matcher(out);
        // Over 1000 fishing rolls, floppers must number 71 to 129, around one in ten.
        assertTrue(fish.find() && Math.abs(Integer.parseInt(fish.group(1)) - 100) < 30, out);
        assertTrue(out.contains("loot minecraft:chests/simple_dungeon: {fortnitebuildmod:chug_splash=6}\n"), out);
        assertTrue(out.contains("loot minecraft:blocks/stone: nothing\n"), out);
        // Three loot commands make three loot lines, so no other line starts with loot.
        assertEquals(3, Play.count(out, "^loot "), out);
    }
}
