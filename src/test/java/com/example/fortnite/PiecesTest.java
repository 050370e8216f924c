/*
 * Checks how built pieces break: pickaxe hits crack a wall until it breaks and the wall resting on
 * it collapses, a brick wall needs four hits, and plain block breaking spares pieces, including
 * another player's, while stone still breaks.
 */
package com.example.fortnite;

import static com.example.fortnite.BuildModeTest.READY;
import static com.example.fortnite.BuildModeTest.with;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PiecesTest {
    @Test
    void pickaxeHitsCrackThenBreakAPieceAndWhatItHeldCollapses() throws Exception {
        // Looking up from z -2.5 places a second wall on top of the first; three pickaxe hits four
        // ticks apart follow.
        String out = Play.run(with(READY, "press z", "press attack", "tp 0.5 0 -2.5", "look 180 -90", "tick 3", "press attack", "tick 2",
                "look 180 0", "slot 1", "press attack", "tick 4", "press attack", "tick 4", "press attack", "tick 12", "blocks -2 -1 -6 2 6 -4"));
        // Two stacked 3 by 3 walls make 18 plank lines.
        assertEquals(18, Play.count(out, "^block -?\\d \\d -5 oak_planks$"), out);
        assertEquals(2, Play.count(out, "^server <- DestroyPayload"), out);
        // firstHit runs from the first tick 4 to the next press attack.
        String firstHit = out.substring(out.indexOf("> tick 4"), out.indexOf("> press attack", out.indexOf("> tick 4")));
        // The first hit cracks all nine cells of the lower wall to stage 5.
        for (int y = 0; y <= 2; y++)
            for (int x = -1; x <= 1; x++) assertTrue(firstHit.contains("crack " + x + " " + y + " -5 stage 5\n"), firstHit);
        assertTrue(firstHit.contains("sound field_14808") && firstHit.contains("block(oak_planks)=8"), firstHit);
        String broken = Play.after(out, "press attack");
        assertEquals(18, Play.count(broken, "^block -?\\d \\d -5 air$"), broken);
        // Block 0 2 -5 clears before 0 3 -5: the lower wall breaks first and the upper one
        // collapses after it.
        assertTrue(broken.indexOf("block 0 2 -5 air") < broken.indexOf("block 0 3 -5 air"), broken);
        assertEquals(18, Play.count(broken, "^crack -?\\d \\d -5 cleared$"), broken);
        assertEquals(2, Play.count(broken, "^sound field_15215$"), broken);
        assertTrue(broken.contains("block(oak_planks)=72, break(oak_planks)=9"), broken);
        // The final listing prints nothing before quit, so both walls are gone.
        assertTrue(Play.after(out, "blocks -2 -1 -6 2 6 -4").startsWith("> quit"), out);
    }

    @Test
    void aBrickPieceTakesFourHits() throws Exception {
        // The wall is switched to brick, then hit with the pickaxe at 10-tick gaps.
        String out = Play.run(with(READY, "give minecraft:bricks 1", "press z", "press use", "press attack", "tp 0.5 0 -2.5", "slot 1",
                "press attack", "tick 10", "press attack", "tick 10", "press attack", "tick 10", "blocks -2 0 -6 2 3 -4", "press attack", "tick"));
        // Three hits crack it to stages 3, 5 and 8; the fourth breaks all nine cells.
        assertTrue(out.contains("crack 0 0 -5 stage 3\n") && out.contains("crack 0 0 -5 stage 5\n") && out.contains("crack 0 0 -5 stage 8\n"), out);
        assertEquals(9, Play.count(Play.after(out, "blocks -2 0 -6 2 3 -4"), "^block -?\\d \\d -5 air$"), out);
        assertTrue(out.contains("sound field_15026"), out);
    }

    @Test
    void plainBreakingSparesPiecesOnBothSidesButNotStone() throws Exception {
        // After a wall is built and build mode is left, plain attacks follow from slots 4, 0 and 3
        // and downward from slot 4. The second player then sends two destroys at the first wall
        // and builds near 100 0 -9.
        String out = Play.run(with(READY, "press z", "press attack", "tp 0.5 0 -2.5", "press tab", "slot 4", "press attack", "tick",
                "look 180 90", "slot 0", "press attack", "tick", "give fortnitebuildmod:pencil", "slot 3", "press attack", "tick",
                "slot 4", "press attack", "tick",
                "join 100.5 0 -5.5", "as2 creative", "as2 destroy 0 0 -5", "as2 destroy 0 0 -5", "as2 build 100 0 -9 100 2", "tick 2",
                "blocks 98 0 -12 102 3 -10", "tp 100.5 0 -6.5", "look 180 0", "press attack", "tick"));
        // The second player's wall at z -11 still shows nine planks.
        assertEquals(9, Play.count(Play.after(out, "blocks 98 0 -12 102 3 -10"), "^block \\d+ \\d -11 oak_planks$"), out);
        // One block in the whole run turns to air, so no wall cell broke.
        assertEquals(1, Play.count(out, "^block -?\\d+ -?\\d+ -?\\d+ air$"), out);
        // That block is 0 -1 -3, below the player, hit downward from slot 4.
        assertTrue(out.contains("> slot 4\n> press attack\nblock 0 -1 -3 air\n"), out);
        // Here the second player's build sends no SyncBuildPayload to this client.
        assertTrue(!out.contains("client <- SyncBuildPayload"), out);
    }
}
