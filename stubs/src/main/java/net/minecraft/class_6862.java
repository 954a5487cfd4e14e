// Stand-in for Minecraft 1.20.1 TagKey (class_6862): a named tag of a registry, with its vanilla members.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_6862<T> {
    private final class_5321<? extends class_2378<T>> registry;
    private final class_2960 id;
    private final Set<class_2960> members = new HashSet<>();

    private class_6862(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        this.registry = registry;
        this.id = id;
    }

    /** Internal: a tag with its vanilla members (ids in the minecraft namespace unless given with one). */
    public static <T> class_6862<T> ofBuiltIn(class_5321<? extends class_2378<T>> registry, class_2960 id, String... members) {
        class_6862<T> tag = new class_6862<>(registry, id);
        for (String member : members) {
            tag.members.add(new class_2960(member));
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
