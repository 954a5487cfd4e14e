/*
 * Extends class_1634 with a close-range pulse. Each method_6007 call counts pulseCooldown down.
 * When the world's field_9236 flag is clear, the cooldown is zero and the method_5968 target is
 * within 4 blocks, castManaPulse hits the target, adds a class_1293, and plays particles and a
 * sound. While the flag is set, the method only spawns a particle on every fourth field_6012
 * value.
 */
package com.quavelia.matadora.entity;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1634;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class ManaWispEntity extends class_1634 {
    /**
     * Drops by one per method_6007 call and never goes below zero. It is reset to 70 after each
     * pulse, so pulses are at least 70 calls apart.
     */
    private int pulseCooldown;

    public ManaWispEntity(class_1299<? extends class_1634> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (this.pulseCooldown > 0) {
            this.pulseCooldown--;
        }

        if (this.method_37908().field_9236 && this.field_6012 % 4 == 0) {
            this.method_37908().method_8406(class_2398.field_11215, this.method_23317(), this.method_23323(0.5), this.method_23321(), 0.0, 0.03, 0.0);
        }

        // Pulse only when the target is within 4 blocks
        if (!this.method_37908().field_9236 && this.pulseCooldown == 0 && this.method_5968() != null && this.method_5858(this.method_5968()) < 16.0) {
            castManaPulse((class_3218) this.method_37908(), this.method_5968());
            this.pulseCooldown = 70;
        }
    }

    private void castManaPulse(class_3218 world, class_1309 target) {
        // method_5643 takes 4.0 and a method_48812 source built with this entity as its argument.
        target.method_5643(this.method_48923().method_48812(this), 4.0F);
        target.method_6092(new class_1293(class_1294.field_5912, 80, 0));
        world.method_14199(class_2398.field_28479, target.method_23317(), target.method_23323(0.5), target.method_23321(), 14, 0.25, 0.35, 0.25, 0.02);
        world.method_8396(null, this.method_24515(), class_3417.field_26980, class_3419.field_15251, 0.7F, 1.4F);
    }

    @Nullable
    public class_1297 method_24921() {
        return super.method_7182();
    }
}
