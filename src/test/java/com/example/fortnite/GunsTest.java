/*
 * Checks both guns end to end through Play: fire rate, damage and its falloff, ammo stored on the
 * item, reloading from bullet stacks, the empty click, the HUD crosshair, ammo and delay, the
 * server's checks on damage and ammo payloads, the lack of melee damage, and the aiming zoom. Hits
 * show as DamagePayload lines the client sends, and damage reads the amount from the first such
 * line for one entity.
 */
package com.example.fortnite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

class GunsTest {
    static float damage(String out, int target) {
        Matcher m = Pattern.compile("server <- DamagePayload\\[entityId=" + target + ", damage=([\\d.]+)\\]").matcher(out);
        // Fails at once when the target was never hit. The pattern allows only digits and dots, so
        // a negative amount would not match.
        assertTrue(m.find(), out);
        return Float.parseFloat(m.group(1));
    }

    @Test
    void theRifleFiresEveryFourTicksAndEveryShotCounts() throws Exception {
        // Spawned targets get ids from 3 upward, with the player as 1.
        String out = Play.run("give fortnitebuildmod:assault_rifle", "give fortnitebuildmod:medium_bullet 40", "spawn 0.5 0 -3.5", "look 180 0",
                "hold attack", "tick 13", "release attack", "inv", "frame");
        // Thirteen ticks of holding, one shot every four ticks, gives shots at ticks 0, 4, 8 and
        // 12, so four hits of 6.
        assertEquals(4, Play.count(out, "^server <- DamagePayload\\[entityId=3, damage=6.0\\]$"), out);
        // Four hits of 6 make 24, more than a target's 20 health shown in a later test.
        assertTrue(out.contains("target 3 died"), out);
        // Thirty rounds less four shots leaves 26, kept on the item.
        assertTrue(out.contains("slot 0: fortnitebuildmod:assault_rifle x1 [{Ammo:26}]"), out);
        assertTrue(out.contains("sound field_14600") && out.contains("dust(1.0,0.0,0.0)=5") && out.contains("field_11251=1"), out);
        // Firing has moved the view's pitch away from level.
        assertFalse(Play.after(out, "frame").contains("pitch 0.00"), out);
    }

    @Test
    void theShotgunSendsItsPelletsAsOneHitThatFallsOffWithDistance() throws Exception {
        // Holding for 21 ticks fires twice at target 3 close by. The third shot goes from 20.5 0
        // 0.5 at a row of five targets, ids 4 to 8, about ten blocks north.
        String out = Play.run("give fortnitebuildmod:pump_shotgun", "spawn 0.5 0 -1.5", "look 180 0", "hold attack", "tick 21", "release attack",
                "tick 20", "spawn 19.3 0 -9.5", "spawn 19.9 0 -9.5", "spawn 20.5 0 -9.5", "spawn 21.1 0 -9.5", "spawn 21.7 0 -9.5",
                "tp 20.5 0 0.5", "look 180 0", "press attack", "inv");
        assertEquals(2, Play.count(out, "^server <- DamagePayload\\[entityId=3, "), out);
        // eight pellets of up to 2, half as much again above the eye line less 0.25, less with distance up to 20
        assertTrue(damage(out, 3) > 14 && damage(out, 3) <= 24, out);
        Matcher far = Pattern.compile("DamagePayload\\[entityId=[4-8], damage=([\\d.]+)\\]").matcher(out);
        // The upper bound traces the falloff: 8 × 2 × (1 − 9.7/20) × 1.5 = 16 × 0.515 × 1.5 =
        // 12.36.
        assertTrue(far.find() && Float.parseFloat(far.group(1)) > 0 && Float.parseFloat(far.group(1)) <= 8 * 2 * (1 - 9.7F / 20) * 1.5F, out);
        // Five rounds less three shots leaves 2.
        assertTrue(out.contains("[{Ammo:2}]"), out);
    }

    @Test
    void reloadingTakesBulletsOnlyOutsideCreativeAndStopsWhenTheSlotChanges() throws Exception {
        // One shot, then r starts a reload that the slot switch after 30 ticks cancels. A second r
        // completes, and in creative a shot and reload follow.
        String out = Play.run("give fortnitebuildmod:assault_rifle", "give fortnitebuildmod:medium_bullet 40", "look 180 0", "press attack", "tick 5",
                "press r", "tick 30", "slot 1", "tick 2", "slot 0", "tick 40", "inv", "press r", "tick 60", "inv",
                "creative", "press attack", "tick 5", "press r", "tick 60", "inv");
        // After the cancelled reload the gun holds 29 and all 40 bullets remain, even after 40
        // more ticks back on slot 0.
        assertTrue(out.contains("[{Ammo:29}]\nslot 1: fortnitebuildmod:medium_bullet x40\n"), out);
        // One ConsumeAmmoPayload in the whole run, so the creative reload sent none.
        assertEquals(1, Play.count(out, "^server <- ConsumeAmmoPayload\\[itemId=\\d+, amount=1\\]$"), out);
        assertTrue(out.contains("[{Ammo:30}]\nslot 1: fortnitebuildmod:medium_bullet x39\n"), out);
        // The last inv, after the creative shot and reload, still shows 39 bullets.
        assertTrue(Play.after(out, "inv").contains("[{Ammo:30}]\nslot 1: fortnitebuildmod:medium_bullet x39\n"), out);

        // Two shots take the shotgun from 5 to 3; the reload then loads one shell at a time from
        // the two bullets.
        String shotgun = Play.run("give fortnitebuildmod:pump_shotgun", "give fortnitebuildmod:gunpowder_bullet 2", "press attack", "tick 20",
                "press attack", "tick 20", "press r", "tick 19", "inv", "tick 20", "inv", "tick 40", "inv");
        // Within 19 ticks one shell is in, taking 3 to 4 and using one bullet.
        assertTrue(shotgun.contains("[{Ammo:4}]\nslot 1: fortnitebuildmod:gunpowder_bullet x1\n"), shotgun);
        // At 5 the second bullet is used up, so no bullet slot line follows before quit.
        assertTrue(Play.after(shotgun, "inv").contains("[{Ammo:5}]\n> quit"), shotgun);
    }

    @Test
    void anEmptyGunWithNoBulletsClicksTwiceAndTheHudSaysSo() throws Exception {
        // Holding attack for 81 ticks with no bullets anywhere fires all five rounds, one explode
        // sound each.
        String out = Play.run("give fortnitebuildmod:pump_shotgun", "hold attack", "tick 81", "inv", "tick 25", "frame");
        assertEquals(5, Play.count(out, "^sound entity.generic.explode$"), out);
        assertTrue(out.contains("[{Ammo:0}]"), out);
        String empty = Play.after(out, "inv");
        // In the next 25 ticks, counted up to the frame echo, the empty gun clicks exactly twice.
        assertEquals(2, Play.count(empty.substring(0, empty.indexOf("> frame")), "^sound ui.button.click$"), out);
        // The HUD shows 0 / 5 and the warning, both in #FFFF0000.
        assertTrue(empty.contains("hud text \"0 / 5\" 10 220 40 229 #FFFF0000\nhud text \"OUT OF AMMO\" 180 140 246 149 #FFFF0000"), out);
    }

    @Test
    void theHudShowsCrosshairAmmoAndDelay() throws Exception {
        // The frames show the idle rifle, the rifle aimed with use held, the idle shotgun and the
        // shotgun just after a shot.
        String out = Play.run("give fortnitebuildmod:assault_rifle", "give fortnitebuildmod:pump_shotgun", "tick", "frame", "hold use", "tick", "frame",
                "release use", "slot 1", "tick", "frame", "press attack", "frame");
        String rifle = out.substring(out.indexOf("> frame"), out.indexOf("> hold use"));
        // The rifle crosshair is four white lines, each 5 pixels long and 5 pixels from a centre
        // near 213, 120, for example y 110 to 115 above it.
        assertTrue(rifle.contains("hud fill 213 110 214 115 #FFFFFFFF\nhud fill 213 125 214 130 #FFFFFFFF\nhud fill 203 120 208 121 #FFFFFFFF\nhud fill 218 120 223 121 #FFFFFFFF\nhud text \"30 / 30\" 10 220 52 229 "), rifle);
        String aiming = out.substring(out.indexOf("> hold use"), out.indexOf("> release use"));
        // Aiming adds a shorter, partly transparent line from y 115 to 118.
        assertTrue(aiming.contains("hud fill 213 115 214 118 #AAFFFFFF"), aiming);
        String shotgun = out.substring(out.indexOf("> slot 1"), out.indexOf("> press attack"));
        // The shotgun crosshair is a 30-pixel square border, 198 to 228.
        assertTrue(shotgun.contains("hud border 198 105 228 135 #FFFFFFFF\nhud text \"5 / 5\""), shotgun);
        // Right after a shot, a 16-pixel box at 144 220 shows the delay.
        assertTrue(Play.after(out, "frame").contains("hud fill 144 220 160 236 #7FFFFFFF"), out);
    }

    @Test
    void theServerTakesHitsOnlyInSightAndRangeOfTheGunInHandUpToItsDamageAndNoNegativeAmmo() throws Exception {
        // Target 3 stands 9 blocks ahead and target 4 stands 30 blocks behind. The sends try an
        // empty slot 4, 7 over the rifle's 6, -5, the shotgun on the target behind, and a send
        // after z has put a wall before target 3; then real fire and a negative ammo request.
        String out = Play.run(BuildModeTest.with(BuildModeTest.READY, "spawn 0.5 0 -8.5", "spawn 0.5 0 30.5", "send damage 3 6", "tick",
                "slot 4", "send damage 3 6", "tick", "slot 0", "send damage 3 7", "send damage 3 -5", "tick", "slot 1", "send damage 4 8", "tick",
                "slot 0", "press z", "press attack", "press tab", "tick", "send damage 3 6", "hold attack", "tick 5", "release attack", "entities",
                "give fortnitebuildmod:medium_bullet 10", "send ammo fortnitebuildmod:medium_bullet -5", "tick", "inv"));
        // Only the first send counts: 20 − 6 leaves target 3 at 14, and target 4 is untouched.
        assertTrue(out.contains("entity target 3 at 0.50 0.00 -8.50 health 14.0\nentity target 4 at 0.50 0.00 30.50 health 20.0\n"), out);
        // Six DamagePayload lines, one per send, so the real fire into the wall sent none.
        assertEquals(6, Play.count(out, "^server <- DamagePayload"), out);
        // The -5 ammo request leaves the ten bullets as they were.
        assertTrue(out.contains("medium_bullet x10\n"), out);
    }

    @Test
    void gunsDoNotHitInMelee() throws Exception {
        // Target 3 stands 2.5 blocks ahead. The shot's 6 takes it from 20 to 14; a melee hit on
        // top would take it lower.
        String out = Play.run("give fortnitebuildmod:assault_rifle", "spawn 0.5 0 -2.5", "look 180 0", "press attack", "tick", "entities");
        assertTrue(out.contains("entity target 3 at 0.50 0.00 -2.50 health 14.0"), out);
    }

    @Test
    void aimingAGunZoomsIn() throws Exception {
        // Aiming the shotgun narrows the field of view from 70 to 56, 0.8 times as wide. Releasing
        // restores 70, and holding use with the flopper in slot 1 does not zoom.
        String out = Play.run("give fortnitebuildmod:pump_shotgun", "give fortnitebuildmod:flopper", "hold use", "tick", "frame",
                "release use", "tick", "frame", "slot 1", "hold use", "tick", "frame");
        assertTrue(out.contains("> frame\nfov 56.0 "), out);
        assertTrue(Play.after(out, "release use").contains("> frame\nfov 70.0 "), out);
        assertTrue(Play.after(out, "slot 1").contains("> frame\nfov 70.0 "), out);
    }
}
