// Stand-in for Minecraft 1.20.1 Block (class_2248): a block with settings, a default state and its item.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        withProperties();
    }

    /** getDefaultState. */
    public final class_2680 method_9564() {
        return defaultState;
    }

    /** Internal: gives the block these state properties (each at its first value in the default state). */
    public class_2248 withProperties(class_2769<?>... properties) {
        Map<class_2769<?>, Comparable<?>> entries = new LinkedHashMap<>();
        for (class_2769<?> property : properties) {
            entries.put(property, property.getValues().get(0));
        }
        Map<Map<class_2769<?>, Comparable<?>>, class_2680> family = new HashMap<>();
        defaultState = new class_2680(this, entries, family);
        family.put(defaultState.getEntries(), defaultState);
        return this;
    }

    /** asItem: the block's item, or AIR. */
    @Override
    public class_1792 method_8389() {
        class_1792 item = class_1792.field_8003.get(this);
        return item != null ? item : class_1802.field_8162;
    }

    /** Internal: whether the block may stand at pos (plants need soil). */
    public boolean canPlaceAt(class_1937 world, class_2338 pos) {
        return true;
    }

    /** Internal: "block.<namespace>.<path>". */
    public String getTranslationKey() {
        class_2960 id = class_7923.field_41175.getId(this);
        return "block." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.getId(this) + "}";
    }
}
