// Stand-in for Minecraft 1.20.1 DefaultAttributeContainer (class_5132): an entity type's base attribute values.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_1320, Double> values;

    private class_5132(Map<class_1320, Double> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** Internal: whether the attribute is part of the container. */
    public boolean has(class_1320 attribute) {
        return values.containsKey(attribute);
    }

    /** Internal: the base value (the attribute's default when absent). */
    public double getBaseValue(class_1320 attribute) {
        Double value = values.get(attribute);
        return value != null ? value : attribute.method_26419();
    }

    public static class class_5133 {
        private final Map<class_1320, Double> values = new LinkedHashMap<>();

        public class_5133 method_26867(class_1320 attribute) {
            return method_26868(attribute, attribute.method_26419());
        }

        public class_5133 method_26868(class_1320 attribute, double baseValue) {
            values.put(attribute, attribute.method_6165(baseValue));
            return this;
        }

        public class_5132 method_26866() {
            return new class_5132(values);
        }
    }
}
