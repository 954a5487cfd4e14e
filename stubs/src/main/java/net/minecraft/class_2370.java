// Stand-in for Minecraft 1.20.1 SimpleRegistry (class_2370): the registry implementation behind class_7923.
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Combines the game's plain and defaulted registries: unknown ids and entries fall back to
 * defaultId when it is set. The registry is never frozen.
 */
public class class_2370<T> implements class_7922<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final class_2960 defaultId;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> idOf = new IdentityHashMap<>();

    /** Internal: defaultId may be null for a registry without a default entry. */
    public class_2370(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    @Override
    public void add(class_2960 id, T entry) {
        if (id == null || entry == null) {
            throw new NullPointerException("Registry entry or id is null: " + id);
        }
        T existing = byId.get(id);
        // Adding the same entry under the same id again is ignored here, while the game throws.
        if (existing == entry) {
            return;
        }
        if (existing != null) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.getValue());
        }
        if (idOf.containsKey(entry)) {
            throw new IllegalStateException("Adding duplicate value '" + entry + "' to registry " + key.getValue());
        }
        byId.put(id, entry);
        idOf.put(entry, id);
    }

    @Override
    public T method_10223(class_2960 id) {
        class_7923.bootstrap();
        T entry = id == null ? null : byId.get(id);
        if (entry == null && defaultId != null) {
            entry = byId.get(defaultId);
        }
        return entry;
    }

    @Override
    public class_2960 getId(T entry) {
        class_7923.bootstrap();
        class_2960 id = idOf.get(entry);
        return id == null && defaultId != null && entry != null ? defaultId : id;
    }

    @Override
    public boolean containsId(class_2960 id) {
        class_7923.bootstrap();
        return byId.containsKey(id);
    }

    @Override
    public Set<class_2960> getIds() {
        class_7923.bootstrap();
        return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(byId.keySet()));
    }

    @Override
    public Iterator<T> iterator() {
        class_7923.bootstrap();
        return new java.util.ArrayList<>(byId.values()).iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.getValue() + "]";
    }
}
