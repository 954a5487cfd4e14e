// Stand-in for Trinkets TrinketComponent: an entity's trinket slots and what they hold.
package dev.emi.trinkets.api;

import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public interface TrinketComponent {
    // Slot inventories by group, then by slot name.
    Map<String, Map<String, TrinketInventory>> getInventory();

    boolean isEquipped(Predicate<class_1799> predicate);

    default boolean isEquipped(class_1792 item) {
        return isEquipped(stack -> stack.method_7909() == item);
    }
}
