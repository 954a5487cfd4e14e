// Stand-in for Minecraft 1.20.1 PlayerInventory (class_1661): 36 main slots, armor, off hand and its player.
package net.minecraft;

/**
 * Keeps 36 main, 4 armor and 1 offhand stacks behind one 41-slot index; inserting fills matching
 * main stacks, then empty ones, without first trying the selected or offhand slot as Minecraft
 * does.
 */
public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    @Override
    public int method_5439() {
        return 41;
    }

    private class_2371<class_1799> listFor(int slot) {
        return slot < 36 ? field_7547 : slot < 40 ? field_7548 : field_7544;
    }

    private int indexIn(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : 0;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < 41 ? listFor(slot).get(indexIn(slot)) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return class_1262.method_5430(listFor(slot), indexIn(slot), amount);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        listFor(slot).set(indexIn(slot), stack);
    }

    @Override
    public void method_5431() {
    }

    /** insertStack: merges the stack into the main slots; what is left stays in the stack. */
    public boolean method_7394(class_1799 stack) {
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
                class_1799 current = field_7547.get(i);
                if (pass == 0 && !current.method_7960() && class_1799.canCombine(current, stack)) {
                    int moved = Math.min(stack.method_7947(), current.getMaxCount() - current.method_7947());
                    current.method_7939(current.method_7947() + moved);
                    stack.method_7934(moved);
                } else if (pass == 1 && current.method_7960()) {
                    field_7547.set(i, stack.method_7972());
                    stack.method_7939(0);
                }
            }
        }
        return stack.method_7960();
    }

    /** offerOrDrop: what does not fit is dropped (lost, in the stand-in). */
    public void method_7398(class_1799 stack) {
        method_7394(stack);
    }
}
