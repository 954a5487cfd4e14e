/*
 * Base for spell projectiles. It holds two damage values that configure sets. On every tick
 * (method_5773) it runs the subclass trail when the world is a class_3218, and it removes the
 * entity once field_6012 passes 40. Entity hits and block hits both go, only when method_8608 is
 * false, to the subclass impact with the hit position, then remove the projectile. For an entity
 * hit, impact also gets the hit entity as the direct target when it is a class_1309.
 * getOwnerPlayer hands subclasses the owner only when it is a class_1657.
 */
package com.quavelia.matadora.entity.projectile;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractMagicProjectileEntity extends class_3857 {
    /**
     * Both damage values stay 0.0 until configure is called, so a projectile spawned without it
     * passes 0.0 into every impact.
     */
    protected float spellDamage;
    protected float secondaryDamage;

    protected AbstractMagicProjectileEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }

    protected AbstractMagicProjectileEntity(class_1299<? extends class_3857> entityType, class_1309 owner, class_1937 world) {
        super(entityType, owner, world);
    }

    public void configure(float spellDamage, float secondaryDamage) {
        this.spellDamage = spellDamage;
        this.secondaryDamage = secondaryDamage;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908() instanceof class_3218 serverWorld) {
            spawnTrail(serverWorld);
        }
        // Despawn after a short flight time
        if (field_6012 > 40) {
            method_31472();
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        if (!method_37908().method_8608()) {
            // A hit entity that is not a class_1309 gives a null direct target, so impact treats
            // it like a block hit and only the area pass applies.
            class_1309 direct = entityHitResult.method_17782() instanceof class_1309 living ? living : null;
            // The cast relies on the negated method_8608 check just above, whereas method_5773
            // uses an instanceof test before calling spawnTrail.
            impact((class_3218) method_37908(), entityHitResult.method_17784(), direct);
            method_31472();
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        if (!method_37908().method_8608()) {
            impact((class_3218) method_37908(), blockHitResult.method_17784(), null);
            method_31472();
        }
    }

    // Spells fly straight, unaffected by gravity
    @Override
    protected float method_7490() {
        return 0.0F;
    }

    protected class_1657 getOwnerPlayer() {
        class_1297 owner = method_24921();
        // Any other owner, including a non-player class_1309 or no owner at all, yields null,
        // which every subclass treats as the unscaled fallback damage path.
        return owner instanceof class_1657 player ? player : null;
    }

    protected abstract void impact(class_3218 world, class_243 pos, @Nullable class_1309 directTarget);

    protected abstract void spawnTrail(class_3218 world);
}
