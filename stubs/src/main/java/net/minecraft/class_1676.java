// Stand-in for Minecraft 1.20.1 ProjectileEntity (class_1676): owner, aiming and hit callbacks.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1676 extends class_1297 {
    @Nullable
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(@Nullable class_1297 owner) {
        this.owner = owner;
    }

    @Nullable
    public class_1297 method_24921() {
        return owner;
    }

    /** Sets the velocity along (x, y, z) with the given speed (no random divergence), and faces it. */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 v = new class_243(x, y, z).method_1029().method_1021(speed);
        method_18799(v);
        double horizontal = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        method_36456((float) (Math.atan2(v.field_1352, v.field_1350) * 57.2957763671875));
        method_36457((float) (Math.atan2(v.field_1351, horizontal) * 57.2957763671875));
    }

    /** Aims along the shooter's pitch and yaw (Minecraft's formula) and adds the shooter's velocity. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        float rad = 0.017453292F;
        float fx = -(float) Math.sin(yaw * rad) * (float) Math.cos(pitch * rad);
        float fy = -(float) Math.sin((pitch + roll) * rad);
        float fz = (float) Math.cos(yaw * rad) * (float) Math.cos(pitch * rad);
        method_7485(fx, fy, fz, speed, divergence);
        class_243 shooterVelocity = shooter.method_18798();
        method_5762(shooterVelocity.field_1352, shooter.method_24828() ? 0.0 : shooterVelocity.field_1351,
            shooterVelocity.field_1350);
    }

    /** What the projectile may hit: living entities that are alive, never its owner. */
    protected boolean method_26958(class_1297 entity) {
        return entity instanceof class_1309 && entity != this && entity != owner && entity.method_5805();
    }

    protected void method_7488(class_239 hitResult) {
        class_239.class_240 type = hitResult.method_17783();
        if (type == class_239.class_240.field_1331) {
            method_7454((class_3966) hitResult);
        } else if (type == class_239.class_240.field_1332) {
            method_24920((class_3965) hitResult);
        }
    }

    protected void method_7454(class_3966 entityHitResult) {
    }

    protected void method_24920(class_3965 blockHitResult) {
    }
}
