// Stand-in for Minecraft 1.20.1 Inventories (class_1262): splitting a stack out of a list of stacks.
package net.minecraft;

import java.util.List;

public final class class_1262 {
    private class_1262() {
    }

    /** splitStack: takes up to amount items out of the stack at that index. */
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        class_1799 stack = stacks.get(slot);
        if (stack.method_7960() || amount <= 0) {
            return class_1799.field_8037;
        }
        class_1799 taken = stack.method_7972();
        taken.method_7939(Math.min(amount, stack.method_7947()));
        stack.method_7934(taken.method_7947());
        if (stack.method_7960()) {
            stacks.set(slot, class_1799.field_8037);
        }
        return taken;
    }
}
