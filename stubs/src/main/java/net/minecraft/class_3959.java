// Stand-in for Minecraft 1.20.1 RaycastContext (class_3959): a block raycast's segment and shape type.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_3959 {
    private final class_243 start;
    private final class_243 end;
    private final class_3960 shapeType;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling,
            @Nullable class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
    }

    public class_243 method_17750() {
        return start;
    }

    public class_243 method_17747() {
        return end;
    }

    /** Internal: whether this raycast stops at the block (collider: solid blocks; outline: any non-air block). */
    public boolean hits(class_2680 state, class_1922 world, class_2338 pos) {
        if (state.method_26215()) {
            return false;
        }
        return shapeType == class_3960.field_17559 || state.method_26216(world, pos);
    }

    public enum class_3960 {
        field_17558,
        field_17559
    }

    public enum class_242 {
        field_1348
    }
}
