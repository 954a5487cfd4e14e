// Stand-in for Minecraft 1.20.1 State (class_2688): an owner plus property values; with() gives the sibling state.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> entries;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> family;

    /** Internal: family holds every state of the owner made so far, by property values (shared by siblings). */
    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries, Map<Map<class_2769<?>, Comparable<?>>, S> family) {
        this.owner = owner;
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
        this.family = family;
    }

    /** Internal: makes the sibling state with these values. */
    protected abstract S createSibling(Map<class_2769<?>, Comparable<?>> entries, Map<Map<class_2769<?>, Comparable<?>>, S> family);

    /** with: the state with the property set to the value. */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        Comparable<?> current = entries.get(property);
        if (current == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        if (!property.getValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner
                    + ", it is not an allowed value");
        }
        if (current.equals(value)) {
            return (S) this;
        }
        Map<class_2769<?>, Comparable<?>> next = new LinkedHashMap<>(entries);
        next.put(property, value);
        Map<class_2769<?>, Comparable<?>> key = Collections.unmodifiableMap(next);
        S state = family.get(key);
        // Siblings are made on first request, not all up front as in the game; the shared family
        // map still keeps one instance per set of values.
        if (state == null) {
            state = createSibling(key, family);
            family.put(key, state);
        }
        return state;
    }

    /** Internal. */
    public Map<class_2769<?>, Comparable<?>> getEntries() {
        return entries;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(owner));
        if (!entries.isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<class_2769<?>, Comparable<?>> e : entries.entrySet()) {
                sb.append(first ? "" : ",").append(e.getKey().getName()).append('=').append(e.getValue());
                first = false;
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
