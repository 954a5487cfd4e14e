// Stand-in for Minecraft 1.20.1 NbtList (class_2499): a list of NBT elements of one type.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> values = new ArrayList<>();
    private byte heldType;

    public class_2499() {
    }

    @Override
    public byte getType() {
        return LIST_TYPE;
    }

    /** getHeldType: the type of the elements (0 when empty). */
    public byte method_10601() {
        return values.isEmpty() ? 0 : heldType;
    }

    /** getCompound: the compound at index, or a new empty one. */
    public class_2487 method_10602(int index) {
        if (index >= 0 && index < values.size() && values.get(index) instanceof class_2487 c) {
            return c;
        }
        return new class_2487();
    }

    @Override
    public class_2520 get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public class_2520 set(int index, class_2520 element) {
        check(element);
        return values.set(index, element);
    }

    @Override
    public void add(int index, class_2520 element) {
        check(element);
        values.add(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        return values.remove(index);
    }

    private void check(class_2520 element) {
        if (element == null) {
            throw new NullPointerException("Null NBT list element");
        }
        if (!values.isEmpty() && element.getType() != heldType) {
            throw new UnsupportedOperationException("Trying to add tag of type " + element.getType()
                    + " to list of " + heldType);
        }
        heldType = element.getType();
    }

    @Override
    public class_2499 copy() {
        class_2499 out = new class_2499();
        for (class_2520 e : values) {
            out.add(e.copy());
        }
        return out;
    }

    @Override
    public String toString() {
        // Elements are separated by a comma and a space, while the game's writer uses a bare
        // comma.
        return values.toString();
    }
}
