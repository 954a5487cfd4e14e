// Stand-in for Minecraft 1.20.1 IntProperty (class_2758).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2758 extends class_2769<Integer> {
    protected class_2758(String name, int min, int max) {
        super(name, Integer.class, range(min, max));
    }

    private static List<Integer> range(int min, int max) {
        List<Integer> values = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            values.add(i);
        }
        return values;
    }

    /** Internal. */
    public static class_2758 of(String name, int min, int max) {
        // Unlike the game, this does not check that 0 ≤ min < max.
        return new class_2758(name, min, max);
    }
}
