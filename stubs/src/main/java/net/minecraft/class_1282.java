// Stand-in for Minecraft 1.20.1 DamageSource (class_1282): the kind of damage and who dealt it.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1282 {
    private final String name;
    @Nullable
    private final class_1297 source;
    @Nullable
    private final class_1297 attacker;
    private final boolean fire;

    public class_1282(String name, @Nullable class_1297 source, @Nullable class_1297 attacker, boolean fire) {
        this.name = name;
        this.source = source;
        this.attacker = attacker;
        this.fire = fire;
    }

    /** The damage type's message id, e.g. "player", "mob", "magic", "onFire", "lightningBolt". */
    public String method_5525() {
        return name;
    }

    @Nullable
    public class_1297 method_5526() {
        return source;
    }

    @Nullable
    public class_1297 method_5529() {
        return attacker;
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
