// Stand-in for Minecraft 1.20.1 Property (class_2769): a named block state property with its allowed values.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    /** Internal: the first value is the default one for a new block. */
    protected class_2769(String name, Class<T> type, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    /** Internal. */
    public String getName() {
        return name;
    }

    /** Internal. */
    public List<T> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "Property{name=" + name + ", values=" + values + "}";
    }
}
