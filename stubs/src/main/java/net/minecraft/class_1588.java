// Stand-in for Minecraft 1.20.1 HostileEntity (class_1588): only what the Matadora mod calls.
package net.minecraft;

public abstract class class_1588 extends class_1314 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26918() {
        return class_1308.method_26828().method_26867(class_5134.field_23721);
    }

    /** Spawn rule: the block below is solid (the stand-in has no light levels). */
    public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 world, class_3730 spawnReason,
            class_2338 pos, class_5819 random) {
        class_2338 below = pos.method_10074();
        return world.method_8320(below).method_26216(world, below);
    }
}
