/*
 * Gives a class_1642 subclass three additions: a new ECLIPSE_STAFF stack during method_5964, two
 * class_1293 instances on any class_1309 it hits, and a class_2398.field_11214 particle on every
 * sixth field_6012 value while the world's field_9236 flag is set. Each override calls its super
 * method first, so the added behavior sits on top of the parent's.
 */
package com.quavelia.matadora.entity;

import com.quavelia.matadora.MatadoraItems;

import net.minecraft.class_1266;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_5819;

public class EclipseKnightEntity extends class_1642 {
    public EclipseKnightEntity(class_1299<? extends class_1642> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected void method_5964(class_5819 random, class_1266 localDifficulty) {
        super.method_5964(random, localDifficulty);
        this.method_5673(class_1304.field_6173, new class_1799(MatadoraItems.ECLIPSE_STAFF));
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean attacked = super.method_6121(target);
        // The extra class_1293 instances go on only when the parent call returns true and the
        // target is a class_1309; every other case returns the parent's result unchanged.
        if (attacked && target instanceof class_1309 living) {
            living.method_6092(new class_1293(class_1294.field_5919, 50, 0));
            living.method_6092(new class_1293(class_1294.field_5911, 80, 0));
        }
        return attacked;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // With field_6012 % 6 == 0, the particle appears on one call in six, for example at values
        // 0, 6 and 12.
        if (this.method_37908().field_9236 && this.field_6012 % 6 == 0) {
            this.method_37908().method_8406(class_2398.field_11214, this.method_23317(), this.method_23323(0.6), this.method_23321(), 0.0, 0.02, 0.0);
        }
    }
}
