// Stand-in for Minecraft itself: one integrated server with its flat world and player, one client, ticked in the game's order, 20 ticks a second.
package host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_897;
import net.minecraft.class_9779;
import net.minecraft.server.MinecraftServer;
import org.joml.Vector3f;

public final class Game {
    public static final Map<class_1299<?>, class_5617<?>> RENDERERS = new HashMap<>();
    private static final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    static final Map<class_5321<class_52>, class_52> LOOT = new LinkedHashMap<>();
    /**
     * Seeded with 1, so loot rolls come out the same on every run, unlike the game's own random
     * source.
     */
    static final Random RANDOM = new Random(1);
    public static MinecraftServer server;
    public static class_3218 world;
    public static class_310 client;
    public static class_3222 player, second;
    private static final Map<String, Integer> particles = new TreeMap<>();
    static final List<String> hud = new ArrayList<>(), draws = new ArrayList<>(), screen = new ArrayList<>();
    static String view = "no frame yet";
    private static class_243 camera;

    private record RenderContext(class_4587 matrixStack, class_4184 camera, class_9779 tickCounter) implements WorldRenderContext {
    }

    public static void log(String line) { System.out.println(line); }
    public static void particle(Object effect, int count) { particles.merge(String.valueOf(effect), count, Integer::sum); }
    public static void draw(String line) { draws.add(line); }

    public static void drawBox(Vector3f min, Vector3f max, float r, float g, float b, float a) {
        draw(String.format("box %.2f %.2f %.2f .. %.2f %.2f %.2f color %.2f %.2f %.2f %.2f", min.x + camera.field_1352, min.y + camera.field_1351,
                min.z + camera.field_1350, max.x + camera.field_1352, max.y + camera.field_1351, max.z + camera.field_1350, r, g, b, a));
    }

    /** Starts the server with the player at 0.5 0 0.5, the client, and the vanilla loot tables the mod may change. */
    static void start() {
        server = new MinecraftServer();
        world = server.method_30002();
        player = join();
        player.field_7512.listener = Game::syncInventory;
        client = new class_310();
        client.field_1687 = new class_638(world);
        client.field_1724 = new class_746(client.field_1687);
        client.field_1724.setId(player.method_5628());
        client.field_1724.setPosition(0.5, 0, 0.5);
        // Each of these three tables starts as an empty builder, so it holds only what MODIFY
        // listeners add, unlike the game's tables, which already carry vanilla pools.
        for (String id : List.of("gameplay/fishing/fish", "chests/simple_dungeon", "blocks/stone")) {
            class_5321<class_52> key = new class_5321<>(class_2960.method_60655("minecraft", id));
            class_52.class_53 table = new class_52.class_53();
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, table, LootTableSource.VANILLA);
            LOOT.put(key, table.build());
        }
    }

    static class_3222 join() {
        class_3222 joined = new class_3222(world);
        joined.setPosition(0.5, 0, 0.5);
        world.players.add(joined);
        return joined;
    }

    static void tick() throws InterruptedException {
        long start = System.nanoTime();
        class_746 me = client.field_1724;
        Net.S2C.deliver();
        client.runTasks();
        client.field_1765 = crosshair(me);
        if (client.currentScreen == null) {
            attack(me);
            use(me);
        }
        me.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        player.setPosition(me.method_23317(), me.method_23318(), me.method_23321());
        player.setYaw(me.method_36454());
        player.method_36457(me.method_36455());
        player.method_31548().field_7545 = me.method_31548().field_7545;
        if (!client.field_1690.field_1904.method_1434()) player.clearActiveItem();
        Net.C2S.deliver();
        server.runTasks();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        world.tick();
        for (class_2338 pos : world.changed) client.field_1687.method_8652(pos, world.method_8320(pos), 0);
        world.changed.clear();
        syncInventory();
        frame(me);
        if (!particles.isEmpty()) log("particles " + particles);
        particles.clear();
        long left = 50_000_000L - (System.nanoTime() - start);
        if (left > 0) Thread.sleep(left / 1_000_000, (int) (left % 1_000_000));
    }

    /** The block or living entity the player looks at within 4.5 blocks, else a miss. */
    private static class_239 crosshair(class_746 me) {
        // Entities are hit out to 4.5 blocks here too, while the game's default reach for entities
        // is 3 blocks.
        class_243 eyes = me.method_5836(1.0F), end = eyes.method_1019(me.method_5828(1.0F).method_1021(4.5));
        class_3965 block = client.field_1687.method_17742(new class_3959(eyes, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, me));
        if (block.method_17783() == class_239.class_240.field_1332) end = block.method_17784();
        class_3966 entity = class_1675.method_18075(me, eyes, end, me.method_5829().method_18804(end.method_1019(eyes.method_1021(-1))).method_1014(1),
                e -> e instanceof class_1309 && e.method_5863(), Double.MAX_VALUE);
        return entity != null ? entity : block;
    }

    /** The attack button: a block is attacked each tick it is held, an entity on the tick it goes down; the server decides after the client. */
    private static void attack(class_746 me) {
        boolean down = client.field_1690.field_1886.method_1436();
        if (!down && !client.field_1690.field_1886.method_1434()) return;
        if (client.field_1765 instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332) {
            class_2338 pos = hit.method_17777();
            class_2350 side = hit.method_17780();
            if (AttackBlockCallback.EVENT.invoker().interact(me, client.field_1687, class_1268.field_5808, pos, side) != class_1269.field_5811) return;
            server.execute(() -> {
                if (AttackBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, pos, side) == class_1269.field_5811)
                    world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            });
        } else if (down && client.field_1765 instanceof class_3966 hit) {
            class_1297 target = hit.method_17782();
            if (AttackEntityCallback.EVENT.invoker().interact(me, client.field_1687, class_1268.field_5808, target, hit) != class_1269.field_5811) return;
            server.execute(() -> {
                if (AttackEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, target, hit) == class_1269.field_5811)
                    target.method_5643(player.method_48923().method_48802(player), 1);
            });
        }
    }

    /** The use button, on the tick it goes down: the callback on the client, then on the server, then the item's use on the server. */
    private static void use(class_746 me) {
        // Only the main hand is used, once on the tick the button goes down, while the game also
        // tries the offhand and repeats use every few ticks while the button is held.
        if (!client.field_1690.field_1904.method_1436()) return;
        if (UseItemCallback.EVENT.invoker().interact(me, client.field_1687, class_1268.field_5808).getResult() != class_1269.field_5811) return;
        server.execute(() -> {
            if (UseItemCallback.EVENT.invoker().interact(player, world, class_1268.field_5808).getResult() != class_1269.field_5811) return;
            class_1799 stack = player.method_6047();
            player.setStackInHand(class_1268.field_5808, stack.method_7909().method_7836(world, player, class_1268.field_5808).getValue());
        });
    }

    /** The server player's inventory goes to the client player. */
    static void syncInventory() {
        class_1661 from = player.method_31548(), to = client.field_1724.method_31548();
        for (int slot = 0; slot < from.method_5439(); slot++) to.method_5447(slot, from.method_5438(slot).method_7972());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void frame(class_746 me) {
        camera = me.method_5836(1.0F);
        hud.clear();
        draws.clear();
        screen.clear();
        // Partial ticks are always 1 here, so nothing is drawn between two ticks as the game does.
        class_9779 ticks = ignoreFreeze -> 1.0F;
        HudRenderCallback.EVENT.invoker().onHudRender(new class_332(hud), ticks);
        WorldRenderContext context = new RenderContext(new class_4587(), new class_4184(camera), ticks);
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(context);
        WorldRenderEvents.LAST.invoker().onLast(context);
        for (class_1297 entity : client.field_1687.all()) {
            class_5617 factory = RENDERERS.get(entity.getType());
            if (factory != null) ((class_897) renderers.computeIfAbsent(entity.getType(), t -> factory.create(new class_5617.class_5618()))).render(entity);
        }
        if (client.currentScreen != null) client.currentScreen.method_25394(new class_332(screen), 0, 0, 1.0F);
        view = String.format("fov %.1f pitch %.2f", 70 * me.method_3118(), me.method_36455());
    }
}
