/*
 * Checks the settings path end to end: the config screen toggles both options and saves them on
 * Done or Esc, the O key toggles the build UI and a restart keeps it, the translucent preview adds
 * one batch of faces, and F1 hides the mod's HUD. Tests that restart share one temp game folder
 * through Play.in, so the second launch reads the file the first one wrote.
 */
package com.example.fortnite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class SettingsTest {
    static String config(Path game) throws Exception {
        // Reads the file FortniteBuildConfig writes, relative to the game folder.
        return Files.readString(game.resolve("config/fortnitebuildmod.properties"));
    }

    @Test
    void theConfigScreenSwitchesBothSettingsAndSavesThemOnDoneOrEscape() throws Exception {
        Path game = Files.createTempDirectory("game");
        // click 0 toggles the preview, click 1 the build UI, and click 2 is Done.
        String out = Play.in(game, "modmenu", "click 0", "click 1", "tick", "frame", "click 2");
        assertTrue(out.contains("screen: Build Mode Settings [0] Preview: Outline [1] Build UI: On [2] Done\n"), out);
        assertTrue(out.contains("screen: Build Mode Settings [0] Preview: Translucent [1] Build UI: On [2] Done\n"), out);
        assertTrue(out.contains("screen: Build Mode Settings [0] Preview: Translucent [1] Build UI: Off [2] Done\n"), out);
        assertTrue(out.contains("screen text \"Done\" 201 206 225 215 #FFFFFFFF\nscreen text \"Build Mode Settings\" 156 20 270 29 #00FFFFFF"), out);
        // Exactly one background fill, so the screen draws its background once in the frame.
        assertEquals(1, Play.count(out, "^screen fill 0 0 427 240 "), out);
        assertTrue(Play.after(out, "click 2").startsWith("screen: none\n"), out);
        assertTrue(config(game).contains("useTranslucentPreview=true") && config(game).contains("showBuildUI=false"), config(game));

        // This launch starts from the saved Translucent and Off. click 0 returns the preview to
        // Outline, and Esc instead of Done still saves.
        out = Play.in(game, "modmenu", "click 0", "esc");
        assertTrue(out.contains("screen: Build Mode Settings [0] Preview: Outline [1] Build UI: Off [2] Done\n> esc\nscreen: none\n"), out);
        assertTrue(config(game).contains("useTranslucentPreview=false") && config(game).contains("showBuildUI=false"), config(game));
    }

    @Test
    void theOKeySwitchesTheBuildUiAndARestartKeepsIt() throws Exception {
        Path game = Files.createTempDirectory("game");
        String out = Play.in(game, "press o", "tick", "frame");
        assertTrue(out.contains("action bar: 建築UI: オフ\n"), out);
        // With the UI off no HUD item is drawn, and the file already holds false.
        assertFalse(out.contains("hud item"), out);
        assertTrue(config(game).contains("showBuildUI=false"), config(game));
        out = Play.in(game, "tick", "frame", "press o", "tick", "frame");
        // After the restart, the first frame has no items either, so the saved false was loaded.
        assertFalse(out.substring(0, out.indexOf("> press o")).contains("hud item"), out);
        // A second O brings the slab icon back.
        assertTrue(out.contains("action bar: 建築UI: オン\n") && Play.after(out, "frame").contains("hud item minecraft:oak_slab"), out);
    }

    @Test
    void theTranslucentPreviewAddsTheFacesInOneBatch() throws Exception {
        Path game = Files.createTempDirectory("game");
        String out = Play.in(game, "look 180 0", "press z", "tick", "frame", "modmenu", "click 0", "click 2", "tick", "frame");
        String outline = out.substring(out.indexOf("> frame"), out.indexOf("> modmenu"));
        assertEquals(9, Play.count(outline, "^world box .* color 0.00 1.00 0.00 0.40$"), outline);
        // In outline mode the nine boxes are green and no quads are drawn.
        assertFalse(outline.contains("quads"), outline);
        String translucent = Play.after(out, "frame");
        assertEquals(9, Play.count(translucent, "^world box .* color 0.20 1.00 0.20 0.80$"), translucent);
        // Translucent mode adds one batch of 216 vertices: 9 cells × 6 faces × 4 vertices.
        assertTrue(translucent.contains("world quads 216 vertices 0.20 1.00 0.20 0.15 blended position_color\n"), translucent);
        assertEquals(1, Play.count(translucent, "^world quads"), translucent);
    }

    @Test
    void f1HidesAllOfTheModsHud() throws Exception {
        String out = Play.run("give fortnitebuildmod:assault_rifle", "press f1", "frame", "press f1", "frame");
        // Between the first frame and the second F1, nothing prefixed hud is printed.
        assertFalse(out.substring(out.indexOf("> frame"), out.lastIndexOf("> press f1")).contains("hud"), out);
        // After F1 again, both the ammo text and the build UI return.
        assertTrue(Play.after(out, "frame").contains("hud text \"30 / 30\"") && Play.after(out, "frame").contains("hud item minecraft:oak_slab"), out);
    }
}
