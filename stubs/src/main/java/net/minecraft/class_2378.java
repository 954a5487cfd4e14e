// Stand-in for Minecraft 1.20.1 Registry (class_2378): ids to entries, as the Matadora mod registers and looks up.
package net.minecraft;

import java.util.Set;

public interface class_2378<T> extends Iterable<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    /** get(Identifier): the entry, or null (a defaulted registry gives its default entry). */
    T method_10223(class_2960 id);

    /** Internal: adds an entry under an id. */
    void add(class_2960 id, T entry);

    /** Internal: the id of an entry, or null. */
    class_2960 getId(T entry);

    /** Internal. */
    boolean containsId(class_2960 id);

    /** Internal: every registered id, in registration order. */
    Set<class_2960> getIds();
}
