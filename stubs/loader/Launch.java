// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path, applies their mixins
// with the real Mixin transformer through GameClassLoader and calls their entrypoints.
package loader;

import com.google.gson.*;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;

import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;

public class Launch {
    private static final List<JsonObject> MODS = new ArrayList<>();
    static ClassLoader loader;

    /** Boots, then runs the session class args[0] (default example.ExampleSession) with the other args. */
    public static void main(String[] args) throws Exception {
        String session = args.length == 0 ? "example.ExampleSession" : args[0];
        session = session.equals("datagen") ? "net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator" : session;
        String[] rest = Arrays.copyOfRange(args, Math.min(1, args.length), args.length);
        Class.forName(session, true, boot()).getMethod("main", String[].class).invoke(null, (Object) rest);
    }

    public static synchronized ClassLoader boot() throws Exception {
        if (loader == null) {
            MixinBootstrap.init();
            for (URL url : Collections.list(Launch.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                    MODS.add(mod);
                    strings(mod, "mixins").forEach(Mixins::addConfiguration);
                }
            }
            // The side is always set to client here, while Fabric Loader sets it from the
            // environment it was launched in.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            loader = new GameClassLoader(Launch.class.getClassLoader());
            // Only "main" entrypoints run here; Fabric Loader on a client also runs the "client"
            // entrypoints.
            for (Object entrypoint : entrypoints("main")) {
                entrypoint.getClass().getMethod("onInitialize").invoke(entrypoint);
            }
        }
        return loader;
    }

    public static List<Object> entrypoints(String key) throws ReflectiveOperationException {
        List<Object> entrypoints = new ArrayList<>();
        for (JsonObject mod : MODS) {
            for (String name : strings(mod.getAsJsonObject("entrypoints"), key)) {
                entrypoints.add(Class.forName(name, true, loader).getConstructor().newInstance());
            }
        }
        return entrypoints;
    }

    private static List<String> strings(JsonObject object, String key) {
        return object == null || !object.has(key) ? List.of() : object.getAsJsonArray(key).asList().stream().map(JsonElement::getAsString).toList();
    }
}
