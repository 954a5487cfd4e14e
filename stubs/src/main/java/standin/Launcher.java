// Stand-in for Fabric Loader and the game's start: loads the mod from fabric.mod.json and plays one short session.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Launcher {
    private static final List<String> LOADED_MODS = new ArrayList<>();
    private static boolean loaded;

    private Launcher() {
    }

    /** Reads every fabric.mod.json on the class path, then runs their main and client entrypoints, once. */
    public static synchronized List<String> loadMods() {
        if (loaded) {
            return LOADED_MODS;
        }
        loaded = true;
        try {
            List<JsonObject> manifests = new ArrayList<>();
            Enumeration<URL> urls = Launcher.class.getClassLoader().getResources("fabric.mod.json");
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject manifest = JsonParser.parseReader(reader).getAsJsonObject();
                    manifests.add(manifest);
                    LOADED_MODS.add(manifest.get("id").getAsString());
                }
            }
            for (JsonObject manifest : manifests) {
                for (String name : entrypoints(manifest, "main")) {
                    ((ModInitializer) create(name)).onInitialize();
                }
            }
            for (JsonObject manifest : manifests) {
                for (String name : entrypoints(manifest, "client")) {
                    ((ClientModInitializer) create(name)).onInitializeClient();
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
        return LOADED_MODS;
    }

    private static List<String> entrypoints(JsonObject manifest, String kind) {
        List<String> names = new ArrayList<>();
        JsonObject entrypoints = manifest.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(kind)) {
            for (JsonElement element : entrypoints.getAsJsonArray(kind)) {
                // Only the value of each entrypoint is read here, and its adapter key is ignored.
                // The value then always goes to Class.forName as a class name. Fabric Loader, by
                // contrast, also honours language adapters and accepts field or method references
                // written as Class::member.
                names.add(element.isJsonObject() ? element.getAsJsonObject().get("value").getAsString() : element.getAsString());
            }
        }
        return names;
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Host host = Host.start();
        System.out.println("Loaded mods: " + LOADED_MODS);
        host.tick(100);
        System.out.println("After 5 seconds in the world, the HUD shows:");
        for (String line : host.hudLines()) {
            System.out.println("  " + line);
        }
    }
}
