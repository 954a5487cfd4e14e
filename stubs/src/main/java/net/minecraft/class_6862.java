// Stand-in for Minecraft 1.20.1 TagKey (class_6862): a named tag of a registry, with its vanilla members and those its tag files add.
package net.minecraft;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class class_6862<T> {
    private final class_5321<? extends class_2378<T>> registry;
    private final class_2960 id;
    private final Set<class_2960> members = new HashSet<>();

    private class_6862(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        this.registry = registry;
        this.id = id;
    }

    /**
     * Internal: a tag with its vanilla members (ids in the minecraft namespace unless given with one), merged as the
     * game merges tag files with the values of every data/&lt;namespace&gt;/tags/&lt;registry&gt;s/&lt;path&gt;.json on the class path.
     */
    public static <T> class_6862<T> ofBuiltIn(class_5321<? extends class_2378<T>> registry, class_2960 id, String... members) {
        class_6862<T> tag = new class_6862<>(registry, id);
        for (String member : members) {
            tag.members.add(new class_2960(member));
        }
        String path = "data/" + id.getNamespace() + "/tags/" + registry.getValue().getPath() + "s/" + id.getPath() + ".json";
        try {
            Enumeration<URL> files = class_6862.class.getClassLoader().getResources(path);
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        tag.members.add(new class_2960(value.getAsString()));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
        return tag;
    }

    /** Internal: whether the entry with this id is in the tag. */
    public boolean contains(class_2960 entryId) {
        return members.contains(entryId);
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.getValue() + " / " + id + "]";
    }
}
