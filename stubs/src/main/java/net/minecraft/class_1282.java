// Stand-in for Minecraft 1.20.1 DamageSource (class_1282): the kind of damage and who dealt it.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1282 {
    private final String name;
    private final boolean fire;

    public class_1282(String name, @Nullable class_1297 source, @Nullable class_1297 attacker, boolean fire) {
        this.name = name;
        this.fire = fire;
    }

    /** Internal: fire damage (blocked by fire resistance). */
    public boolean isFire() {
        return fire;
    }

    @Override
    public String toString() {
        return "DamageSource (" + name + ")";
    }
}
