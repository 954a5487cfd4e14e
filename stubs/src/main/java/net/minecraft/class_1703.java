// Stand-in for Minecraft 1.20.1 ScreenHandler (class_1703): slots, stack merging and closing.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    public final int field_7763;
    @Nullable
    private final class_3917<?> type;

    protected class_1703(@Nullable class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> getType() {
        return type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public void method_7609(class_1263 inventory) {
        method_7623();
    }

    /**
     * Does nothing in this stub; Minecraft's sendContentUpdates syncs changed slots to the
     * handler's listeners.
     */
    public void method_7623() {
    }

    /**
     * Empty here; Minecraft's onClosed gives back or drops the stack held on the cursor.
     */
    public void method_7595(class_1657 player) {
    }

    protected void method_7607(class_1657 player, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            player.field_7514.method_7398(inventory.method_5441(i));
        }
    }

    /** Merges the stack into slots [startIndex, endIndex), stacking first, then into empty slots. */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int n = 0; n < endIndex - startIndex && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
                class_1799 current = slot.method_7677();
                if (pass == 0 && !current.method_7960() && class_1799.canCombine(current, stack)) {
                    int room = current.getMaxCount() - current.method_7947();
                    int amount = Math.min(room, stack.method_7947());
                    if (amount > 0) {
                        current.method_7939(current.method_7947() + amount);
                        stack.method_7934(amount);
                        slot.method_7668();
                        moved = true;
                    }
                } else if (pass == 1 && current.method_7960() && slot.method_7680(stack)) {
                    // Only the stack's max count limits this; Minecraft also caps it by the slot's
                    // own item limit.
                    int amount = Math.min(stack.method_7947(), stack.getMaxCount());
                    class_1799 placed = stack.method_7972();
                    placed.method_7939(amount);
                    stack.method_7934(amount);
                    slot.method_48931(placed);
                    moved = true;
                }
            }
        }
        return moved;
    }
}
