// Stand-in for Fabric Loader's launch: reads fabric.mod.json from the class path, boots Mixin and applies the mods' mixins,
// calls the entrypoints in Fabric's order (main, then client), starts the stand-in game and hands the console its input.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Launcher {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private static final ClassLoader LOADER = Launcher.class.getClassLoader();
    private static final List<JsonObject> MODS = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        Instrumentation instrumentation = ByteBuddyAgent.install();
        for (URL url : Collections.list(LOADER.getResources("fabric.mod.json"))) MODS.add(json(url).getAsJsonObject());
        MixinBootstrap.init();
        for (JsonObject mod : MODS)
            if (mod.has("mixins")) for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((Service) MixinService.getService()).transformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only classes under net/minecraft/ pass through Mixin, while Fabric Loader also
                // applies mixins that target mods' own classes.
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            }
        });
        List<String> namespaces = new ArrayList<>(List.of("minecraft"));
        MODS.forEach(mod -> namespaces.add(mod.get("id").getAsString()));
        for (String namespace : namespaces)
            for (URL url : Collections.list(LOADER.getResources("assets/" + namespace + "/lang/en_us.json")))
                json(url).getAsJsonObject().entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        Class.forName("net.minecraft.class_1802", true, LOADER); // the game's own items are registered before any mod's, as its bootstrap does
        for (ModInitializer mod : entrypoints("main", ModInitializer.class)) mod.onInitialize();
        for (ClientModInitializer mod : entrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
        Game.start();
        Console.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
        System.exit(0);
    }

    private static JsonElement json(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    /** A new instance of each class that the mods name for the entrypoint. */
    static <T> List<T> entrypoints(String name, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (JsonObject mod : MODS) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(name)) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(name)) {
                try {
                    // Only a class name is accepted, while Fabric Loader also takes field and
                    // method references and object entries naming an adapter.
                    found.add(type.cast(Class.forName(entry.getAsString(), true, LOADER).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not create entrypoint " + entry.getAsString(), e);
                }
                Game.log("entrypoint " + name + ": " + entry.getAsString());
            }
        }
        return found;
    }
}
