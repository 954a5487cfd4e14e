// Stand-in for Minecraft 1.20.1 Explosion (class_1927): an explosion that does nothing in the stand-in.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1927 {
    private final class_1937 world;
    @Nullable
    private final class_1297 entity;
    private final double x;
    private final double y;
    private final double z;
    private final float power;

    public class_1927(class_1937 world, @Nullable class_1297 entity, double x, double y, double z, float power) {
        this.world = world;
        this.entity = entity;
        this.x = x;
        this.y = y;
        this.z = z;
        this.power = power;
    }

    /** Internal. */
    public class_243 getPosition() {
        return new class_243(x, y, z);
    }

    /** Internal. */
    public float getPower() {
        return power;
    }
}
