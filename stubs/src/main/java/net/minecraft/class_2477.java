// Stand-in for Minecraft 1.20.1 Language (class_2477): English translations from every assets/*/lang/en_us.json on the class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class class_2477 {
    private static class_2477 instance;

    private final Map<String, String> translations = new HashMap<>();

    /**
     * Loads English only, from each assets/<namespace>/lang/en_us.json found on the class path,
     * with a key in several files keeping the value of the last one read; the game's Language can
     * be switched to another chosen language.
     */
    private class_2477() {
        // The one line of the game's own language that the mod's screens show.
        translations.put("container.inventory", "Inventory");
        try {
            Enumeration<URL> roots = class_2477.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.openConnection() instanceof JarURLConnection jar) {
                    try (JarFile file = jar.getJarFile()) {
                        for (Enumeration<JarEntry> entries = file.entries(); entries.hasMoreElements(); ) {
                            String name = entries.nextElement().getName();
                            if (name.matches("assets/[^/]+/lang/en_us\\.json")) {
                                read(new URL("jar:" + jar.getJarFileURL() + "!/" + name));
                            }
                        }
                    }
                } else {
                    for (File namespace : new File(root.toURI()).listFiles(File::isDirectory)) {
                        File lang = new File(namespace, "lang/en_us.json");
                        if (lang.isFile()) {
                            read(lang.toURI().toURL());
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the language files", e);
        }
    }

    private void read(URL url) throws Exception {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                translations.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
    }

    /** Internal: the loaded language (loaded on first use). */
    public static synchronized class_2477 getInstance() {
        if (instance == null) {
            instance = new class_2477();
        }
        return instance;
    }

    /** Internal: the translation, or the key itself when there is none. */
    public String get(String key) {
        return translations.getOrDefault(key, key);
    }

    /** Internal. */
    public boolean hasTranslation(String key) {
        return translations.containsKey(key);
    }
}
