// Stand-in for Minecraft 1.20.1 MobEntity (class_1308): only what the Matadora mod calls.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1308 extends class_1309 {
    protected int field_6194;
    @Nullable
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0);
    }

    @Nullable
    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(@Nullable class_1309 target) {
        this.target = target;
    }

    /** Sets the mob up when it is spawned: gives it its equipment. */
    @Nullable
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason,
            @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
        method_5964(class_5819.create(), difficulty);
        return entityData;
    }

    protected void method_5964(class_5819 random, class_1266 localDifficulty) {
    }

    /** Deals the attack damage attribute to the target as a mob attack. */
    @Override
    public boolean method_6121(class_1297 target) {
        float damage = (float) method_26825(class_5134.field_23721);
        return target.method_5643(method_48923().method_48812(this), damage);
    }
}
