// Stand-in for Fabric API EntityRendererRegistry: which renderer factory draws which entity type (kept in a map).
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();

    public static <E extends class_1297> void register(class_1299<? extends E> entityType, class_5617<E> factory) {
        FACTORIES.put(entityType, factory);
    }

    /** Internal: the factory registered for the type, or null. */
    public static class_5617<?> getFactory(class_1299<?> entityType) {
        return FACTORIES.get(entityType);
    }

    /** Internal: builds the renderer for the type as the game does when resources load (null when none). */
    @SuppressWarnings("unchecked")
    public static <E extends class_1297> class_897<E> createRenderer(class_1299<E> entityType) {
        class_5617<E> factory = (class_5617<E>) FACTORIES.get(entityType);
        return factory == null ? null : factory.create(new class_5617.class_5618());
    }
}
