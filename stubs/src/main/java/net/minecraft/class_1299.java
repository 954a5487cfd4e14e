// Stand-in for Minecraft 1.20.1 EntityType (class_1299): a factory, spawn group, size and track range.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Holds a type's factory, size and tracking range and registers three types under minecraft ids;
 * the item type has no factory here, so creating one gives null, unlike Minecraft.
 */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt",
        new class_1299<>(class_1538::new, class_1311.field_17715, class_4048.method_18385(0.0F, 0.0F), 256));
    public static final class_1299<class_1657> field_6097 = register("player",
        new class_1299<>(null, class_1311.field_17715, class_4048.method_18385(0.6F, 1.8F), 512));
    /** ITEM: made only by breaking blocks. */
    public static final class_1299<class_1542> field_6052 = register("item",
        new class_1299<>(null, class_1311.field_17715, class_4048.method_18385(0.25F, 0.25F), 96));

    @Nullable
    private final class_4049<T> factory;
    private final class_4048 dimensions;
    private final int trackRange;

    /** The track range is in blocks. A null factory makes a type that cannot be created (players). */
    public class_1299(@Nullable class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions, int trackRange) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.trackRange = trackRange;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_1299<T> type) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", id), type);
    }

    @Nullable
    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    public String method_5882() {
        class_2960 id = class_7923.field_41177.getId(this);
        return id == null ? "entity.unregistered" : "entity." + id.getNamespace() + "." + id.getPath();
    }

    public class_2561 method_5897() {
        return class_2561.method_43471(method_5882());
    }

    /** Internal. */
    public class_4048 getDimensions() {
        return dimensions;
    }

    /** Internal: in blocks. */
    public int getTrackRange() {
        return trackRange;
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
