// Stand-in for Minecraft 1.20.1 SpawnRestriction (class_1317): where and when a mob type may spawn.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_1317 {
    private static final Map<class_1299<?>, Entry<?>> RESTRICTIONS = new HashMap<>();

    public static <T extends class_1308> void method_20637(class_1299<T> type, class_1319 location,
            class_2902.class_2903 heightmapType, class_4306<T> predicate) {
        RESTRICTIONS.put(type, new Entry<>(location, heightmapType, predicate));
    }

    /** Internal: the registered rule of a type, or null. */
    @Nullable
    public static Entry<?> get(class_1299<?> type) {
        return RESTRICTIONS.get(type);
    }

    /** Internal: one registered rule. */
    public record Entry<T extends class_1297>(class_1319 location, class_2902.class_2903 heightmapType, class_4306<T> predicate) {
    }

    public enum class_1319 {
        field_6317
    }

    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random);
    }
}
