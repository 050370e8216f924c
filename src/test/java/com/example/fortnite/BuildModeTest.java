/*
 * Drives the game through Play with console scripts and checks build mode end to end: the hotbar
 * swap into the build tools and back, walls, floors, stairs, roofs and their cost, refusal without
 * material or where placement is blocked, the brick material switch, the green or red preview, the
 * build HUD, and a second player's pieces. Each test cuts the printed output into sections between
 * echoed commands with indexOf, substring and Play.after, and counts matching lines with
 * Play.count.
 */
package com.example.fortnite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BuildModeTest {
    /** Two guns in slots 0 and 1 and planks in slot 2, at 0.5 0 0.5 looking north. */
    static final String[] READY = {"give fortnitebuildmod:assault_rifle", "give fortnitebuildmod:pump_shotgun", "give minecraft:oak_planks 20", "look 180 0"};

    /**
     * Concatenates a base script and extra commands into a new array, leaving both inputs
     * untouched; for example, READY's four commands plus two more give a six-command script.
     */
    static String[] with(String[] first, String... then) {
        String[] all = new String[first.length + then.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(then, 0, all, first.length, then.length);
        return all;
    }

    @Test
    void buildModeSwapsTheHotbarAndGivesItBack() throws Exception {
        String out = Play.run(with(READY, "press z", "inv", "press tab", "inv"));
        // The first inv lies between the z and tab echoes, so this slice holds only the build-mode
        // inventory.
        String in = out.substring(out.indexOf("> press z"), out.indexOf("> press tab"));
        // Build mode puts the pencil and pickaxe where the guns were, leaves the planks in slot 2
        // and puts a blueprint in the offhand.
        assertTrue(in.contains("slot 0: fortnitebuildmod:pencil x1\nslot 1: fortnitebuildmod:pickaxe x1\nslot 2: minecraft:oak_planks x20\noffhand: fortnitebuildmod:blueprint x1"), in);
        // Play.after picks the last inv, the one after tab: the guns are back and the offhand is
        // empty.
        String back = Play.after(out, "inv");
        assertTrue(back.contains("slot 0: fortnitebuildmod:assault_rifle x1\nslot 1: fortnitebuildmod:pump_shotgun x1\nslot 2: minecraft:oak_planks x20\n"), back);
        assertFalse(back.contains("offhand"), back);
        // Damage 25 is more than the 20 health implied by ItemsTest, where damage 12 leaves 8.
        // Dying in build mode must still hand the guns back.
        String died = Play.run(with(READY, "press z", "damage 25", "inv"));
        assertTrue(Play.after(died, "inv").contains("slot 0: fortnitebuildmod:assault_rifle x1\nslot 1: fortnitebuildmod:pump_shotgun x1\n"), died);
    }

    @Test
    void placesAWallThenAFloorForOneMaterialEach() throws Exception {
        // Holding attack for two ticks places one wall. x then switches to the floor, and a single
        // press places it. The first inv shows 19 planks and the last shows 18.
        String out = Play.run(with(READY, "press z", "hold attack", "tick 2", "release attack", "inv", "press x", "tick 2", "press attack", "tick",
                "blocks -2 -1 -6 2 3 -2", "inv"));
        String blocks = Play.after(out, "blocks -2 -1 -6 2 3 -2");
        // The wall is a 3 by 3 face at z -5, spanning x -1 to 1 and y 0 to 2.
        for (int y = 0; y <= 2; y++)
            for (int x = -1; x <= 1; x++) assertTrue(blocks.contains("block " + x + " " + y + " -5 oak_planks\n"), blocks);
        // The floor is bottom slabs at y 0 over x -1 to 1 and z -4 to -2, the cells between the
        // player and the wall.
        for (int z = -4; z <= -2; z++)
            for (int x = -1; x <= 1; x++) assertTrue(blocks.contains("block " + x + " 0 " + z + " oak_slab[type=bottom]\n"), blocks);
        // Nine wall blocks plus nine floor blocks make 18, so holding attack placed no second
        // wall.
        assertEquals(18, Play.count(blocks, "^block "), blocks);
        assertTrue(out.contains("slot 2: minecraft:oak_planks x19\n"), out);
        // The final inv echo comes after the blocks command, so its output falls inside the blocks
        // slice.
        assertTrue(blocks.contains("slot 2: minecraft:oak_planks x18\n"), blocks);
    }

    @Test
    void placesNothingWithoutMaterialOrWhereCanPlaceSaysNo() throws Exception {
        // The first attack has no material. After planks arrive, one attack comes from 10 blocks
        // up, one from the ground, and one more where that wall now stands.
        String out = Play.run("look 180 0", "press z", "press attack", "tick 3", "give minecraft:oak_planks 5",
                "tp 0.5 10 0.5", "press attack", "tick 3", "tp 0.5 0 0.5", "press attack", "tick 3", "press attack", "tick 3", "inv");
        // Only the attack from the ground reaches the server.
        assertEquals(1, Play.count(out, "^server <- BuildPayload"), out);
        // That single wall cost one of the five planks.
        assertTrue(out.contains("slot 2: minecraft:oak_planks x4\n"), out);
        String creative = Play.run("look 180 0", "creative", "press z", "press attack", "tick");
        // In creative the payload carries itemId -1 and typeIndex 100, while the brick case in
        // thePencilSwitchesToBrick sends 101.
        assertTrue(creative.contains("server <- BuildPayload[itemId=-1, pos=0 0 -3, typeIndex=100, directionIndex=2]"), creative);
        // Pattern.MULTILINE in Play.count lets ^ and $ match whole lines, so this counts nine
        // plank lines.
        assertEquals(9, Play.count(creative, "^block .* oak_planks$"), creative);
    }

    @Test
    void stairsRoofsAndTurnedPiecesGetTheirShapes() throws Exception {
        // c places stairs. After the tp to z 9.5, v places a roof. At x 30.5, r before z turns the
        // wall.
        String out = Play.run(with(READY, "press c", "press attack", "tick 3", "blocks -2 0 -5 2 3 -1",
                "tp 0.5 0 9.5", "press v", "press attack", "tick 3", "blocks -2 0 5 2 3 7",
                "tp 30.5 0 0.5", "press r", "press z", "press attack", "tick", "blocks 25 0 -6 35 3 6"));
        String stairs = Play.after(out, "blocks -2 0 -5 2 3 -1");
        // Step s rises one block and moves one block north: s 0 sits at y 0, z -2, and s 2 at y 2,
        // z -4.
        for (int s = 0; s <= 2; s++)
            for (int x = -1; x <= 1; x++) assertTrue(stairs.contains("block " + x + " " + s + " " + (-2 - s) + " oak_stairs[facing=north,shape=straight]\n"), stairs);
        String roof = Play.after(out, "blocks -2 0 5 2 3 7");
        // The roof centre is a slab one block up at 0 1 6; the stairs around it at y 0 change
        // facing and shape between corners and edges.
        assertTrue(roof.contains("block 0 1 6 oak_slab[type=bottom]\n"), roof);
        assertTrue(roof.contains("block -1 0 5 oak_stairs[facing=south,shape=outer_left]\n"), roof);
        assertTrue(roof.contains("block 1 0 7 oak_stairs[facing=north,shape=outer_left]\n"), roof);
        assertTrue(roof.contains("block 0 0 5 oak_stairs[facing=south,shape=straight]\n"), roof);
        assertTrue(roof.contains("block 1 0 6 oak_stairs[facing=west,shape=straight]\n"), roof);
        String turned = Play.after(out, "blocks 25 0 -6 35 3 6");
        // The turned wall runs north to south at x 32 rather than across the view.
        for (int z = -4; z <= -2; z++) assertTrue(turned.contains("block 32 0 " + z + " oak_planks\n"), turned);
        // Exactly nine such lines, so the turned wall is still 3 by 3.
        assertEquals(9, Play.count(turned, "^block 32 \\d -\\d oak_planks$"), turned);
    }

    @Test
    void thePencilSwitchesToBrick() throws Exception {
        // Three pencil uses toggle the material from oak to brick, back to oak, and to brick
        // again, each shown on the action bar, before attack places the wall.
        String out = Play.run(with(READY, "give minecraft:bricks 3", "press z", "press use", "tick", "press use", "press use", "press attack", "tick", "inv"));
        assertEquals(3, Play.count(out, "^action bar: 素材: "), out);
        // The brick message comes with a click sound.
        assertTrue(out.contains("action bar: 素材: BRICK\nsound ui.button.click\n"), out);
        assertEquals(1, Play.count(out, "^server <- BuildPayload\\[itemId=\\d+, pos=0 0 -3, typeIndex=101, directionIndex=2\\]$"), out);
        assertEquals(9, Play.count(out, "^block -?\\d -?\\d -5 bricks$"), out);
        // One brick paid for the wall and all 20 planks remain.
        assertTrue(out.contains("minecraft:bricks x2\n") && out.contains("minecraft:oak_planks x20\n"), out);
    }

    @Test
    void thePreviewIsGreenWhereItFitsAndRedWhereNot() throws Exception {
        // The frame before placing shows the preview; after placing, the preview overlaps the new
        // wall; after switching to slot 2, no preview is drawn.
        String out = Play.run(with(READY, "press z", "tick", "frame", "press attack", "tick 3", "frame", "slot 2", "tick", "frame"));
        String before = out.substring(out.indexOf("> frame"), out.indexOf("> press attack"));
        // Colours print as red, green, blue and alpha, so 0 1 0 0.40 is the green preview, nine
        // boxes for the nine cells.
        assertEquals(9, Play.count(before, "^world box .* color 0.00 1.00 0.00 0.40$"), before);
        // The preview's lower corner box spans x -1 to 0, y 0 to 1 and z -5 to -4, the cell the
        // wall's block -1 0 -5 fills.
        assertTrue(before.contains("world box -1.00 0.00 -5.00 .. 0.00 1.00 -4.00 "), before);
        // This slice, from tick 3 to slot 2, holds the frame taken after placement.
        String blocked = out.substring(out.indexOf("> tick 3"), out.indexOf("> slot 2"));
        assertEquals(9, Play.count(blocked, "^world box .* color 1.00 0.00 0.00 0.40$"), blocked);
        // Play.after with frame takes only the last frame.
        assertEquals(0, Play.count(Play.after(out, "frame"), "^world box"), out);
    }

    @Test
    void theBuildUiShowsThePiecesTheChosenOneAndTheMaterialLargerInBuildMode() throws Exception {
        // One frame outside build mode, then one after x has picked the floor.
        String out = Play.run(with(READY, "tick", "frame", "press x", "tick", "frame"));
        String outside = out.substring(out.indexOf("> frame"), out.indexOf("> press x"));
        String[] icons = {"oak_planks", "oak_slab", "oak_stairs", "brick_stairs"};
        for (String icon : icons) assertTrue(outside.contains("hud item minecraft:" + icon + " "), outside);
        // Outside build mode the slot box is 16 pixels wide (330 to 346) and has no white border.
        assertTrue(outside.contains("hud fill 330 192 346 208 #88000000"), outside);
        assertFalse(outside.contains("hud border"), outside);
        String inside = Play.after(out, "frame");
        // Inside build mode the chosen floor slab's box is 26 pixels (299 to 325) and gets the
        // white border.
        assertTrue(inside.contains("hud fill 299 161 325 187 #88000000\nhud item minecraft:oak_slab 302 164 322 185\nhud border 299 161 325 187 #FFFFFFFF"), inside);
        // The plank icon also grows, to 21 pixels from 394 to 415.
        assertTrue(inside.contains("hud item minecraft:oak_planks 394 161 415 182"), inside);
    }

    @Test
    void anotherPlayersPieceIsTrackedHere() throws Exception {
        // the server builds nothing for no material, out of reach or into stone
        String out = Play.run("join", "as2 build 0 0 -9 100 2", "tick", "as2 creative", "as2 build 0 0 -30 100 2", "as2 build 0 -3 -9 100 2", "tick",
                "as2 build 0 0 -9 100 2", "tick 2", "blocks -2 -4 -33 2 3 -10", "tp 0.5 0 -6.5", "look 180 0", "press z", "slot 1", "press attack", "tick");
        // The second player's first three builds fail, so only the last, in creative and near, is
        // synced here, and only once.
        assertEquals(1, Play.count(out, "^client <- SyncBuildPayload"), out);
        // The sync names 0 0 -9, while the wall itself stands at z -11.
        assertTrue(out.contains("client <- SyncBuildPayload[previewPos=0 0 -9, mode=1, rotation=0, dirId=2, isWood=true]"), out);
        String blocks = Play.after(out, "blocks -2 -4 -33 2 3 -10");
        assertEquals(9, Play.count(blocks, "^block -?\\d \\d -11 oak_planks$"), out);
        // Up to the tp echo the blocks listing has exactly nine lines, so the rejected builds left
        // nothing.
        assertEquals(9, Play.count(blocks.substring(0, blocks.indexOf("> tp")), "^block "), out);
        // This player, in build mode with the pickaxe, hits the other player's wall at eye height,
        // sending a destroy for 0 1 -11.
        assertTrue(out.contains("server <- DestroyPayload[pos=0 1 -11]"), out);
    }
}
