// Stand-in for Trinkets TrinketInventory: the stacks worn in one slot type of one entity.
package dev.emi.trinkets.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1799;

public class TrinketInventory {
    private final SlotType slotType;
    private final List<class_1799> stacks = new ArrayList<>();

    public TrinketInventory(SlotType slotType, TrinketComponent component) {
        this.slotType = slotType;
        for (int i = 0; i < slotType.getAmount(); i++) {
            stacks.add(class_1799.field_8037);
        }
    }

    public SlotType getSlotType() {
        return slotType;
    }

    // Internal: number of stacks this slot holds.
    public int size() {
        return stacks.size();
    }

    // Internal: the stack at index (the empty stack when none).
    public class_1799 getStack(int index) {
        return stacks.get(index);
    }

    // Internal: puts a stack at index (null means empty).
    public void setStack(int index, class_1799 stack) {
        stacks.set(index, stack == null ? class_1799.field_8037 : stack);
    }
}
