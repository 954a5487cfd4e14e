// Stand-in for Minecraft 1.20.1 Language (class_2477): English translations from every assets/*/lang/en_us.json on the class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

public class class_2477 {
    private static final Pattern LANG_FILE = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
    private static class_2477 instance;

    private final Map<String, String> translations;

    private class_2477(Map<String, String> translations) {
        this.translations = translations;
    }

    /** Internal: the loaded language (loaded on first use). */
    public static synchronized class_2477 getInstance() {
        if (instance == null) {
            instance = new class_2477(load());
        }
        return instance;
    }

    /** Internal: reads the lang files again (e.g. after resources were added to the class path). */
    public static synchronized void reload() {
        instance = new class_2477(load());
    }

    /** Internal: the translation, or the key itself when there is none. */
    public String get(String key) {
        return translations.getOrDefault(key, key);
    }

    /** Internal. */
    public boolean hasTranslation(String key) {
        return translations.containsKey(key);
    }

    /** Internal: every loaded key and its English text. */
    public Map<String, String> getTranslations() {
        return java.util.Collections.unmodifiableMap(translations);
    }

    private static Map<String, String> load() {
        Set<URL> files = new LinkedHashSet<>();
        Set<String> seen = new java.util.HashSet<>();
        for (ClassLoader loader : new ClassLoader[]{Thread.currentThread().getContextClassLoader(), class_2477.class.getClassLoader()}) {
            if (loader == null) {
                continue;
            }
            try {
                Enumeration<URL> roots = loader.getResources("assets");
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    if ("file".equals(root.getProtocol())) {
                        scanDirectory(new File(root.toURI()).getParentFile(), files, seen);
                    } else if ("jar".equals(root.getProtocol())) {
                        URLConnection conn = root.openConnection();
                        if (conn instanceof JarURLConnection jarConn) {
                            scanJar(new File(jarConn.getJarFileURL().toURI()), files, seen);
                        }
                    }
                }
            } catch (Exception e) {
                // fall through to the class path scan
            }
        }
        String classPath = System.getProperty("java.class.path", "");
        for (String entry : classPath.split(File.pathSeparator)) {
            if (entry.isEmpty()) {
                continue;
            }
            File file = new File(entry);
            try {
                if (file.isDirectory()) {
                    scanDirectory(file, files, seen);
                } else if (file.isFile() && entry.endsWith(".jar")) {
                    scanJar(file, files, seen);
                }
            } catch (IOException e) {
                // skip unreadable entries
            }
        }
        Map<String, String> map = new HashMap<>();
        for (URL url : files) {
            try (InputStream in = url.openStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        map.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Could not read " + url, e);
            }
        }
        return map;
    }

    private static void scanDirectory(File classRoot, Set<URL> files, Set<String> seen) throws IOException {
        File[] namespaces = new File(classRoot, "assets").listFiles(File::isDirectory);
        if (namespaces == null) {
            return;
        }
        for (File ns : namespaces) {
            File lang = new File(ns, "lang/en_us.json");
            if (lang.isFile() && seen.add(lang.getCanonicalPath())) {
                files.add(lang.toURI().toURL());
            }
        }
    }

    private static void scanJar(File jar, Set<URL> files, Set<String> seen) throws IOException {
        try (JarFile jarFile = new JarFile(jar)) {
            Enumeration<JarEntry> entries = jarFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (LANG_FILE.matcher(name).matches() && seen.add(jar.getCanonicalPath() + "!/" + name)) {
                    files.add(new URL("jar:" + jar.toURI().toURL() + "!/" + name));
                }
            }
        }
    }
}
