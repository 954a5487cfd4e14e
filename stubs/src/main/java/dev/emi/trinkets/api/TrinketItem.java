// Stand-in for Trinkets TrinketItem: an item worn in trinket slots; right-click puts it in a free slot.
package dev.emi.trinkets.api;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class TrinketItem extends class_1792 {
    public TrinketItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // Whether stack may go into the slot (its tag check is done by TrinketsApi before this).
    public boolean canEquip(class_1799 stack, SlotReference slot, class_1309 entity) {
        return true;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (equipItem(user, stack)) {
            return class_1271.method_29237(stack, world.field_9236);
        }
        return super.method_7836(world, user, hand);
    }

    // Puts a copy of stack into the first free slot that accepts it and empties stack. False when none does.
    public static boolean equipItem(class_1657 user, class_1799 stack) {
        for (String slotId : TrinketsApi.getSlotIds(user)) {
            class_1799 copy = stack.method_7972();
            if (TrinketsApi.equip(user, slotId, copy)) {
                stack.method_7939(0);
                return true;
            }
        }
        return false;
    }
}
