// Stand-in for Minecraft 1.20.1 ModelPredicateProviderRegistry (class_5272): item model predicates by item and id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5272 {
    private static final Map<class_1792, Map<class_2960, class_6395>> ITEM_SPECIFIC = new HashMap<>();

    /** register */
    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
        ITEM_SPECIFIC.computeIfAbsent(item, key -> new HashMap<>()).put(id, provider);
    }

    /** Internal: the predicate registered for the item under the id, or null. */
    public static class_6395 get(class_1792 item, class_2960 id) {
        // Unlike vanilla, global predicates are never checked before the item's own.
        Map<class_2960, class_6395> providers = ITEM_SPECIFIC.get(item);
        return providers == null ? null : providers.get(id);
    }
}
