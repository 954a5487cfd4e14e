// Stand-in for Minecraft 1.20.1 Heightmap (class_2902): only its types, read from the blocks.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13194 {
            @Override
            public boolean test(class_2680 state, class_1922 world, class_2338 pos) {
                return !state.method_26215();
            }
        },
        field_13203 {
            @Override
            public boolean test(class_2680 state, class_1922 world, class_2338 pos) {
                return !state.method_26215() && state.method_26216(world, pos);
            }
        };

        /** Internal: whether the block counts for this heightmap (the top is the block above the highest one). */
        public abstract boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }
}
