// Stand-in for Minecraft 1.20.1 TagKey (class_6862): a named tag; members are the vanilla defaults plus data/<ns>/tags/ files on the class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class class_6862<T> {
    private static final Map<String, Set<class_2960>> BUILT_IN = new HashMap<>();
    private static final Map<String, Set<class_2960>> RESOLVED = new HashMap<>();

    private final class_5321<? extends class_2378<T>> registry;
    private final class_2960 id;

    private class_6862(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        this.registry = registry;
        this.id = id;
    }

    /** Internal: a tag with vanilla members (ids in the minecraft namespace unless given with one). */
    public static <T> class_6862<T> ofBuiltIn(class_5321<? extends class_2378<T>> registry, class_2960 id, String... members) {
        class_6862<T> tag = new class_6862<>(registry, id);
        Set<class_2960> set = new LinkedHashSet<>();
        for (String member : members) {
            set.add(new class_2960(member));
        }
        synchronized (BUILT_IN) {
            BUILT_IN.computeIfAbsent(tag.key(), k -> new LinkedHashSet<>()).addAll(set);
            RESOLVED.clear();
        }
        return tag;
    }

    /** Internal: whether the entry with this id is in the tag. */
    public boolean contains(class_2960 entryId) {
        return entryId != null && members().contains(entryId);
    }

    /** Internal: the ids in the tag. */
    public Set<class_2960> members() {
        synchronized (BUILT_IN) {
            Set<class_2960> members = RESOLVED.get(key());
            if (members == null) {
                members = new LinkedHashSet<>();
                resolve(registry.getValue(), id, members, new HashSet<>());
                RESOLVED.put(key(), members);
            }
            return members;
        }
    }

    private String key() {
        return registry.getValue() + "/" + id;
    }

    private static void resolve(class_2960 registryId, class_2960 tagId, Set<class_2960> out, Set<class_2960> visited) {
        if (!visited.add(tagId)) {
            return;
        }
        Set<class_2960> builtIn = BUILT_IN.get(registryId + "/" + tagId);
        if (builtIn != null) {
            out.addAll(builtIn);
        }
        String path = "data/" + tagId.getNamespace() + "/tags/" + directory(registryId) + "/" + tagId.getPath() + ".json";
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) {
                loader = class_6862.class.getClassLoader();
            }
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream();
                        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (!json.has("values")) {
                        continue;
                    }
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (entry.startsWith("#")) {
                            resolve(registryId, new class_2960(entry.substring(1)), out, visited);
                        } else {
                            out.add(new class_2960(entry));
                        }
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Could not read tag " + tagId, e);
        }
    }

    private static String directory(class_2960 registryId) {
        String p = registryId.getPath();
        return switch (p) {
            case "block", "item", "entity_type", "fluid", "game_event" -> p + "s";
            default -> p;
        };
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_6862<?> t && t.registry.equals(registry) && t.id.equals(id);
    }

    @Override
    public int hashCode() {
        return 31 * registry.hashCode() + id.hashCode();
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.getValue() + " / " + id + "]";
    }
}
