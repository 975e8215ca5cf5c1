// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path, applies their mixins
// with the real Mixin transformer through GameClassLoader and calls their entrypoints.
package loader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Launch {
    private static final List<JsonObject> MODS = new ArrayList<>();
    static ClassLoader loader;

    /** Args: a session class (default example.ExampleSession, "datagen" for data generation), then its args. */
    public static void main(String[] args) throws Exception {
        String session = args.length == 0 ? "example.ExampleSession" : args[0];
        if (session.equals("datagen")) {
            session = "net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator";
        }
        String[] rest = args.length == 0 ? args : Arrays.copyOfRange(args, 1, args.length);
        Class.forName(session, true, boot()).getMethod("main", String[].class).invoke(null, (Object) rest);
    }

    /** Boots once: Mixin with each mod's mixin configs, then each "main" entrypoint. */
    public static synchronized ClassLoader boot() throws Exception {
        if (loader != null) {
            return loader;
        }
        MixinBootstrap.init();
        for (URL url : Collections.list(Launch.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                MODS.add(mod);
                for (JsonElement config : mod.has("mixins") ? mod.getAsJsonArray("mixins") : new JsonArray()) {
                    Mixins.addConfiguration(config.getAsString());
                }
            }
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        loader = new GameClassLoader(Launch.class.getClassLoader());
        for (Object entrypoint : entrypoints("main")) {
            entrypoint.getClass().getMethod("onInitialize").invoke(entrypoint);
        }
        return loader;
    }

    /** A new instance of each entrypoint class that the mods name under key, loaded through the game's loader. */
    public static List<Object> entrypoints(String key) {
        List<Object> entrypoints = new ArrayList<>();
        for (JsonObject mod : MODS) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            for (JsonElement name : all != null && all.has(key) ? all.getAsJsonArray(key) : new JsonArray()) {
                try {
                    entrypoints.add(Class.forName(name.getAsString(), true, loader).getConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name, e);
                }
            }
        }
        return entrypoints;
    }
}
