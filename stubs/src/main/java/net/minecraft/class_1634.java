// Stand-in for Minecraft 1.20.1 VexEntity (class_1634): only what the Matadora mod calls.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1634 extends class_1588 {
    @Nullable
    private class_1308 owner;

    public class_1634(class_1299<? extends class_1634> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 3;
        method_5875(true);
    }

    public static class_5132.class_5133 method_26925() {
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 14.0)
            .method_26868(class_5134.field_23721, 4.0);
    }

    /**
     * This is always null here, while Minecraft's VexEntity sets the owner through setOwner.
     */
    @Nullable
    public class_1308 method_7182() {
        return owner;
    }
}
