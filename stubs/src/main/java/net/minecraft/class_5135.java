// Stand-in for Minecraft 1.20.1 DefaultAttributeRegistry (class_5135): default attributes per entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class class_5135 {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put(class_1299.field_6097, class_1657.method_26956().method_26866());
    }

    /** Internal. */
    public static void register(class_1299<?> type, class_5132 container) {
        DEFAULTS.put(type, container);
    }

    /** Internal: the type's defaults, or null when it has none. */
    @Nullable
    public static class_5132 get(class_1299<?> type) {
        return DEFAULTS.get(type);
    }

    /** Internal. */
    public static boolean hasDefinitionFor(class_1299<?> type) {
        return DEFAULTS.containsKey(type);
    }
}
