// Stand-in for Minecraft 1.20.1 Ingredient (class_1856): a set of items a stack may match.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class class_1856 implements Predicate<class_1799> {
    private final List<class_1792> items;

    private class_1856(List<class_1792> items) {
        this.items = items;
    }

    /** ofItems. */
    public static class_1856 method_8091(class_1935... items) {
        List<class_1792> list = new ArrayList<>();
        for (class_1935 item : items) {
            if (item != null && item.method_8389() != class_1802.field_8162) {
                list.add(item.method_8389());
            }
        }
        return new class_1856(list);
    }

    /** Internal: the stack is one of the items. */
    @Override
    public boolean test(class_1799 stack) {
        return stack != null && !stack.method_7960() && items.contains(stack.method_7909());
    }
}
