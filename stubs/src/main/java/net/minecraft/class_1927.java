// Stand-in for Minecraft 1.20.1 Explosion (class_1927): an explosion that does nothing in the stand-in.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1927 {
    public class_1927(class_1937 world, @Nullable class_1297 entity, double x, double y, double z, float power) {
    }
}
