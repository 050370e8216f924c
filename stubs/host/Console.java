// Stand-in for the player at the keyboard: reads one command a line and prints what the game shows.
package host;

import com.example.fortnite.BuildPayload;
import com.example.fortnite.ConsumeAmmoPayload;
import com.example.fortnite.DamagePayload;
import com.example.fortnite.DestroyPayload;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3222;
import net.minecraft.class_4264;
import net.minecraft.class_437;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import org.lwjgl.glfw.GLFW;

final class Console {
    /** A living target for the console's spawn command. */
    private static final class Target extends class_1309 {
        static final class_1299<Target> TYPE = class_1299.class_1300.<Target>method_5903((type, world) -> new Target(world), class_1311.field_17715)
                .method_17687(0.6F, 1.95F).eyeHeight(1.74F).method_5905("target");

        Target(class_1937 world) { super(TYPE, world); }
    }

    static void run(BufferedReader in) throws IOException, InterruptedException {
        for (String line; (line = in.readLine()) != null; ) {
            String command = line.replaceFirst("#.*", "").trim();
            if (command.isEmpty()) continue;
            Game.log("> " + command);
            try {
                if (!command(command.split("\\s+"))) return;
            } catch (RuntimeException e) {
                Game.log("error: " + e);
                e.printStackTrace();
            }
        }
    }

    private static int i(String s) { return Integer.parseInt(s); }
    private static float f(String s) { return Float.parseFloat(s); }
    private static class_2338 pos(String[] a, int at) { return new class_2338(i(a[at]), i(a[at + 1]), i(a[at + 2])); }
    private static class_2960 id(String s) { return s.contains(":") ? class_2960.method_60655(s.split(":")[0], s.split(":")[1]) : class_2960.method_60655("minecraft", s); }

    private static boolean command(String[] a) throws InterruptedException {
        class_1657 me = Game.client.field_1724;
        switch (a[0]) {
            case "tick" -> {
                for (int n = a.length > 1 ? i(a[1]) : 1; n > 0; n--) Game.tick();
            }
            case "press" -> {
                key(a[1], true);
                Game.tick();
                key(a[1], false);
            }
            case "hold" -> key(a[1], true);
            case "release" -> key(a[1], false);
            // No range check is made here, while the game keeps the selected slot within the
            // hotbar, 0 to 8.
            case "slot" -> me.method_31548().field_7545 = i(a[1]);
            case "look" -> {
                me.setYaw(f(a[1]));
                me.method_36457(f(a[2]));
            }
            case "tp" -> {
                me.setPosition(f(a[1]), f(a[2]), f(a[3]));
                Game.player.setPosition(f(a[1]), f(a[2]), f(a[3]));
            }
            case "give" -> give(id(a[1]), a.length > 2 ? i(a[2]) : 1);
            case "creative", "survival" -> {
                me.setCreative(a[0].equals("creative"));
                Game.player.setCreative(a[0].equals("creative"));
            }
            case "damage" -> {
                Game.player.method_5643(new class_1282(null), f(a[1]));
                Game.log("player health " + Game.player.method_6032());
            }
            case "spawn" -> {
                Target target = new Target(Game.world);
                target.setPosition(f(a[1]), f(a[2]), f(a[3]));
                Game.world.method_8649(target);
                Game.log("spawned " + target);
            }
            case "join" -> {
                Game.second = Game.join();
                if (a.length > 3) Game.second.setPosition(f(a[1]), f(a[2]), f(a[3]));
                Game.log("joined: player " + Game.second.method_5628());
            }
            case "as2", "send" -> {
                class_3222 from = a[0].equals("send") ? Game.player : Game.second;
                if (from == null) Game.log("no second player: join first");
                else if (a[1].equals("creative")) from.setCreative(true);
                else Net.C2S.send(from, switch (a[1]) {
                    case "build" -> new BuildPayload(-1, pos(a, 2), i(a[5]), i(a[6]));
                    case "damage" -> new DamagePayload(i(a[2]), f(a[3]));
                    case "ammo" -> new ConsumeAmmoPayload(class_7923.field_41178.method_10206(class_7923.field_41178.method_10223(id(a[2]))), i(a[3]));
                    default -> new DestroyPayload(pos(a, 2));
                });
            }
            case "blocks" -> {
                class_2338 from = pos(a, 1), to = pos(a, 4);
                Game.world.blocks.entrySet().stream().filter(e -> within(e.getKey(), from, to))
                        .sorted(Map.Entry.comparingByKey((p, q) -> p.method_10264() != q.method_10264() ? p.method_10264() - q.method_10264()
                                : p.method_10260() != q.method_10260() ? p.method_10260() - q.method_10260() : p.method_10263() - q.method_10263()))
                        .forEach(e -> Game.log("block " + e.getKey() + " " + e.getValue()));
            }
            case "inv" -> {
                class_1661 inventory = me.method_31548();
                Game.log("selected slot " + inventory.field_7545);
                for (int slot = 0; slot < inventory.method_5439(); slot++)
                    if (!inventory.method_5438(slot).method_7960()) Game.log((slot == 40 ? "offhand" : "slot " + slot) + ": " + inventory.method_5438(slot));
            }
            case "entities" -> {
                for (class_1297 e : Game.world.all())
                    Game.log("entity " + e + " at " + e.getPos() + (e instanceof class_1309 living ? " health " + living.method_6032() : ""));
            }
            case "frame" -> {
                Game.log(Game.view);
                Game.hud.forEach(line -> Game.log("hud " + line));
                Game.draws.forEach(line -> Game.log("world " + line));
                Game.screen.forEach(line -> Game.log("screen " + line));
                printScreen();
            }
            case "loot" -> loot(id(a[1]), a.length > 2 ? i(a[2]) : 1);
            case "tab" -> {
                FabricItemGroupEntries entries = new FabricItemGroupEntries();
                ItemGroupEvents.modifyEntriesEvent(new class_5321<>(id(a[1]))).invoker().modifyEntries(entries);
                Game.log("tab " + a[1] + ": " + entries.stacks.stream().map(s -> s.method_7909().toString()).collect(Collectors.joining(", ")));
            }
            case "modmenu" -> {
                // Every mod's factory is called and each new screen replaces the one before, so
                // only the last mod's screen stays open; Mod Menu calls the factory only for the
                // mod the player picks.
                for (ModMenuApi api : Launcher.entrypoints("modmenu", ModMenuApi.class))
                    Game.client.method_1507(api.getModConfigScreenFactory().create(Game.client.currentScreen));
                printScreen();
            }
            case "click" -> {
                buttons().get(i(a[1])).onPress();
                printScreen();
            }
            case "esc" -> {
                if (Game.client.currentScreen != null) Game.client.currentScreen.method_25419();
                printScreen();
            }
            case "quit" -> {
                return false;
            }
            default -> Game.log("unknown command " + a[0]);
        }
        return true;
    }

    private static boolean within(class_2338 p, class_2338 a, class_2338 b) {
        return Math.min(a.method_10263(), b.method_10263()) <= p.method_10263() && p.method_10263() <= Math.max(a.method_10263(), b.method_10263())
                && Math.min(a.method_10264(), b.method_10264()) <= p.method_10264() && p.method_10264() <= Math.max(a.method_10264(), b.method_10264())
                && Math.min(a.method_10260(), b.method_10260()) <= p.method_10260() && p.method_10260() <= Math.max(a.method_10260(), b.method_10260());
    }

    /** A key goes down or up: attack and use are the mouse buttons; F1 hides or shows the HUD. */
    private static void key(String name, boolean down) {
        switch (name) {
            case "attack" -> Game.client.field_1690.field_1886.setPressed(down);
            case "use" -> Game.client.field_1690.field_1904.setPressed(down);
            case "f1" -> Game.client.field_1690.field_1842 ^= down;
            case "tab" -> class_304.onKey(GLFW.GLFW_KEY_TAB, down);
            case "space" -> class_304.onKey(GLFW.GLFW_KEY_SPACE, down);
            default -> {
                if (name.length() != 1) throw new IllegalArgumentException("unknown key " + name);
                class_304.onKey(Character.toUpperCase(name.charAt(0)), down);
            }
        }
    }

    /** Fills stacks of the item first, then empty slots, in the server player's inventory, which then goes to the client. */
    private static void give(class_2960 id, int count) {
        class_1792 item = class_7923.field_41178.method_10223(id);
        if (!class_7923.field_41178.getId(item).equals(id)) {
            Game.log("unknown item " + id);
            return;
        }
        class_1661 inventory = Game.player.method_31548();
        int left = count;
        for (int pass = 0; pass < 2; pass++)
            for (int slot = 0; slot < 36 && left > 0; slot++) {
                class_1799 stack = inventory.method_5438(slot);
                if (pass == 0 ? !stack.method_31574(item) || stack.method_57824(class_9334.field_49628) != null : !stack.method_7960()) continue;
                if (pass == 1) inventory.method_5447(slot, stack = new class_1799(item, 0));
                int added = Math.min(left, item.getMaxCount() - stack.method_7947());
                stack.method_7939(stack.method_7947() + added);
                left -= added;
            }
        Game.player.field_7512.method_7623();
        // Items with no room are only reported here, while the game's give command drops them at
        // the player.
        Game.log("gave " + (count - left) + " " + id + (left > 0 ? ", no room for " + left : ""));
    }

    private static void loot(class_2960 id, int rolls) {
        class_52 table = Game.LOOT.get(new class_5321<class_52>(id));
        if (table == null) {
            Game.log("no loot table " + id);
            return;
        }
        Map<String, Integer> got = new TreeMap<>();
        for (int n = 0; n < rolls; n++)
            for (class_1799 stack : table.generate(Game.RANDOM)) got.merge(stack.method_7909().toString(), stack.method_7947(), Integer::sum);
        Game.log("loot " + id + ": " + (got.isEmpty() ? "nothing" : got));
    }

    private static List<class_4264> buttons() {
        class_437 screen = Game.client.currentScreen;
        return screen == null ? List.of() : screen.children().stream().filter(c -> c instanceof class_4264).map(c -> (class_4264) c).toList();
    }

    private static void printScreen() {
        class_437 screen = Game.client.currentScreen;
        if (screen == null) {
            Game.log("screen: none");
            return;
        }
        List<class_4264> buttons = buttons();
        StringBuilder line = new StringBuilder("screen: " + screen.getTitle().getString());
        for (int n = 0; n < buttons.size(); n++) line.append(" [").append(n).append("] ").append(buttons.get(n).getMessage().getString());
        Game.log(line.toString());
    }
}
