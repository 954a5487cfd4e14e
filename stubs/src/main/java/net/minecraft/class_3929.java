// Stand-in for Minecraft 1.20.1 HandledScreens (class_3929): which screen opens for which screen handler type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    /** register */
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (PROVIDERS.put(type, provider) != null) {
            throw new IllegalStateException("Duplicate attempt to register a screen for " + type);
        }
    }

    /** Internal: whether a screen factory is registered for the type. */
    public static boolean hasProvider(class_3917<?> type) {
        return PROVIDERS.containsKey(type);
    }

    /** Internal: as the game does when the server opens a handled screen: handler, screen, setScreen. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> void open(class_3917<T> type, class_310 client, int syncId, class_2561 title) {
        class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(type);
        if (provider == null) {
            throw new IllegalStateException("No screen registered for screen handler type " + type);
        }
        class_1661 inventory = client.field_1724.field_7514;
        T handler = type.create(syncId, inventory);
        class_437 screen = provider.create(handler, inventory, title);
        client.field_1724.field_7512 = handler;
        client.method_1507(screen);
    }

    /** HandledScreens.Provider */
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
